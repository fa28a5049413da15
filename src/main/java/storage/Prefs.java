package storage;

import android.content.SharedPreferences;

import ixvelio.app.magiccut.MagicCutApplication;

/** The app's preferences file, "snap_edit". */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences get() {
        // Mode 0 is Context.MODE_PRIVATE; this is the same file SettingsStore reads.
        return MagicCutApplication.getContext().getSharedPreferences("snap_edit", 0);
    }

    public static String getString(SharedPreferences prefs, String key) {
        return prefs.getString(key, null);
    }

    public static boolean getBoolean(String key, boolean defaultValue, SharedPreferences prefs) {
        return prefs.getBoolean(key, defaultValue);
    }
}
