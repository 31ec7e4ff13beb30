package helper;

import android.app.Activity;
import android.app.AlertDialog;

import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;

/**
 * The exit dialog a back press on the home screen opens: leave the app or stay.
 */
public class ExitHelper {

    /**
     * onExit, when given, runs before the activity finishes.
     */
    public static void handleBackPressed(Activity activity, AdProceedCallback onExit) {
        AppConfig.backPressState = true;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_leave, (dialog, which) -> {
                    if (onExit != null) {
                        onExit.goAhead();
                    }
                    activity.finishAffinity();
                })
                .setNegativeButton(R.string.exit_stay, null)
                .setOnDismissListener(dialog -> AppConfig.backPressState = false)
                .show();
    }
}
