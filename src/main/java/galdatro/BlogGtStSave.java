/*
 * Holds one list of BlogGtStNew items.
 */
package galdatro;

import java.util.ArrayList;

public class BlogGtStSave {
    /**
     * Null until set; the setter keeps the caller's list reference, not a copy.
     */
    private ArrayList<BlogGtStNew> blogTagArrayList;
    public BlogGtStSave() {
    }
    public ArrayList<BlogGtStNew> getBlogTagArrayList() {
        return blogTagArrayList;
    }
    public void setBlogTagArrayList(final ArrayList<BlogGtStNew> blogTagArrayList) {
        this.blogTagArrayList = blogTagArrayList;
    }
}
