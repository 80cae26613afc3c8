/*
 * Serializable row of a book list: author name, book name and slug, an integer order, a URL slug
 * and the book content string, each reached through a plain getter and setter.
 */
package galdatro;

import java.io.Serializable;

public class BookListGtSt implements Serializable {

    //for rows
    private String AuthorName;
    private String BookName;
    /**
     * Integer position of the book. Defaults to 0 until set, with no range check.
     */
    private int BookOrder;
    private String BookSlug;
    private String Urlslug;
    /**
     * Whole book text kept as one string; null until set, so readers must handle a missing value.
     */
    private String Bookcontent;

    public BookListGtSt() {
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(final String authorName) {
        AuthorName = authorName;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(final String bookName) {
        BookName = bookName;
    }

    public int getBookOrder() {
        return BookOrder;
    }

    public void setBookOrder(final int bookOrder) {
        BookOrder = bookOrder;
    }

    public String getBookSlug() {
        return BookSlug;
    }

    public void setBookSlug(final String bookSlug) {
        BookSlug = bookSlug;
    }

    public String getUrlslug() {
        return Urlslug;
    }

    public void setUrlslug(final String urlslug) {
        Urlslug = urlslug;
    }

    public String getBookcontent() {
        return Bookcontent;
    }

    public void setBookcontent(final String bookcontent) {
        Bookcontent = bookcontent;
    }
}
