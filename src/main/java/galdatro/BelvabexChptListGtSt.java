/*
 * Realm-persisted record for one stanza row, carrying its position numbers, the text in several
 * forms, notes and media URLs, with each object identified by its id. Each private field becomes a
 * column of the Realm schema, including the ones declared between accessors, so adding, removing
 * or renaming a field changes the stored model. The class also implements Serializable, and its
 * getters and setters only read and write the fields, with no checks.
 */
package galdatro;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class BelvabexChptListGtSt extends RealmObject implements Serializable{

    /**
     * id is the primary key, so Realm keeps at most one object per id value. A plain copy into
     * Realm fails when the id already exists, while an insert-or-update overwrites the stored
     * object with that id.
     */
    @PrimaryKey
    private String id;
    private String lines_first;
    private String ipa_first;
    private String lines_sa_first;
    private String lines_hi_cent;
    private String hyphenated_first;
    private String lines_cent;
    private String lines_de_rev;
    private String lines_rev;
    private String Sanskrit;
    private String pronoun;
    private String surl;
    /**
     * surl and audiourl are kept as plain Strings, and nothing here checks that they hold valid
     * URLs.
     */
    private String audiourl;
    private String aurobindoNote;
    private String motherNote;
    private String lineScantion;
    /**
     * Int columns are non-nullable in Realm and read back as 0 when never set, whereas the String
     * columns can be null.
     */
    private int cantoNumber;
    private int bookNumber;
    private int sectionNumber;
    private String bookName;
    private int stanzaNumber;
    private int stanzaRunningNumber;

    /**
     * Stored alongside sectionNumber, and the class does not derive one from the other, so the
     * caller must set both.
     */
    private int sectionRunningNumber;

    public String getCantoName() {
        return cantoName;
    }

    public void setCantoName(String cantoName) {
        this.cantoName = cantoName;
    }

    private String cantoName;

    /**
     * Realm needs a public no-argument constructor to create instances itself, so this must stay
     * even though it does nothing.
     */
    public BelvabexChptListGtSt() {
    }

    public String getLines_first() {
        return lines_first;
    }

    public void setLines_first(String lines_first) {
        this.lines_first = lines_first;
    }

    public String getIpa_first() {
        return ipa_first;
    }

    public void setIpa_first(String ipa_first) {
        this.ipa_first = ipa_first;
    }

    public String getLines_sa_first() {
        return lines_sa_first;
    }

    public void setLines_sa_first(String lines_sa_first) {
        this.lines_sa_first = lines_sa_first;
    }

    public String getLines_hi_cent() {
        return lines_hi_cent;
    }

    public void setLines_hi_cent(String lines_hi_cent) {
        this.lines_hi_cent = lines_hi_cent;
    }

    public String getHyphenated_first() {
        return hyphenated_first;
    }

    public void setHyphenated_first(String hyphenated_first) {
        this.hyphenated_first = hyphenated_first;
    }

    public String getLines_fr_cent() {
        return lines_fr_cent;
    }

    public void setLines_fr_cent(String lines_fr_cent) {
        this.lines_fr_cent = lines_fr_cent;
    }

    /**
     * Declared after its accessors, like cantoName, yet it is still a persisted column like any
     * other field.
     */
    private String lines_fr_cent;

    public String getLines_cent() {
        return lines_cent;
    }

    public void setLines_cent(String lines_cent) {
        this.lines_cent = lines_cent;
    }

    public String getLines_de_rev() {
        return lines_de_rev;
    }

    public void setLines_de_rev(String lines_de_rev) {
        this.lines_de_rev = lines_de_rev;
    }

    public String getLines_rev() {
        return lines_rev;
    }

    public void setLines_rev(String lines_rev) {
        this.lines_rev = lines_rev;
    }

    public String getSanskrit() {
        return Sanskrit;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix,
     * and the stored column keeps the capitalised field name.
     */
    public void setSanskrit(String sanskrit) {
        Sanskrit = sanskrit;
    }

    public String getPronoun() {
        return pronoun;
    }

    public void setPronoun(String pronoun) {
        this.pronoun = pronoun;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public String getLineScantion() {
        return lineScantion;
    }

    public void setLineScantion(String lineScantion) {
        this.lineScantion = lineScantion;
    }

    public String getAurobindoNote() {
        return aurobindoNote;
    }

    public void setAurobindoNote(String aurobindoNote) {
        this.aurobindoNote = aurobindoNote;
    }

    public String getMotherNote() {
        return motherNote;
    }

    public void setMotherNote(String motherNote) {
        this.motherNote = motherNote;
    }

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
}
