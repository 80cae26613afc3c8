package in.belvabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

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
