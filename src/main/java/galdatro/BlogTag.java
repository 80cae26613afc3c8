/*
 * Realm-persisted, Serializable tag made of a slug string and a title string, each set through a
 * plain setter.
 */
package galdatro;

import io.realm.RealmObject;

import java.io.Serializable;

public class BlogTag extends RealmObject implements Serializable {

    private String slug;
    private String title;

    /**
     * Public no-argument constructor, which Realm needs for model classes.
     */
    public BlogTag(){
    }

    public String getSlug() {
        return slug;
    }
    public void setSlug(final String slug) {
        this.slug = slug;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(final String title) {
        this.title = title;
    }
}
