/*
 * Stocks feed ads by slot, launches, and drives FeedAdViewActivity.init; in these tests its third
 * argument picks the slot, so 0, 1 and 2 reach the slots ending in 1, 2 and 3. The cases check the
 * layout each pattern fills, the top padding and content height, the close script a click sends,
 * and that an empty slot leaves the error set and the view hidden.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.youmier.wltz6.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FeedAdViewActivityTest extends AdTestBase {

    /**
     * One loopback image per name, no icon; for example feedAd(5) carries no images at all, and
     * the pattern type picks the layout to fill.
     */
    static MMFeedAd feedAd(int patternType, String... imageNames) throws Exception {
        List<MMAdImage> images = new ArrayList<>();
        for (String name : imageNames) {
            images.add(new MMAdImage(imageUrl(name)));
        }
        return new MMFeedAd("title", "description", images, null, "brand", "Open", patternType, 2);
    }

    @Test
    public void largeImageAdIsRenderedAndAClickClosesIt() throws Exception {
        AdStock.put("FEED_AD_ID_PLACEHOLDER_1", feedAd(1, "large"));
        AppActivity activity = launch();
        int height = AppActivity.mAdContent.getLayoutParams().height;

        FeedAdViewActivity.init(0, 100, 0, 1);
        idle();
        assertEquals(View.VISIBLE, AppActivity.mFeedAdView.getVisibility());
        // init(0, 100, 0, 1) is expected to give a top padding of 70 and a content height 50 above
        // the layout's own.
        assertEquals(70, AppActivity.mFeedAdView.getPaddingTop());
        assertEquals(height + 50, AppActivity.mAdContent.getLayoutParams().height);
        ImageView largeImage = activity.findViewById(R.id.view_large_image);
        idleUntil(() -> largeImage.getDrawable() != null);
        assertNotNull(largeImage.getDrawable());

        // A small-image ad with an icon takes the large image's place, and the height stays.
        AdStock.put("FEED_AD_ID_PLACEHOLDER_1", new MMFeedAd("title", "description", List.of(),
                new MMAdImage(imageUrl("icon")), "brand", "Open", 2, 2));
        // Same slot, restocked with a different ad, rendered again into the same views.
        FeedAdViewActivity.init(0, 100, 0, 1);
        idle();
        assertEquals(height + 50, AppActivity.mAdContent.getLayoutParams().height);
        assertEquals(View.GONE, largeImage.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_icon).getVisibility());

        AppActivity.mAdContent.performClick();
        idle();
        assertEquals(View.GONE, AppActivity.mFeedAdView.getVisibility());
        // scripts() reads the whole bridge log, so this shows that the renders sent nothing and
        // that the click sent exactly the close script.
        assertEquals(List.of("FMJava.listener_CloseFeed();"), scripts());
    }

    @Test
    public void imageGroupAndVideoPatternsFillTheirViews() throws Exception {
        AdStock.put("FEED_AD_ID_PLACEHOLDER_2", feedAd(3, "one", "two", "three"));
        AdStock.put("FEED_AD_ID_PLACEHOLDER_3", feedAd(5));
        AppActivity activity = launch();

        FeedAdViewActivity.init(0, 100, 1, 0);
        // Pattern 3 with three images fills all three group views; each view waits for its own
        // download.
        for (int id : new int[]{R.id.composImg1, R.id.composImg2, R.id.composImg3}) {
            ImageView image = activity.findViewById(id);
            idleUntil(() -> image.getDrawable() != null);
            assertNotNull(image.getDrawable());
            assertEquals(View.VISIBLE, image.getVisibility());
        }

        FeedAdViewActivity.init(0, 100, 2, 0);
        // Called twice on purpose: after two inits the video container must still hold one child,
        // not two.
        FeedAdViewActivity.init(0, 100, 2, 0);
        idle();
        ViewGroup videoContainer = activity.findViewById(R.id.view_video_container);
        assertEquals(View.VISIBLE, videoContainer.getVisibility());
        assertEquals(1, videoContainer.getChildCount());
    }

    @Test
    public void nothingStockedLeavesTheErrorAndTheViewHidden() {
        launch();
        // Cleared so that the error checked below can only come from this init's load.
        FeedAdViewActivity.getAdError().setValue(null);

        FeedAdViewActivity.init(0, 100, 0, 0);
        idle();
        assertEquals(AdStock.NO_AD, FeedAdViewActivity.getAdError().getValue().errorCode);
        assertEquals(View.GONE, AppActivity.mFeedAdView.getVisibility());
    }
}
