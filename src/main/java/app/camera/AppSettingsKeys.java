/*
 * Collects the preference file name, flag keys, two integer settings and two document addresses as
 * static members. Only the first two constants are final, so any code can reassign the rest at
 * runtime.
 */
package app.camera;

public abstract class AppSettingsKeys {


    public static final String PREFS_NAME = "AppSettings";
    public static final String REWARDED_AD_SHOWING = "isRewardedAdShowing";

    public static String themeModeChangedKey = "isThemeModeChanged";
    public static String intAdsShowingKey = "isIntAdsShowing";

    public static String overlappingOpenAdsKey = "controllingOverlappingOpenAds";

    public static int maxAttempts = 2;
    public static int defaultPosition = 2;


    public static String privacyPolicyUrl = "https://app-docs.example/privacy-policy.html";

    public static String termsAndConditionsUrl = "https://app-docs.example/terms-and-condition.html";

}
