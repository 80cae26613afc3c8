/*
 * Serializable holder for one blog's id, name and two subscription flags, read and written only
 * through plain accessors.
 */
package galdatro;

import java.io.Serializable;

public class SubscriptionGtSt implements Serializable{

    int Blogid;
    String Blogname;
    boolean Csubscribed;

    public boolean isCsubscribed() {
        return Csubscribed;
    }

    public void setCsubscribed(boolean csubscribed) {
        Csubscribed = csubscribed;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    /**
     * Separate from Csubscribed: setSubscribed and isSubscribed touch only this flag, and nothing
     * keeps the two in step.
     */
    boolean isSubscribed;

    public int getBlogid() {
        return Blogid;
    }

    public void setBlogid(int blogid) {
        Blogid = blogid;
    }

    public String getBlogname() {
        return Blogname;
    }

    public void setBlogname(String blogname) {
        Blogname = blogname;
    }
}
