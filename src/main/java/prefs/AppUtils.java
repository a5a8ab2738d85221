/*
 * Wraps a single SharedPreferences file in static typed getters and putters. Each one goes through
 * init(), so a new application context, such as a fresh test app, reopens the file. Writes use
 * apply(): later reads in this process see them at once, and the disk write happens afterwards.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldafen.stralizer.utils.BaseApp;

/**
 * The app's preferences: one private SharedPreferences file of the application context, opened on
 * first use. A missing value reads as null, 0 or false.
 */
public final class AppUtils {

    public static SharedPreferences prefs;
    private static Context context;

    /** Opens the file, again when the application context has changed. */
    private static SharedPreferences init() {
        Context appContext = BaseApp.getAppContext();
        // Identity comparison, so any other Context object reopens the file, even one from the
        // same app.
        if (prefs == null || appContext != context) {
            context = appContext;
            prefs = appContext.getSharedPreferences("com.aldafen.stralizer_prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * True only after some getter or putter has run, because this method opens nothing.
     */
    public static boolean isInitialized() {
        return prefs != null;
    }

    /** Logged in when the key and the token of a sign-in are stored; the "logged" flag is not read. */
    public static boolean isLoggedIn() {
        // Both values must be present; an empty string still counts as present.
        return getString("key") != null && getString("token") != null;
    }

    public static String getString(String key) {
        return init().getString(key, null);
    }

    public static void putString(String key, String value) {
        init().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return init().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        init().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return init().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        init().edit().putBoolean(key, value).apply();
    }
}
