/*
 * Holds one entry keyed by _id with seven String fields: a running number, an Mbcn value, a line,
 * its number, an audio URL and a mantra. It also keeps two lists of BelvabexPaintings items. The
 * fields are package-private, so code elsewhere in galdatro can bypass the accessors.
 */
package galdatro;

import java.util.ArrayList;

public class MeditationGtSt {
    String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * This number is kept as text, so sorting entries on it compares strings: "10" orders before
     * "9". Numeric order needs Integer.parseInt, which throws NumberFormatException on anything
     * other than digits.
     */
    String MRunningNumber;

    public String getMRunningNumber() {
        return MRunningNumber;
    }

    public void setMRunningNumber(String MRunningNumber) {
        this.MRunningNumber = MRunningNumber;
    }

    String Mbcn;

    public String getMbcn() {
        return Mbcn;
    }

    public void setMbcn(String mbcn) {
        Mbcn = mbcn;
    }

    String SLine;

    public String getSLine() {
        return SLine;
    }

    public void setSLine(String SLine) {
        this.SLine = SLine;
    }

    String Snumber;

    public String getSnumber() {
        return Snumber;
    }

    public void setSnumber(String snumber) {
        Snumber = snumber;
    }

    String Sunilaudio;

    public String getSunilaudio() {
        return Sunilaudio;
    }

    public void setSunilaudio(String sunilaudio) {
        Sunilaudio = sunilaudio;
    }

    String SunilMantra;

    public String getSunilMantra() {
        return SunilMantra;
    }

    public void setSunilMantra(String sunilMantra) {
        SunilMantra = sunilMantra;
    }

    /**
     * Both lists share the BelvabexPaintings element type; only which list an item sits in
     * separates paintings from sketches.
     */
    ArrayList<BelvabexPaintings> belvabexPaintingsArrayList;

    public ArrayList<BelvabexPaintings> getBelvabexPaintingsArrayList() {
        return belvabexPaintingsArrayList;
    }

    public void setBelvabexPaintingsArrayList(ArrayList<BelvabexPaintings> belvabexPaintingsArrayList) {
        this.belvabexPaintingsArrayList = belvabexPaintingsArrayList;
    }

    /**
     * This list is independent of belvabexPaintingsArrayList. Each list stays null until its own
     * setter runs, so an entry may have one list set and not the other.
     */
    ArrayList<BelvabexPaintings> belvabexSketechessArrayList;

    public ArrayList<BelvabexPaintings> getBelvabexSketechessArrayList() {
        return belvabexSketechessArrayList;
    }

    public void setBelvabexSketechessArrayList(ArrayList<BelvabexPaintings> belvabexSketechessArrayList) {
        this.belvabexSketechessArrayList = belvabexSketechessArrayList;
    }
}
