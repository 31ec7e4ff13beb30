/*
 * Shows the app's start screen: an auto-advancing image slider, camera and gallery cards that open
 * their screens through an interstitial-ad step, a theme toggle, and a popup menu of store and web
 * links. onCreate wires every view and listener once. The lifecycle methods keep the screen awake
 * only while the activity is in front and reload the banner ad on each resume. The slider's page
 * callback and advanceItem feed each other through a Handler, so selecting any page schedules the
 * next one.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;
import lordabex.nightvisionlight.darkeffects.effects.model.ThemeItem;

import app.gallery.SlidePagerAdapter;

import helper.AppConfig;
import helper.ExitHelper;

import app.camera.AppSettingsKeys;
import app.camera.MediaScanner;

public class StartNCVScreenActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    private static final String logTag = StartNCVScreenActivity.class.getSimpleName();
    private AdsUtils adManager;
    /**
     * Kept so the theme listener can reach the activity's resources without qualifying this.
     */
    Activity activity = this;

    /**
     * Raw list of ThemeItem entries handed to the slider adapter; its size is also the wrap-around
     * bound in advanceItem.
     */
    ArrayList themeItems = new ArrayList<ThemeItem>();

    ViewPager2 viewPager;
    ProgressDialog progressDialog;
    private ImageView themeToggle;

    CardView cameraCard, galleryCard;

    private void initAds() {
        adManager = new AdsUtils();
    }


    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it.
     */
    private void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No app opens the link; the failure is only logged.
            e.printStackTrace();
        }

    }

    /**
     * Appends five slides with empty texts and one drawable each. It appends rather than replaces,
     * so a second call would repeat the slides; onCreate calls it once per instance.
     */
    void loadThemeItems() {

        themeItems.add(
                new ThemeItem("", "",
                        ContextCompat.getDrawable(this, R.drawable.sky_background)));
        themeItems.add(
                new ThemeItem("", "",
                        ContextCompat.getDrawable(this, R.drawable.screen10)));
        themeItems.add(
                new ThemeItem("", "",
                        ContextCompat.getDrawable(this, R.drawable.screen9)));
        themeItems.add(
                new ThemeItem("", "",
                        ContextCompat.getDrawable(this, R.drawable.screen8)));
        themeItems.add(
                new ThemeItem("", "",
                        ContextCompat.getDrawable(this, R.drawable.screen7)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void onBackPressed() {
        Log.w(logTag, "onBackPressed: " + AppConfig.backPressState);
        // Back handling is passed to ExitHelper with a null second argument; this activity adds no
        // behaviour of its own.
        ExitHelper.handleBackPressed(this, null);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // It must be requested before setContentView, or the window rejects it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // The flag keeps the screen on while this window is shown. It is cleared again in onPause,
        // onStop and onDestroy and added again in onResume, so the screen stays on only while the
        // activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.darkdddd));
        setContentView(R.layout.activity_home11);
        Log.w(logTag, "onCreate: ");
        // The icon is chosen from the dark-mode state read once here, which the click listener
        // below also captures.
        themeToggle = findViewById(R.id.ivThemeToggle);
        boolean isDarkMode = MediaScanner.isDarkModeOn(this);
        themeToggle.setImageResource(isDarkMode ? R.drawable.h_b6 : R.drawable.h_b5);

        themeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes two flags to the preferences file named after the app: that the theme was
                // changed, and the inverse of the dark-mode state read at creation. It then asks
                // MediaScanner to apply the theme.
                getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit().putBoolean(AppSettingsKeys.themeModeChangedKey, true).apply();
                getSharedPreferences(activity.getResources().getString(R.string.app_name),
                        MODE_PRIVATE).edit().putBoolean("isDarkModeOn", !isDarkMode).apply();
                MediaScanner.applyTheme(StartNCVScreenActivity.this);
            }
        });
        // A builder with no detections or penalties set, so this replaces any existing VM policy
        // with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getWindow().setStatusBarColor(getResources().getColor(R.color.darkdddd));
        initAds();

        loadThemeItems();

        viewPager = findViewById(R.id.viewPager);

        SlidePagerAdapter adapter = new SlidePagerAdapter(this);

        // The adapter gets the same list object that advanceItem sizes against, so the two stay in
        // step.
        adapter.setItems(themeItems);

        viewPager.setAdapter(adapter);

        // Auto-advance the slider every 3 seconds after a page is selected
        Handler handler = new Handler();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Clears pending messages with what 0 from this handler before a new delay is
                // scheduled.
                handler.removeMessages(0);
                Runnable runnable = () -> advanceItem();
                // With an adapter attached, every valid position is below the item count, so a
                // delay is scheduled after each selection. Without an adapter the bound is 0 and
                // nothing is scheduled.
                if (position < (viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() : 0)) {
                    handler.postDelayed(runnable, 3000L);

                }
            }

            // Steps to the next page and wraps at the end. With the five slides loaded, from page
            // 4 the next index is 5, which is at least 5, so it becomes 0. The resulting selection
            // calls onPageSelected again, which keeps the cycle going.
            private void advanceItem() {
                int nextItem = viewPager.getCurrentItem() + 1;
                if (nextItem >= themeItems.size()) {
                    nextItem = 0;
                }
                viewPager.setCurrentItem(nextItem, true);
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading...");

        cameraCard = findViewById(R.id.ll_camera_screen);
        galleryCard = findViewById(R.id.ll_gallery_screen);

        cameraCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only inside goAhead, so the camera screen opens when AdsUtils
                // calls back, not on the click itself.
                AdsUtils.showInterstitial(StartNCVScreenActivity.this,
                        false,
                        new AdProceedCallback() {
                            @Override
                            public void goAhead() {
                                Intent intent = new Intent(StartNCVScreenActivity.this, CameraMainNCVScreenActivity.class);
                                startActivity(intent);
                            }
                        });

            }
        });

        galleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same ad-then-navigate pattern as the camera card, leading to the gallery
                // screen.
                AdsUtils.showInterstitial(StartNCVScreenActivity.this, false,
                        new AdProceedCallback() {
                            @Override
                            public void goAhead() {
                                Intent intent = new Intent(StartNCVScreenActivity.this, Gallery2Activity.class);
                                startActivity(intent);
                            }
                        });

            }
        });

        findViewById(R.id.more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        Log.w(logTag, "onDestroy: ");
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch returns false, including the ones that start an activity.
        switch (menuItem.getItemId()) {
            case R.id.rate_us:
                // The market scheme needs an installed store app; without one the catch below
                // handles it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(gotoMarket);
                } catch (ActivityNotFoundException e) {
                    // No app store on the device; the failure is only logged.
                    e.printStackTrace();
                }
                return false;
            case R.id.share_app:
                try {
                    String appName = getString(R.string.app_name);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, appName);
                    // The share text joins the app name directly after "Download" and adds a store
                    // link built from this package name.
                    intent.putExtra(Intent.EXTRA_TEXT, "Download" + appName + "- https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser lets the user pick the receiving app; any exception from
                    // building or starting it is printed and the branch still returns false.
                    startActivity(Intent.createChooser(intent, "Share Application"));
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            case R.id.policy:
                openUrl(AppSettingsKeys.privacyPolicyUrl);
                return false;
            case R.id.view_more:
                // The developer id comes from a string resource and is appended to the store's
                // developer page URL.
                String developerId = getString(R.string.more_apps);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId)));
                return false;
            case R.id.terms:
                openUrl(AppSettingsKeys.termsAndConditionsUrl);
                return false;
            default:
                return false;


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.w(logTag, "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.w(logTag, "onResume: ");
        // The banner is requested again on every resume into the container view, with true as the
        // last argument.
        AdsUtils.showAdmobBannerAds(StartNCVScreenActivity.this,
                (RelativeLayout) findViewById(R.id.ad_view_container), true);
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
        Log.w(logTag, "onStop: ");

    }

    /**
     * The activity itself is the click listener, so selections from R.menu.menu reach
     * onMenuItemClick.
     */
    public void showPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(this);
        menuInflater.inflate(R.menu.menu, popupMenu.getMenu());

        popupMenu.show();
    }
}
