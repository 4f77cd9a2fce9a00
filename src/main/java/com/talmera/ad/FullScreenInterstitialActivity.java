/*
 * Requests one of four interstitial ad kinds from the Xiaomi mediation SDK, shows it as soon as it
 * loads, and turns the screen to the matching orientation around it. The four SDK objects are
 * built once, when the class is first used, and init must call onCreate on them before any load.
 * Each load method passes a type and an orientation to requestAd, which picks one object, and then
 * asks for landscape or portrait. All four share one load listener: it stores the ad in mAd and
 * calls showAd, or it publishes an error to mAdError and asks for portrait. The interaction
 * listener set in showAd clears mAd once the ad is shown and asks for portrait again on close or
 * render failure.
 */
package com.talmera.ad;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class FullScreenInterstitialActivity {

    /**
     * Holds the ad between the load callback and showAd; observers of getAd see it set on load and
     * reset to null once shown.
     */
    private static MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    // 定义一个 MMAdFullScreenInterstitial 对象接受广告请求返回的广告资源
    private static MMAdFullScreenInterstitial mHroFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AppActivity._activity, SdkAdid.INTERSITIAL_HRO_AD_TAG_ID);
    /**
     * These instances, like the one above, are created in static initialisation, so
     * AppActivity._activity must already be set when this class is first touched.
     */
    private static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AppActivity._activity, SdkAdid.INTERSITIAL_VER_AD_TAG_ID);
    private static MMAdFullScreenInterstitial mHorInterstitialAd = new MMAdFullScreenInterstitial(AppActivity._activity, SdkAdid.INTERSITIAL_HORIZONTAL_POS_ID);
    private static MMAdFullScreenInterstitial mVerInterstitialAd = new MMAdFullScreenInterstitial(AppActivity._activity, SdkAdid.INTERSITIAL_POS_ID);

    static {
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
    }

    /**
     * Must run before any load method, since each SDK object needs onCreate before load.
     */
    public static void init() {
        mHroFullScreenInterstitialAd.onCreate();
        mVerFullScreenInterstitialAd.onCreate();
        mHorInterstitialAd.onCreate();
        mVerInterstitialAd.onCreate();
    }

    public static MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * Loading is asynchronous, so the screen turns to landscape right after the request goes out,
     * before the ad arrives; a load error turns it back to portrait.
     */
    public static void loadHroFullScreenInterstitialAd() {
        FullScreenInterstitialActivity.requestAd(false, true);
        changeScreenOrientation(true);
    }

    public static void loadVerFullScreenInterstitialAd() {
        FullScreenInterstitialActivity.requestAd(false, false);
        changeScreenOrientation(false);
    }

    public static void loadHorInterstitialAd() {
        FullScreenInterstitialActivity.requestAd(true, true);
        changeScreenOrientation(true);
    }

    public static void loadVerInterstitialAd() {
        FullScreenInterstitialActivity.requestAd(true, false);
        changeScreenOrientation(false);
    }

    /**
     * Requires mAd to hold a loaded ad, since its value is dereferenced without a check; the load
     * listener calls this right after setting it.
     */
    public static void showAd() {
        getAd().getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            // 广告展示回调
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                // Once the ad is on screen mAd is emptied, so a further showAd needs a fresh load
                // first.
                getAd().setValue(null);
                Log.e("插屏广告", "onAdShown");
            }

            // 广告被点击回调
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                Log.e("插屏广告", "onAdClicked");
            }

            // 视频播放完成回调
            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                Log.e("插屏广告", "onAdVideoComplete");
            }

            // 广告关闭回调
            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                Log.e("插屏广告", "onAdClosed");
                // Closing always asks for portrait, whichever orientation the ad was loaded for.
                changeScreenOrientation(false);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                Log.e("插屏广告", "onAdVideoSkipped");
            }

            // 广告渲染失败回调
            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                Log.e("插屏广告", "onAdRenderFail");
                // As on a load error, the failure is published and the screen goes back to
                // portrait.
                mAdError.setValue(new MMAdError(code));
                changeScreenOrientation(false);
            }
        });
        getAd().getValue().showAd(AppActivity._activity);
    }


    /**
     * isImage false selects a full-screen object and true an image interstitial; isHorizontal then
     * selects the landscape or portrait one, e.g. (true, false) loads mVerInterstitialAd. All four
     * share the same 1080x1920 config.
     */
    public static void requestAd(Boolean isImage, Boolean isHorizontal) {
        // 初始化 adConfig，填写广告请求的相关配置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 传递广告绑定的 Activity
        adConfig.setInsertActivity(AppActivity._activity);
        // 按类型和方向选择广告实例调用 load 方法请求广告，并且设置对应的异步回调接口的实现类
        if (!isImage) {
            if (isHorizontal) {
                mHroFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            } else {
                mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }
        } else {
            if (isHorizontal) {
                mHorInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            } else {
                mVerInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }
        }
    }

    // 设置广告请求异步拉取回调接口的实现类
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        // 返回广告实例时回调
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            // One listener serves all four objects, so whichever request answers last decides what
            // mAd holds and what is shown.
            Log.e("插屏广告", "onFullScreenInterstitialAdLoaded" + ad);
            if (ad == null) {
                // A null ad is reported as an error with code -100 instead of being shown.
                mAdError.setValue(new MMAdError(-100));
                changeScreenOrientation(false);
            } else {
                mAd.setValue(ad);
                // The ad is shown immediately; no caller needs to call showAd after a load.
                showAd();

            }
        }

        // 返回广告错误回调
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Log.e("插屏广告", "onFullScreenInterstitialAdLoadError:" + error.toString());
            // setValue is LiveData's main-thread setter, so this callback must arrive on the main
            // thread.
            mAdError.setValue(error);
            changeScreenOrientation(false);
        }
    };

    /**
     * isHor true wants landscape and false wants portrait; a request is made only when the current
     * orientation differs, e.g. current landscape with isHor false requests portrait, and any
     * orientation other than these two is left as it is.
     */
    private static void changeScreenOrientation(boolean isHor) {
        int currentOrientation = AppActivity._activity.getResources().getConfiguration().orientation;
        // 当前横屏，需要竖屏时切换为竖屏
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isHor) return;
            Cocos2dxHelper.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前竖屏，需要横屏时切换为横屏
            if (!isHor) return;
            Cocos2dxHelper.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
