package lordabex.nightvisionlight.darkeffects.effects.ads;

import android.content.Context;

import app.camera.AppSettingsKeys;

/**
 * String values kept in the app's settings file.
 */
public class PrefsHelper {

    public static String getPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(AppSettingsKeys.PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setPref(Context context, String key, String value) {
        context.getSharedPreferences(AppSettingsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
