/*
 * Groups the contribution items for one sentence, identified by a sentence number string.
 */
package galdatro;

import java.util.ArrayList;

public class ContribuctionStGt {

    private String SentenceNumber;
    /**
     * Package-private rather than private, so other galdatro classes can reach this list without
     * the accessors. Null until set.
     */
    ArrayList<ContribuctionContentGtSt> contribuctionContentGtStArrayList;

    public String getSentenceNumber() {
        return SentenceNumber;
    }

    public void setSentenceNumber(final String sentenceNumber) {
        SentenceNumber = sentenceNumber;
    }

    public ArrayList<ContribuctionContentGtSt> getContribuctionContentGtStArrayList() {
        return contribuctionContentGtStArrayList;
    }

    public void setContribuctionContentGtStArrayList(final ArrayList<ContribuctionContentGtSt> contribuctionContentGtStArrayList) {
        this.contribuctionContentGtStArrayList = contribuctionContentGtStArrayList;
    }
}
