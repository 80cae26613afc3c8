/*
 * Groups DownloadGtSt items under one Realm-persisted record keyed by id, along with a source URL,
 * a uniqid and two flags for image or audio content. only() builds a new unmanaged group with the
 * same id, uniqid and source URL. That group's list keeps just the items of one type and sets the
 * flag that matches it.
 */
package galdatro;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DownloadMainObjectGtSt extends RealmObject {

    @PrimaryKey
    private String id;

    private String sourceurl;
    private String uniqid;
    private boolean isimages;
    private boolean isaudio;
    /**
     * This is null until it is set. only() iterates it directly, so the list must be set before
     * only() is called.
     */
    private RealmList<DownloadGtSt> downloadGtStArrayList;

    /**
     * Sets both flags to false explicitly, which is the same as the Java default for boolean
     * fields.
     */
    public DownloadMainObjectGtSt() {
        isimages=false;
        isaudio=false;
    }
    public String getSourceurl() {
        return sourceurl;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isimages() {
        return isimages;
    }

    public void setIsimages(boolean isimages) {
        this.isimages = isimages;
    }

    public boolean isaudio() {
        return isaudio;
    }

    public void setIsaudio(boolean isaudio) {
        this.isaudio = isaudio;
    }

    public RealmList<DownloadGtSt> getDownloadGtStArrayList() {
        return downloadGtStArrayList;
    }

    public void setDownloadGtStArrayList(RealmList<DownloadGtSt> downloadGtStArrayList) {
        this.downloadGtStArrayList = downloadGtStArrayList;
    }

    /**
     * A copy of this group, same id and title, that holds only its items of the given type
     * ("Image" or "Audio").
     */
    public DownloadMainObjectGtSt only(String type) {
        DownloadMainObjectGtSt only = new DownloadMainObjectGtSt();
        only.setId(id);
        only.setUniqid(uniqid);
        only.setSourceurl(sourceurl);
        // At most one flag ends up true: "Image" sets isimages, "Audio" sets isaudio, and any
        // other type leaves both false. type must not be null, since equals is called on it.
        only.setIsimages(type.equals("Image"));
        only.setIsaudio(type.equals("Audio"));
        RealmList<DownloadGtSt> items = new RealmList<DownloadGtSt>();
        for (DownloadGtSt item : downloadGtStArrayList) {
            // Calling equals on the argument rather than on item.getType() means an item with a
            // null type is skipped instead of throwing. For example, items typed Image, Audio,
            // Image filtered with "Image" give a list of two, each added by reference.
            if (type.equals(item.getType())) {
                items.add(item);
            }
        }
        only.setDownloadGtStArrayList(items);
        return only;
    }
}
