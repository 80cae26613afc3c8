/*
 * Serializable pair of a tag text and a tag hash: the same two string fields as BookTitleMainGtSt,
 * but without its index.
 */
package galdatro;

import java.io.Serializable;

public class BookTitleSubGtSt implements Serializable {

    private String TagText;
    private String TagHash;

    public BookTitleSubGtSt() {
    }

    public String getTagText() {
        return TagText;
    }

    public void setTagText(final String tagText) {
        TagText = tagText;
    }

    public String getTagHash() {
        return TagHash;
    }

    public void setTagHash(final String tagHash) {
        TagHash = tagHash;
    }
}
