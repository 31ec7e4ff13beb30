/*
 * Wraps one private SharedPreferences file named SharedPref behind static key constants, typed
 * getters with fixed defaults, and put helpers. init must run first: it stores the preferences
 * object and a single shared Editor in static fields, and every getter and writer dereferences
 * them. Writers apply after each put, and getters return their default whenever a key is absent,
 * for example after clear.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    /**
     * Both fields are null until init and are shared by every caller in the process.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    /**
     * Key names as stored in the file. Changing a string here orphans the value already saved
     * under the old name, and its getter falls back to the default.
     */
    public static final String ADMOB_APP_ID="AdmobAppId";
    /**
     * Private keys have no public constant, so code outside this class can only write them by
     * repeating the same literal.
     */
    private static final String IS_MULTI_AD_ID="IsMultiAdId";
    public static final String IS_AD_SHOW="IsAdShow";
    private static final String IS_AD_ON_BACK="IsAdOnBack";
    private static final String IS_ADMOB_AD_SHOW="IsAdMobAdShow";

    private static final String NATIVE_AD_STYLE="NativeAdStyle";
    private static final String AD_COUNT="AdCount";
    private static final String IS_ADMOB_INTERSTITIAL_AD_SHOW="IsAdMobInterstitialAdShow";
    private static final String IS_ADMOB_BANNER_AD_SHOW="IsAdMobBannerAdShow";
    private static final String IS_ADMOB_NATIVE_AD_SHOW="IsAdMobNativeAdShow";
    private static final String IS_ADMOB_SMALL_NATIVE_AD_SHOW="IsAdMobSmallNativeAdShow";
    private static final String IS_CUSTOM_AD_SHOW="IsCustomAdShow";
    private static final String IS_CUSTOM_INTERSTITIAL_AD_SHOW="IsCustomInterstitialAdShow";
    private static final String IS_CUSTOM_BANNER_AD_SHOW="IsCustomBannerAdShow";
    private static final String IS_CUSTOM_NATIVE_AD_SHOW="IsCustomNativeAdShow";
    private static final String IS_CUSTOM_SMALL_NATIVE_AD_SHOW="IsCustomSmallNativeAdShow";
    public static final String ADMOB_BANNER="AdmobBanner";
    public static final String ADMOB_INTERSTITIAL_1="AdmobInterstitial1";
    public static final String ADMOB_INTERSTITIAL_2="AdmobInterstitial2";
    public static final String ADMOB_INTERSTITIAL_3="AdmobInterstitial3";
    public static final String ADMOB_NATIVE_1="AdmobNative1";
    public static final String ADMOB_NATIVE_2="AdmobNative2";
    public static final String ADMOB_NATIVE_3="AdmobNative3";
    public static final String ADMOB_APP_OPEN="AdmobAppOpen";
    public static final String ADMOB_REWARDED_VIDEO="AdmobRewardedVideo";
    private static final String NATIVE_BUTTON_COLOR="NativeButtonColor";
    public static final String BANNER_BACKGROUND_COLOR="BannerBackgroundColor";

    public static final String ADMOB_INTERSTITIAL_CLICK="AdmobInterstitialClick";
    public static final String APP_OPEN_COUNT="AppOpenCount";
    public static final String IS_OPEN_AD="IsOpenAd";

    public static final String STARTisInterAd="StartIsInterAd";
    public static final String STARTinterClick="StartInterClick";
    public static final String STARTisNativeBannerAd="StartIsNativeBannerAd";
    public static final String HELPisNativeBannerAd="HelpIsNativeBannerAd";
    public static final String CAMERAisInterAd="CameraIsInterAd";
    public static final String CAMERAinterClick="CameraInterClick";
    public static final String ColorisRewardedAd="ColorIsRewardedAd";
    public static final String ColorrewardedClick="ColorRewardedClick";
    public static final String ThermalColorisRewardedAd="ThermalColorIsRewardedAd";
    public static final String ThermalColorrewardedClick="ThermalColorRewardedClick";
    public static final String DrawingisRewardedAd="DrawingIsRewardedAd";
    public static final String DrawingrewardedClick="DrawingRewardedClick";
    public static final String MycreationisNativeBannerAd="MycreationIsNativeBannerAd";
    public static final String PhotoViewisNativeBannerAd="PhotoViewIsNativeBannerAd";
    public static final String PhotoViewEditisNativeBannerAd="PhotoViewEditIsNativeBannerAd";


    public static void init(){
        // AppController.getContext must already return a usable context when this runs. Calling
        // init again replaces both fields with a fresh preferences object and editor for the same
        // file.
        sharedPreferences= AppController.getContext().getSharedPreferences("SharedPref",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }

    /**
     * Returns an empty string when nothing has been saved, as do the other ad unit getters below.
     */
    public static String getAdmobAppId(){
        return sharedPreferences.getString(ADMOB_APP_ID,"");
    }

    /**
     * Int flags default to 1 when the key is absent, so an unset flag reads the same as a stored
     * 1.
     */
    public static int getIsAdShow(){ return sharedPreferences.getInt(IS_AD_SHOW,1);}

    public static int getIsAdOnBack(){ return sharedPreferences.getInt(IS_AD_ON_BACK,1);}

    public static int getIsMultiAdId(){ return sharedPreferences.getInt(IS_MULTI_AD_ID,1);}

    public static int getNativeAdStyle(){ return sharedPreferences.getInt(NATIVE_AD_STYLE,1);}

    /**
     * Unlike the flags, the fallback here is 3.
     */
    public static int getAdCount(){ return sharedPreferences.getInt(AD_COUNT,3);}

    public static int getIsAdMobAdShow(){ return sharedPreferences.getInt(IS_ADMOB_AD_SHOW,1);}

    public static int getIsAdMobInterstitialAdShow(){ return sharedPreferences.getInt(IS_ADMOB_INTERSTITIAL_AD_SHOW,1);}

    public static int getIsAdMobBannerAdShow(){ return sharedPreferences.getInt(IS_ADMOB_BANNER_AD_SHOW,1);}

    public static int getIsAdMobNativeAdShow(){ return sharedPreferences.getInt(IS_ADMOB_NATIVE_AD_SHOW,1);}

    public static int getIsAdMobSmallNativeAdShow(){
        return sharedPreferences.getInt(IS_ADMOB_SMALL_NATIVE_AD_SHOW,1);}

    public static int getIsCustomAdShow(){ return sharedPreferences.getInt(IS_CUSTOM_AD_SHOW,1);}

    public static int getIsCustomInterstitialAdShow(){ return sharedPreferences.getInt(IS_CUSTOM_INTERSTITIAL_AD_SHOW,1);}

    public static int getIsCustomBannerAdShow(){ return sharedPreferences.getInt(IS_CUSTOM_BANNER_AD_SHOW,1);}

    public static int getIsCustomNativeAdShow(){ return sharedPreferences.getInt(IS_CUSTOM_NATIVE_AD_SHOW,1);}

    public static int getIsCustomSmallNativeAdShow(){
        return sharedPreferences.getInt(IS_CUSTOM_SMALL_NATIVE_AD_SHOW,1);}

    /**
     * The type passed to the put helper must match the getter: a key saved with the boolean
     * overload and read with getString or getInt throws ClassCastException.
     */
    public static String getAdmobInterstitial1(){
        return sharedPreferences.getString(ADMOB_INTERSTITIAL_1,"");}

    public static String getAdmobInterstitial2(){
        return sharedPreferences.getString(ADMOB_INTERSTITIAL_2,"");
    }

    public static String getAdmobInterstitial3(){
        return sharedPreferences.getString(ADMOB_INTERSTITIAL_3,"");
    }

    public static String getAdmobNative1(){
        return sharedPreferences.getString(ADMOB_NATIVE_1,"");
    }

    public static String getAdmobNative2(){
        return sharedPreferences.getString(ADMOB_NATIVE_2,"");
    }

    public static String getAdmobNative3(){
        return sharedPreferences.getString(ADMOB_NATIVE_3,"");
    }

    public static String getAdmobBanner(){
        return sharedPreferences.getString(ADMOB_BANNER,"");
    }

    public static String getAdmobAppOpen(){
        return sharedPreferences.getString(ADMOB_APP_OPEN,"");
    }

    public static String getAdmobRewardedVideo(){
        return sharedPreferences.getString(ADMOB_REWARDED_VIDEO,"");
    }

    /**
     * Colour fallbacks are hex strings. AdConfigLoader writes its own value for the banner key, so
     * the banner fallback only shows before that write or after clear.
     */
    public static String getNativeButtonColor(){
        return sharedPreferences.getString(NATIVE_BUTTON_COLOR,"#4285f4");
    }
    public static String getBannerBackgroundColor(){
        return sharedPreferences.getString(BANNER_BACKGROUND_COLOR,"#FFFFFF");
    }

    /**
     * Click-count getters fall back to 1; AdConfigLoader stores 6 here, so after clear this
     * returns 1 instead of 6.
     */
    public static int getAdmobInterstitialClick() {
        return sharedPreferences.getInt(ADMOB_INTERSTITIAL_CLICK, 1);
    }

    public static int getAppOpenCount() {
        return sharedPreferences.getInt(APP_OPEN_COUNT, 1);
    }

    /**
     * Boolean switches default to false, so any switch not yet written reads as off.
     */
    public static boolean getIsOpenAd() {
        return sharedPreferences.getBoolean(IS_OPEN_AD, false);
    }


    /**
     * Each overload puts one value and calls apply, which updates the in-memory map at once and
     * writes to disk in the background. The editor is the shared one from init, so apply also
     * commits anything else pending on it.
     */
    public static void editor(String key, int value){
        editor.putInt(key, value);
        editor.apply();
    }

    public static void editor(String key, String value){
        editor.putString(key, value);
        editor.apply();
    }

    public static void editor(String key, boolean value){
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * No getter in this class reads longs; values stored here must be read through
     * sharedPreferences.getLong.
     */
    public static void editor(String key, long value){
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Removing a key makes its getter return the default again.
     */
    public static void remove(String key){
        editor.remove(key);
        editor.apply();
    }

    /**
     * Wipes every key in the file, including those AdConfigLoader wrote, so all getters return
     * their defaults until the values are written again.
     */
    public static void clear(){
        editor.clear();
        editor.apply();
    }

    /**
     * Per-screen switches and click counts follow one pattern: an absent boolean reads false and
     * an absent count reads 1. AdConfigLoader writes false and 4 for these two start keys.
     */
    public static boolean getStartIsInterAd() {
        return sharedPreferences.getBoolean(STARTisInterAd, false);
    }

    public static int getStartInterClick() {
        return sharedPreferences.getInt(STARTinterClick, 1);
    }

    public static boolean getStartIsNativeBannerAd() {
        return sharedPreferences.getBoolean(STARTisNativeBannerAd, false);
    }

    public static boolean getHelpIsNativeBannerAd() {
        return sharedPreferences.getBoolean(HELPisNativeBannerAd, false);
    }

    /**
     * AdConfigLoader stores true here and 4 for the matching click count.
     */
    public static boolean getCameraIsInterAd() {
        return sharedPreferences.getBoolean(CAMERAisInterAd, false);
    }

    public static int getCameraInterClick() {
        return sharedPreferences.getInt(CAMERAinterClick, 1);
    }

    /**
     * AdConfigLoader writes each of the three rewarded switches as true, with a click count of 3.
     */
    public static boolean getColorIsRewardedAd() {
        return sharedPreferences.getBoolean(ColorisRewardedAd, false);
    }

    public static int getColorRewardedClick() {
        return sharedPreferences.getInt(ColorrewardedClick, 1);
    }

    public static boolean getThermalColorIsRewardedAd() {
        return sharedPreferences.getBoolean(ThermalColorisRewardedAd, false);
    }

    public static int getThermalColorRewardedClick() {
        return sharedPreferences.getInt(ThermalColorrewardedClick, 1);
    }

    public static boolean getDrawingIsRewardedAd() {
        return sharedPreferences.getBoolean(DrawingisRewardedAd, false);
    }

    public static int getDrawingRewardedClick() {
        return sharedPreferences.getInt(DrawingrewardedClick, 1);
    }

    /**
     * AdConfigLoader writes false for this key, the same value as the fallback, so it reads false
     * whether or not that write has happened.
     */
    public static boolean getMycreationIsNativeBannerAd() {
        return sharedPreferences.getBoolean(MycreationisNativeBannerAd, false);
    }

    public static boolean getPhotoViewIsNativeBannerAd() {
        return sharedPreferences.getBoolean(PhotoViewisNativeBannerAd, false);
    }

    public static boolean getPhotoViewEditIsNativeBannerAd() {
        return sharedPreferences.getBoolean(PhotoViewEditisNativeBannerAd, false);
    }

}
