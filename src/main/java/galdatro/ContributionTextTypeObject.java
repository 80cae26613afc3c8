/*
 * Serializable wrapper around a list of TextTypeOfWork entries, stored by reference and null until
 * set.
 */
package galdatro;

import java.io.Serializable;
import java.util.ArrayList;

public class ContributionTextTypeObject implements Serializable {

    private ArrayList<TextTypeOfWork> txttype;

    public ArrayList<TextTypeOfWork> getTxttype() {
        return txttype;
    }

    public void setTxttype(final ArrayList<TextTypeOfWork> txttype) {
        this.txttype = txttype;

    }
}
