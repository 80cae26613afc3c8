package galdatro;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper so a list of downloads can travel in a Bundle or Intent; DownloadGtSt is
 * Serializable too.
 */
public class DownloadObjectGtSt implements Serializable {

   /**
    * Package-private and null until set; the getter returns the same list, not a copy.
    */
   ArrayList<DownloadGtSt>  downloadGtStArrayList;

    public ArrayList<DownloadGtSt> getDownloadGtStArrayList() {
        return downloadGtStArrayList;
    }
    public void setDownloadGtStArrayList(ArrayList<DownloadGtSt> downloadGtStArrayList) {
        this.downloadGtStArrayList = downloadGtStArrayList;
    }
}
