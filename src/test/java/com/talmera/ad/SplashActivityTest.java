/*
 * The splash ad is loaded at launch; with its slot stocked, the ad's view is expected in the
 * splash container with the layer shown. A skip, a load error and a dismissal each hide the layer,
 * but a dismissal while paused leaves the layer up until the activity resumes.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.youmier.wltz6.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

public class SplashActivityTest extends AdTestBase {

    private static final String SPLASH_ID = "YOUR_SPLASH_TAG_ID";

    /**
     * Assumes a plain color background; any other drawable would throw ClassCastException here.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void stockedAdShowsInTheSplashContainerAndASkipEntersTheGame() {
        AdStock.put(SPLASH_ID, true);
        launch();

        ViewGroup container = AppActivity.mSplashAdContainer.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        // The ad's view is expected to take the slogan group's background color.
        assertEquals(color(AppActivity.mSplashAdContainer.findViewById(R.id.slogan_view_group)),
                color(container.getChildAt(0)));
        assertEquals(View.VISIBLE, AppActivity.mSplashAdContainer.getVisibility());

        // The listener is reached through a static field, so the test fires the skip straight from
        // there.
        MMAdSplash.listener.onAdSkip();
        assertEquals(View.GONE, AppActivity.mSplashAdContainer.getVisibility());
    }

    @Test
    public void loadErrorEntersTheGameAtOnce() {
        launch();

        assertEquals(View.GONE, AppActivity.mSplashAdContainer.getVisibility());
    }

    @Test
    public void dismissalWhilePausedEntersTheGameOnResume() {
        AdStock.put(SPLASH_ID, true);
        launch();

        controller.pause();
        // Dismissed while paused: the layer must stay until resume, which AppActivity forwards to
        // the splash helper.
        MMAdSplash.listener.onAdDismissed();
        assertEquals(View.VISIBLE, AppActivity.mSplashAdContainer.getVisibility());
        controller.resume();
        assertEquals(View.GONE, AppActivity.mSplashAdContainer.getVisibility());
    }
}
