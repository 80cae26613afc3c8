/*
 * Realm-persisted, Serializable record pairing a post id with a JSON string, each set through a
 * plain setter.
 */
package talvalio;

import io.realm.RealmObject;

import java.io.Serializable;

public class DBPostDetailGtSt extends RealmObject implements Serializable {

    /**
     * Not annotated as a primary key, so Realm does not enforce unique ids for this record.
     */
    private String id;
    private String json;

    public DBPostDetailGtSt() {
    }

    public String getJson() {
        return json;
    }

    public void setJson(final String json) {

        this.json = json;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
