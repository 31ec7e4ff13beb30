/*
 * Covers the intro pager, the start screen and a theme test screen. On the last page, the intro's
 * Next stores the intro flag as false, opens StartNCVScreenActivity and finishes. The start
 * screen's auto slider, cards, overflow menu, theme toggle and exit dialog are each checked
 * through the intent they start, SharedPreferences, or AppCompatDelegate. followSystemTheme puts
 * the static default night mode back after every test, since it would otherwise carry into later
 * tests in the same JVM.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.camera.AppSettingsKeys;
import helper.AppConfig;
import lordabex.nightvisionlight.darkeffects.effects.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void followSystemTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static String started(android.app.Activity activity) {
        // Robolectric's getNextStartedActivity takes the intent off a queue, so successive calls
        // see successive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nextWalksTheIntroThenStoresTheFlagAndOpensHome() {
        HelpScreenActivity help = Robolectric.buildActivity(HelpScreenActivity.class).setup().get();
        ViewPager2 pager = help.findViewById(R.id.viewPager);
        // Three intro pages. Two Next clicks reach index 2, and the third leaves.
        assertEquals(3, pager.getAdapter().getItemCount());
        help.findViewById(R.id.nextButton).performClick();
        help.findViewById(R.id.nextButton).performClick();
        assertEquals(2, pager.getCurrentItem());
        help.findViewById(R.id.nextButton).performClick();

        // The getter's default is true, so this passes only if false was actually stored.
        assertFalse(help.getSharedPreferences(help.getString(R.string.preferenceKey), Context.MODE_PRIVATE)
                .getBoolean("isIntroductionVisible", true));
        assertEquals(StartNCVScreenActivity.class.getName(), started(help));
        assertTrue(help.isFinishing());
    }

    @Test
    public void swipingToTheLastPageLetsNextLeave() {
        HelpScreenActivity help = Robolectric.buildActivity(HelpScreenActivity.class).setup().get();
        ((ViewPager2) help.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.nextButton).performClick();
        assertEquals(StartNCVScreenActivity.class.getName(), started(help));
    }

    @Test
    public void sliderAdvancesEveryThreeSecondsAndWraps() {
        StartNCVScreenActivity start = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();
        ViewPager2 pager = start.findViewById(R.id.viewPager);
        // From page 3, three seconds moves to 4 and three more wrap to 0, so 4 is the last page
        // the slider reaches before wrapping.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void cardsOpenCameraAndGallery() {
        StartNCVScreenActivity start = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();
        start.findViewById(R.id.ll_camera_screen).performClick();
        assertEquals(CameraMainNCVScreenActivity.class.getName(), started(start));
        start.findViewById(R.id.ll_gallery_screen).performClick();
        assertEquals(Gallery2Activity.class.getName(), started(start));
    }

    private Intent chooseMenuItem(StartNCVScreenActivity start, int itemId) {
        // Opens the overflow menu, then calls its click listener directly with the chosen item and
        // returns whatever that starts.
        start.findViewById(R.id.more_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void menuItemsSendTheirIntents() {
        StartNCVScreenActivity start = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();
        assertEquals("market://details?id=" + start.getPackageName(), chooseMenuItem(start, R.id.rate_us).getDataString());
        // The share item starts a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent share = chooseMenuItem(start, R.id.share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(start.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(AppSettingsKeys.privacyPolicyUrl, chooseMenuItem(start, R.id.policy).getDataString());
        // Only the ending is checked: the more_apps string as the id parameter.
        assertTrue(chooseMenuItem(start, R.id.view_more).getDataString().endsWith("?id=" + start.getString(R.string.more_apps)));
        assertEquals(AppSettingsKeys.termsAndConditionsUrl, chooseMenuItem(start, R.id.terms).getDataString());
    }

    @Test
    public void themeSwitchStoresAndAppliesTheOtherMode() {
        // activities of earlier tests in this JVM were never destroyed: forget them, as a fresh process would
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        StartNCVScreenActivity start = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();
        // One tap from the default state must store isDarkModeOn as true and set the default mode
        // to MODE_NIGHT_YES.
        start.findViewById(R.id.ivThemeToggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(start.getSharedPreferences(start.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("isDarkModeOn", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A second instance, created after the change, must show drawable h_b6, so the icon
        // follows the stored state at creation.
        StartNCVScreenActivity again = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();
        ImageView toggle = again.findViewById(R.id.ivThemeToggle);
        assertEquals(R.drawable.h_b6, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backShowsTheExitDialogAndLeavingFinishes() {
        StartNCVScreenActivity start = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();
        // Back is simulated by calling onBackPressed directly. The exit dialog must be showing,
        // and AppConfig.backPressState must be true.
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppConfig.backPressState);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the positive button before checking that the start screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void testThemeButtonFlipsSystemNightMode() {
        TestThemeActivity activity = Robolectric.buildActivity(TestThemeActivity.class).setup().get();
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        activity.findViewById(R.id.button_toggle_theme).performClick();
        // The first click must leave MODE_NIGHT_NO and the second MODE_NIGHT_YES, so each click
        // flips the UiModeManager night mode.
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiModeManager.getNightMode());
        activity.findViewById(R.id.button_toggle_theme).performClick();
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiModeManager.getNightMode());
    }
}
