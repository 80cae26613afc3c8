/*
 * Holds counted statistics for a text: page, line, sentence and syllable totals as ints, averages
 * per line and per sentence as strings, string fields Bilabial through Approximant, and a list of
 * lcountGtCt entries. Every member is a plain getter or setter, so nothing here computes, checks
 * or keeps the figures consistent with each other. Whoever fills the object decides the format of
 * each string value.
 */
package galdatro;

import java.util.ArrayList;

public class CountInfoSetterGetter {

    /**
     * Package-private, unlike the other fields, so galdatro code can assign it without the setter.
     * Defaults to 0.
     */
    int totalpagescount;
    /**
     * Totals are ints and stay 0 until set.
     */
    private int TotalLines;
    private int TotalSentences;
    /**
     * Averages are strings, so any rounding or formatting is done by whoever sets them. Callers
     * needing arithmetic must parse them, and a null means the value was never set.
     */
    private String AvgWordsPerLine;
    private String AvgWordsPerSentence;
    private String AvgLinesPerSentence;
    private String AvgCharacterPerline;
    private String AvgSyllables;
    /**
     * An int total, unlike AvgSyllables above, which is a string.
     */
    private int TotalSyllables;
    /**
     * Bilabial through Approximant are strings with no format enforced here. Each stays null until
     * its setter runs.
     */
    private String Bilabial;
    /**
     * The name is kept as spelled, and getLabiodenta and setLabiodenta follow it, so renaming the
     * field means renaming those accessors too.
     */
    private String Labiodenta;
    private String Palatal;
    private String Glottal;
    private String Plosive;
    private String Nasal;
    private String Trill;
    private String Fricative;
    private String Approximant;
    /**
     * List of lcountGtCt entries, null until set and stored as the caller's reference.
     */
    private ArrayList<lcountGtCt> lcountGtCtArrayList;

    public int getTotalpagescount() {
        return totalpagescount;
    }

    /**
     * Writes the same package-private field that galdatro classes may also assign directly.
     */
    public void setTotalpagescount(final int totalpagescount) {
        this.totalpagescount = totalpagescount;
    }

    public int getTotalLines() {
        return TotalLines;
    }

    public void setTotalLines(final int totalLines) {
        TotalLines = totalLines;
    }

    public int getTotalSentences() {
        return TotalSentences;
    }

    public void setTotalSentences(final int totalSentences) {
        TotalSentences = totalSentences;
    }

    public String getAvgWordsPerLine() {
        return AvgWordsPerLine;
    }

    public void setAvgWordsPerLine(final String avgWordsPerLine) {
        AvgWordsPerLine = avgWordsPerLine;
    }

    public String getAvgWordsPerSentence() {
        return AvgWordsPerSentence;
    }

    public void setAvgWordsPerSentence(final String avgWordsPerSentence) {
        AvgWordsPerSentence = avgWordsPerSentence;
    }

    public String getAvgLinesPerSentence() {
        return AvgLinesPerSentence;
    }

    public void setAvgLinesPerSentence(final String avgLinesPerSentence) {
        AvgLinesPerSentence = avgLinesPerSentence;
    }

    public String getAvgCharacterPerline() {
        return AvgCharacterPerline;
    }

    public void setAvgCharacterPerline(final String avgCharacterPerline) {
        AvgCharacterPerline = avgCharacterPerline;
    }

    public String getAvgSyllables() {
        return AvgSyllables;
    }

    public void setAvgSyllables(final String avgSyllables) {
        AvgSyllables = avgSyllables;
    }

    public int getTotalSyllables() {
        return TotalSyllables;
    }

    public void setTotalSyllables(final int totalSyllables) {
        TotalSyllables = totalSyllables;
    }

    public String getBilabial() {
        return Bilabial;
    }

    public void setBilabial(final String bilabial) {
        Bilabial = bilabial;
    }

    public String getLabiodenta() {
        return Labiodenta;
    }

    public void setLabiodenta(final String labiodenta) {
        Labiodenta = labiodenta;
    }

    public String getPalatal() {
        return Palatal;
    }

    public void setPalatal(final String palatal) {
        Palatal = palatal;
    }

    public String getGlottal() {
        return Glottal;
    }

    public void setGlottal(final String glottal) {
        Glottal = glottal;
    }

    public String getPlosive() {
        return Plosive;
    }

    public void setPlosive(final String plosive) {
        Plosive = plosive;
    }

    public String getNasal() {
        return Nasal;
    }

    public void setNasal(final String nasal) {
        Nasal = nasal;
    }

    public String getTrill() {
        return Trill;
    }

    public void setTrill(final String trill) {
        Trill = trill;
    }

    public String getFricative() {
        return Fricative;
    }

    public void setFricative(final String fricative) {
        Fricative = fricative;
    }

    public String getApproximant() {
        return Approximant;
    }

    public void setApproximant(final String approximant) {
        Approximant = approximant;
    }

    public ArrayList<lcountGtCt> getLcountGtCtArrayList() {
        return lcountGtCtArrayList;
    }

    public void setLcountGtCtArrayList(final ArrayList<lcountGtCt> lcountGtCtArrayList) {
        this.lcountGtCtArrayList = lcountGtCtArrayList;
    }
}
