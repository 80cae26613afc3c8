/*
 * Robolectric tests for the blog's secondary screens: a series' post list with paging, the list of
 * all series with its sort sheet, the archive tree, an author's timeline, and the discussion page
 * opened from a search result. Each test starts with App.launch, directly or through fromHomeMenu.
 * It then reaches its screen by clicking a card or menu item, or by building the activity from an
 * explicit Intent. Views are waited on through Wait conditions before asserting. A post or series
 * that a screen opens is checked through the extras of the Intent it started, not by running that
 * activity.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import Fragments.SuperAwesomeCardFragment;
import galdatro.S_SearchGtSt;
import util.Constant;

@RunWith(RobolectricTestRunner.class)
public class BlogScreensTest {

    /**
     * Returns the list once its adapter exists, holds at least count items and has at least one
     * laid-out child row. Because the test is "at least", a list with more rows also passes.
     * Asking for 17 after a scroll passes only once page two has been appended to the 10 rows of
     * page one. The view is looked up again after the wait.
     */
    private static ListView rows(final Activity screen, final int id, final int count) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                ListView list = (ListView) screen.findViewById(id);
                return list.getAdapter() != null && list.getAdapter().getCount() >= count && list.getChildCount() > 0;
            }
        });
        return (ListView) screen.findViewById(id);
    }

    /**
     * If the id is absent, findViewById gives null and getText throws NullPointerException. If the
     * view is not a TextView, the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The menu item of the home screen for the blog of the shown page (page 0). */
    private static <T extends Activity> T fromHomeMenu(int item, Class<T> screen) throws Exception {
        // Clicks the options item on the fresh home activity, then returns App.open's result for
        // the expected screen class.
        MainActivity main = App.launch();
        shadowOf(main).clickMenuItem(item);
        return App.open(main, screen);
    }

    @Test
    public void aSeriesListsItsPostsPageByPageAndOpensOne() throws Exception {
        MainActivity main = App.launch();
        // Waits for page 0 of the card pager to show at least 20 cards. The series title on the
        // first card is what starts the series screen.
        ListView cards = HomeTest.filled(main, SuperAwesomeCardFragment.class, 0, 20);
        cards.getChildAt(0).findViewById(R.id.txtseriestitle).performClick();
        SeriesPost series = App.open(main, SeriesPost.class);
        ListView posts = rows(series, R.id.serieslist, 10);
        assertEquals("Series list of:- River Notes", text(series, R.id.txtseriestitle));
        assertEquals("On page 1 of 2", text(series, R.id.textView11));

        // Selecting the last of the first 10 rows reaches the end of the list. The wait for 17
        // rows shows that page two added 7 more.
        posts.setSelection(9);
        posts = rows(series, R.id.serieslist, 17);
        assertEquals("On page 2 of 2", text(series, R.id.textView11));
        // The last page reached, scrolling further adds nothing.
        for (int i = 0; i < 3; i++) {
            // Each round selects the last of 17 rows and calls Wait.idle before and after a 100 ms
            // sleep. Any load the scroll started therefore has time to finish before the count is
            // checked.
            posts.setSelection(16);
            Wait.idle();
            Thread.sleep(100);
            Wait.idle();
        }
        assertEquals(17, posts.getAdapter().getCount());

        // Scrolls back to the top so that child 0 is the first post, because getChildAt counts
        // only laid-out rows.
        posts.setSelection(0);
        Wait.idle();
        posts.getChildAt(0).findViewById(R.id.card_books).performClick();
        // The Intent is read from the home activity's shadow. Its STRING extra is
        // Constant.POSTLIST followed by the blog slug, a slash and the post slug.
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(Constant.POSTLIST + "belvabex-cultural/long-garden-25", post.getStringExtra("STRING"));
    }

    @Test
    public void aSeriesTheServerDoesNotHoldShowsNothing() throws Exception {
        MainActivity main = App.launch();
        // Builds the series screen directly from blog and series slug extras, so no card click is
        // needed. The series slug is chosen to match no series.
        Intent intent = new Intent(main, SeriesPost.class).putExtra("postslug", "belvabex-cultural").putExtra("seriesslug", "no-such-series");
        final SeriesPost series = Robolectric.buildActivity(SeriesPost.class, intent).setup().get();
        // A GONE progress bar marks the end of the load. After it, the list must still have no
        // adapter at all, not an empty one.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return series.findViewById(R.id.progressBar5).getVisibility() == View.GONE;
            }
        });
        assertEquals(null, ((ListView) series.findViewById(R.id.serieslist)).getAdapter());
    }

    @Test
    public void allSeriesOfABlogSortAndOpenOne() throws Exception {
        AllSeriesList all = fromHomeMenu(R.id.action_all_series, AllSeriesList.class);
        ListView list = rows(all, R.id.serieslistview, 2);
        // Headings read the series title followed by its post count in parentheses.
        assertEquals("Morning Talks (9)", ((TextView) list.getChildAt(0).findViewById(R.id.txtheading)).getText().toString());

        // After picking radioButton4 in the sort sheet, at least 2 rows show either way. So the
        // second wait checks which heading comes first instead of a count.
        shadowOf(all).clickMenuItem(R.id.actionsettongsorting);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.radioButton4).performClick();
        list = rows(all, R.id.serieslistview, 2);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((TextView) ((ListView) all.findViewById(R.id.serieslistview)).getChildAt(0).findViewById(R.id.txtheading)).getText().toString().equals("Quiet Hours (8)");
            }
        });

        // The first card after sorting starts the series screen, with the blog slug, the series
        // slug and the bare title as extras.
        list.getChildAt(0).findViewById(R.id.card_books).performClick();
        Intent series = shadowOf(all).getNextStartedActivity();
        assertEquals("light-of-supreme", series.getStringExtra("postslug"));
        assertEquals("quiet-hours", series.getStringExtra("seriesslug"));
        assertEquals("Quiet Hours", series.getStringExtra("serieslistof"));
    }

    @Test
    public void theArchiveShowsPostsByYearMonthAndDateAndOpensOne() throws Exception {
        final Archives archive = fromHomeMenu(R.id.action_archives, Archives.class);
        // The archive is built as child views of the container, not through an adapter, so the
        // wait is for its first child.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((ViewGroup) archive.findViewById(R.id.container)).getChildCount() > 0;
            }
        });
        View tree = archive.findViewById(R.id.container);
        assertEquals("Archives (25 posts)", text(archive, R.id.txtarchives));
        // The year is expanded before the month, so that the month's dated post rows are in the
        // tree when the texts are read.
        expand(tree, "2024");
        expand(tree, "August");
        // The whole gathered text is passed as the failure message, so a missing date or title
        // shows what was actually on screen.
        String shown = App.texts(tree).toString();
        assertTrue(shown, shown.contains("09-Aug-2024") && shown.contains("Old Bridge"));
        PostTest.findText(tree, "Old Bridge").performClick();
        Intent post = shadowOf(archive).getNextStartedActivity();
        assertEquals(Constant.POSTLIST + "light-of-supreme/old-bridge-25", post.getStringExtra("STRING"));
    }

    private static void expand(View tree, String node) {
        ((View) PostTest.findText(tree, node).getParent().getParent()).performClick();
    }

    @Test
    public void anAuthorsTimelineListsTheirPostsAndOpensOne() throws Exception {
        MainActivity main = App.launch();
        // Uses feed 1's page; the author name on its first card starts the timeline.
        ListView cards = HomeTest.filled(main, SuperAwesomeCardFragment.class, 1, 20);
        cards.getChildAt(0).findViewById(R.id.txtpostuser).performClick();
        UserTimeLine timeline = App.open(main, UserTimeLine.class);
        // Waits for 26 rows. Each row is a plain TextView holding a post title, so a row is opened
        // with performItemClick rather than a click on a child view.
        ListView posts = rows(timeline, R.id.serieslist, 26);
        assertEquals("Tomas Reyes", text(timeline, R.id.txttitle));
        assertEquals("Old Bridge", ((TextView) posts.getChildAt(0)).getText().toString());
        posts.performItemClick(posts.getChildAt(0), 0, 0);
        Intent post = shadowOf(timeline).getNextStartedActivity();
        assertEquals(Constant.POSTLIST + "light-of-supreme/old-bridge-25", post.getStringExtra("STRING"));
    }

    @Test
    public void theDiscussItemOpensTheDiscussionPage() throws Exception {
        App.launch();
        // Builds a search hit with only its content set. The result screen gets it inside the
        // BUNDLE extra, under address, together with a FILENAME string.
        S_SearchGtSt found = new S_SearchGtSt();
        found.setContent("The hill was grey");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("FILENAME", "The hill");
        bundle.putSerializable("address", found);
        Search_DetailActivity result = Robolectric.buildActivity(Search_DetailActivity.class,
                new Intent().putExtra("BUNDLE", bundle)).setup().get();
        // The discuss menu item starts the discussion screen, which loads its page through
        // loadDataWithBaseURL. The checks look for the disqus_thread div, the disqus_url value and
        // the embed script URL built from disqus_shortname.
        shadowOf(result).clickMenuItem(R.id.actopndiscuss);
        DiscussionActivity discussion = App.open(result, DiscussionActivity.class);
        String page = shadowOf((WebView) discussion.findViewById(R.id.disussionwebview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<div id=\"disqus_thread\"></div>") && page.contains("var disqus_url = 'http://books.example/';"));
        assertTrue(page, page.contains("dsq.src = 'https://' + disqus_shortname + '.disqus.com/embed.js';"));
    }
}
