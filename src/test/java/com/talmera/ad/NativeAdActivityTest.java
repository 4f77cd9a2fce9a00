/*
 * Launch alone loads the native ad, so each case stocks or leaves empty its slot beforehand and
 * then reads the bridge log and the ad's log tag; the label lookups need no launch.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.xiaomi.ad.mediation.AdStock;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

import java.util.List;

public class NativeAdActivityTest extends AdTestBase {

    @Test
    public void loadedDataReachesTheScriptEscapedAndItsViewTakesClicks() {
        AdStock.put("YOUR_NATIVE_AD_ID_1", new NativeAdData("Say \"hi\"\nnow", "desc",
                List.of("http://ads.test/1.png"), "mark", "Go", "http://ads.test/icon.png",
                "http://ads.test/v.mp4", 211, 2));
        launch();

        // The quotes and newline in the title arrive backslash-escaped inside the script's string
        // literal, and the image list is printed in list form.
        assertEquals(List.of("FMJava.setNativeAdData(\"广告标题=Say \\\"hi\\\"\\nnow,广告描述=desc,"
                + "广告主图=[http://ads.test/1.png],广告标识=mark,操作按钮文案=Go,"
                + "广告图标=http://ads.test/icon.png,视频地址=http://ads.test/v.mp4,"
                + "广告类别=211,广告类型=2,外链=1\");"), scripts());

        // The view registered with the native ad turns this click into the click callback, which
        // the helper is expected to log.
        AppActivity.mTvAdContent.performClick();
        assertTrue(logged("原生自渲染广告", "onAdClick"));
    }

    @Test
    public void loadFailureIsLoggedAndNothingReachesTheScript() {
        launch();

        assertTrue(logged("原生自渲染广告", "onAdLoadFailed errorCode=" + AdStock.NO_AD));
        assertEquals(List.of(), scripts());
    }

    @Test
    public void styleAndTypeCodesAreLabelled() {
        // 213 and 2 have their own labels; 210 and 3 both fall back to the same label.
        assertEquals("组图", NativeAdActivity.getAdStyleName(213));
        assertEquals("未知", NativeAdActivity.getAdStyleName(210));
        assertEquals("下载", NativeAdActivity.getAdTypeName(2));
        assertEquals("未知", NativeAdActivity.getAdTypeName(3));
    }
}
