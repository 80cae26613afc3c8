/*
 * Realm-persisted, Serializable entry keyed by alpha, holding a relation string that its field
 * comment marks as JSON.
 */
package galdatro;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class DictionaryGtSt extends RealmObject implements Serializable {

    /**
     * Primary key, so Realm keeps at most one entry per alpha value.
     */
    @PrimaryKey
    private String alpha;
    private String relation;//json

    public DictionaryGtSt(){
    }
    public String getRelation() {
        return relation;
    }
    public void setRelation(final String relation) {
        this.relation = relation;
    }
    public String getAlpha() {
        return alpha;
    }
    public void setAlpha(final String alpha) {
        this.alpha = alpha;
    }
}
