/*
 * Loads and shows AdMob and Unity interstitials, AdMob banners and an AdMob rewarded ad, sharing
 * state through static fields. Loading and showing are separate steps: the load methods cache one
 * ready interstitial per network (mInterstitialAd, isInterstitialLoaded), and the show methods
 * consume it, let only every third ordinary request display it, then start the next load. When
 * nothing is cached, the show methods start a load and continue without an ad. The interstitial
 * show methods hand control back through AdProceedCallback.goAhead on skip, failure or the ad
 * closing, with a shared progress dialog covering the wait. Unity calls need initializeUnity to
 * have succeeded and trigger it on demand.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;

import java.util.HashMap;

import app.camera.AppSettingsKeys;
import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.model.AdClickCount;

/**
 * Deprecation warnings are silenced for the whole class, which uses NetworkInfo and
 * Display.getMetrics on the older platform paths.
 */
@SuppressWarnings("deprecation")
public class AdsUtils {

    public static final String LOGTAG = "Unity Ads";
    public static final int TYPE_ADS = 801;
    public static final int TYPE_CONTAINER = 802;
    /**
     * Passed to UnityAds.initialize as the game ID; serverID is written into Unity player metadata
     * before each load.
     */
    public static final String adID = "UNITY_GAME_ID";
    public static final String serverID = "rikshot";
    public static final String bannerPlacementId = "Banner_Android";
    public static final String interstitialPlacementId = "Interstitial_Android";
    private static final String TAG = "FB ADS_UTILS";
    /**
     * Threshold for the swipe_inter_show entry seeded into allAdsClickCountHashMap.
     */
    private static final int swipeInterstitialAdsCountOnPhotoViewActivity = 3;
    public static int openAdShowCount = 1;
    /**
     * Keyed by AdClickEvent names and filled once by allAdsClickCountHashMapInitialize.
     */
    public static HashMap<String, AdClickCount> allAdsClickCountHashMap = new HashMap<>();
    /**
     * Master switch read by initializeUnity and the Unity load and show paths; the AdMob
     * interstitial, banner and rewarded methods do not read it.
     */
    public static boolean isAllAdsEnable = true;
    /**
     * Sent as the mediation ordinal on each Unity load and then incremented, so successive loads
     * send 1, 2, 3 and so on.
     */
    public static int ordinal = 1;
    /**
     * Counts gated AdMob show requests; an ad shows when the counter is a multiple of
     * adMobInterstitialShowCount, after which it returns to 1.
     */
    public static int adMobInterstitialShowCounter = 1;
    public static int adMobInterstitialShowCount = 3;
    /**
     * Set while an AdMob interstitial request is in flight so overlapping calls do not start a
     * second request; both load callbacks clear it.
     */
    static boolean isInterAdsLoading = false;
    /**
     * Gate counter for Unity shows, following the same modulo-3 rule as the AdMob counter.
     */
    public static int interstitialUnityAttemptCounter = 1;
    /**
     * True from a successful Unity load until the next show completes or fails.
     */
    static boolean isInterstitialLoaded = false;
    /**
     * Shared progress dialog; setUpProgressDialog replaces this reference, so
     * dismissProgressDialog reaches only the most recently created dialog.
     */
    public static Dialog dialog;
    public static String Facebook_banner_id = "IMG_16_9_APP_INSTALL#FACEBOOK_BANNER_PLACEMENT_ID";
    public static String Facebook_interstitial_id = "VID_HD_16_9_46S_APP_INSTALL#FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String adMobMinimumSDK = "16";
    /**
     * Holds the one cached AdMob interstitial; null means none is ready, and it is cleared as soon
     * as an ad is displayed or fails to display.
     */
    private static InterstitialAd mInterstitialAd;
    public boolean isInitializeComplete = false;
    private final int cameraIntCount = 2;
    /**
     * Assigned in loadAndShowRewardedAd and used by its later callbacks to record whether a
     * rewarded ad is on screen.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Non-null from a successful rewarded load until dismissal or show failure; while set,
     * loadAndShowRewardedAd returns at once.
     */
    private RewardedAd mRewardedAd;
    private boolean isLoading;

    public AdsUtils() {
    }

