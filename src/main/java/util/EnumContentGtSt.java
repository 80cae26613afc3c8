package util;

import java.io.Serializable;

/**
 * A painting image: the address of the full image and of its thumbnail.
 */
public class EnumContentGtSt implements Serializable {
    private String imageUrl;
    private String imageThumbUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }
}
