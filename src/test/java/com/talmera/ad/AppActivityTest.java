/*
 * Checks one launch with nothing stocked: the static activity, the splash container inside its
 * layer, both feed views hidden, and the rewarded video's load error.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.xiaomi.ad.mediation.AdStock;
import com.youmier.wltz6.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

public class AppActivityTest extends AdTestBase {

    @Test
    public void launchLaysTheAdLayersAndStartsTheHelpers() {
        AppActivity activity = launch();

        assertSame(activity, AppActivity._activity);
        assertNotNull(AppActivity.mSplashAdContainer.findViewById(R.id.splash_container));
        assertEquals(View.GONE, AppActivity.mFeedAdView.getVisibility());
        assertEquals(View.GONE, AppActivity.mBannerFeedAdView.getVisibility());
        // The rewarded video load started at launch finds no ad and leaves the stock's NO_AD code.
        assertEquals(AdStock.NO_AD, RewardVideoActivity.getAdError().getValue().errorCode);
    }
}