    /**
     * Seeds the map only when it is empty, so later calls keep whatever counts have built up; the
     * three rewarded events get no entry.
     */
    public static void allAdsClickCountHashMapInitialize() {

        if (allAdsClickCountHashMap.size() == 0) {
            allAdsClickCountHashMap.put(AdClickEvent.admob_open_ad_click.toString(), new AdClickCount(AdPrefs.getIsOpenAd(), AdPrefs.getAppOpenCount(), 0));

            // The camera entry takes a fixed 3 rather than a stored preference value.
            allAdsClickCountHashMap.put(AdClickEvent.camera_inter_click.toString(), new AdClickCount(AdPrefs.getCameraIsInterAd(), 3, 0));

            allAdsClickCountHashMap.put(AdClickEvent.start_inter_click.toString(), new AdClickCount(AdPrefs.getStartIsInterAd(), AdPrefs.getStartInterClick(), 0));

            allAdsClickCountHashMap.put(AdClickEvent.swipe_inter_show.toString(), new AdClickCount(true, swipeInterstitialAdsCountOnPhotoViewActivity, 1));

        }
        Log.w("ads", "allAdsClickCountHashMap size: " + allAdsClickCountHashMap.size());

    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    public static void dismissProgressDialog() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Reports through initCallBack: onCompleteInit(true) when the SDK succeeds, onFailInit when
     * ads are disabled, the device is offline, or the SDK reports failure.
     */
    public static void initializeUnity(Context context, AdInitCallback initCallBack) {

        if (AdsUtils.isAllAdsEnable) {

            if (isNetworkAvailable(context)) {
                UnityAds.initialize(context, adID, false, new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {

                        Log.v(LOGTAG, "Unity Ads initialization complete");
                        initCallBack.onCompleteInit(true);

                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

                        Log.e(LOGTAG, "Unity Ads initialization failed: [" + unityAdsInitializationError + "] " + s);
                        initCallBack.onFailInit(s);
                    }
                });
            } else {
                initCallBack.onFailInit("All Ads Disabled");
            }
        } else {
            initCallBack.onFailInit("All Ads Disabled");
        }

    }

