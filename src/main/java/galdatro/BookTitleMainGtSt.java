/*
 * Serializable entry carrying a tag text, a tag hash and an index, all stored as strings.
 */
package galdatro;

import java.io.Serializable;

public class BookTitleMainGtSt implements Serializable {

    private String TagHash;
    private String TagText;
    /**
     * Kept as a String rather than a number, so callers must parse it before comparing or sorting
     * numerically.
     */
    private String index;

    public BookTitleMainGtSt() {
    }

    public String getTagHash() {
        return TagHash;
    }

    public void setTagHash(final String tagHash) {
        TagHash = tagHash;
    }

    public String getTagText() {
        return TagText;
    }

    public void setTagText(final String tagText) {
        TagText = tagText;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(final String index) {
        this.index = index;
    }
}
