/*
 * Holds one section's identifier as a string, the leaf of the serializable book and canto tree.
 */
package galdatro;

import java.io.Serializable;

public class DrawerSectionGtSt  implements Serializable {
    private String sectionno;

    public String getSectionno() {
        return sectionno;
    }

    public void setSectionno(String sectionno) {
        this.sectionno = sectionno;
    }
}
