/* Stand-in for the Unity Ads SDK, which is not served here: only the members the app calls. Initialisation completes; no ad is ever filled. */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
