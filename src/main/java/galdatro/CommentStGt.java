/*
 * Serializable comment record: user name, email, comment text, post id, creation time and a parent
 * reference, all strings with plain accessors.
 */
package galdatro;

import java.io.Serializable;

public class CommentStGt implements Serializable {

    private String UserName;
    private String Email;
    /**
     * Body text of the comment.
     */
    private String cm;
    private String postid;
    /**
     * Creation time kept as a raw string; no date parsing or checking happens here.
     */
    private String CreatedAt;

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(final String createdAt) {
        CreatedAt = createdAt;
    }

    /**
     * Starts as an empty string rather than null, so getParentof returns non-null unless a caller
     * explicitly sets null.
     */
    private String parentof="";

    public String getPostid() {
        return postid;
    }

    public void setPostid(final String postid) {
        this.postid = postid;
    }

    public String getCm() {
        return cm;
    }

    public void setCm(final String cm) {
        this.cm = cm;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(final String email) {
        Email = email;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(final String userName) {
        UserName = userName;
    }

    public String getParentof() {
        return parentof;
    }

    public void setParentof(final String parentof) {
        this.parentof = parentof;
    }
}
