/*
 * Provides a test screen with a single button that switches the system night mode through
 * UiModeManager. Each click sets the mode opposite to the one set before. The first click turns
 * night mode off, because the flag starts false.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.app.UiModeManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lordabex.nightvisionlight.darkeffects.effects.R;

public class TestThemeActivity extends AppCompatActivity {

    private static final String logTag = TestThemeActivity.class.getSimpleName();
    /**
     * True right after night mode was set to off, false after it was set to on or before any
     * click; the click handler reads and flips it.
     */
    boolean nightModeOn = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test_theme);
        Log.w(logTag, "onCreate: ");
        findViewById(R.id.button_toggle_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                // On API 22 and lower, UiModeManager night-mode changes only take effect in car
                // mode, so car mode is enabled first.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    uiModeManager.enableCarMode(0);
                }
                if (nightModeOn) {
                    uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
                    nightModeOn = false;
                } else {
                    uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
                    nightModeOn = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(logTag, "onDestroy: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w(logTag, "onPause: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.w(logTag, "onRestart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(logTag, "onResume: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.w(logTag, "onStop: ");
    }
}
