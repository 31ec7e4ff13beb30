package app.camera;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SupportUsPrompt {
    // On first run, records the start date and the delay before the prompt may be shown.
    public static void initShowSchedule(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SupportUs", Context.MODE_PRIVATE);
        // Zero lastShowDate means nothing is scheduled yet, so later calls keep the first date;
        // opted-out users are skipped.
        if (!prefs.getBoolean("dontshowagain", false) && prefs.getLong("lastShowDate", 0L) == 0L) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("lastShowDate", System.currentTimeMillis());
            editor.putInt("showAfterDays", 2);
            // apply() writes to disk asynchronously.
            editor.apply();
        }
    }
}
