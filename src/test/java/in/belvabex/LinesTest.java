/*
 * Drives the poem screens end to end under Robolectric: each test launches MainActivity through
 * App, moves on by drawer entries, taps, searches or typed stanza numbers, and checks the text,
 * visibility and intents of the screens that open. The helpers poem, row and rows find the reader
 * list, its rows and the count list. Lists fill and imports land after a screen opens, so steps
 * that depend on loaded data are guarded by a Wait.until condition before anything is asserted.
 * Rows are found by the stanza number shown between double bars, so the tests depend on that
 * display format.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import util.Constant;

@RunWith(RobolectricTestRunner.class)
public class LinesTest {

    /**
     * The cast means the id must name a TextView, or a subclass of it, on that screen; any other
     * view type throws ClassCastException, and an id absent from the screen throws
     * NullPointerException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The poem reader, opened from the drawer at the first stanza, once its rows show. */
    private static LinesDetailPage poem(MainActivity main) {
        App.drawer(main, "The poem");
        final LinesDetailPage poem = App.open(main, LinesDetailPage.class);
        // The list fills after the screen opens, so callers would otherwise see it empty; the
        // condition holds once more than two rows are laid out.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((ListView) poem.findViewById(R.id.list)).getChildCount() > 2;
            }
        });
        return poem;
    }

    /** The row of the reader that shows the stanza. */
    private static View row(LinesDetailPage poem, String id) {
        // findText returns the first TextView whose text contains "||id||", and its parent is
        // taken as the row so that sibling views such as the comment icons can be looked up in it.
        // The closing bars keep "1.1" from matching "||1.10||". A stanza that is not laid out
        // makes findText return null, and this line then throws NullPointerException.
        return (View) PostTest.findText(poem.findViewById(R.id.list), "||" + id + "||").getParent();
    }

    @Test
    public void thePoemListsASectionMarksTheChosenStanzaAndSharesItsLink() throws Exception {
        MainActivity main = App.launch();
        LinesDetailPage poem = poem(main);
        String shown = App.texts(poem.findViewById(R.id.list)).toString();
        // The reader opens at the first stanza, so the headings of book 1, canto 1 and section 1
        // show, along with the stanzas of that section only: 1.3 is present and 2.1 is not.
        assertTrue(shown, shown.contains("Book 1: The Book of Beginnings") && shown.contains("Canto 1: The Dawn Watch") && shown.contains("Section 1"));
        assertTrue(shown, shown.contains("||1.3||") && !shown.contains("||2.1||"));
        // The searchresultrow marker is visible only on the stanza the reader was opened at. On
        // the other rows it is INVISIBLE rather than GONE, so those rows still reserve its space.
        assertEquals(View.VISIBLE, row(poem, "1.1").findViewById(R.id.searchresultrow).getVisibility());
        assertEquals(View.INVISIBLE, row(poem, "1.2").findViewById(R.id.searchresultrow).getVisibility());

        // Tapping a stanza number shares it: the started intent is a chooser, and the intent
        // wrapped in it carries the stanza's read link as EXTRA_TEXT.
        PostTest.findText(poem.findViewById(R.id.list), "||1.3||").performClick();
        Intent chooser = shadowOf(poem).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://belvabex.example/read/1.3", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSearchShowsTheLinesThatHoldTheTextWithLinksToThem() throws Exception {
        MainActivity main = App.launch();
        main.search("sleeping");
        Search_DetailActivity result = App.open(main, Search_DetailActivity.class);
        WebView page = (WebView) result.findViewById(R.id.webViewChapter);
        String html = App.page(page);
        // The search term goes straight to MainActivity.search. The results page links the stanzas
        // that contain it, 1.2 and 3.1, and leaves out 1.1.
        assertTrue(html, html.contains("<a href=\"http://belvabex.example/read/1.2\">1.2</a>") && html.contains("<a href=\"http://belvabex.example/read/3.1\">3.1</a>"));
        assertTrue(html, !html.contains("read/1.1"));

        // Calling shouldOverrideUrlLoading directly does what a tap on the 3.1 link would do. The
        // app answers with a dialog, and its button6 opens the reader at that stanza.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://belvabex.example/read/3.1");
        ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();
        final LinesDetailPage poem = App.open(result, LinesDetailPage.class);
        // The reader opened from a link shows the chosen stanza, so the wait is for ||3.1||, and
        // the heading checked is that of canto 2 rather than canto 1.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return App.texts(poem.findViewById(R.id.list)).contains("||3.1||");
            }
        });
        assertTrue(App.texts(poem.findViewById(R.id.list)).contains("Canto 2: The Day of Work"));
    }

    @Test
    public void aLinesEditionsTranslationsAndMemorialDetailsFromTheImport() throws Exception {
        MainActivity main = App.launch();
        // get(0) assumes the query on id "1.1" found the record. The condition then waits until
        // the import has filled its getLines_de_rev field, because the detail screens below show
        // fields from the same import.
        final galdatro.BelvabexChptListGtSt stanza = io.realm.Realm.getDefaultInstance().where(galdatro.BelvabexChptListGtSt.class).equalTo("id", "1.1").findAll().get(0);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return stanza.getLines_de_rev() != null;
            }
        });
        LinesDetailPage poem = poem(main);
        // A plain click on the line text opens the sentence detail, with its book name, revised
        // edition and translations. The long click on the same view further down opens the
        // memorial detail instead.
        row(poem, "1.1").findViewById(R.id.textline).performClick();
        SentenceLinesResultActivity line = App.open(poem, SentenceLinesResultActivity.class);
        assertEquals("The Book of Beginnings", text(line, R.id.txtbookname));
        assertTrue(text(line, R.id.textlinerevisededition).contains("The hill was gray"));
        assertTrue(text(line, R.id.txtfrenchtranslation).startsWith("La colline était grise"));
        assertTrue(text(line, R.id.txtgerementranslation).startsWith("Der Hügel war grau"));
        assertEquals("प्रकाशात् पूर्वं गिरिः धूसरः आसीत्।", text(line, R.id.txtsanskrittranslation));
        assertTrue(text(line, R.id.txtpronoun).startsWith("The HILL was GREY"));

        row(poem, "1.1").findViewById(R.id.textline).performLongClick();
        MemorialLineDetailActivity memorial = App.open(poem, MemorialLineDetailActivity.class);
        assertEquals("Section 1 (1)", text(memorial, R.id.txtsection));
        assertTrue(text(memorial, R.id.txthinditranslation).startsWith("प्रकाश आने से पहले"));
    }

    @Test
    public void aLinesNotesWithNextAndPrevious() throws Exception {
        MainActivity main = App.launch();
        LinesDetailPage poem = poem(main);
        // Row 1.1 has imgsavitricomment GONE, while imgaurbindocomment is shown; tapping it opens
        // the notes at 1.1.
        assertEquals(View.GONE, row(poem, "1.1").findViewById(R.id.imgsavitricomment).getVisibility());
        row(poem, "1.1").findViewById(R.id.imgaurbindocomment).performClick();
        CommentActivity notes = App.open(poem, CommentActivity.class);
        assertEquals("Sri Aurobindo on 1.1", text(notes, R.id.txtheading));
        assertTrue(App.page((WebView) notes.findViewById(R.id.txtcontent)).contains("waiting of the world before a birth"));
        // Next from 1.1 lands on 1.3, not 1.2. Prev returns to 1.1, and a second prev at the first
        // note leaves the heading unchanged.
        notes.findViewById(R.id.btnnext).performClick();
        assertEquals("Sri Aurobindo on 1.3", text(notes, R.id.txtheading));
        notes.findViewById(R.id.btnprev).performClick();
        assertEquals("Sri Aurobindo on 1.1", text(notes, R.id.txtheading));
        notes.findViewById(R.id.btnprev).performClick();
        assertEquals("Sri Aurobindo on 1.1", text(notes, R.id.txtheading));
    }

    @Test
    public void aLinesDiagramShowsFullScreen() throws Exception {
        MainActivity main = App.launch();
        LinesDetailPage poem = poem(main);
        row(poem, "1.1").findViewById(R.id.imgsentencediagram).performClick();
        final SentenseDGApi diagram = App.open(poem, SentenseDGApi.class);
        // The pager's pages are added after the screen opens, hence the wait. The adapter then
        // holds a single page, and its SVG is loaded from Constant.domain plus
        // media/diagram-1.1.svg.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((ViewPager) diagram.findViewById(R.id.myfivepanelpager)).getChildCount() > 0;
            }
        });
        assertEquals(1, ((ViewPager) diagram.findViewById(R.id.myfivepanelpager)).getAdapter().getCount());
        WebView svg = (WebView) diagram.findViewById(R.id.svgwebview);
        assertTrue(svg.isShown());
        assertEquals(Constant.domain + "media/diagram-1.1.svg", shadowOf(svg).getLastLoadedUrl());
        // The action bar title is the stanza's first line; it is trimmed before comparing.
        assertEquals("The hill was grey before the light arrived,", diagram.getSupportActionBar().getTitle().toString().trim());
    }

    @Test
    public void lineInfoShowsTheServersRecordAndPlaysItsAudio() throws Exception {
        MainActivity main = App.launch();
        LinesDetailPage poem = poem(main);
        // The one-element array lets the anonymous CreateListener hand back the shadow of each
        // MediaPlayer the screen creates, because the listener can only capture effectively final
        // locals. player[0] always holds the most recently created player.
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer created, ShadowMediaPlayer shadow) {
                player[0] = shadow;
            }
        });
        row(poem, "1.2").findViewById(R.id.imageView4).performClick();
        // The info screen is built from the intent that the tap started. Its ActivityController is
        // kept so the test can later drive pause, stop and destroy.
        ActivityController<LineInfoDetailActivity> screen = Robolectric.buildActivity(LineInfoDetailActivity.class, shadowOf(poem).getNextStartedActivity()).setup();
        final LineInfoDetailActivity info = screen.get();
        // The screen shows its content only after the server record and its image arrive:
        // parentrelative turns visible and fullScreenImg receives a drawable.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return info.findViewById(R.id.parentrelative).getVisibility() == View.VISIBLE
                        && ((ImageView) info.findViewById(R.id.fullScreenImg)).getDrawable() != null;
            }
        });
        assertTrue(text(info, R.id.txtfrentrans).startsWith("Un petit vent traversa"));
        assertEquals("The wind is the first breath of a new day in us.", text(info, R.id.txtmothernotes));

        String audio = Constant.domain + "media/line-1.2.mp3";
        final ImageButton play = (ImageButton) info.findViewById(R.id.btnPlay);
        // The stream breaks off while it buffers: the spinner goes, and the next tap plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, -1));
        // In ShadowMediaPlayer.MediaInfo(duration, preparationDelay), a delay of -1 means
        // preparation never completes. The spinner therefore stays visible after the tap until the
        // error listener is invoked by hand.
        play.performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.progressBar4).getVisibility());
        player[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(View.INVISIBLE, info.findViewById(R.id.progressBar4).getVisibility());
        // A preparation delay of 0 lets the second attempt prepare at once. Playback shows as the
        // button image switching to btn_pause, which is what the wait checks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        play.performClick();
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.btn_pause;
            }
        });

        // Leaving the screen ends the playback.
        screen.pause().stop().destroy();
        // END is the state a MediaPlayer reaches after release(), so destroying the screen
        // releases the player it created.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    @Test
    public void aLineNumberGivesItsPositionAndAWrongOneSaysSo() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Line position");
        // The stanza number is typed into fromedt, and the updatepassword button submits it.
        final LinePositionDetail position = App.open(main, LinePositionDetail.class);
        EditText number = (EditText) position.findViewById(R.id.fromedt);
        number.setText("2.2");
        position.findViewById(R.id.updatepassword).performClick();
        // A valid number such as 2.2 gives three rows of positions. Row 0 carries the positions
        // within book, canto and section and repeats the stanza number; row 2 carries the counts
        // within Belvabex, book and canto.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((ListView) position.findViewById(R.id.countlistview)).getChildCount() == 3;
            }
        });
        ListView rows = (ListView) position.findViewById(R.id.countlistview);
        assertEquals("In Book Position: 6 | In Canto Position: 6 | In Section Position: 2",
                ((TextView) rows.getChildAt(0).findViewById(R.id.txtpostheading)).getText().toString());
        assertEquals("In Belvabex: 12 | In Book: 12 | In Canto: 12",
                ((TextView) rows.getChildAt(2).findViewById(R.id.txtpostheading)).getText().toString());
        assertEquals("||2.2||", ((TextView) rows.getChildAt(0).findViewById(R.id.txtstanza)).getText().toString());

        // Format errors are reported at once, with no wait: an empty field, and "22" without a
        // dot. A well-formed but unknown number such as 9.9 is rejected only after the lookup, so
        // that toast is awaited. ShadowToast.reset first keeps the identical earlier toast from
        // satisfying the wait.
        number.setText("");
        position.findViewById(R.id.updatepassword).performClick();
        assertEquals("Please enter sentence number.", ShadowToast.getTextOfLatestToast());
        number.setText("22");
        position.findViewById(R.id.updatepassword).performClick();
        assertEquals("Please enter correct sentence number.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        number.setText("9.9");
        position.findViewById(R.id.updatepassword).performClick();
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return "Please enter correct sentence number.".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void countsOfAStanzaRangePageByPageWithTheirStatistics() throws Exception {
        MainActivity main = App.launch();
        App.drawer(main, "Counts");
        final CountDetail counts = App.open(main, CountDetail.class);
        ((EditText) counts.findViewById(R.id.fromedt)).setText("1");
        ((EditText) counts.findViewById(R.id.toedt)).setText("24");
        counts.findViewById(R.id.updatepassword).performClick();
        // Counts come ten per page. The range 1 to 24 shows 10 rows first, and the label reads
        // page 1 of 3, since 24 / 10 rounds up to 3.
        ListView rows = rows(counts, 10);
        assertEquals("On page 1 of 3", text(counts, R.id.textView11));
        // Row 0 is stanza 1.1, with 16 words and 21 syllables.
        String first = App.texts(rows.getChildAt(0)).toString();
        assertTrue(first, first.contains("||1.1||") && first.contains("Words: 16") && first.contains("Syllables: 21"));

        // Selecting the last row scrolls to the end, which loads the next page into the same
        // adapter. The count therefore grows to 20 and then 24 instead of being replaced.
        for (int page = 2; page <= 3; page++) {
            rows.setSelection(rows.getAdapter().getCount() - 1);
            rows = rows(counts, page == 2 ? 20 : 24);
        }
        assertEquals("On page 3 of 3", text(counts, R.id.textView11));

        // The statistics menu opens a dialog that sums the whole range: 24 sentences and 48 lines.
        shadowOf(counts).clickMenuItem(R.id.action_add_setting);
        String statistics = App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(statistics, statistics.contains("Total sentences: 24") && statistics.contains("Total lines: 48"));

        // A from number greater than the to number (9 to 2) is refused with a toast that can
        // arrive later, so earlier toasts are cleared and the message is awaited.
        ShadowToast.reset();
        ((EditText) counts.findViewById(R.id.fromedt)).setText("9");
        ((EditText) counts.findViewById(R.id.toedt)).setText("2");
        counts.findViewById(R.id.updatepassword).performClick();
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return "Please enter correct from and to stanza no".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Waits until the adapter holds exactly count items and at least one row is laid out, then
     * returns the list read afresh from the screen. A page that overshoots or falls short never
     * satisfies the condition.
     */
    private static ListView rows(final Activity screen, final int count) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                ListView list = (ListView) screen.findViewById(R.id.countlistview);
                return list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() > 0;
            }
        });
        return (ListView) screen.findViewById(R.id.countlistview);
    }
}
