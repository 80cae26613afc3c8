/*
 * Holds one downloadable item as a Realm-persisted, Serializable record keyed by id. It stores a
 * type string, a download URL, four strings about the post it comes from, a device item URL and a
 * boolean status. Each field has a plain getter and setter with no checks.
 */
package galdatro;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DownloadGtSt extends RealmObject implements Serializable {

    /**
     * This is the Realm primary key. A second object with the same id cannot be inserted with a
     * plain create, while copyToRealmOrUpdate replaces the stored one.
     */
    @PrimaryKey
    private String id;
    /**
     * DownloadMainObjectGtSt.only compares this field case-sensitively against "Image" and
     * "Audio". Any other spelling, or null, is left out of both filtered copies.
     */
    private String type;
    private String DownUrl;
    private String postname;
    private String postslug;
    private String postby;
    private String posturl;
    private String devicedownloadeditemurl;
    /**
     * This is false on a new object, because Java zero-initialises boolean fields.
     */
    private boolean downloadstatus;

    public String getDevicedownloadeditemurl() {
        return devicedownloadeditemurl;
    }

    public void setDevicedownloadeditemurl(String devicedownloadeditemurl) {
        this.devicedownloadeditemurl = devicedownloadeditemurl;
    }

    public boolean isDownloadstatus() {
        return downloadstatus;
    }

    public void setDownloadstatus(boolean downloadstatus) {
        this.downloadstatus = downloadstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDownUrl() {
        return DownUrl;
    }

    public void setDownUrl(String downUrl) {
        DownUrl = downUrl;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public String getPostslug() {
        return postslug;
    }

    public void setPostslug(String postslug) {
        this.postslug = postslug;
    }

    public String getPostby() {
        return postby;
    }

    public void setPostby(String postby) {
        this.postby = postby;
    }

    public String getPosturl() {
        return posturl;
    }

    public void setPosturl(String posturl) {
        this.posturl = posturl;
    }
}
