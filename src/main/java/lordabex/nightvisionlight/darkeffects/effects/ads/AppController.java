/*
 * Application class that stores itself in a static field, then at startup sets up ad preferences,
 * an empty StrictMode VM policy, the image loader, media lists and the support prompt schedule.
 * When a network is available it starts the AdMob and Unity SDKs, and each SDK's ready callback
 * triggers the first interstitial load through AdsUtils. It registers as both an
 * activity-lifecycle and a process-lifecycle observer, though every one of those callbacks is
 * empty.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import app.camera.MediaStore2;
import app.camera.SupportUsPrompt;
import lordabex.nightvisionlight.darkeffects.effects.R;

public class AppController extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set in onCreate; getContext returns null until the application object has been created.
     */
    public static AppController context;
    private AdsUtils adsUtils;
    private Activity currentActivity;

    public static AppController getContext() {
        return context;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static instance exists for the code below and for the SDK
        // callbacks that read it later.
        context = this;

        adsUtils = new AdsUtils();

        AdPrefs.init();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        registerActivityLifecycleCallbacks(this);
        // Caches images in memory and on disk with a 52428800-byte (50 MiB) disk cache; the
        // placeholder drawable shows while loading, for empty URIs and on failure.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.placeholder).showImageForEmptyUri(R.drawable.placeholder)
                        .showImageOnFail(R.drawable.placeholder).build())
                .diskCacheSize(52428800).build());

        MediaStore2.getInstance().loadImages();
        MediaStore2.getInstance().loadVideos();

        SupportUsPrompt.initShowSchedule(this);
        MultiDex.install(this);

        // The ad SDKs start only if the device is online at launch; otherwise later load and show
        // calls check connectivity themselves, and the Unity paths initialize on demand.
        if (AdsUtils.isNetworkAvailable(this)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // context is the static field assigned above; the first AdMob interstitial is
                    // requested once MobileAds reports ready.
                    AdsUtils.loadAdMobInterstitialAds(context);
                }
            });
            AdsUtils.initializeUnity(this, new AdInitCallback() {
                @Override
                public void onCompleteInit(boolean success) {
                    // The first Unity interstitial load waits for a successful initialization; a
                    // failure is ignored here.
                    AdsUtils.loadUnityInterstitialAds(context);
                }

                @Override
                public void onFailInit(String message) {
                }
            });

            // These IDs are registered as AdMob test devices after both initialize calls have been
            // issued.
            List<String> testDeviceIds = Arrays.asList("79FADD26580698421B01E2292279A130", "05E5A34F2BEC7A9724CCEEAA0026F7D4", "6746BBE6D335320FC2CFDBBDC8B19F08");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);


        }


        // Registers for process lifecycle events, whose handlers in this class do nothing.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

}
