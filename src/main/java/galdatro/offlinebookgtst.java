/*
 * Realm-persisted record for a book stored for offline use, holding its raw data, content, display
 * order, author, name and slugs. Every field is a column of the Realm schema, including those
 * declared after the accessors.
 */
package galdatro;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * No field is marked as the primary key, so Realm keeps each insert as a separate object. Saving
 * the same book twice leaves two rows unless the caller removes the old one.
 */
public class offlinebookgtst extends RealmObject implements Serializable {

    private String bookdata;
    private String Bookcontent;
    private int BookOrder;

    public String getBookdata() {
        return bookdata;
    }

    public void setBookdata(String bookdata) {
        this.bookdata = bookdata;
    }

    public String getBookcontent() {
        return Bookcontent;
    }

    public void setBookcontent(String bookcontent) {
        Bookcontent = bookcontent;
    }

    public int getBookOrder() {
        return BookOrder;
    }

    public void setBookOrder(int bookOrder) {
        BookOrder = bookOrder;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getBookSlug() {
        return BookSlug;
    }

    public void setBookSlug(String bookSlug) {
        BookSlug = bookSlug;
    }

    public String getUrlslug() {
        return Urlslug;
    }

    public void setUrlslug(String urlslug) {
        Urlslug = urlslug;
    }

    private String AuthorName;
    private String BookName;
    private String BookSlug;
    private String Urlslug;

}
