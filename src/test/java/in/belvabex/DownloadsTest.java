/*
 * Robolectric tests for downloading a page's images and audio into folders on external storage,
 * and for managing them on the My downloads screen. queue goes from a home drawer index, through a
 * site page, to the download sheet, confirms it, and runs the DownLoadAudioService that was
 * started. The queued group and its items are then read back from the default Realm by their
 * unique id. downloaded waits on the items' done flags, and the tests check both the files on disk
 * and the stored device paths. The last test deletes single items and whole groups and checks that
 * the list and Realm shrink together.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import galdatro.DownloadGtSt;
import galdatro.DownloadMainObjectGtSt;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /** Opens a site page from the Library or Themes index and queues its media by the option. */
    private static void queue(MainActivity main, String index, String link, int option) throws Exception {
        App.drawer(main, index);
        // Only the Themes index opens ThemeActivity; any other index name opens LibraryActivity.
        android.app.Activity list = index.equals("Themes") ? App.open(main, ThemeActivity.class) : App.open(main, LibraryActivity.class);
        WebView web = (WebView) list.findViewById(R.id.textView22);
        App.page(web);
        // The link is handed to the index WebView's client as if tapped. The page it starts is
        // built from the Intent's class name, because it differs from link to link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Intent intent = shadowOf(list).getNextStartedActivity();
        final android.app.Activity page = org.robolectric.Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
        App.page((WebView) page.findViewById(R.id.webViewChapter));
        // The download menu opens a sheet where the option view picks what to fetch. The positive
        // button of the alert that follows confirms it.
        shadowOf(page).clickMenuItem(R.id.action_donload_imageaudio);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.idle();
        // Runs the services started so far through App.runStartedServices, which is what writes
        // the files.
        App.runStartedServices(main.getApplication(), DownLoadAudioService.class);
    }

    /**
     * Scans every stored group for one whose uniqid equals name, and returns null when none does.
     * Callers pass the page title as that id.
     */
    private static DownloadMainObjectGtSt group(final String name) {
        final Realm realm = Realm.getDefaultInstance();
        for (DownloadMainObjectGtSt group : realm.where(DownloadMainObjectGtSt.class).findAll()) {
            if (name.equals(group.getUniqid())) {
                return group;
            }
        }
        return null;
    }

    /**
     * Counts items whose downloadstatus is true and waits until that count equals done exactly.
     * The item list is read afresh on each check.
     */
    private static void downloaded(final DownloadMainObjectGtSt group, final int done) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                int n = 0;
                for (DownloadGtSt item : group.getDownloadGtStArrayList()) {
                    n += item.isDownloadstatus() ? 1 : 0;
                }
                return n == done;
            }
        });
    }

    @Test
    public void aPagesImagesAndAudioDownloadIntoTheAppsFolders() throws Exception {
        MainActivity main = App.launch();
        // Option txtboth asks for both images and audio. The dawn page yields two images and one
        // audio file, so three items are expected.
        queue(main, "Themes", "http://belvabex.example/pages/presentations/dawn", R.id.txtboth);
        DownloadMainObjectGtSt dawn = group("Dawn in the poem");
        // The stored source URL is built on Constant.domain, not on the host of the link that was
        // tapped.
        assertEquals(util.Constant.domain + "/pages/presentations/dawn", dawn.getSourceurl());
        assertEquals(3, dawn.getDownloadGtStArrayList().size());
        downloaded(dawn, 3);
        // Files go under the Belvabex folder on external storage, split into Images and Audio. The
        // third item's device path is the audio file's full path.
        File folder = new File(Environment.getExternalStorageDirectory(), "Belvabex");
        assertTrue(new File(folder, "Images/dawn-hill.png").length() > 0);
        assertTrue(new File(folder, "Images/dawn-colour.jpg").length() > 0);
        assertTrue(new File(folder, "Audio/dawn-reading.mp3").length() > 0);
        assertEquals(new File(folder, "Audio/dawn-reading.mp3").getPath(), dawn.getDownloadGtStArrayList().get(2).getDevicedownloadeditemurl());
    }

    @Test
    public void aFileTheServerDoesNotHoldStaysNotDone() throws Exception {
        MainActivity main = App.launch();
        queue(main, "Library", "http://library-site.example/pages/library/notes", R.id.textView26);
        DownloadMainObjectGtSt notes = group("Notes on the drafts");
        // One of the two items completes. The 500 ms sleep gives the second item time to change
        // state before both flags are checked.
        downloaded(notes, 1);
        Thread.sleep(500);
        assertTrue(notes.getDownloadGtStArrayList().get(0).isDownloadstatus());
        assertFalse(notes.getDownloadGtStArrayList().get(1).isDownloadstatus());
    }

    @Test
    public void myDownloadsOpensAFileAndDeletesAnItemOrAGroup() throws Exception {
        MainActivity main = App.launch();
        queue(main, "Themes", "http://belvabex.example/pages/presentations/dawn", R.id.txtboth);
        downloaded(group("Dawn in the poem"), 3);
        // Option textView25 on the letters page queues a single audio item.
        queue(main, "Library", "http://library-site.example/pages/library/letters", R.id.textView25);
        DownloadMainObjectGtSt letters = group("Letters on the poem");
        assertEquals(1, letters.getDownloadGtStArrayList().size());
        downloaded(letters, 1);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Belvabex/Audio/letter-reading.mp3").length() > 0);

        App.drawer(main, "My downloads");
        final MyDownLoadActivity downloads = App.open(main, MyDownLoadActivity.class);
        final RecyclerView groups = (RecyclerView) downloads.findViewById(R.id.my_recycler_view);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                // Waits for two group rows and for three item rows in the first group. Until a
                // group row is laid out, items returns an empty list, so the check fails quietly
                // rather than throwing.
                return groups.getChildCount() == 2 && items(groups, 0).getChildCount() == 3;
            }
        });
        assertEquals("Dawn in the poem", App.texts(groups.getChildAt(0).findViewById(R.id.itemTitle)).get(0));

        items(groups, 0).getChildAt(0).findViewById(R.id.imageView10).performClick();
        Intent image = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals("image/*", image.getType());
        assertTrue(image.getDataString().endsWith("Belvabex/Images/dawn-hill.png"));
        items(groups, 0).getChildAt(2).findViewById(R.id.imageView10).performClick();
        assertEquals("audio/*", shadowOf(downloads).getNextStartedActivity().getType());

        // Deleting an item needs the confirm dialog's positive button. Afterwards the group shows
        // two rows, and Realm holds two items for it.
        items(groups, 0).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return items(groups, 0).getChildCount() == 2;
            }
        });
        assertEquals(2, group("Dawn in the poem").getDownloadGtStArrayList().size());

        // Deleting the only item of the letters group removes the whole group, from the adapter
        // and from Realm; group then returns null.
        items(groups, 1).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.idle();
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals(null, group("Letters on the poem"));

        // The group row's own delete button removes the remaining group, leaving no groups in
        // Realm.
        groups.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.idle();
        assertEquals(0, groups.getAdapter().getItemCount());
        assertEquals(0, Realm.getDefaultInstance().where(DownloadMainObjectGtSt.class).findAll().size());
    }

    private static RecyclerView items(RecyclerView groups, int row) {
        View group = groups.getChildAt(row);
        // A row that is not laid out yields a new, empty RecyclerView, whose child count is zero,
        // instead of a NullPointerException.
        return group == null ? new RecyclerView(groups.getContext()) : (RecyclerView) group.findViewById(R.id.recycler_view_list);
    }
}
