/*
 * Realm-persisted, Serializable record whose only state is one string holding a book list, null
 * until set.
 */
package galdatro;

import io.realm.RealmObject;

import java.io.Serializable;

public class BookListOfflineGtSt extends RealmObject implements Serializable {

    private String booklist; //json string


    public BookListOfflineGtSt() {
    }


    public String getBooklist() {
        return booklist;
    }
    public void setBooklist(final String booklist) {
        this.booklist = booklist;
    }
}
