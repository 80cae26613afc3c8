/*
 * Mutable holder pairing a canto number and a book number with a text string, through plain
 * getters and setters that do no validation.
 */
package galdatro;

public class AuthorBookCantoWorkGtSt {
    /**
     * Both numbers default to 0 until set, and no range is enforced.
     */
    private int cantoNumber;
    private int bookNumber;
    private String text;

    public int getCantoNumber() {
        return cantoNumber;
    }

    public void setCantoNumber(final int cantoNumber) {
        this.cantoNumber = cantoNumber;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(final int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }
}
