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
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("Preparing the poem…", ((TextView) splash.findViewById(R.id.btnprev)).getText().toString());
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(DatabaseService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(DatabaseService.class, service).create().startCommand(0, 1);
        Intent main = Wait.forStartedActivity(splash.getApplication());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        assertTrue(splash.isFinishing());
        assertTrue(PreferenceHelper.IsdatabaseConfigure(splash));
        assertEquals(11, PreferenceHelper.GetDataBaseVerstion(splash, 1));
        Realm realm = Realm.getDefaultInstance();
        assertEquals(5, realm.where(DictionaryGtSt.class).findAll().size());
        BelvabexChptListGtSt first = realm.where(BelvabexChptListGtSt.class).equalTo("id", "1.1").findAll().get(0);
        assertEquals("The Dawn Watch", first.getCantoName());
    }

    @Test
    public void nextLaunchGoesStraightToTheHomeScreen() {
        Splash context = Robolectric.buildActivity(Splash.class).get();
        PreferenceHelper.StoreDatabaseStatus(context, true);
        PreferenceHelper.SToreDataBaseVerstion(11, context);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedService());
    }
}