    /**
     * Returns false when getActiveNetworkInfo gives null (no active network) or when the active
     * network is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Fills mInterstitialAd with at most one AdMob interstitial; it sends no request when offline,
     * while a request is pending, or when an ad is already cached.
     */
    public static void loadAdMobInterstitialAds(Context context) {

        if (!isNetworkAvailable(context)) {
            return;
        }

        if (isInterAdsLoading) {
            return;
        }

        if (mInterstitialAd == null) {

            isInterAdsLoading = true;

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(context, "ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    isInterAdsLoading = false;
                    mInterstitialAd = interstitialAd;
                    Log.d("INIT InterstitialAd", "onAdLoaded: INITIALIZE mInterstitialAd" + context.getClass().getName());


                    // Tallies successful loads in a string preference: a missing value reads as
                    // "0", so the first load stores "1", the next "2".
                    int load_limit = Integer.parseInt(PrefsHelper.getPref(context, "sLOAD_LIMIT", "0"));
                    load_limit = load_limit + 1;
                    PrefsHelper.setPref(context, "sLOAD_LIMIT", String.valueOf(load_limit));
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i("INIT InterstitialAd", loadAdError.getMessage());
                    isInterAdsLoading = false;
                    // Leaves the cache empty so the next call to this method retries the request.
                    mInterstitialAd = null;
                }
            });
        } else {
            Log.d("mInterstitialAd IsNull", "loadAdMobInterstitialAds : ELSE " + context.getClass().getName());
        }

    }

    /**
     * Loads the Unity interstitial placement; repeated calls return early while
     * isInterstitialLoaded is still true.
     */
    public static void loadUnityInterstitialAds(Context context) {

        if (!isAllAdsEnable) return;

        if (!isNetworkAvailable(context)) return;

        if (isInterstitialLoaded) return;

        // Initialize the Ads SDK
        if (!UnityAds.isInitialized()) {
            // On success the method calls itself again so the guards above are rechecked with the
            // SDK ready; an initialization failure ends the attempt silently.
            initializeUnity(context, new AdInitCallback() {
                @Override
                public void onCompleteInit(boolean success) {
                    loadUnityInterstitialAds(context);
                }

                @Override
                public void onFailInit(String message) {

                }
            });
            return;
        }

        PlayerMetaData playerMetaData = new PlayerMetaData(context);
        playerMetaData.setServerId(serverID);
        playerMetaData.commit();

        MediationMetaData mediationMetaData = new MediationMetaData(context);
        // Post-increment: this load sends the current ordinal and the next load sends one more.
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();

        Log.v(LOGTAG, "Loading ad for " + interstitialPlacementId + "...");
        UnityAds.load(interstitialPlacementId, new IUnityAdsLoadListener() {

            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.v(LOGTAG, "Ad for " + placementId + " loaded");
                isInterstitialLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // Cleared so a later call here or to showUnityInterstitialAds starts a fresh load.
                isInterstitialLoaded = false;
                Log.e(LOGTAG, "Ad for " + placementId + " failed to load: [" + error + "] " + message);
            }
        });

    }

    /**
     * Shows a modal progress dialog that back presses and outside touches cannot close, so it
     * stays up until dismissed in code, for example by dismissProgressDialog.
     */
    public static void setUpProgressDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(R.layout.dialog_progress);
        dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returns an anchored adaptive banner size whose width is the container width in dp. Example:
     * a container not yet laid out (width 0) on a 1080-pixel-wide screen at density 2.75 gives
     * 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private static AdSize getAdSize(Activity context, RelativeLayout adContainer) {
        // Determine the screen width to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        int adWidth;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = adContainer.getWidth();
            if (widthPixels == 0) {
                widthPixels = outMetrics.widthPixels;
            }

            float density = outMetrics.density;
            adWidth = (int) (widthPixels / density);

        } else {
            // On R and higher, take the screen bounds from the current window metrics.
            WindowManager windowManager = context.getWindowManager();
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            float widthPixels = adContainer.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (widthPixels == 0) {
                widthPixels = bounds.width();
            }

            float density = context.getResources().getDisplayMetrics().density;
            adWidth = (int) (widthPixels / density);
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Builds a new AdView on each call and adds it to adContainer only once a load succeeds;
     * isADaptive picks the computed adaptive size over the fixed BANNER size.
     */
    public static void showAdmobBannerAds(Activity context, RelativeLayout adContainer, boolean isADaptive) {
        AdView adView = new AdView(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (isADaptive) {
            // getAdSize reads the container width at this moment, so a container that has not been
            // laid out falls back to the screen width.
            adView.setAdSize(getAdSize(context, adContainer));
        } else {
            adView.setAdSize(AdSize.BANNER);
        }
        adView.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID");
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("banner admob", "onAdLoaded: " );
                // The view joins the container after its first successful load; a refresh loads
                // again into the same view. On failure the container is left unchanged.
                if (adView.getParent() == null) {
                    adContainer.addView(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("banner admob", "onAdFailedToLoad: " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Shows the cached AdMob interstitial on every third gated request, or straight away when
     * isInstantShow is true; skips call goAhead at once. Example with adMobInterstitialShowCount
     * 3: counter 1 skips and becomes 2, 2 skips and becomes 3, 3 shows and resets to 1.
     */
    public static void showInterstitial(Activity activity, boolean isInstantShow, AdProceedCallback adsCallBack) {
            if (isNetworkAvailable(activity)) {

                Log.d("TAG", "showInterstitial: " + adMobInterstitialShowCounter);
                if (mInterstitialAd == null) {

                    // No ad is ready: start a load for a later request and let the caller continue
                    // without waiting.
                    loadAdMobInterstitialAds(activity.getApplicationContext());

                    adsCallBack.goAhead();

                    return;
                }

                if (!isInstantShow) {
                    // The counter advances only when an ad is cached, because the null case has
                    // already returned above.
                    if (adMobInterstitialShowCounter % adMobInterstitialShowCount != 0) {

                        adMobInterstitialShowCounter++;

                        adsCallBack.goAhead();

                        return;
                    }
                }

                // Reset before showing so an instant show also restarts the three-step cycle.
                adMobInterstitialShowCounter = 1;

                // The dialog covers the wait until the ad appears or fails; the show, failure and
                // dismissal callbacks each dismiss it.
                setUpProgressDialog(activity);

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Cleared, as after a show, so the load below replaces the failed ad.
                        mInterstitialAd = null;
                        loadAdMobInterstitialAds(activity.getApplicationContext());
                        adsCallBack.goAhead();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Cleared once displayed so the same ad object is not shown again; the
                        // replacement load starts only after dismissal.
                        mInterstitialAd = null;
                        dismissProgressDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadAdMobInterstitialAds(activity.getApplicationContext());
                        adMobInterstitialShowCounter = 1;
                        adsCallBack.goAhead();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });

                // The content callback is attached before show so no full-screen event is missed.
                mInterstitialAd.show(activity);
            } else {
                // Offline, the caller proceeds first and then sees a connection error toast.
                adsCallBack.goAhead();
                Toast.makeText(activity, R.string.connectionerror, Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Unity counterpart of showInterstitial: it initializes on demand, loads when nothing is
     * cached, and shows on every third request while an ad is loaded; skips and failures call
     * goAhead.
     */
    public static void showUnityInterstitialAds(Activity context, AdProceedCallback adsCallBack) {
        if (!isAllAdsEnable) {
            adsCallBack.goAhead();
            return;
        }
        if (!isNetworkAvailable(context)) {
            adsCallBack.goAhead();
            return;
        }
        if (!UnityAds.isInitialized()) {
            initializeUnity(context, new AdInitCallback() {
                @Override
                public void onCompleteInit(boolean success) {
                    // Re-entering after initialization reruns every check with the SDK ready.
                    showUnityInterstitialAds(context, adsCallBack);
                }

                @Override
                public void onFailInit(String message) {
                    adsCallBack.goAhead();
                }
            });
            return;
        }

        if (!isInterstitialLoaded) {
            // Starts a load for a later request; this request proceeds without an ad.
            loadUnityInterstitialAds(context);
            adsCallBack.goAhead();
            return;
        }

        // Same modulo-3 gate as the AdMob path: counters 1 and 2 skip and advance, 3 resets to 1
        // and shows.
        if (interstitialUnityAttemptCounter % 3 == 0) {
            interstitialUnityAttemptCounter = 1;
        } else {
            interstitialUnityAttemptCounter++;
            adsCallBack.goAhead();
            return;
        }

        UnityAds.show(context, interstitialPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                adsCallBack.goAhead();
                Log.e(LOGTAG, "onUnityAdsShowFailure: " + error + " - " + message);
                // Cleared before reloading, because loadUnityInterstitialAds returns early while
                // the flag is still set.
                isInterstitialLoaded = false;
                loadUnityInterstitialAds(context);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                Log.v(LOGTAG, "onUnityAdsShowStart: " + placementId);
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                Log.v(LOGTAG, "onUnityAdsShowClick: " + placementId);
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                Log.v(LOGTAG, "onUnityAdsShowComplete: " + placementId);
                // Same reset as on failure, so the reload below is not blocked by the flag.
                isInterstitialLoaded = false;
                adsCallBack.goAhead();
                loadUnityInterstitialAds(context);
            }
        });
    }

    /**
     * Loads a rewarded ad and shows it as soon as it arrives, under a progress dialog from
     * AdConfigLoader. When offline, or while an earlier rewarded ad is still held, it returns
     * without calling adsCallBack.
     */
    public void loadAndShowRewardedAd(Activity activity, AdProceedCallback adsCallBack) {
        if (!isNetworkAvailable(activity)) return;
        if (mRewardedAd != null) return;

        // The editor is kept in a field because the load and show callbacks run later and write
        // REWARDED_AD_SHOWING through it.
        prefs = activity.getSharedPreferences(AppSettingsKeys.PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();

        AdConfigLoader.progressDialogShow(activity);

        isLoading = true;


        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, "", adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d("rwdAds", "onAdLoaded");
                isLoading = false;

                // Callbacks are attached before show so display, dismissal and failure are all
                // observed.
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The progress dialog was already closed in onAdShowedFullScreenContent,
                        // so dismissal only clears state and resumes the caller.
                        mRewardedAd = null;
                        Log.d("rwdAds", "onAdDismissedFullScreenContent");
                        adsCallBack.goAhead();
                        editor.putBoolean(AppSettingsKeys.REWARDED_AD_SHOWING, false).apply();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("rwdAds", "onAdFailedToShowFullScreenContent");
                        mRewardedAd = null;
                        AdConfigLoader.progressDialogDismiss();
                        adsCallBack.goAhead();
                        editor.putBoolean(AppSettingsKeys.REWARDED_AD_SHOWING, false).apply();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("rwdAds", "onAdShowedFullScreenContent");
                        AdConfigLoader.progressDialogDismiss();
                        // REWARDED_AD_SHOWING is set true here and back to false by dismissal,
                        // show failure and load failure.
                        editor.putBoolean(AppSettingsKeys.REWARDED_AD_SHOWING, true).apply();
                    }
                });

                mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d("rwdAds", "The user earned the reward.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("rwdAds", loadAdError.getMessage());
                mRewardedAd = null;
                isLoading = false;
                adsCallBack.goAhead();
                AdConfigLoader.progressDialogDismiss();
                editor.putBoolean(AppSettingsKeys.REWARDED_AD_SHOWING, false).apply();
            }
        });
    }

    /**
     * Constant names serve as allAdsClickCountHashMap keys through toString, which this enum
     * leaves at the default name; the three rewarded events are not seeded.
     */
    public enum AdClickEvent {
        admob_open_ad_click,
        camera_inter_click,
        start_inter_click,
        swipe_inter_show,
        color_rewarded_click,
        thermal_color_rewarded_click,
        drawing_rewarded_click
    }
}
