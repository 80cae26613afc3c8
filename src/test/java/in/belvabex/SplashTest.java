/*
 * Drives the launcher activity Splash under Robolectric in two launches. On a first launch it
 * takes the recorded DatabaseService intent, runs that service by hand, and follows the started
 * activities to PronounceActivity and then MainActivity. It then checks the stored preferences and
 * the Realm rows the import left. On a later launch, with those preferences already stored, Splash
 * must open MainActivity at once and start no service.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdatro.BelvabexChptListGtSt;
import galdatro.DictionaryGtSt;
import io.realm.Realm;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstLaunchImportsTheBundledDataAndOpensTheHomeScreen() throws Exception {
        final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Checked right after setup() and before the service has run, so this is the text shown
        // while the import is still pending.
        assertEquals("Preparing the poem…", ((TextView) splash.findViewById(R.id.btnprev)).getText().toString());
        // Robolectric only records startService calls, so the intent is taken from the shadow and
        // the service is built and run by hand on the next line.
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(DatabaseService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(DatabaseService.class, service).create().startCommand(0, 1);
        // The stanzas imported, the Sanskrit stage opens the second splash, which imports the
        // audio and pronunciation and then opens the home screen.
        Intent pronounce = Wait.forStartedActivity(splash.getApplication());
        assertEquals(PronounceActivity.class.getName(), pronounce.getComponent().getClassName());
        // Wait.until idles the paused main looper every 10 ms until the condition holds and fails
        // with an AssertionError after 20 seconds; here it lets Splash reach finish() after
        // handing off.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return splash.isFinishing();
            }
        });
        // Robolectric does not launch started activities itself, so the second screen is built
        // from the recorded intent.
        final PronounceActivity second = Robolectric.buildActivity(PronounceActivity.class, pronounce).setup().get();
        App.runStartedServices(splash.getApplication());
        Intent main = Wait.forStartedActivity(splash.getApplication());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return second.isFinishing();
            }
        });

        // The expected stored version, 11, is the same value the second test presets to skip the
        // import.
        assertTrue(PreferenceHelper.IsdatabaseConfigure(splash));
        assertEquals(11, PreferenceHelper.GetDataBaseVerstion(splash, 1));
        final Realm realm = Realm.getDefaultInstance();
        assertEquals(5, realm.where(DictionaryGtSt.class).findAll().size());
        // Reads the row with id "1.1"; get(0) throws if the import made no such row.
        final BelvabexChptListGtSt first = realm.where(BelvabexChptListGtSt.class).equalTo("id", "1.1").findAll().get(0);
        assertEquals("The Dawn Watch", first.getCantoName());
        assertEquals("The HILL was GREY beFORE the LIGHT arRIVED,\nAnd EveRY stone KEPT siLENCE like A vow.", first.getPronoun());
        assertEquals("media/line-1.1.mp3", first.getAudiourl());
        // These two fields may still be empty when the screens have moved on, so the test polls
        // the same object. In this project's in-memory Realm the stored rows are the objects
        // themselves, so later updates show through this reference.
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return first.getLines_de_rev() != null && first.getSanskrit() != null;
            }
        });
        assertTrue(first.getLines_hi_cent().startsWith("प्रकाश आने से पहले"));
        assertEquals("प्रकाशात् पूर्वं गिरिः धूसरः आसीत्।", first.getSanskrit());
        // The total is checked after the polled fields, so rows written by that later stage are
        // counted too.
        assertEquals(24, realm.where(BelvabexChptListGtSt.class).findAll().size());
    }

    @Test
    public void nextLaunchGoesStraightToTheHomeScreen() {
        // Built without setup(), so no onCreate runs; it serves only as the Context for writing
        // the preferences that the real launch below reads.
        Splash context = Robolectric.buildActivity(Splash.class).get();
        PreferenceHelper.StoreDatabaseStatus(context, true);
        PreferenceHelper.SToreDataBaseVerstion(11, context);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With the status and version already stored, no service start is recorded, so the import
        // is skipped.
        assertEquals(null, shadowOf(splash).getNextStartedService());
    }
}
