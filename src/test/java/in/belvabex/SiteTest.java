/*
 * Covers the web-content screens opened from the drawer: themes, library, audio pages,
 * meditations, the audio-link downloader and the painting gallery. Links are passed to each
 * WebView's client through follow, and the outcome is read from the next started intent, the
 * action bar title or the last loaded HTML. Site paths open or load inside the app even under the
 * other hosts used here, while outside https links go to a browser. waitForTitle and waitForPage
 * guard the steps whose content arrives after a load.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import util.Constant;

@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    /** The web view's page once loaded; a link of it followed as a tap would. */
    private static boolean follow(WebView web, String link) {
        // Returns the client's answer. true, as for the outside link below, means the WebView does
        // not load the URL itself.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
    }

    private static String page(Activity screen, int web) {
        return App.page((WebView) screen.findViewById(web));
    }

    @Test
    public void themesLibraryAndAudioOpenTheirSitePagesAndOutsideLinksInABrowser() throws Exception {
        MainActivity main = App.launch();
        // Each case gives a drawer entry, the text expected on its index page, a site link on that
        // page and the detail screen the link must open. The Library and Audio links name hosts
        // other than belvabex.example and still open in the app.
        String[][] cases = {
                {"Themes", "Themes of the poem", "http://belvabex.example/pages/presentations/dawn", Presentation_Page_Detail.class.getName()},
                {"Library", "Letters, notes and essays", "http://library-site.example/pages/library/letters", Library_detail_Page.class.getName()},
                {"Audio", "Listen to the poem read aloud", "http://reading-room.example/pages/presentations/dawn", Presentation_Page_Detail.class.getName()},
        };
        for (String[] entry : cases) {
            App.drawer(main, entry[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The index screen's class differs per entry, so it is built by name from the started
            // intent. All three screens show their page in the WebView with id textView22.
            Activity screen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            WebView web = (WebView) screen.findViewById(R.id.textView22);
            assertTrue(App.page(web).contains(entry[1]));
            follow(web, entry[2]);
            Intent site = shadowOf(screen).getNextStartedActivity();
            assertEquals(entry[3], site.getComponent().getClassName());
            assertEquals(Constant.domain + "/" + entry[2].replaceFirst("http://[^/]+/", ""), site.getStringExtra("STRING"));
            // The client claims an https link to another site (true) and hands it to a browser
            // with the URL unchanged.
            assertTrue(follow(web, "https://www.example.org/elsewhere"));
            assertEquals("https://www.example.org/elsewhere", shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void aPageFollowsItsSiteLinksInPlaceGoesBackAndSharesItself() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Themes");
        ThemeActivity themes = App.open(main, ThemeActivity.class);
        WebView index = (WebView) themes.findViewById(R.id.textView22);
        App.page(index);
        follow(index, "http://belvabex.example/pages/presentations/dawn");
        final Presentation_Page_Detail page = App.open(themes, Presentation_Page_Detail.class);
        final WebView web = (WebView) page.findViewById(R.id.webViewChapter);
        String html = App.page(web);
        assertTrue(html, html.contains("<img src=\"" + Constant.domain + "media/dawn-hill.png\"") && html.contains("<iframe width=\"350\" height=\"335\""));
        assertEquals("Dawn in the poem", page.getSupportActionBar().getTitle().toString().trim());

        // Inside the detail screen, a site link loads in place. The title changes to the new page,
        // and share sends that page's path under Constant.domain.
        follow(web, "http://library-site.example/pages/presentations/night");
        waitForTitle(page, "Night and waiting");
        shadowOf(page).clickMenuItem(R.id.actionshare);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Constant.domain + "/pages/presentations/night", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Back first returns to the previous page in the same screen, restoring its title and its
        // share link. A back with no earlier page left finishes the activity.
        page.onBackPressed();
        waitForTitle(page, "Dawn in the poem");
        shadowOf(page).clickMenuItem(R.id.actionshare);
        share = shadowOf(page).getNextStartedActivity();
        assertEquals(Constant.domain + "/pages/presentations/dawn", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLibraryPageFollowsItsLinksInPlace() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Library");
        LibraryActivity library = App.open(main, LibraryActivity.class);
        WebView index = (WebView) library.findViewById(R.id.textView22);
        App.page(index);
        // The library detail keeps its own history in the same way: a link on another host loads
        // in place, and back restores the letters page.
        follow(index, "http://library-site.example/pages/library/letters");
        Library_detail_Page page = App.open(library, Library_detail_Page.class);
        assertTrue(page(page, R.id.webViewChapter).contains("Several letters speak"));
        follow((WebView) page.findViewById(R.id.webViewChapter), "http://reader-site.example/pages/library/notes");
        waitForTitle(page, "Notes on the drafts");
        page.onBackPressed();
        waitForTitle(page, "Letters on the poem");
        shadowOf(page).clickMenuItem(R.id.actionshare);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Constant.domain + "/pages/library/letters", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Condition for a load that ends in a new action bar title; trimming keeps surrounding
     * whitespace out of the comparison.
     */
    private static void waitForTitle(final androidx.appcompat.app.AppCompatActivity screen, final String title) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return title.equals(screen.getSupportActionBar().getTitle().toString().trim());
            }
        });
    }

    @Test
    public void meditationsGoNextAndPreviousAndOpenAnImageFullScreen() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Meditations");
        final MeditationActivity meditation = App.open(main, MeditationActivity.class);
        final WebView web = (WebView) meditation.findViewById(R.id.postdetailcontentwebview);
        // Next and prev replace the HTML in the one WebView, so the checks read the data of the
        // last loadDataWithBaseURL call.
        assertTrue(App.page(web).contains("Meditations on Belvabex — 1") && App.page(web).contains("Book 1 Canto 1 Number 1"));
        meditation.findViewById(R.id.btnnext).performClick();
        waitForPage(web, "Meditations on Belvabex — 2");
        meditation.findViewById(R.id.btnprev).performClick();
        waitForPage(web, "Meditations on Belvabex — 1");

        String sketch = Constant.domain + "media/sketch-1.png";
        // The image tap is built as in PostTest. The viewer receives the tapped URL as the first
        // item of the Array list extra.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, sketch));
        long now = SystemClock.uptimeMillis();
        web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent full = shadowOf(meditation).getNextStartedActivity();
        assertEquals(FullScreenImagePost.class.getName(), full.getComponent().getClassName());
        assertEquals(sketch, full.getStringArrayListExtra("Array").get(0));
    }

    private static void waitForPage(final WebView web, final String text) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text);
            }
        });
    }

    @Test
    public void theAudioLinkSavesEachTypedFileInTheAppsFolder() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Audio link");
        AudioLinkActivity audio = App.open(main, AudioLinkActivity.class);
        // The screen asks for storage on its first visit; the user allows it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(audio).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is set on the application shadow and the result callback is called by hand,
        // because Robolectric shows no permission dialog for the user to answer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        audio.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Each link is saved in the Belvabex folder under external storage, with the last path
        // segment of the link as its file name.
        File folder = new File(Environment.getExternalStorageDirectory(), "Belvabex");
        audio.findViewById(R.id.download_audio).performClick();
        assertEquals("Please add audio download link", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"sample_audio_part2.mp3", "meditation-1.mp3"}) {
            ((EditText) audio.findViewById(R.id.audio_link)).setText(Constant.domain + "media/" + name);
            audio.findViewById(R.id.download_audio).performClick();
            final File saved = new File(folder, name);
            // A file counts as saved once it has content. Each link is awaited before the next one
            // is typed.
            Wait.until(new Wait.Condition() {
                public boolean met() {
                    return saved.length() > 0;
                }
            });
        }
        // Only the two typed files are in the folder, and the progress view is hidden after the
        // last download.
        assertEquals(2, folder.list().length);
        assertEquals(View.GONE, audio.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void aPaintingOpensItsLinesPaintingsToSwipeAndShowFullScreen() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Paintings");
        final PaintingGallery gallery = App.open(main, PaintingGallery.class);
        // Each outer row holds a horizontal list, and the first row must show its three paintings
        // before one is tapped.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                RecyclerView rows = (RecyclerView) gallery.findViewById(R.id.my_recycler_view);
                return rows.getChildCount() > 0 && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recycler_view_list)).getChildCount() == 3;
            }
        });
        RecyclerView rows = (RecyclerView) gallery.findViewById(R.id.my_recycler_view);
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recycler_view_list)).getChildAt(1).performClick();
        // Tapping the second painting (index 1) opens the stanza's paintings. The pager holds all
        // three and starts at that same index.
        PaintingsActivity paintings = App.open(gallery, PaintingsActivity.class);
        assertEquals("||1.1||", ((android.widget.TextView) paintings.findViewById(R.id.txtstanza)).getText().toString());
        ViewPager pager = (ViewPager) paintings.findViewById(R.id.viewPagerImages);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        Wait.idle();
        View shown = pager.getChildAt(0);
        // ViewPager keeps neighbouring pages as children, and child order does not follow the page
        // shown. The page on screen is therefore the child whose left edge equals the scroll
        // offset, with child 0 as the fallback.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        shown.findViewById(R.id.fullScreenImg).performClick();
        // The full-screen viewer receives all three painting URLs, not just the tapped one.
        Intent full = shadowOf(paintings).getNextStartedActivity();
        assertEquals(FullScreenImagePost.class.getName(), full.getComponent().getClassName());
        assertEquals(3, full.getStringArrayListExtra("Array").size());
    }
}
