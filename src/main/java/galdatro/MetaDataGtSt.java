/*
 * Holds two lists of SpinnerDataGtSt, bdata and authordata, declared together in one statement.
 * Each is null until its setter runs, and the getters return the stored lists themselves.
 */
package galdatro;

import java.util.ArrayList;

public class MetaDataGtSt {
    ArrayList<SpinnerDataGtSt> bdata,authordata;

    public ArrayList<SpinnerDataGtSt> getAuthordata() {
        return authordata;
    }

    public void setAuthordata(ArrayList<SpinnerDataGtSt> authordata) {
        this.authordata = authordata;
    }

    public ArrayList<SpinnerDataGtSt> getBdata() {
        return bdata;
    }

    public void setBdata(ArrayList<SpinnerDataGtSt> bdata) {
        this.bdata = bdata;
    }
}
