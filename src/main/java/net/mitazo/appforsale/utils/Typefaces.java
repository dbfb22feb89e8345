package net.mitazo.appforsale.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Fonts from the app's assets, each loaded once and then kept.
 */
public class Typefaces {

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface get(Context context, String name) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
            }
            return cache.get(name);
        }
    }
}
