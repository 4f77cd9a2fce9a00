/*
 * Loads an interstitial ad through the SDK's InterstitialAd and shows it as soon as it loads. init
 * must run first to create the shared static ad object; fetchAd then picks one of two position ids
 * and loads it. On a successful load the listener calls showAd, which shows the ad on _activity
 * with the shared interaction listener. Destroy releases the ad and swallows any exception, e.g.
 * when init never ran.
 */
package com.talmera.ad;

import android.util.Log;

import com.miui.zeus.mimo.sdk.InterstitialAd;

import org.cocos2dx.javascript.AppActivity;

public class VerticalInterstitialActivity extends AppActivity {
    public static final String TAG = "VerticalInterstitialActivity";
    private static final String POSITION_ID = "YOUR_INTERSTITIAL_AD_ID";
    private static final String POSITION_ID_FULL_SCREEN = "YOUR_FULL_SCREEN_INTERSTITIAL_AD_ID";
    /**
     * Holds the id chosen by the latest fetchAd call; starts as the normal id.
     */
    public static String mPositionId = POSITION_ID;
    private static InterstitialAd mInterstitialAd;

    public static void init(final AppActivity act) {

        Log.i("插屏广告","插屏广告 初始化");

        // fetchAd and showAd dereference this object, so calling them before init throws
        // NullPointerException.
        mInterstitialAd = new InterstitialAd();
    }

    /**
     * true selects the full-screen id, false the normal one.
     */
    public static void fetchAd(boolean isFULL){
        if (isFULL){
            mPositionId = POSITION_ID_FULL_SCREEN;
        }else{
            mPositionId = POSITION_ID;
        }
        mInterstitialAd.loadAd(mPositionId, new InterstitialAd.InterstitialAdLoadListener() {

            @Override
            public void onAdLoadSuccess() {
                Log.i("插屏广告","插屏广告 onAdLoadSuccess");
                // Shown right after loading; a failed load is only logged, with no retry.
                showAd();
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.i("插屏广告","插屏广告" +
                        " onAdLoadFailed errorCode=" + errorCode+",errorMsg="+errorMsg);
            }
        });
    }

    public static void showAd(){
        mInterstitialAd.show(_activity, mInterstitialAdInteractionListener);
    }

    public static void Destroy() {
        try {
            mInterstitialAd.destroy();
        }catch (Exception ex){

        }
    }

    /**
     * Only the close event is logged; render failures, show, click and video events are ignored.
     */
    static public InterstitialAd.InterstitialAdInteractionListener mInterstitialAdInteractionListener = new InterstitialAd.InterstitialAdInteractionListener() {
        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClosed() {
            Log.i("插屏广告","插屏广告 onAdClosed");
        }

        @Override
        public void onRenderFail(int code, String msg) {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoEnd() {

        }
    };
}
