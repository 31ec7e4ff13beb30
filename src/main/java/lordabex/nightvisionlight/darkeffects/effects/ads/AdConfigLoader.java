/*
 * Writes a fixed set of ad unit values, flags and click counts into AdPrefs, copies the stored app
 * id into the application's meta-data bundle, then calls the callback so the caller can continue.
 * It also keeps one shared progress dialog that later calls replace or dismiss. AdPrefs.init must
 * run before getAdData, because every write goes through the static editor that init creates.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import lordabex.nightvisionlight.darkeffects.effects.R;

public class AdConfigLoader {
    /**
     * The single dialog instance shared by progressDialogShow and progressDialogDismiss; it is
     * null until the first show.
     */
    static ProgressDialog progressDialog;
    public static ArrayList<Object> listCustomAds = new ArrayList<>();
    public RemoteConfigListener remoteConfigListener;

    /**
     * Each value is stored with the overload that matches its type, and the AdPrefs getters read
     * it back with that same type, so IS_AD_SHOW goes in as int 1 and getIsAdShow returns 1. If
     * AdPrefs.init was not called, the first write throws, the outer catch only prints the trace,
     * and callback.goAhead is never reached.
     */
    public static void getAdData(Context context, final AdProceedCallback callback) {
        try {
                AdPrefs.editor(AdPrefs.ADMOB_APP_ID, "88251311");
            AdPrefs.editor((AdPrefs.IS_AD_SHOW),1);
            AdPrefs.editor((AdPrefs.ADMOB_INTERSTITIAL_1), "float-13092");
            AdPrefs.editor((AdPrefs.ADMOB_NATIVE_1), "float-13112");
            AdPrefs.editor((AdPrefs.ADMOB_BANNER), "float-13091");
            AdPrefs.editor((AdPrefs.ADMOB_APP_OPEN),"float-13098");
            AdPrefs.editor((AdPrefs.ADMOB_REWARDED_VIDEO), "float-13093");
            AdPrefs.editor((AdPrefs.APP_OPEN_COUNT), 6);
            AdPrefs.editor((AdPrefs.BANNER_BACKGROUND_COLOR), "#00000000");
            AdPrefs.editor((AdPrefs.IS_OPEN_AD), true);
            AdPrefs.editor((AdPrefs.ADMOB_INTERSTITIAL_CLICK), 6);
            AdPrefs.editor((AdPrefs.STARTisInterAd), false);
            AdPrefs.editor((AdPrefs.STARTinterClick), 4);
            AdPrefs.editor((AdPrefs.STARTisNativeBannerAd), true);
            AdPrefs.editor((AdPrefs.HELPisNativeBannerAd), true);
            AdPrefs.editor((AdPrefs.CAMERAisInterAd), true);
            AdPrefs.editor((AdPrefs.CAMERAinterClick), 4);
            AdPrefs.editor((AdPrefs.ColorisRewardedAd), true);
            AdPrefs.editor((AdPrefs.ColorrewardedClick), 3);
            AdPrefs.editor((AdPrefs.ThermalColorisRewardedAd), true);
            AdPrefs.editor((AdPrefs.ThermalColorrewardedClick), 3);
            AdPrefs.editor((AdPrefs.DrawingisRewardedAd), true);
            AdPrefs.editor((AdPrefs.DrawingrewardedClick), 3);
            AdPrefs.editor((AdPrefs.MycreationisNativeBannerAd), false);
            AdPrefs.editor((AdPrefs.PhotoViewisNativeBannerAd), true);
            AdPrefs.editor((AdPrefs.PhotoViewEditisNativeBannerAd), true);

            // The id is read back from preferences, so the meta-data gets whatever AdPrefs now
            // holds for this key.
            String admobAppId = AdPrefs.getAdmobAppId();
            try {
                // metaData is null when the manifest declares no meta-data; the resulting
                // NullPointerException is caught below and the callback still runs.
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                bundle.putString("com.google.android.gms.ads.APPLICATION_ID", admobAppId);
                bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
            } catch (NullPointerException e) {
                Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
            }
            callback.goAhead();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface RemoteConfigListener  {
    }

    public static void progressDialogDismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void progressDialogShow(Activity activity) {
        try {
            // Dismissing first means a second call never leaves an older dialog showing after the
            // static field stops pointing at it.
            progressDialogDismiss();
            progressDialog = new ProgressDialog(activity) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // Replaces the stock progress layout with the app's own once the dialog is
                    // created.
                    setContentView(R.layout.layout_dialog_progress);
                }
            };
            // Back presses cannot close it, so a caller has to end it with progressDialogDismiss.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
