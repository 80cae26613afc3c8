package util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads the fonts under assets/fonts once each: get(context, "verdana_regular") gives
 * fonts/verdana_regular.ttf, or null when there is no such font.
 */
public class Typefaces {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context c, String name) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                try {
                    cache.put(name, Typeface.createFromAsset(c.getAssets(), "fonts/" + name + ".ttf"));
                } catch (Exception e) {
                    return null;
                }
            }
            return cache.get(name);
        }
    }
}
