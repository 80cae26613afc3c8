/*
 * Robolectric tests for the home activity's ViewPager of blog tabs and feed tabs, and for each
 * card's links to post, series and author screens. They also cover the blog list saved in
 * preferences and the update service that stores feeds for offline use. A page is found among the
 * support fragment manager's fragments by its class and its position argument. filled waits until
 * that page's list has enough rows. The static list and filled helpers are also used by the blog
 * screen tests, and openHome sets the main field used by the rest of each test.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import Fragments.RecentPostFragment;
import Fragments.SuperAwesomeCardFragment;
import galdatro.BlogGtStSave;
import io.realm.Realm;
import talvalio.DBPostListGtSt;
import util.Constant;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The current home activity; openHome replaces it when a test reopens home after going
     * offline.
     */
    MainActivity main;

    private MainActivity openHome() throws Exception {
        main = App.launch();
        return main;
    }

    /**
     * Matches the fragment's class and its position argument, and skips fragments that have no
     * view. RecentPostFragment pages hold postlistview and the others listViewVender. Throws
     * AssertionError when no such page has a view.
     */
    static ListView list(MainActivity main, Class<? extends Fragment> type, int position) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getArguments().getInt("position") == position && page.getView() != null) {
                View list = page.getView().findViewById(type == RecentPostFragment.class ? R.id.postlistview : R.id.listViewVender);
                return (ListView) list;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private ListView filled(Class<? extends Fragment> type, int position, int rows) {
        return filled(main, type, position, rows);
    }

    /** The list of the pager's page of that type and feed, once it shows that many rows. */
    static ListView filled(final MainActivity main, final Class<? extends Fragment> type, final int position, final int rows) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                ListView list = list(main, type, position);
                // At least rows items are needed, so extra rows also pass. One laid-out child is
                // also needed so that getChildAt(0) works.
                return list.getAdapter() != null && list.getAdapter().getCount() >= rows && list.getChildCount() > 0;
            }
        });
        return list(main, type, position);
    }

    @Test
    public void blogTabsShowTheirPostCardsAndLoadPageTwoOnScroll() throws Exception {
        openHome();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Titles at 0 and 5 name the same blog, once as its tab and once as its Latest feed tab.
        assertEquals("The Light of the Supreme", pager.getAdapter().getPageTitle(0));
        assertEquals("Latest: The Light of the Supreme", pager.getAdapter().getPageTitle(5));

        // The Light of the Supreme is first in the saved list and is feed 1.
        ListView cards = filled(SuperAwesomeCardFragment.class, 1, 20);
        assertEquals("Old Bridge", ((TextView) cards.getChildAt(0).findViewById(R.id.txtpostheading)).getText().toString());
        // The page counter sits three parents above the list in the card page's layout.
        assertEquals("On page 1 of 2", ((TextView) ((View) cards.getParent().getParent().getParent()).findViewById(R.id.textView11)).getText().toString());

        // Selecting row 19 of 20 reaches the end of the list and loads page two, for 25 cards in
        // all.
        cards.setSelection(19);
        Wait.idle();
        filled(SuperAwesomeCardFragment.class, 1, 25);
        assertEquals("On page 2 of 2", ((TextView) ((View) cards.getParent().getParent().getParent()).findViewById(R.id.textView11)).getText().toString());
    }

    @Test
    public void aCardOpensItsPostTheSeriesAndTheAuthor() throws Exception {
        openHome();
        ListView cards = filled(SuperAwesomeCardFragment.class, 1, 20);
        View card = cards.getChildAt(0);

        // The card's link starts PostDetailDisableFucntions with the detail base URL, the full
        // post URL and an offlineid extra.
        card.findViewById(R.id.card_books).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailDisableFucntions.class.getName(), post.getComponent().getClassName());
        assertEquals(Constant.LIGHT_OF_SUPEREME_DETAIL, post.getStringExtra("BASICURL"));
        assertEquals(Constant.LIGHT_OF_SUPEREME_DETAIL + "old-bridge-25", post.getStringExtra("STRING"));
        assertEquals("225", post.getStringExtra("offlineid"));

        card.findViewById(R.id.txtseriestitle).performClick();
        Intent series = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesPost.class.getName(), series.getComponent().getClassName());
        assertEquals("light-of-supreme", series.getStringExtra("postslug"));
        assertEquals("morning-talks", series.getStringExtra("seriesslug"));

        card.findViewById(R.id.txtpostuser).performClick();
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(UserTimeLine.class.getName(), author.getComponent().getClassName());
        assertEquals("t-reyes", author.getStringExtra("userid"));
    }

    @Test
    public void aFeedTabShowsItsFiveNewestPosts() throws Exception {
        openHome();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(6);
        ListView rows = filled(RecentPostFragment.class, 0, 5);
        assertEquals(5, rows.getAdapter().getCount());
        rows.getChildAt(0).findViewById(R.id.card_books).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(Constant.BELVABEX_CULTURAL_Detail, post.getStringExtra("BASICURL"));
    }

    @Test
    public void theBlogListIsTheServersOnlineAndTheBuiltInOneOffline() throws Exception {
        openHome();
        // Online, the saved blog list comes with a romanised title at index 2. Offline, running
        // PostSlugDownloader directly replaces it with a list whose index 2 title is in
        // Devanagari.
        BlogGtStSave saved = PreferenceHelper.getBlogObject(main, BlogGtStSave.class);
        assertEquals("Parasya Jyotih", saved.getBlogTagArrayList().get(2).getTitle());

        App.offline(main);
        // startCommand is given flags 0 and start id 1.
        Robolectric.buildService(PostSlugDownloader.class).create().startCommand(0, 1);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return !"Parasya Jyotih".equals(PreferenceHelper.getBlogObject(main, BlogGtStSave.class).getBlogTagArrayList().get(2).getTitle());
            }
        });
        assertEquals("परस्य ज्योतिः", PreferenceHelper.getBlogObject(main, BlogGtStSave.class).getBlogTagArrayList().get(2).getTitle());
    }

    @Test
    public void theUpdateServiceStoresTheFeedsWhichShowOffline() throws Exception {
        openHome();
        // After App.storeFeeds, post types 0 to 3 each hold 20 stored posts and type 4 holds 4.
        // Each type also has its own preference flag set.
        App.storeFeeds(main);
        Realm realm = Realm.getDefaultInstance();
        for (int type = 0; type < 5; type++) {
            assertEquals(type == 4 ? 4 : 20, realm.where(DBPostListGtSt.class).equalTo("typeofpost", type).findAll().size());
        }
        assertTrue(PreferenceHelper.getzero(main) && PreferenceHelper.getone(main) && PreferenceHelper.gettwo(main)
                && PreferenceHelper.getthree(main) && PreferenceHelper.getfour(main));

        App.offline(main);
        // Home is reopened offline, so the tabs below can only show stored posts. Pager 5 is feed
        // position 1, and pager 9 is feed position 4 with its four posts.
        openHome();
        assertEquals("Old Bridge", ((TextView) filled(SuperAwesomeCardFragment.class, 1, 20).getChildAt(0).findViewById(R.id.txtpostheading)).getText().toString());
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(5);
        assertEquals("Old Bridge", ((TextView) filled(RecentPostFragment.class, 1, 5).getChildAt(0).findViewById(R.id.txtpostheading)).getText().toString());
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(9);
        assertEquals("Quiet Courtyard", ((TextView) filled(RecentPostFragment.class, 4, 4).getChildAt(0).findViewById(R.id.txtpostheading)).getText().toString());
    }
}
