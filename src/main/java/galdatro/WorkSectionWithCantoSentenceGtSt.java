/*
 * Pairs a work record with a String-keyed map of content entries.
 */
package galdatro;

import java.util.HashMap;

public class WorkSectionWithCantoSentenceGtSt {
    AuthorBookCantoWorkGtSt authorBookCantoWorkGtSt;
    HashMap<String,ContribuctionContentGtSt> sentence;

    public AuthorBookCantoWorkGtSt getAuthorBookCantoWorkGtSt() {
        return authorBookCantoWorkGtSt;
    }

    public void setAuthorBookCantoWorkGtSt(AuthorBookCantoWorkGtSt authorBookCantoWorkGtSt) {
        this.authorBookCantoWorkGtSt = authorBookCantoWorkGtSt;
    }

    /**
     * Returns the stored map itself, not a copy, so changes the caller makes show up in this
     * object. It is null until set.
     */
    public HashMap<String, ContribuctionContentGtSt> getSentence() {
        return sentence;
    }

    public void setSentence(HashMap<String, ContribuctionContentGtSt> sentence) {
        this.sentence = sentence;
    }
}
