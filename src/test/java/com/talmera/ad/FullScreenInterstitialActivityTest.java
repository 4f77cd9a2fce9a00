/*
 * Covers the full-screen interstitial helper's load paths: vertical full-screen, landscape
 * full-screen with an empty slot and with a render failure, and the vertical plain interstitial. A
 * landscape load requests landscape at once; the tests then turn the configuration themselves and
 * idle, and after a close, a load error or a render failure the helper is expected to request
 * portrait again.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

public class FullScreenInterstitialActivityTest extends AdTestBase {

    /** Turns the screen as the device would, leaving the ad's callbacks queued. */
    private static void turnToLandscape(AppActivity activity) {
        // A copy, so the activity's live configuration object is not edited in place.
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.getResources().updateConfiguration(land, null);
    }

    @Test
    public void verticalFullScreenAdIsShownAndItsCloseAsksForPortrait() {
        MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd();
        AdStock.put(SdkAdid.INTERSITIAL_VER_AD_TAG_ID, ad);
        AppActivity activity = launch();

        FullScreenInterstitialActivity.loadVerFullScreenInterstitialAd();
        idle();
        // A set listener is taken as the sign that the loaded ad was shown; the ad holder is
        // expected empty after the show.
        assertNotNull(ad.interactionListener);
        assertNull(FullScreenInterstitialActivity.getAd().getValue());

        // The player has turned the device while the ad played.
        turnToLandscape(activity);
        // Called directly on the test thread with the screen already landscape; the helper must
        // still request portrait.
        ad.interactionListener.onAdClosed(ad);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void emptyLandscapeSlotTurnsTheScreenThenTheErrorAsksForPortrait() {
        AppActivity activity = launch();
        FullScreenInterstitialActivity.getAdError().setValue(null);

        FullScreenInterstitialActivity.loadHroFullScreenInterstitialAd();
        // Requested before the load's answer, which the stock only posts to the looper, so it
        // comes before any idle().
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        turnToLandscape(activity);
        idle();

        // The empty slot answers with the stock's NO_AD code once the looper runs.
        assertEquals(AdStock.NO_AD, FullScreenInterstitialActivity.getAdError().getValue().errorCode);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void landscapeAdThatFailsToRenderReportsItAndAsksForPortrait() {
        MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd();
        AdStock.put(SdkAdid.INTERSITIAL_HRO_AD_TAG_ID, ad);
        AppActivity activity = launch();
        FullScreenInterstitialActivity.getAdError().setValue(null);

        FullScreenInterstitialActivity.loadHroFullScreenInterstitialAd();
        turnToLandscape(activity);
        idle();
        // The failure comes after the ad loaded and was shown; its code 500 is expected to reach
        // the error holder unchanged.
        ad.interactionListener.onAdRenderFail(ad, 500, "render failed");

        assertEquals(500, FullScreenInterstitialActivity.getAdError().getValue().errorCode);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void verticalPlainInterstitialLoadsItsOwnSlotAndIsShown() {
        MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd();
        // A slot apart from the vertical full-screen one, so only a load of this id can set the
        // listener.
        AdStock.put(SdkAdid.INTERSITIAL_POS_ID, ad);
        launch();

        FullScreenInterstitialActivity.loadVerInterstitialAd();
        idle();
        assertNotNull(ad.interactionListener);
    }
}
