/*
 * Checks the post detail screen reached from the first card of feed 0: its title, series and
 * byline, the HTML body in its WebView, image taps, link handling, the offline copy and the
 * comment tree. Link taps are made by calling the WebViewClient's shouldOverrideUrlLoading
 * directly, and image taps by setting a hit-test result and then sending a down and an up touch.
 * Each outcome is read from the next started intent or the latest dialog. findText, a depth-first
 * search for a TextView by the text it contains, is shared with LinesTest.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import Fragments.SuperAwesomeCardFragment;
import util.Constant;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /** The newest post of Belvabex Cultural (feed 0), opened from its card. */
    private PostDetailDisableFucntions openFirstPost(MainActivity main) {
        // Only card 0 is used, so every test in this class works on the same post; its card_books
        // view opens the detail.
        ListView cards = HomeTest.filled(main, SuperAwesomeCardFragment.class, 0, 20);
        cards.getChildAt(0).findViewById(R.id.card_books).performClick();
        return App.open(main, PostDetailDisableFucntions.class);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }


    @Test
    public void aPostShowsItsTextAndImagesAndOpensAnImageFullScreen() throws Exception {
        MainActivity main = App.launch();
        PostDetailDisableFucntions post = openFirstPost(main);
        WebView web = (WebView) post.findViewById(R.id.postdetailcontentwebview);
        // The body starts with the post title as an h2, and its image points at a Constant.domain
        // media URL.
        String html = App.page(web);
        View screen = post.getWindow().getDecorView();
        assertEquals("Long Garden", text(screen, R.id.txtposttitle));
        assertEquals("River Notes", text(screen, R.id.txtseriestitle));
        assertTrue(text(screen, R.id.txtpostsharedby).startsWith("By Asha Verma on Thursday, 8 August, 2024"));
        String image = Constant.domain + "media/post-belvabex-cultural-25.png";
        assertTrue(html, html.contains("<h2>Long Garden</h2>") && html.contains("<img src=\"" + image + "\""));

        // A WebView reports what lies under a touch through its hit-test result. Setting that
        // result to IMAGE_TYPE with the image URL, then sending a down and an up 50 ms apart,
        // makes the tap land on the image. This opens the full-screen viewer with one page, titled
        // with the post's title.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        long now = SystemClock.uptimeMillis();
        web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        FullScreenImagePost full = App.open(post, FullScreenImagePost.class);
        assertEquals("Long Garden", full.getSupportActionBar().getTitle());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) full.findViewById(R.id.myfivepanelpager)).getAdapter().getCount());
    }

    @Test
    public void aNumberedLinkShowsItsStanzaAndOpensTheLinesOtherLinksTheBrowser() throws Exception {
        MainActivity main = App.launch();
        PostDetailDisableFucntions post = openFirstPost(main);
        WebView web = (WebView) post.findViewById(R.id.postdetailcontentwebview);
        App.page(web);

        // A read link with a stanza number shows that stanza in a dialog instead of loading a
        // page. button6 then starts the reader, with the id in the BUNDLE extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://belvabex.example/read/1.1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Book 1: The Book of Beginnings", ((TextView) dialog.findViewById(R.id.txtbookname)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.txtstanza)).getText().toString().startsWith("The hill was grey"));
        dialog.findViewById(R.id.button6).performClick();
        Intent lines = shadowOf(post).getNextStartedActivity();
        assertEquals(LinesDetailPage.class.getName(), lines.getComponent().getClassName());
        assertEquals("1.1", lines.getBundleExtra("BUNDLE").getString("id"));

        // Any other link leaves the app as ACTION_VIEW, carrying the URL unchanged.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/about");
        Intent browser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/about", browser.getDataString());
    }

    @Test
    public void offlineAPostShowsItsStoredCopy() throws Exception {
        MainActivity main = App.launch();
        // The feeds are stored while online, then the network is cut and the app relaunched, so
        // the post comes from the stored copy. In that copy, images are replaced by a notice that
        // a connection is needed.
        App.storeFeeds(main);
        App.offline(main);
        main = App.launch();
        PostDetailDisableFucntions post = openFirstPost(main);
        String html = App.page((WebView) post.findViewById(R.id.postdetailcontentwebview));
        assertEquals("Long Garden", text(post.getWindow().getDecorView(), R.id.txtposttitle));
        assertTrue(html, html.contains("This post contains image here an active internet connection is required"));
    }

    @Test
    public void commentsShowAsATree() throws Exception {
        MainActivity main = App.launch();
        PostDetailDisableFucntions post = openFirstPost(main);
        App.page((WebView) post.findViewById(R.id.postdetailcontentwebview));
        post.findViewById(R.id.txtcomments).performClick();
        final Postcomments comments = App.open(post, Postcomments.class);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((android.view.ViewGroup) comments.findViewById(R.id.container)).getChildCount() > 0;
            }
        });
        View tree = comments.findViewById(R.id.container);
        String shown = App.texts(tree).toString();
        assertTrue(shown, shown.contains("Thank you for this walk along the river.") && shown.contains("The last paragraph stayed with me all day."));
        // Replies start collapsed. The reply text appears only after a click on the top comment's
        // row, which sits two levels above its text view.
        assertTrue(shown, !shown.contains("I walked there too last spring."));

        TextView first = (TextView) findText(tree, "Thank you for this walk");
        ((View) first.getParent().getParent()).performClick();
        shown = App.texts(tree).toString();
        assertTrue(shown, shown.contains("I walked there too last spring."));
    }

    /**
     * Searches depth first, visiting children in order, and returns the first TextView whose text
     * contains the string anywhere, not only at its start. It returns null when none matches;
     * LinesTest.row uses the result without a null check.
     */
    static View findText(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(start)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
