/*
 * Holds one line of text with book number, canto number and inBelvabexNumber positions. It also
 * keeps a list of LineDetailGtSt entries, each carrying the same three numbers and a line. Nothing
 * ties the entries' numbers to this object's own; the class only stores what it is given.
 */
package galdatro;

import java.util.ArrayList;

public class LineInfoGtSt {
    private int inBookNumber;

    private int inCantoNumber;

    private String Line;
    private int inBelvabexNumber;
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

    /**
     * This is null until it is set, so callers should check for null before iterating.
     */
    private ArrayList<LineDetailGtSt> lineDetailGtStArrayList;

    public ArrayList<LineDetailGtSt> getLineDetailGtStArrayList() {
        return lineDetailGtStArrayList;
    }

    public void setLineDetailGtStArrayList(ArrayList<LineDetailGtSt> lineDetailGtStArrayList) {
        this.lineDetailGtStArrayList = lineDetailGtStArrayList;
    }
}
