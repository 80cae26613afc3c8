/*
 * Pairs one heading string with the list of EnumContentGtSt items under it;
 * EmanualPaintingBookCantoSectionGtSt keeps a list of these. heading is package-private, while the
 * list is private.
 */
package galdatro;

import java.util.ArrayList;

import util.EnumContentGtSt;

public class PaintingHeaderGtSt {
    String heading;

    public ArrayList<EnumContentGtSt> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<EnumContentGtSt> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    private ArrayList<EnumContentGtSt> allItemsInSection;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
