/*
 * Holds the ad configuration that is filled from the JSON reply of ApiInterface.getAds, with one
 * field per key named in @SerializedName. The other classes here read it through
 * Splash_Screen.adsModel. CustomInterstitialAds picks a network from adtype and takes its unit ids
 * from the interstitial keys. AppOpenManager takes its unit id from app_open_ads, and a non-empty
 * qureka value is opened as a link. Each field is a plain getter and setter pair with no checks,
 * so a key absent from the reply leaves its field null.
 */
package com.cp.trueidcallername.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    /**
     * Boxed Integer rather than int, so a missing or JSON null success stays null instead of 0,
     * and unboxing it unchecked would throw.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("banner_key")
    @Expose
    private String bannerKey;
    /**
     * AdMob interstitial unit id, which CustomInterstitialAds passes to InterstitialAd.load both
     * for the first load and for each reload after a dismiss.
     */
    @SerializedName("interstitial_key")
    @Expose
    private String interstitialKey;
    @SerializedName("native_key")
    @Expose
    private String nativeKey;
    /**
     * Unit id passed to AppOpenAd.load by AppOpenManager.fetchAd.
     */
    @SerializedName("app_open_ads")
    @Expose
    private String appOpenAds;
    @SerializedName("fb_native")
    @Expose
    private String fbNative;
    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;
    /**
     * Facebook interstitial placement id, used when CustomInterstitialAds builds its
     * com.facebook.ads.InterstitialAd.
     */
    @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;
    @SerializedName("fb_banner")
    @Expose
    private String fbBanner;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Selects the interstitial network in CustomInterstitialAds.loadInterstitialAds: "facebook" or
     * "" tries Facebook first, "admob" goes straight to AdMob, and any other value loads nothing;
     * a null value throws there because equals is called on it.
     */
    @SerializedName("adtype")
    @Expose
    private String adtype;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    @SerializedName("tc")
    @Expose
    private String tc;
    @SerializedName("gamezop")
    @Expose
    private String gamezop;
    /**
     * An empty string means nothing extra to open; any other value is parsed as a URI and launched
     * in a Custom Tab after a failed splash ad load, and null would throw at that equals check.
     */
    @SerializedName("qureka")
    @Expose
    private String qureka;
    @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;
    /**
     * The JSON key is capitalised as "Message", unlike the snake_case keys around it, so the
     * annotation must keep that exact spelling for this field to be filled.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Boxed like success, so both counters are null when the reply omits them.
     */
    @SerializedName("counter")
    @Expose
    private Integer counter;
    @SerializedName("native_counter")
    @Expose
    private Integer nativeCounter;

    @SerializedName("iron_app_key")
    @Expose
    private String ironAppKey;


    @SerializedName("iron_user_id")
    @Expose
    private String ironUserId;

    @SerializedName("rewarded")
    @Expose
    private String rewarded;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    public String getAppOpenAds() {
        return appOpenAds;
    }

    public void setAppOpenAds(String appOpenAds) {
        this.appOpenAds = appOpenAds;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getGamezop() {
        return gamezop;
    }

    public void setGamezop(String gamezop) {
        this.gamezop = gamezop;
    }

    public String getQureka() { return qureka; }

    public void setQureka(String qureka) {
        this.qureka = qureka;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public Integer getNativeCounter() {
        return nativeCounter;
    }

    public void setNativeCounter(Integer nativeCounter) {
        this.nativeCounter = nativeCounter;
    }

    public String getIronAppKey() {
        return ironAppKey;
    }

    public void setIronAppKey(String ironAppKey) {
        this.ironAppKey = ironAppKey;
    }

    public String getIronUserId() {
        return ironUserId;
    }

    public void setIronUserId(String ironUserId) {
        this.ironUserId = ironUserId;
    }
}
