/*
 * Preloads rewarded videos through the Xiaomi mediation SDK and, when a rewarded showing closes,
 * calls a JavaScript listener in the Cocos engine. Two SDK objects, one per tag ID, are built in
 * static initialisation; init calls onCreate on both and starts a load on the portrait-tag object.
 * The shared load listener only stores the ad in mAd or the error in mAdError, so a caller must
 * later call showAd. showAd attaches a fresh interaction listener that records whether a reward
 * was granted and, on close, posts the script call to the GL thread.
 */
package com.talmera.ad;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoActivity {
    private static MutableLiveData<MMRewardVideoAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    private static MMAdRewardVideo mAdHorRewardVideo;
    private static MMAdRewardVideo mAdVerRewardVideo;
    /**
     * Activity handed to the SDK in each request's config; it starts as AppActivity._activity and
     * setActivity replaces it for later requests.
     */
    private static Activity mActivity;


    static {
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mActivity = AppActivity._activity;
        mAdHorRewardVideo = new MMAdRewardVideo(AppActivity._activity, SdkAdid.RewardVideo_HORIZONTAL_TAG_ID);
        mAdVerRewardVideo = new MMAdRewardVideo(AppActivity._activity, SdkAdid.RewardVideo_VER_AD_TAG_ID);
    }

    public static void init() {
        Log.e("视频广告", "init mRewardVideoAd");
        mAdVerRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();
        // Loading at init means an ad can already be in mAd by the time showAd is called.
        loadLandscapeAd();
    }

    /**
     * Passes true, which selects mAdHorRewardVideo, the object built with
     * RewardVideo_HORIZONTAL_TAG_ID.
     */
    public void loadPortraitAd() {
        RewardVideoActivity.requestAd(true);
    }

    /**
     * Passes false, which selects mAdVerRewardVideo, the object built with
     * RewardVideo_VER_AD_TAG_ID.
     */
    public static void loadLandscapeAd() {
        RewardVideoActivity.requestAd(false);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public static MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * Requires a loaded ad in mAd, which is dereferenced without a check; nothing in this class
     * clears mAd after showing.
     */
    public static void showAd() {
        Log.e("视频广告", "showAd");
        // A new listener is created on each call, so mRewarded starts false for every showing.
        getAd().getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            // Set by onAdReward, so that only a rewarded show is rewarded on close.
            private boolean mRewarded = false;

            // 广告展示回调
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                Log.e("视频广告", "onAdShown");
            }

            // 广告点击回调
            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.e("视频广告", "onAdClicked");
            }

            // 视频播放出错回调
            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.e("视频广告", "onAdError" + error.toString());
            }

            // 视频播放完成回调
            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.e("视频广告", "onAdVideoComplete");
            }

            // 广告关闭回调，发放奖励
            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.e("视频广告", "onAdClosed");
                // The reward is sent to the script on close, only if onAdReward fired before it.
                if (mRewarded) {
                    sendReward();
                }
            }

            // 广告奖励信息回调
            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.e("视频广告", "onAdReward");
                mRewarded = true;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.e("视频广告", "onAdVideoSkipped");
            }
        });
        // The ad is shown on the activity from Cocos2dxHelper, not on mActivity.
        getAd().getValue().showAd(Cocos2dxHelper.getActivity());
    }

    /**
     * Every request carries the same reward fields: a count of 5, the reward name and a fixed user
     * ID.
     */
    public static void requestAd(Boolean isHorizontal) {
        // 初始化 adConfig
        MMAdConfig adConfig = new MMAdConfig();
        // 填写广告请求的相关配置
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 激励视频自定义字段
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        // 传递广告绑定的 Activity
        adConfig.setRewardVideoActivity(mActivity);
        // 按方向选择激励视频实例调用 load 方法请求广告，并且设置对应的异步回调接口的实现类
        if (isHorizontal) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        } else {
            mAdVerRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    // 设置广告请求异步拉取回调接口的实现类
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        // Unlike the interstitial listener, this one does not show the ad; it only stores it, and
        // a null ad becomes an error with code -100.
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            Log.e("视频广告", "onRewardVideoAdLoaded" + ad);
            if (ad != null) {
                mAd.setValue(ad);
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.e("视频广告", "onRewardVideoAdLoadError" + error.toString());
            mAdError.setValue(error);
        }
    };

    // 发送奖励给 javascript
    private static void sendReward() {
        // The script call is posted with runOnGLThread so the JavaScript bridge is driven from the
        // Cocos GL thread rather than the SDK callback's thread.
        AppActivity._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_Video_finish();");
            }
        });
    }

    private static void Destroy(){
    }
}
