/*
 * Holds a set of string fields about one line of text, keyed by a string id: the line itself,
 * several alternative renderings, notes and an audio URL. Every field is a String with a plain
 * getter and setter and no checks, so any of them may be null until its setter runs, and callers
 * must handle that. Fields are declared beside their own accessors rather than gathered at the
 * top. Unlike the Realm classes in this package, it neither extends RealmObject nor implements
 * Serializable, so it cannot be stored in Realm or put in a Bundle as it is.
 */
package galdatro;

public class LineInGtSt {

    private String id;

    public String getMotherNote() {
        return motherNote;
    }

    public void setMotherNote(String motherNote) {
        this.motherNote = motherNote;
    }

    private String motherNote;
    /**
     * S_MemoriableLinesGtSt has a field with the same name, but the two classes share no type, so
     * values must be copied across by hand.
     */
    private String lines_first;

    public String getLines_first() {
        return lines_first;
    }

    public void setLines_first(String lines_first) {
        this.lines_first = lines_first;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String sentenceD;

    public String getSentenceD() {
        return sentenceD;
    }

    public void setSentenceD(String sentenceD) {
        this.sentenceD = sentenceD;
    }

    private String HindiLines;

    public String getHindiLines() {
        return HindiLines;
    }

    public void setHindiLines(String hindiLines) {
        HindiLines = hindiLines;
    }

    private String Hyphenated;

    public String getHyphenated() {
        return Hyphenated;
    }

    public void setHyphenated(String hyphenated) {
        Hyphenated = hyphenated;
    }

    private String FrenchCentenary;

    public String getFrenchCentenary() {
        return FrenchCentenary;
    }

    public void setFrenchCentenary(String frenchCentenary) {
        FrenchCentenary = frenchCentenary;
    }

    private String GermanRevised;

    public String getGermanRevised() {
        return GermanRevised;
    }

    public void setGermanRevised(String germanRevised) {
        GermanRevised = germanRevised;
    }

    private String sanskrit_translation;

    public String getSanskrit_translation() {
        return sanskrit_translation;
    }

    public void setSanskrit_translation(String sanskrit_translation) {
        this.sanskrit_translation = sanskrit_translation;
    }

    private String lineScantion;

    public String getLineScantion() {
        return lineScantion;
    }

    public void setLineScantion(String lineScantion) {
        this.lineScantion = lineScantion;
    }

    private String pronouns;

    public String getPronouns() {
        return pronouns;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    private String aurobindoNote;

    public String getAurobindoNote() {
        return aurobindoNote;
    }

    public void setAurobindoNote(String aurobindoNote) {
        this.aurobindoNote = aurobindoNote;
    }

    private String audiourl;

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }
}
