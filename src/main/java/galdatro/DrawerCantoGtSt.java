/*
 * Holds one canto as a number, a name and the list of DrawerSectionGtSt entries under it, forming
 * the middle level between DrawerBookGtSt and the sections. All three levels are Serializable, so
 * the whole tree can be serialized.
 */
package galdatro;

import java.io.Serializable;
import java.util.ArrayList;

public class DrawerCantoGtSt implements Serializable {
    private int cantoNumber;
    private String cantoName;
    ArrayList<DrawerSectionGtSt> Sectionlist;

    public int getCantoNumber() {
        return cantoNumber;
    }

    public void setCantoNumber(int cantoNumber) {
        this.cantoNumber = cantoNumber;
    }

    public String getCantoName() {
        return cantoName;
    }

    public void setCantoName(String cantoName) {
        this.cantoName = cantoName;
    }

    public ArrayList<DrawerSectionGtSt> getSectionlist() {
        return Sectionlist;
    }

    public void setSectionlist(ArrayList<DrawerSectionGtSt> sectionlist) {
        Sectionlist = sectionlist;
    }
}
