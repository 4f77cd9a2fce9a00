/*
 * Loads one native ad through the SDK's NativeAd and passes its fields to the Cocos JavaScript
 * layer as one escaped string. init creates the shared static NativeAd and starts a load with the
 * static load listener. On success the listener stores the data in NowNativeAdData, then on the GL
 * thread calls FMJava.setNativeAdData with getNativeAdData's text passed through escapeJsString,
 * and registers the ad for interaction callbacks. All state is static, so every instance and
 * caller share one ad object and one current result, which onDestroy destroys.
 */
package com.talmera.ad;

import android.os.Bundle;
import android.util.Log;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeAdActivity extends AppActivity {

    private static final String TAG = "NativeAdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static final String NATIVE_AD_1 = "YOUR_NATIVE_AD_ID_1";
    private static final String NATIVE_AD_2 = "YOUR_NATIVE_AD_ID_2";
    private static final String NATIVE_AD_3 = "YOUR_NATIVE_AD_ID_3";
    private static final String NATIVE_AD_4 = "YOUR_NATIVE_AD_ID_4";
    private static final String NATIVE_AD_5 = "YOUR_NATIVE_AD_ID_5";

    public static NativeAd mNativeAd;
    public static String mUpId;

    public static void init(final AppActivity act){
        Log.e("原生自渲染广告", "init 原生自渲染广告");
        // Each call makes a new NativeAd and overwrites the shared reference, so onDestroy only
        // reaches whichever one is current.
        mNativeAd = new NativeAd();
        //广告位id
        mUpId = NATIVE_AD_1;
        mNativeAd.load(mUpId, mNativeAdLoadListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁广告对象
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
    }

    public static NativeAd.NativeAdLoadListener mNativeAdLoadListener = new NativeAd.NativeAdLoadListener() {

        @Override
        public void onAdLoadSuccess(final NativeAdData nativeAdData) {
            Log.d("原生自渲染广告", "onAdLoadSuccess" + nativeAdData);

            // A success callback with null data is logged and dropped, so NowNativeAdData keeps
            // any earlier ad.
            if (nativeAdData == null) {
                Log.e("原生自渲染广告", "onAdLoadSuccess nativeAdData is null" + nativeAdData);
                return;
            }

            ///广告的标题
            Log.d("原生自渲染广告", "广告标题:" + nativeAdData.getTitle());
            ///广告的描述文案
            Log.d("原生自渲染广告", "广告描述:" + nativeAdData.getDesc());
            ///广告主图地址列表
            Log.d("原生自渲染广告", "广告主图:" + nativeAdData.getImageList());
            ///广告标识
            Log.d("原生自渲染广告", "广告标识:" + nativeAdData.getAdMark());
            ///广告的按钮文案
            Log.d("原生自渲染广告", "操作按钮文案:" + nativeAdData.getButtonText());
            ///广告的icon
            Log.d("原生自渲染广告", "广告图标:" + nativeAdData.getIconUrl());
            ///视频素材地址
            Log.d("原生自渲染广告", "视频地址:" + nativeAdData.getVideoUrl());
            ///广告的样式
            Log.d("原生自渲染广告", "广告类别:" + nativeAdData.getAdStyle());
            ///广告的类型
            Log.d("原生自渲染广告", "广告类型:" + nativeAdData.getAdType());

            // Stored before the GL task is posted because the task reads it later through
            // getNativeAdData instead of capturing nativeAdData, so a newer success arriving first
            // would be the one sent.
            NowNativeAdData = nativeAdData;

            // evalString runs on the Cocos GL thread, where the JavaScript engine runs.
            _activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("原生自渲染广告", "NativeAdData 1111111");
                    // The payload sits inside a double-quoted JS literal, so escaping stops
                    // quotes, backslashes and line breaks in ad text from ending it early; e.g. a
                    // title Say "hi" is sent as Say \"hi\".
                    Cocos2dxJavascriptJavaBridge.evalString("FMJava.setNativeAdData(\""+escapeJsString(getNativeAdData())+"\");");
                }
            });
            // Attaches the shared interaction listener to the loaded ad, so its show and click
            // events are logged.
            mNativeAd.registerAdView(mTvAdContent, mNativeAdInteractionListener);
        }

        //加载失败
        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            Log.d("原生自渲染广告", "onAdLoadFailed" + " errorCode=" + errorCode + " " + errorMsg);
        }
    };

    /**
     * Copies s char by char, escaping what would break a single- or double-quoted JS literal; s
     * must be non-null since s.length() is read first.
     */
    private static String escapeJsString(String s) {
        // The extra 16 chars leave room for a few escapes before the builder must grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Any code outside 211 to 215, e.g. 0, falls to the default label.
     */
    public static String getAdStyleName(int code) {
        switch (code) {
            case 211:
                return "大图";
            case 212:
                return "小图";
            case 213:
                return "组图";
            case 214:
                return "视频";
            case 215:
                return "图片和视频";
            default:
                return "未知";
        }
    }

    /**
     * Only codes 1 and 2 have labels; every other code, including 0, gets the default.
     */
    public static String getAdTypeName(int code) {
        switch (code) {
            case 1:
                return "外链";
            case 2:
                return "下载";
            default:
                return "未知";
        }
    }

    /**
     * Only logs; one listener object is shared by every ad this class registers.
     */
    static public NativeAd.NativeAdInteractionListener mNativeAdInteractionListener = new NativeAd.NativeAdInteractionListener() {
        @Override
        public void onAdShow() {
            Log.d("原生自渲染广告", "onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.d("原生自渲染广告", "onAdClick");
        }
    };

    /**
     * Joins the stored ad's fields as key=value pairs separated by commas in a fixed order, ending
     * with the constant pair 外链=1; lists use their toString and null fields read "null". Call only
     * after a successful load has set NowNativeAdData, or it throws NullPointerException.
     */
    public static String getNativeAdData(){
        return "广告标题=" + NowNativeAdData.getTitle() + ","
                + "广告描述=" + NowNativeAdData.getDesc() + ","
                + "广告主图=" + NowNativeAdData.getImageList() + ","
                + "广告标识=" + NowNativeAdData.getAdMark() + ","
                + "操作按钮文案=" + NowNativeAdData.getButtonText() + ","
                + "广告图标=" + NowNativeAdData.getIconUrl() + ","
                + "视频地址=" + NowNativeAdData.getVideoUrl()+","
                + "广告类别=" + NowNativeAdData.getAdStyle()+","
                + "广告类型=" + NowNativeAdData.getAdType()+","
                + "外链=1";
    }

    /**
     * Last successfully loaded ad: null until the first success, replaced by each later one.
     */
    public static NativeAdData NowNativeAdData;
}
