package galdatro;

/**
 * A page of the site: its category and HTML content.
 */
public class S_librarygtst {
    private String category;
    private String content;

    public String getContent() {
        return content;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
