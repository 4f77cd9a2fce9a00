/*
 * Plain request settings; the activity setters keep nothing, and only the two container setters
 * store theirs.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the Xiaomi ad SDK's request settings (an ad service, not rebuilt). */
public class MMAdConfig {

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int splashAdTimeOut;
    public int sloganColor;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public int adCount;
    public ViewGroup splashContainer;
    public ViewGroup templateContainer;

    public void setSplashActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setSplashContainer(ViewGroup container) {
        splashContainer = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }
}
