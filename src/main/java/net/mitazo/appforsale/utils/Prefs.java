/*
 * Wraps the private SharedPreferences file "appforsale"; each Prefs, built from any Context,
 * reaches the same stored values.
 */
package net.mitazo.appforsale.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: unset numbers read 0 and unset strings read "".
 */
public class Prefs {

    private SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("appforsale", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // commit writes before it returns, so a getInt straight after it reads the new value.
        preferences.edit().putInt(key, value).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
