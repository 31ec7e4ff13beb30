/* Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls. No ad is ever served. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    /** Completes at once, on the main thread, as the SDK reports its start-up. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Every load fails a moment later on the main thread: the stand-in serves no ad. */
    public static void reportNoFill(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
