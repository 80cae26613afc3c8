/*
 * Serializable contribution item with a running number, description, type, link, optional
 * text-type details and separate video, audio and text fields. The three string flags read through
 * istext, isvideo and isaudio start empty, while videourl, audiourl and textdesc start null. Every
 * member is a plain getter or setter with no validation.
 */
package galdatro;

import java.io.Serializable;

public class ContribuctionContentGtSt implements Serializable {

    /**
     * Running number stored as a string, so numeric ordering needs parsing first.
     */
    private String RunningNumber;
    private String Description;
    private String TypeOf;
    private String Urlto;
    /**
     * Wrapper holding a list of TextTypeOfWork entries; null until set.
     */
    private ContributionTextTypeObject contributionTextTypeObject;
    /**
     * The flags are strings, not booleans, and default to empty. The accessors istext, isvideo and
     * isaudio return the raw string.
     */
    private String isvideo="";
    private String istext="";
    private String isaudio="";

    public String getDescription() {
        return Description;
    }

    public void setDescription(final String description) {
        Description = description;
    }

    public String getRunningNumber() {
        return RunningNumber;
    }

    public void setRunningNumber(final String runningNumber) {
        RunningNumber = runningNumber;
    }

    public String getTypeOf() {
        return TypeOf;
    }

    public void setTypeOf(final String typeOf) {
        TypeOf = typeOf;
    }

    public String getUrlto() {
        return Urlto;
    }

    public void setUrlto(final String urlto) {
        Urlto = urlto;
    }

    public ContributionTextTypeObject getContributionTextTypeObject() {
        return contributionTextTypeObject;
    }

    public void setContributionTextTypeObject(final ContributionTextTypeObject contributionTextTypeObject) {
        this.contributionTextTypeObject = contributionTextTypeObject;
    }

    public String istext() {
        return istext;
    }

    public void setIstext(final String istext) {
        this.istext = istext;
    }

    public String isvideo() {
        return isvideo;
    }

    public void setIsvideo(final String isvideo) {
        this.isvideo = isvideo;
    }

    public String isaudio() {
        return isaudio;
    }

    public void setIsaudio(final String isaudio) {
        this.isaudio = isaudio;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(final String videourl) {
        this.videourl = videourl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(final String audiourl) {
        this.audiourl = audiourl;
    }

    /**
     * Declared after their accessors. Unlike the flags above, these have no initializer, so they
     * read null until set.
     */
    private String videourl;
    private String audiourl;
    private String textdesc;

    public String getTextdesc() {
        return textdesc;
    }
    public void setTextdesc(final String textdesc) {
        this.textdesc = textdesc;
    }
}
