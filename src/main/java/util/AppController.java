/*
 * Holds the single Application instance in a static field for code that has no Context. It
 * prepares Realm and the drawer width at start-up and creates one Volley queue on first use.
 */
package util;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import io.realm.Realm;

/**
 * The application: sets up Realm's default configuration, owns the Volley request queue and
 * works out the navigation drawer's width.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    public static int DrawerWidth;
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs, so no code may queue a request before the
        // Application is created.
        mInstance = this;
        Realm.init(this);
        // This is 80% of the screen width, rounded down by integer division: 1080 pixels gives
        // 864.
        DrawerWidth = getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is created and started only once, with its disk cache in the app's cache
        // directory, and later calls reuse it.
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // A shared tag lets every request be cancelled at once through Volley's cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
