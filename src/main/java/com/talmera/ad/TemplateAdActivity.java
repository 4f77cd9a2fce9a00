/*
 * Loads a native template ad into AppActivity.mTemplateAdContainer, shows it as soon as it loads
 * and tells the JavaScript side when it is dismissed. requestAd runs on the UI thread: it builds a
 * fresh SDK object for the chosen ID index, pads the container, and loads. The load listener keeps
 * the first returned ad in mAd and calls show, or stores an error in mAdError. hide later destroys
 * whatever ad mAd holds, also on the UI thread.
 */
package com.talmera.ad;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TemplateAdActivity {

    private static MMAdTemplate mAdTemplate;

    // 广告id
    private static String TEMPLATE_AD_1 = SdkAdid.TEMPLATE_AD_1;
    private static String TEMPLATE_AD_2 = SdkAdid.TEMPLATE_AD_2;
    private static String TEMPLATE_AD_3 = SdkAdid.TEMPLATE_AD_3;
    private static String TEMPLATE_AD_4 = SdkAdid.TEMPLATE_AD_4;
    private static String TEMPLATE_AD_5 = SdkAdid.TEMPLATE_AD_5;
    private static String TEMPLATE_AD_6 = SdkAdid.TEMPLATE_AD_6;

    // 广告padding配置
    private static int AD_PADDING_SIZE_BIG = 0;
    private static int AD_PADDING_SIZE_MIDDLE = 50;
    private static int AD_PADDING_SIZE_SMALL = 100;

    // 把广告id放入list中
    private static List<String> templateIdList = Arrays.asList(
            TEMPLATE_AD_1,
            TEMPLATE_AD_2,
            TEMPLATE_AD_3,
            TEMPLATE_AD_4,
            TEMPLATE_AD_5,
            TEMPLATE_AD_6
    );

    // 把广告大小放入list中
    private static List<Integer> adSizeList = Arrays.asList(
            AD_PADDING_SIZE_BIG,
            AD_PADDING_SIZE_MIDDLE,
            AD_PADDING_SIZE_SMALL);


    // 初始为 AD_PADDING_SIZE_BIG
    private static int mSize = AD_PADDING_SIZE_BIG;

    /**
     * Holds the ad from the latest successful load; show displays it and hide destroys it.
     */
    private static MutableLiveData<MMTemplateAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;

    static {
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
    }

    /**
     * Only logs; the SDK object is created per request in initAdTemplate.
     */
    public static void init() {
        Log.e("原生模板广告", "init");
    }

    public static MutableLiveData<MMTemplateAd> getAd() {
        return mAd;
    }

    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * idIndex must be 0 to 5, since Arrays.asList throws for any other index; e.g. 2 selects
     * TEMPLATE_AD_3. Each call replaces mAdTemplate with a new instance and calls onCreate on it.
     */
    public static void initAdTemplate(int idIndex) {


        mAdTemplate = new MMAdTemplate(AppActivity._activity, templateIdList.get(idIndex));
        mAdTemplate.onCreate();
    }

    /**
     * index 0, 1 or 2 gives padding 0, 50 or 100.
     */
    public void setAdSize(int index) {
        mSize = adSizeList.get(index);
    }

    /**
     * left is applied to both sides and top to top and bottom, e.g. (50, 100, 0) pads 50 on left
     * and right and 100 above and below, using TEMPLATE_AD_1.
     */
    public static void requestAd(int left, int top, final int CheckedIndex) {

        AppActivity._activity.runOnUiThread(new Runnable() {
            public void run() {
                Log.e("原生模板广告", "CheckedIndex" + CheckedIndex);
                // A new template object is created for every request, so two requests in a row
                // never share one SDK instance.
                initAdTemplate(CheckedIndex);
                Log.e("原生模板广告", "requestAd:");
                // 初始化 adConfig，填写广告请求的相关配置
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageWidth = 1080;
                adConfig.imageHeight = 1920;
                AppActivity.mTemplateAdContainer.setPadding(left, top, left, top);
                adConfig.setTemplateContainer(AppActivity.mTemplateAdContainer);
                // 调用 mAdTemplate 实例的 load 方法请求广告，并且设置对应的异步回调接口的实现类
                mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    // 成功载入广告数据后回调
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
                        Log.e("原生模板广告", "onTemplateAdLoaded");
                        if (adList != null) {
                            // Only the first ad in the list is kept and shown.
                            mAd.setValue(adList.get(0));
                            // The ad is shown immediately after loading, so callers of requestAd
                            // do not call show themselves.
                            show();
                        } else {
                            mAdError.setValue(new MMAdError(-100));
                        }
                    }

                    // 载入广告数据错误时回调
                    @Override
                    public void onTemplateAdLoadError(MMAdError error) {
                        Log.e("原生模板广告", "onTemplateAdLoadError:" + error.toString());
                        mAdError.setValue(error);
                    }
                });
            }
        });

    }

    /**
     * Requires mAd to hold a loaded ad, which is dereferenced without a check; requestAd's
     * listener sets it just before calling this.
     */
    public static void show() {
        getAd().getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            // 广告加载完成回调
            @Override
            public void onAdLoaded() {
                Log.e("原生模板广告", "onAdLoaded:");
            }

            // 广告渲染失败时回调
            @Override
            public void onAdRenderFailed() {
                Log.e("原生模板广告", "onAdRenderFailed:");
            }

            // 广告出错回调
            @Override
            public void onError(MMAdError error) {
                Log.e("原生模板广告", "onTemplateAdLoadError:" + error.toString());
            }

            // 广告展示回调
            @Override
            public void onAdShow() {
                Log.e("原生模板广告", "onAdShow:");
            }

            // 广告被点击回调
            @Override
            public void onAdClicked() {
                Log.e("原生模板广告", "onAdClicked:");
            }

            // 广告关闭后被回调，通知 javascript
            @Override
            public void onAdDismissed() {
                Log.e("原生模板广告", "onAdDismissed:");
                // Posted with runOnGLThread so the JavaScript listener runs on the Cocos GL
                // thread.
                AppActivity._activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_TemplateAd();");
                    }
                });
            }
        });
    }

    // 关闭模板广告：销毁当前广告
    public static void hide() {
        AppActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read on the UI thread, so this sees the ad most recently set there; it does
                // nothing when no ad has loaded.
                MMTemplateAd ad = mAd.getValue();
                Log.e("原生模板广告", "HideTemplateAd" + ad);
                if (ad != null) {
                    ad.destroy();
                }
            }
        });
    }
}
