/*
 * Holds the ad slot tag IDs and app ID as string constants, grouped by ad type and screen
 * orientation, for the ad helper classes to pass to SDK constructors.
 */
package com.talmera.ad;

public class SdkAdid {

    // 插屏广告id
    public final static String INTERSITIAL_HRO_AD_TAG_ID = "";//横屏全屏插屏广告
    /**
     * Used for FullScreenInterstitialActivity's portrait full-screen object,
     * mVerFullScreenInterstitialAd.
     */
    public final static String INTERSITIAL_VER_AD_TAG_ID = "YOUR_FULL_SCREEN_INTERSTITIAL_VER_TAG_ID";// 竖屏全屏插屏广告
    public final static String INTERSITIAL_HORIZONTAL_POS_ID= "";//横屏插屏广告;
    /**
     * Used for FullScreenInterstitialActivity's portrait image interstitial, mVerInterstitialAd.
     */
    public final static String INTERSITIAL_POS_ID= "YOUR_INTERSTITIAL_VER_TAG_ID";//竖屏插屏广告;

    // 横幅广告id
    public final static String Banner_TAG_ID = "YOUR_BANNER_TAG_ID";

    //信息流
    public final static String FEED_POS_ID_1="YOUR_FEED_TAG_ID_1";
    public final static String FEED_POS_ID_2="YOUR_FEED_TAG_ID_2";
    public final static String FEED_POS_ID_3="YOUR_FEED_TAG_ID_3";

    //模板广告
    public final static String TEMPLATE_AD_1="YOUR_TEMPLATE_TAG_ID_1";
    public final static String TEMPLATE_AD_2="YOUR_TEMPLATE_TAG_ID_2";
    public final static String TEMPLATE_AD_3="YOUR_TEMPLATE_TAG_ID_3";
    public final static String TEMPLATE_AD_4="YOUR_TEMPLATE_TAG_ID_4";
    public final static String TEMPLATE_AD_5="YOUR_TEMPLATE_TAG_ID_5";
    public final static String TEMPLATE_AD_6="YOUR_TEMPLATE_TAG_ID_6";


    //激励
    public final static String RewardVideo_HORIZONTAL_TAG_ID="";
    /**
     * Used for RewardVideoActivity's mAdVerRewardVideo, which loadLandscapeAd and init load.
     */
    public final static String RewardVideo_VER_AD_TAG_ID="YOUR_REWARD_VIDEO_VER_TAG_ID";


    public final static String App_ID = "YOUR_APP_ID";
}
