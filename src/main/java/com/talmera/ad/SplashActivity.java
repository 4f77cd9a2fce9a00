/*
 * Shows a splash ad in a container laid over the game and hides that container when the splash
 * ends. init creates the SDK object and requests at once, placing the ad in the splash_container
 * view of AppActivity.mSplashAdContainer. The skip and dismiss callbacks and onResume share the
 * static canJump flag as a two-step handshake: the first event only sets it, and the next one that
 * finds it set hides the container. onPause clears it, so an ad that ends while the app is in the
 * background is only hidden after the following onResume. A load error hides the container without
 * the handshake.
 */
package com.talmera.ad;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.youmier.wltz6.mi.R;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity {

    private static MMAdSplash mAdSplash;
    /**
     * Uses its own tag ID rather than a constant from SdkAdid.
     */
    private static String AD_TAG_ID = "YOUR_SPLASH_TAG_ID";
    // 定义一个 boolean 变量，用于标记程序是否在窗口聚焦时跳转 DummyHomeActivity
    private static boolean canJump = false;
    /**
     * Passed unchanged to the SDK as splashAdTimeOut.
     */
    private static int timeout = 1000;

    /**
     * AppActivity._activity and AppActivity.mSplashAdContainer must be set first, since requestAd
     * reads both.
     */
    public static void init() {
        Log.e("开屏广告", "init");
        mAdSplash = new MMAdSplash(AppActivity._activity, AD_TAG_ID);
        mAdSplash.onCreate();
        requestAd();
    }

    public void onPause() {
        // 程序失去窗口焦点时，应该设置 canJump 为 false
        canJump = false;
    }

    /**
     * If the ad already ended and set canJump, this hides the splash; otherwise it only arms the
     * flag so the ad's end hides it, e.g. resume first (true), then dismiss finds true and hides.
     */
    public void onResume() {
        // ① 当 canJump 为 true 时，程序才跳转 DummyHomeActivity
        if (canJump) {
            goDummyHomePage();
        }
        // ② 执行到此处，将 canJump 设置为 true
        canJump = true;
    }

    // 请求广告
    private static void requestAd() {
        Log.e("开屏广告", "requestAd");
        // 初始化 adConfig，填写广告请求的相关配置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 开屏广告超时时间
        adConfig.splashAdTimeOut = timeout;
        // 传递广告绑定的 Activity
        adConfig.setSplashActivity(AppActivity._activity);
        // 设置开屏广告容器，container 是预先写好的 ViewGroup 容器
        ViewGroup container = AppActivity.mSplashAdContainer.findViewById(R.id.splash_container);
        adConfig.setSplashContainer(container);
        // 使用 sloganView 的背景色作为广告的 slogan 颜色
        View slogan = AppActivity.mSplashAdContainer.findViewById(R.id.slogan_view_group);
        // The slogan view's background must be a ColorDrawable, or this cast fails before the
        // request is made.
        ColorDrawable sloganBg = (ColorDrawable) slogan.getBackground();
        adConfig.sloganColor = sloganBg.getColor();
        // 调用 mAdSplash 实例的 load 方法请求广告，并且设置对应的异步回调接口的实现类
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            // 开屏广告被跳过时回调
            @Override
            public void onAdSkip() {
                Log.e("开屏广告", "onAdSkip：" + canJump);
                // Skipping follows the same handshake as onAdDismissed.
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            // 在加载开屏广告数据错误时回调。
            @Override
            public void onError(MMAdError error) {
                // An error hides the container at once, whatever canJump holds, so the game is
                // never left covered after a failed load.
                Log.e("开屏广告", "onError:" + error.toString());
                // 加载失败，跳转到 DummyHomePage
                goDummyHomePage();
            }

            // 广告展示回调
            @Override
            public void onAdShow() {
                Log.e("开屏广告", "onAdShow:");
            }

            // 广告被点击回调
            @Override
            public void onAdClicked() {
                Log.e("开屏广告", "onAdClicked:");
            }

            // 开屏广告结束后回调。
            @Override
            public void onAdDismissed() {
                Log.e("开屏广告", "onAdDismissed:" + canJump);
                // 广告结束，跳转到 DummyHomePage
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }
        });
    }

    /**
     * Every exit path of the splash goes through here: it enters the game by hiding the splash
     * layer that lies over it.
     */
    private static void goDummyHomePage() {
        Log.e("开屏广告", "goDummyHomePage:");
        // Visibility is changed through runOnUiThread because a View may only be changed on the UI
        // thread.
        AppActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.mSplashAdContainer.setVisibility(View.GONE);
            }
        });
    }

    // 程序在点击返回键的时候，直接忽略
    public void onBackPressed() {
        // Only logs, so the back key does nothing here while the splash is up.
        Log.e("开屏广告", "onBackPressed:");
    }
}
