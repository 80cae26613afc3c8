/*
 * Holds one book as a number, a name and its list of DrawerCantoGtSt entries, each of which holds
 * its own sections. Serializable lets the whole nested book, canto and section tree be passed as
 * one object.
 */
package galdatro;

import java.io.Serializable;
import java.util.ArrayList;

public class DrawerBookGtSt implements Serializable {
    private int BookNumber;
    private String BookName;
    ArrayList<DrawerCantoGtSt> cantolist;

    public int getBookNumber() {
        return BookNumber;
    }

    public void setBookNumber(int bookNumber) {
        BookNumber = bookNumber;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public ArrayList<DrawerCantoGtSt> getCantolist() {
        return cantolist;
    }

    public void setCantolist(ArrayList<DrawerCantoGtSt> cantolist) {
        this.cantolist = cantolist;
    }
}
