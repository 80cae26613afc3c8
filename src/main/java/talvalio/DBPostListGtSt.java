/*
 * Realm-persisted, Serializable list entry for a post: an id, a JSON string, an integer post type,
 * a URL, and a flag for whether the post's detail content was downloaded.
 */
package talvalio;

import io.realm.RealmObject;

import java.io.Serializable;

public class DBPostListGtSt extends RealmObject implements Serializable {

    /**
     * No primary-key annotation, so Realm does not reject duplicate ids.
     */
    private String id;
    private String json;
    /**
     * Integer type code with no range check; defaults to 0.
     */
    private int typeofpost;
    /**
     * Defaults to false. Its boolean getter is isPostdetailcontaintDownloaded, following the
     * field's spelling.
     */
    private boolean postdetailcontaintDownloaded;
    private String url;

    public DBPostListGtSt() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public boolean isPostdetailcontaintDownloaded() {
        return postdetailcontaintDownloaded;
    }

    public void setPostdetailcontaintDownloaded(final boolean postdetailcontaintDownloaded) {
        this.postdetailcontaintDownloaded = postdetailcontaintDownloaded;
    }

    public String getJson() {
        return json;
    }

    public void setJson(final String json) {

        this.json = json;
    }

    public int getTypeofpost() {
        return typeofpost;
    }

    public void setTypeofpost(final int typeofpost) {
        this.typeofpost = typeofpost;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
