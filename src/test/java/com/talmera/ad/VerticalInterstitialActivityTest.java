/*
 * fetchAd's flag picks the placement, false the regular id and true the full-screen one, each read
 * back from the static position field. A proxy wraps the helper's static interaction listener to
 * record callback names while still passing every call on, so the tests count shows without
 * changing behaviour; an unstocked placement is expected to log the load failure and reach no
 * callback.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener;
import com.xiaomi.ad.mediation.AdStock;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class VerticalInterstitialActivityTest extends AdTestBase {

    /** Records the callbacks that reach the class's own listener, which it still serves. */
    private static List<String> recordCallbacks() {
        List<String> callbacks = new ArrayList<>();
        // Must run after launch: the proxy wraps whatever the static field holds now, and a later
        // reassignment would bypass the recording.
        InterstitialAdInteractionListener own = VerticalInterstitialActivity.mInterstitialAdInteractionListener;
        VerticalInterstitialActivity.mInterstitialAdInteractionListener = (InterstitialAdInteractionListener)
                Proxy.newProxyInstance(own.getClass().getClassLoader(),
                        new Class<?>[]{InterstitialAdInteractionListener.class}, (proxy, method, args) -> {
                            callbacks.add(method.getName());
                            // The name is recorded first, then the call goes on to the original
                            // listener with the same arguments.
                            return method.invoke(own, args);
                        });
        return callbacks;
    }

    @Test
    public void fetchShowsTheRegularThenTheFullScreenPlacementOverTheActivity() {
        AdStock.put("YOUR_INTERSTITIAL_AD_ID", true);
        AdStock.put("YOUR_FULL_SCREEN_INTERSTITIAL_AD_ID", true);
        launch();
        List<String> callbacks = recordCallbacks();

        VerticalInterstitialActivity.fetchAd(false);
        idle();
        assertEquals("YOUR_INTERSTITIAL_AD_ID", VerticalInterstitialActivity.mPositionId);
        // Each fetch here adds one onAdShow to the record.
        assertEquals(List.of("onAdShow"), callbacks);

        VerticalInterstitialActivity.fetchAd(true);
        idle();
        assertEquals("YOUR_FULL_SCREEN_INTERSTITIAL_AD_ID", VerticalInterstitialActivity.mPositionId);
        // The record keeps growing across fetches, so the second fetch adds a second onAdShow.
        assertEquals(List.of("onAdShow", "onAdShow"), callbacks);
    }

    @Test
    public void placementNotStockedIsLoggedAndNothingIsShown() {
        launch();
        List<String> callbacks = recordCallbacks();

        VerticalInterstitialActivity.fetchAd(false);
        idle();
        assertTrue(logged("插屏广告", "onAdLoadFailed errorCode=" + AdStock.NO_AD));
        assertEquals(List.of(), callbacks);
    }
}
