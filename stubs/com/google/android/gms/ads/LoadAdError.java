/* Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls. No ad is ever served. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's "no fill" error code. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad config.");
    }
}
