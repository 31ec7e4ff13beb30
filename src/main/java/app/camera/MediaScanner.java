package app.camera;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import java.io.File;

import lordabex.nightvisionlight.darkeffects.effects.R;

/**
 * Hands the app's files to the platform media scanner, and reads and applies the stored theme.
 */
public abstract class MediaScanner {

    /** A null file, such as a recording whose file could not be made, is skipped. */
    public static void scanFile(File file, Context context) {
        if (file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Scans every file in the app's Pictures and Movies folders.
     */
    public static void scanMedia(Context context) {
        String folder = context.getString(R.string.app_name);
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            File[] files = new File(Environment.getExternalStoragePublicDirectory(type), folder).listFiles();
            if (files != null) {
                for (File file : files) {
                    scanFile(file, context);
                }
            }
        }
    }

    public static boolean isDarkModeOn(Context context) {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean("isDarkModeOn", false);
    }

    /**
     * Once the user has switched the theme, the stored mode wins over the system's.
     */
    public static void applyTheme(Activity activity) {
        boolean changed = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean(AppSettingsKeys.themeModeChangedKey, false);
        if (!changed) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (isDarkModeOn(activity)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
