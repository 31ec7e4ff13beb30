/*
 * Exercises SplashNCVScreenActivity under Robolectric: its start applies a stored night-mode
 * choice, and once permissions are granted it opens the intro on a first run or the home screen
 * once the intro flag is cleared. It also checks that a denied permission keeps the splash open
 * with a toast and a rationale dialog, whose positive button asks for all four permissions again.
 * The tests share runSplash, which drives the splash until it acts, and an @After hook, because
 * the default night mode is process-wide static state that would otherwise leak between tests.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.camera.AppSettingsKeys;
import lordabex.nightvisionlight.darkeffects.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The order matters: the results array in the denial test is indexed against it, and the final
     * assertArrayEquals compares against it element by element.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** Runs the splash until its animation has ended and it went on or asked for permissions. */
    static SplashNCVScreenActivity runSplash() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before visibility is dispatched.
        SplashNCVScreenActivity splash = Robolectric.buildActivity(SplashNCVScreenActivity.class).setup().get();
        // the window manager tells a shown window that it is visible, and Lottie plays only then
        ReflectionHelpers.callInstanceMethod(splash.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Each round sleeps 5 ms of real time and advances the main looper's clock by 100 ms, for
        // at most 200 rounds (20 s of looper time). It stops early once the splash is finishing or
        // has recorded a permission request.
        for (int i = 0; i < 200 && !splash.isFinishing() && shadowOf(splash).getLastRequestedPermission() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return splash;
    }

    /**
     * Robolectric removes the intent it returns from the started-activity queue, so each call sees
     * the next start, not the same one again.
     */
    static Intent nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void followSystemTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void startAppliesTheStoredTheme() {
        Context app = RuntimeEnvironment.getApplication();
        // The first launch happens with nothing stored, so the mode must still be follow-system.
        // Only the later launch, after both flags are written, may switch it to MODE_NIGHT_YES.
        Robolectric.buildActivity(SplashNCVScreenActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // apply() writes asynchronously, but the in-memory preferences already hold the values
        // when the second activity is built.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putBoolean(AppSettingsKeys.themeModeChangedKey, true).putBoolean("isDarkModeOn", true).apply();
        Robolectric.buildActivity(SplashNCVScreenActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstRunOpensTheIntro() throws Exception {
        // With all four permissions granted up front, the splash does not stop to ask and goes
        // straight on to its next screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashNCVScreenActivity splash = runSplash();
        assertEquals(HelpScreenActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensTheHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This flag lives in a different preferences file from the theme flags. Setting it false
        // marks the intro as already seen.
        app.getSharedPreferences(app.getString(R.string.value_preferences_name), Context.MODE_PRIVATE).edit().putBoolean("isIntroductionVisible", false).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertEquals(StartNCVScreenActivity.class.getName(), nextScreen(runSplash()).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionStaysWithToastAndRationaleAsksForAllFourAgain() throws Exception {
        // No permissions are granted here, so runSplash returns as soon as the splash records its
        // permission request.
        SplashNCVScreenActivity splash = runSplash();
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        assertEquals(4, first.requestedPermissions.length);
        for (String permission : PERMISSIONS) {
            // Rationale is enabled for every permission so the denial takes the branch that shows
            // a rationale dialog.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Only READ_MEDIA_VIDEO, the second entry of PERMISSIONS, is denied. A single denial is
        // enough to keep the splash from moving on.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Robolectric does not deliver permission results by itself, so the callback is invoked
        // directly.
        splash.onRequestPermissionsResult(200, PERMISSIONS, results);

        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(nextScreen(splash).getComponent()); // only the permission request, no next screen
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(rationale);
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button's click posted to the main looper before the new request
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // A different request object proves the dialog triggered a fresh request rather than
        // leaving the first one in place.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }
}
