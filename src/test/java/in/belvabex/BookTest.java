/*
 * Robolectric tests for the book catalogue reached from the home drawer, for the reader screen of
 * one book, and for downloading books to read offline. The catalogue is a vertical RecyclerView of
 * authors, and each author row holds a horizontal RecyclerView of book cards. shelf waits until
 * one author's inner list shows cards. Offline behaviour is tested by calling App.offline on the
 * home activity and reopening screens; then either the stored data shows or the no-connection
 * toast appears. Each card's download state is read from the drawable resource behind its
 * imageView16.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * Opens Books from the home navigation drawer and returns the catalogue activity it started.
     * Tests call it again after App.offline to get a newly built catalogue.
     */
    private static BookActivity books(MainActivity main) {
        App.drawer(main, "Books");
        return App.open(main, BookActivity.class);
    }

    /** The cards of one author's books, once the catalogue shows. */
    private static RecyclerView shelf(final BookActivity books, final int author) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                RecyclerView authors = (RecyclerView) books.findViewById(R.id.my_recycler_view);
                // The outer list needs more than author children so that index author exists, and
                // that row's inner list needs at least one laid-out card. The outer list is looked
                // up again after the wait.
                return authors.getChildCount() > author
                        && ((RecyclerView) authors.getChildAt(author).findViewById(R.id.recycler_view_list)).getChildCount() > 0;
            }
        });
        return (RecyclerView) ((RecyclerView) books.findViewById(R.id.my_recycler_view)).getChildAt(author).findViewById(R.id.recycler_view_list);
    }

    private static String text(View view, int id) {
        // Takes a View rather than an activity, so fields inside card and row views can be read
        // too.
        return ((TextView) view.findViewById(id)).getText().toString();
    }


    private static int icon(View card) {
        // Returns the resource id the icon's background drawable was created from, through the
        // drawable's shadow. This tells the download icon from the delete icon without comparing
        // images.
        return shadowOf(card.findViewById(R.id.imageView16).getBackground()).getCreatedFromResId();
    }

    /** Waits until the card's book is stored and the card offers to delete it. */
    private static void stored(final View card) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return icon(card) == R.drawable.ic_delete_forever_black_24dp;
            }
        });
    }

    @Test
    public void theCatalogueListsBooksByAuthorAndOfflineShowsItsStoredCopy() throws Exception {
        MainActivity main = App.launch();
        BookActivity books = books(main);
        RecyclerView first = shelf(books, 0);
        RecyclerView authors = (RecyclerView) books.findViewById(R.id.my_recycler_view);
        assertEquals("Kiran Sethi", text(authors.getChildAt(0), R.id.itemTitle));
        assertEquals("Leela Prasad", text(authors.getChildAt(1), R.id.itemTitle));
        assertEquals(2, first.getAdapter().getItemCount());
        assertEquals("Walking with the Poem", text(first.getChildAt(0), R.id.btnprev));
        assertEquals("By Kiran Sethi", text(first.getChildAt(0), R.id.btnprevbottom));

        // Goes offline and opens the catalogue again. The second author's first card must still
        // show, so its data comes from what the online visit stored.
        App.offline(main);
        assertEquals("Light and Language", text(shelf(books(main), 1).getChildAt(0), R.id.btnprev));
    }

    @Test
    public void offlineWithoutAStoredCatalogueSaysThereIsNoConnection() throws Exception {
        MainActivity main = App.launch();
        // Going offline before the catalogue has ever loaded leaves nothing stored, so only the
        // connection toast is expected.
        App.offline(main);
        books(main);
        assertEquals(main.getString(R.string.InternetConnection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBookShowsItsContentsTextAndReadingChoices() throws Exception {
        MainActivity main = App.launch();
        BookActivity books = books(main);
        // The first card of the first author opens the detail screen. Its HTML is read from the
        // WebView through App.page.
        shelf(books, 0).getChildAt(0).performClick();
        BookDetail book = App.open(books, BookDetail.class);
        WebView web = (WebView) book.findViewById(R.id.postdetailcontentwebview);
        String html = App.page(web);
        assertEquals("Walking with the Poem", text(book.getWindow().getDecorView(), R.id.booktitleheading));
        assertEquals("By Kiran Sethi", text(book.getWindow().getDecorView(), R.id.author));
        // The HTML carries chapter anchors such as id c2, which the contents list scrolls to, and
        // a default background-color rule.
        assertTrue(html, html.contains("<h2 id=\"c2\">Companions on the Road</h2>") && html.contains("background-color: #E9D8BA"));
        // checkActivities(true) makes Robolectric throw when a started Intent resolves to no
        // activity. shouldOverrideUrlLoading returning true means the reader does not load the
        // outside link itself.
        shadowOf(book.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/notes"));

        shadowOf(book).clickMenuItem(R.id.action_add_setting);
        // The settings item shows the contents frame. Clicking a chapter heading then loads a
        // javascript: URL that scrolls the WebView to that heading's id.
        assertEquals(View.VISIBLE, book.findViewById(R.id.chapterDesFram).getVisibility());
        ExpandableListView contents = (ExpandableListView) book.findViewById(R.id.expandableListView);
        Wait.idle();
        View heading = PostTest.findText(contents, "Companions on the Road");
        heading.performClick();
        assertEquals("javascript:document.getElementById(\"c2\").scrollIntoView()", shadowOf(web).getLastLoadedUrl());

        shadowOf(book).clickMenuItem(R.id.actopnfont_format);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.seek_bar)).setProgress(6);
        assertEquals(150, web.getSettings().getTextZoom());
        ((CheckBox) sheet.findViewById(R.id.whitetheme)).setChecked(true);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("background-color: #ffffff"));

        shadowOf(book).clickMenuItem(R.id.actopnfont_format);
        sheet = ShadowDialog.getLatestDialog();
        // button5 of a newly opened sheet opens a font list dialog. Picking a font reloads the
        // page with that font's asset file and sets it as button5's label.
        sheet.findViewById(R.id.button5).performClick();
        PostTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Charlotte Sans").performClick();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/fonts/CharlotteSans_nn.ttf"));
        assertEquals("Charlotte Sans", text(sheet.getWindow().getDecorView(), R.id.button5));
    }

    @Test
    public void aDownloadedBookReadsOfflineUntilDeleted() throws Exception {
        MainActivity main = App.launch();
        BookActivity books = books(main);
        // The second author's first card starts with the download icon. Clicking specialoffer
        // downloads the book, and stored waits until the icon becomes the delete icon.
        final View card = shelf(books, 1).getChildAt(0);
        assertEquals(R.drawable.downloadiosicon, icon(card));
        card.findViewById(R.id.specialoffer).performClick();
        stored(card);
        // "Language" is stored as a book of its own, though "light-and-language" ends as its
        // slug does.
        final View language = shelf(books, 1).getChildAt(1);
        assertEquals(R.drawable.downloadiosicon, icon(language));
        language.findViewById(R.id.specialoffer).performClick();
        stored(language);

        App.offline(main);
        // Offline, each stored book opens with its own text, which shows that neither stored copy
        // replaced the other.
        language.performClick();
        assertTrue(App.page((WebView) App.open(books, BookDetail.class).findViewById(R.id.postdetailcontentwebview)).contains("Naming the world"));
        card.performClick();
        BookDetail book = App.open(books, BookDetail.class);
        assertTrue(App.page((WebView) book.findViewById(R.id.postdetailcontentwebview)).contains("<h3 id=\"c1s1\">Dawn words</h3>"));

        // Clicking specialoffer on a stored card deletes the copy and brings back the download
        // icon. Offline, with no copy left, no detail screen starts and the toast appears instead.
        card.findViewById(R.id.specialoffer).performClick();
        assertEquals(R.drawable.downloadiosicon, icon(card));
        card.performClick();
        assertEquals(null, shadowOf(books).getNextStartedActivity());
        assertEquals(main.getString(R.string.InternetConnection), ShadowToast.getTextOfLatestToast());
    }
}
