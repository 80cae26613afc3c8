/*
 * Robolectric tests for the dictionary screens opened from the home activity's dictionary drawer:
 * a word's meaning screen and a letter's list of Chambers entries. The meaning screen shows a
 * local meaning in a TextView, a Chambers entry in a WebView, and buttons that open outside
 * dictionaries. pick drives the drawer by matching the entry string against the adapter's items.
 * Outside dictionaries are checked as ACTION_VIEW intents without being opened. Offline cases
 * expect the no-connection toast instead of a started activity.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /** Picks an entry of the home screen's dictionary drawer. */
    private static void pick(MainActivity main, String entry) {
        // Opens the drawer through its menu item and clicks the first adapter item equal to entry.
        // The click passes a null view with the position as both position and id. If nothing
        // matches, the test fails with the entry named.
        shadowOf(main).clickMenuItem(R.id.action_dictionary);
        ListView list = (ListView) main.findViewById(R.id.dictionaryalphalist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void aWordShowsItsMeaningAndItsChambersMeaningAndOutsideDictionaries() throws Exception {
        MainActivity main = App.launch();
        pick(main, "dawn");
        final Meaning meaning = App.open(main, Meaning.class);
        // The view with id meaningwebview is cast to TextView. The wait is for any text at all,
        // which appears once the lookup has finished.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((TextView) meaning.findViewById(R.id.meaningwebview)).getText().length() > 0;
            }
        });
        assertEquals("The first light of day; the time when the sun rises.", ((TextView) meaning.findViewById(R.id.meaningwebview)).getText().toString());
        // The second view is a WebView, and it holds the Chambers entry for the word.
        assertTrue(App.page((WebView) meaning.findViewById(R.id.webviewwordmeaning)).contains("dawn, v.i. to become day"));

        // Each button starts a browser Intent built from the word: the wiki URL ends with it, and
        // the chambers URL carries it as the query.
        meaning.findViewById(R.id.btnwiki).performClick();
        Intent browser = shadowOf(meaning).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://en.wiktionary.org/wiki/dawn", browser.getDataString());
        meaning.findViewById(R.id.btnchambers).performClick();
        assertEquals("http://chambers.co.uk/search/?query=dawn&title=21st", shadowOf(meaning).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLetterListsTheChambersEntriesAndAnEntryOpensItsMeaning() throws Exception {
        MainActivity main = App.launch();
        pick(main, "A");
        final ChembersDictActivity entries = App.open(main, ChembersDictActivity.class);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                ListView list = (ListView) entries.findViewById(R.id.chemberslistview);
                // Waits for exactly three laid-out rows, the number of entries under A here. Any
                // other count keeps the wait going.
                return list.getAdapter() != null && list.getChildCount() == 3;
            }
        });
        ListView list = (ListView) entries.findViewById(R.id.chemberslistview);
        // Each row shows its meaning in a WebView, so entity text such as &amp;c. stays escaped in
        // the HTML.
        assertTrue(App.page((WebView) list.getChildAt(0).findViewById(R.id.txtmeaning)).contains("to reach any place, object, &amp;c.;"));
        assertEquals("ascent", ((TextView) list.getChildAt(1).findViewById(R.id.txtword)).getText().toString());
        // Row 1 opens the single-word screen with that entry's word and meaning.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Wordmeaning word = App.open(entries, Wordmeaning.class);
        assertTrue(((TextView) word.findViewById(R.id.txtword)).getText().toString().startsWith("ascent"));
        assertEquals("ascent, n. a going up; a way up; an upward slope.", ((TextView) word.findViewById(R.id.meaningwebview)).getText().toString());
    }

    @Test
    public void aWordTheServerDoesNotKnowShowsNoChambersMeaning() throws Exception {
        MainActivity main = App.launch();
        pick(main, "seeker");
        final Meaning meaning = App.open(main, Meaning.class);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                // Both checks are needed. The GONE progress bar marks the end of the Chambers
                // request, and the local meaning must have arrived. After that, the WebView must
                // never have been given data.
                return meaning.findViewById(R.id.progressBar).getVisibility() == View.GONE
                        && ((TextView) meaning.findViewById(R.id.meaningwebview)).getText().length() > 0;
            }
        });
        assertEquals(null, shadowOf((WebView) meaning.findViewById(R.id.webviewwordmeaning)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void withoutNetworkTheDictionariesSaySo() throws Exception {
        MainActivity main = App.launch();
        // With the network off, opening the letter list gives the toast, and the Oxford button
        // starts no activity.
        App.offline(main);
        pick(main, "A");
        App.open(main, ChembersDictActivity.class);
        assertEquals(main.getString(R.string.InternetConnection), ShadowToast.getTextOfLatestToast());
        pick(main, "dawn");
        Meaning meaning = App.open(main, Meaning.class);
        meaning.findViewById(R.id.btnoxford).performClick();
        assertEquals(null, shadowOf(meaning).getNextStartedActivity());
        assertEquals(main.getString(R.string.InternetConnection), ShadowToast.getTextOfLatestToast());
    }
}
