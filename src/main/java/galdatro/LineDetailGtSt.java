/*
 * Holds one line of text with three integer positions: a book number, a canto number and
 * inBelvabexNumber. The ints default to 0 and the line to null until they are set. LineInfoGtSt
 * keeps a list of these objects.
 */
package galdatro;

public class LineDetailGtSt {
    private int inBookNumber;

    private int inCantoNumber;

    private int inBelvabexNumber;

    private String Line;

    public int getInBookNumber() {
        return inBookNumber;
    }

    public void setInBookNumber(int inBookNumber) {
        this.inBookNumber = inBookNumber;
    }

    public int getInCantoNumber() {
        return inCantoNumber;
    }

    public void setInCantoNumber(int inCantoNumber) {
        this.inCantoNumber = inCantoNumber;
    }

    public String getLine() {
        return Line;
    }

    public void setLine(String line) {
        Line = line;
    }

    public int getInBelvabexNumber() {
        return inBelvabexNumber;
    }

    public void setInBelvabexNumber(int inBelvabexNumber) {
        this.inBelvabexNumber = inBelvabexNumber;
    }
}
