/*
 * Serializable header for one author section of a book list: an author name, a URL slug, and the
 * BookListGtSt rows that belong under that header.
 */
package galdatro;

import java.io.Serializable;
import java.util.ArrayList;

public class BookListAuthorHeaderGtSt implements Serializable {

    //for header
    private String AuthorName;
    private String Urlslug;
    /**
     * Rows for this section. Null until set; the setter stores the caller's list reference, so
     * later edits to that list show here.
     */
    private ArrayList<BookListGtSt> allItemsInSection;

    public BookListAuthorHeaderGtSt() {
    }

    public ArrayList<BookListGtSt> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(final ArrayList<BookListGtSt> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public String getUrlslug() {
        return Urlslug;
    }

    public void setUrlslug(final String urlslug) {
        Urlslug = urlslug;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(final String authorName) {
        AuthorName = authorName;
    }
}
