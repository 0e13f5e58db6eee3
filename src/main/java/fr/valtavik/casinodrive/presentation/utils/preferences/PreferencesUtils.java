/*
 * Reads and writes single values in the app's default preferences file through static methods.
 * Each call fetches the file again from the application object, so ITApplication.getApplication()
 * must already return a context before any call.
 */
package fr.valtavik.casinodrive.presentation.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.util.Date;

/**
 * Static access to the application's default SharedPreferences. Every write is applied at once.
 */
public class PreferencesUtils {

    private static SharedPreferences getPreferences() {
        Context context = ITApplication.getApplication();
        // The package name plus "_preferences", in private mode, is the file Android's
        // PreferenceManager uses by default, so code reading the default preferences sees the same
        // values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background without
        // returning a result, so a failed disk write is not reported to the caller.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Dates are kept as epoch milliseconds; a missing entry gives the default.
     */
    public static Date getDate(String key, Date defaultValue) {
        SharedPreferences preferences = getPreferences();
        // contains is checked first because getLong needs a fallback value. Without the check, a
        // missing key would read as 0, which is the epoch, instead of defaultValue.
        return preferences.contains(key) ? new Date(preferences.getLong(key, 0L)) : defaultValue;
    }

    /**
     * A null date removes the entry.
     */
    public static void putDate(String key, Date value) {
        if (value == null) {
            getPreferences().edit().remove(key).apply();
        } else {
            getPreferences().edit().putLong(key, value.getTime()).apply();
        }
    }
}
