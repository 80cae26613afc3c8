/*
 * Stores one line as a Realm-persisted, Serializable record keyed by id, with its text, an
 * ipa_first string and its position. The position is given by book number and name, canto number
 * and name, section and stanza numbers, and section and stanza running numbers. The record carries
 * both the per-level numbers and the running numbers, and nothing in the class keeps them
 * consistent, so whoever writes it must set both.
 */
package galdatro;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class S_MemoriableLinesGtSt extends RealmObject implements Serializable {
    /**
     * This is the Realm primary key. A second record with the same id has to be written with
     * copyToRealmOrUpdate or insertOrUpdate, because a plain create rejects the duplicate.
     */
    @PrimaryKey
    private String id;
    private String lines_first;
    private String ipa_first;
    private int bookNumber;
    private String bookName;
    private String cantoName;
    private int cantoNumber;

    private int sectionNumber;
    private int stanzaNumber;
    /**
     * The int fields default to 0, so an unset position cannot be told apart from a real 0.
     */
    private int sectionRunningNumber;
    private int stanzaRunningNumber;


    public int getCantoNumber() {
        return cantoNumber;
    }

    public void setCantoNumber(int cantoNumber) {
        this.cantoNumber = cantoNumber;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getStanzaNumber() {
        return stanzaNumber;
    }

    public void setStanzaNumber(int stanzaNumber) {
        this.stanzaNumber = stanzaNumber;
    }

    public String getLines_first() {
        return lines_first;
    }

    public void setLines_first(String lines_first) {
        this.lines_first = lines_first;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSectionRunningNumber() {
        return sectionRunningNumber;
    }

    public void setSectionRunningNumber(int sectionRunningNumber) {
        this.sectionRunningNumber = sectionRunningNumber;
    }

    public int getStanzaRunningNumber() {
        return stanzaRunningNumber;
    }

    public void setStanzaRunningNumber(int stanzaRunningNumber) {
        this.stanzaRunningNumber = stanzaRunningNumber;
    }

    public String getCantoName() {
        return cantoName;
    }

    public void setCantoName(String cantoName) {
        this.cantoName = cantoName;
    }

    public String getIpa_first() {
        return ipa_first;
    }

    public void setIpa_first(String ipa_first) {
        this.ipa_first = ipa_first;
    }
}
