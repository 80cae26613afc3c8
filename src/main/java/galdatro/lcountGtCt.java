/*
 * Carries one sentence together with its counted statistics, such as syllable, word and character
 * counts, plus a line mapping and a total page count. The class computes nothing: whoever measures
 * the sentence sets each value, and readers take the values back through the getters.
 */
package galdatro;

public class lcountGtCt {
    private String id;
    private String sentence;
    private int ssyllablecount;
    private int swordcount;
    private int scharcount;
    private int scharspecialcount;

    public String getLinetoline() {
        return linetoline;
    }

    public void setLinetoline(String linetoline) {
        this.linetoline = linetoline;
    }

    /**
     * linetoline and totalpagescount have package access, so same-package code can set them
     * without going through the setters.
     */
    String linetoline;
    /**
     * Kept as a String rather than a number, so the caller decides its formatting and any reader
     * must parse it before doing arithmetic.
     */
    private String AvgSyllables;

    public int getTotalpagescount() {
        return totalpagescount;
    }

    public void setTotalpagescount(int totalpagescount) {
        this.totalpagescount = totalpagescount;
    }

    int totalpagescount;


    public int getSsyllablecount() {
        return ssyllablecount;
    }

    public void setSsyllablecount(int ssyllablecount) {
        this.ssyllablecount = ssyllablecount;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSwordcount() {
        return swordcount;
    }

    public void setSwordcount(int swordcount) {
        this.swordcount = swordcount;
    }

    public int getScharcount() {
        return scharcount;
    }

    public void setScharcount(int scharcount) {
        this.scharcount = scharcount;
    }

    public int getScharspecialcount() {
        return scharspecialcount;
    }

    public void setScharspecialcount(int scharspecialcount) {
        this.scharspecialcount = scharspecialcount;
    }

    public String getAvgSyllables() {
        return AvgSyllables;
    }

    public void setAvgSyllables(String avgSyllables) {
        AvgSyllables = avgSyllables;
    }
}
