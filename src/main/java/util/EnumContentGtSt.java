package util;

import java.io.Serializable;

/**
 * A painting image: the address of the full image and of its thumbnail, and the line (and its
 * stanza) that it illustrates.
 */
public class EnumContentGtSt implements Serializable {
    private String imageUrl;
    private String imageThumbUrl;
    private String line;
    private String stanza;

    public EnumContentGtSt(String imageUrl, String imageThumbUrl, String line, String stanza) {
        this.imageUrl = imageUrl;
        this.imageThumbUrl = imageThumbUrl;
        this.line = line;
        this.stanza = stanza;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public String getLine() {
        return line;
    }

    public String getStanza() {
        return stanza;
    }
}
