/* Stand-in for the Unity Ads SDK, which is not served here: only the members the app calls. Initialisation completes; no ad is ever filled. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
