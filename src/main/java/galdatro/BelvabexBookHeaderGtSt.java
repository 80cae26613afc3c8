/*
 * Holds the header fields of one stanza entry as a plain in-memory object. Callers fill it through
 * the setters and read it back through the getters, and the class adds no checks, derived values
 * or persistence. Int fields start at 0 and String fields at null until set, so a reader cannot
 * tell an unset number from a real 0.
 */
package galdatro;

public class BelvabexBookHeaderGtSt {

    private int stanzaNumber;
    private int cantoNumber;
    private int bookNumber;
    private int sectionNumber;
    /**
     * The running numbers are stored apart from the per-level numbers above, and nothing here
     * keeps the two in step, so whoever fills the object must set both.
     */
    private int sectionRunningNumber;
    private int stanzaRunningNumber;
    private String lines;
    private String id;
    private String bookName;
    private String ipa;

    public String getCantoName() {
        return cantoName;
    }

    public void setCantoName(String cantoName) {
        this.cantoName = cantoName;
    }

    /**
     * Declared below its accessors but still an ordinary field of the object, starting at null
     * like the other Strings.
     */
    private String cantoName;

    public int getStanzaNumber() {
        return stanzaNumber;
    }

    public void setStanzaNumber(int stanzaNumber) {
        this.stanzaNumber = stanzaNumber;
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

    public String getLines() {
        return lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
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

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }
}
