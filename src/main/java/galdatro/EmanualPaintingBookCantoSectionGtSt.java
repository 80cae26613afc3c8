/*
 * Bundles several related pieces of content in one holder: a list of any objects, a list of
 * PaintingHeaderGtSt groups, two lists of EnumContentGtSt, a string, and a map from string keys to
 * EnumContentGtSt lists. No field is derived from another. Each one is set and read on its own and
 * stays null until its setter runs.
 */
package galdatro;

import java.util.ArrayList;
import java.util.HashMap;

import util.EnumContentGtSt;

public class EmanualPaintingBookCantoSectionGtSt {

    /**
     * The element type is Object, so any mix of types can be stored, and a reader must check each
     * element with instanceof before casting.
     */
    ArrayList<Object> people;
    ArrayList<PaintingHeaderGtSt> allSampleData;
    ArrayList<EnumContentGtSt> emanualworkonbook;
    ArrayList<EnumContentGtSt> cantoworl;
    String bookpdfwork;

    public String getBookpdfwork() {
        return bookpdfwork;
    }

    public void setBookpdfwork(String bookpdfwork) {
        this.bookpdfwork = bookpdfwork;
    }

    public ArrayList<EnumContentGtSt> getCantoworl() {
        return cantoworl;
    }

    public void setCantoworl(ArrayList<EnumContentGtSt> cantoworl) {
        this.cantoworl = cantoworl;
    }


    public ArrayList<EnumContentGtSt> getEmanualworkonbook() {
        return emanualworkonbook;
    }

    public void setEmanualworkonbook(ArrayList<EnumContentGtSt> emanualworkonbook) {
        this.emanualworkonbook = emanualworkonbook;
    }

    public ArrayList<PaintingHeaderGtSt> getAllSampleData() {
        return allSampleData;
    }

    public void setAllSampleData(ArrayList<PaintingHeaderGtSt> allSampleData) {
        this.allSampleData = allSampleData;
    }

    public ArrayList<Object> getPeople() {
        return people;
    }

    public void setPeople(ArrayList<Object> people) {
        this.people = people;
    }
    /**
     * The getter returns the same HashMap instance that was set, so changes made through either
     * reference are seen by both. Being a HashMap, it also accepts one null key.
     */
    HashMap<String, ArrayList<EnumContentGtSt>> SentencewisePainting;

    public HashMap<String, ArrayList<EnumContentGtSt>> getSentencewisePainting() {
        return SentencewisePainting;
    }

    public void setSentencewisePainting(HashMap<String, ArrayList<EnumContentGtSt>> sentencewisePainting) {
        SentencewisePainting = sentencewisePainting;
    }
}
