package galdatro;

/**
 * A sketch or painting of a meditation page: its id and image address.
 */
public class BelvabexPaintings {
    private String sId;
    private String ImageUrl;

    public BelvabexPaintings() {
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
