package galdatro;

import java.io.Serializable;

/**
 * A search result: the text found, shown as a post.
 */
public class S_SearchGtSt implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
