package in.belvabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import stubserver.StubServer;
import talvalio.DBPostDetailGtSt;

/**
 * Does for the app under Robolectric what the system does: runs the services it starts; and
 * points it at the stand-in server or takes its network away.
 */
public class App {

    public static String server() {
        try {
            return StubServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app's start as a user makes it: Splash, the first-run import on the first launch, the
     * home screen once the blog list is there.
     */
    public static MainActivity launch() throws Exception {
        server();
        final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        final Intent[] home = new Intent[1];
        Wait.until(new Wait.Condition() {
            public boolean met() {
                try {
                    runStartedServices(splash.getApplication());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    home[0] = next;
                } else if (next != null) {
                    Robolectric.buildActivity(PronounceActivity.class, next).setup();
                }
                return home[0] != null;
            }
        });
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, home[0]).setup().get();
        runStartedServices(main.getApplication(), PostSlugDownloader.class);
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null;
            }
        });
        return main;
    }

    /**
     * Runs the update service as the home screen starts it, until the feeds' posts are stored: a
     * page of 20 for four feeds, and the four posts Narad Remembers has.
     */
    public static void storeFeeds(MainActivity main) throws Exception {
        main.startDBUpdateService();
        runStartedServices(main.getApplication(), PostDownLoadService.class);
        final Realm realm = Realm.getDefaultInstance();
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return realm.where(DBPostDetailGtSt.class).findAll().size() == 84;
            }
        });
    }

    /** The page a web view was last given, once it has one. */
    public static String page(final WebView web) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Picks the entry of the home screen's navigation drawer that has the label. */
    public static void drawer(MainActivity main, String label) {
        ListView entries = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigaction_drawer_book).getView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (label.equals(entries.getAdapter().getItem(i))) {
                entries.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /** The next screen the activity opened, built and shown. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the services the app has started; only those of the given classes, when given. */
    @SafeVarargs
    public static void runStartedServices(Application app, Class<? extends Service>... only) throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (only.length == 0 || java.util.Arrays.asList(only).contains(service)) {
                Robolectric.buildService(service, intent).create().startCommand(0, 1);
            }
        }
    }

    public static void offline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The texts that a view and the views inside it show. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
