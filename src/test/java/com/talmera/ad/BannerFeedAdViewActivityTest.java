/*
 * Stocks a banner feed ad, launches, then drives BannerFeedAdViewActivity.init and checks the
 * view's visibility, the content height, the image download and the click that hides the view.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import com.xiaomi.ad.mediation.AdStock;
import com.youmier.wltz6.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

public class BannerFeedAdViewActivityTest extends AdTestBase {

    @Test
    public void blockedBannerGrowsOnceShowsItsImageAndAClickHidesIt() throws Exception {
        AdStock.put("FEED_AD_ID_PLACEHOLDER_1", FeedAdViewActivityTest.feedAd(1, "banner"));
        AppActivity activity = launch();
        int height = AppActivity.mBannerFeedAdContent.getLayoutParams().height;

        BannerFeedAdViewActivity.init(1);
        idle();
        assertEquals(View.VISIBLE, AppActivity.mBannerFeedAdView.getVisibility());
        // With init(1) and pattern 1, the content is expected 100 taller than the height the
        // layout gave it.
        assertEquals(height + 100, AppActivity.mBannerFeedAdContent.getLayoutParams().height);
        ImageView largeImage = activity.findViewById(R.id.view_feed_banner_large_image);
        // The image is fetched from the loopback server off the main thread, so the looper is
        // idled in a loop until it lands.
        idleUntil(() -> largeImage.getDrawable() != null);
        assertNotNull(largeImage.getDrawable());

        BannerFeedAdViewActivity.init(1);
        idle();
        // A second init still gives height + 100, so the growth must not be applied again.
        assertEquals(height + 100, AppActivity.mBannerFeedAdContent.getLayoutParams().height);

        AppActivity.mBannerFeedAdContent.performClick();
        idle();
        assertEquals(View.GONE, AppActivity.mBannerFeedAdView.getVisibility());
    }

    @Test
    public void smallImageAdWithoutIconHidesTheLargeImage() throws Exception {
        AdStock.put("FEED_AD_ID_PLACEHOLDER_1", FeedAdViewActivityTest.feedAd(2, "small"));
        AppActivity activity = launch();

        // Pattern 2 with one image and no icon is expected to hide the large image view.
        BannerFeedAdViewActivity.init(0);
        idle();
        assertEquals(View.VISIBLE, AppActivity.mBannerFeedAdView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_feed_banner_large_image).getVisibility());
    }
}
