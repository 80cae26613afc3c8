/*
 * Plain holder of one word and its meaning, set and read through accessors with no checks.
 */
package galdatro;

/**
 * A dictionary word and its meaning.
 */
public class ChemberGtSt {
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
