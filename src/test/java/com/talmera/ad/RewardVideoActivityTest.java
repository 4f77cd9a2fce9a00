/*
 * Rewarded video loads at launch: a stocked ad is expected in the ad holder right after it, and an
 * empty slot leaves the error set and no ad.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;

import java.util.List;

public class RewardVideoActivityTest extends AdTestBase {

    @Test
    public void preloadedAdIsShownAndOnlyARewardedCloseRewardsTheGame() {
        MMRewardVideoAd ad = new MMRewardVideoAd();
        AdStock.put(SdkAdid.RewardVideo_VER_AD_TAG_ID, ad);
        launch();
        assertSame(ad, RewardVideoActivity.getAd().getValue());

        // Closed before the reward came: the game is not rewarded.
        RewardVideoActivity.showAd();
        // The callbacks are fired by hand, so their order alone decides whether the game is
        // rewarded.
        ad.interactionListener.onAdClosed(ad);
        idle();
        assertEquals(List.of(), scripts());

        RewardVideoActivity.showAd();
        // The same ad is shown a second time; here the reward comes before the close.
        ad.interactionListener.onAdReward(ad, new MMAdReward());
        ad.interactionListener.onAdClosed(ad);
        idle();
        // One script only, so the earlier, unrewarded close sent nothing even after idling.
        assertEquals(List.of("FMJava.listener_Video_finish();"), scripts());
    }

    @Test
    public void nothingStockedLeavesTheErrorAndNoAd() {
        launch();

        assertEquals(AdStock.NO_AD, RewardVideoActivity.getAdError().getValue().errorCode);
        assertNull(RewardVideoActivity.getAd().getValue());
    }
}
