/*
 * requestAd's first two arguments become the container's left/right and top/bottom padding; with 1
 * as the third argument the ad stocked under TEMPLATE_AD_2 is shown, while 2 finds nothing
 * stocked. A dismissal is expected to send the template script, and hide() to empty the container.
 */
package com.talmera.ad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

import java.util.List;

public class TemplateAdActivityTest extends AdTestBase {

    @Test
    public void requestPadsTheContainerShowsTheAdAndHideTakesItOut() {
        MMTemplateAd ad = new MMTemplateAd();
        AdStock.put(SdkAdid.TEMPLATE_AD_2, ad);
        launch();

        TemplateAdActivity.requestAd(20, 40, 1);
        idle();
        ViewGroup container = AppActivity.mTemplateAdContainer;
        assertEquals(List.of(20, 40, 20, 40), List.of(container.getPaddingLeft(), container.getPaddingTop(),
                container.getPaddingRight(), container.getPaddingBottom()));
        assertEquals(1, container.getChildCount());

        // Fired by hand; the game must receive exactly one script for it.
        ad.interactionListener.onAdDismissed();
        idle();
        assertEquals(List.of("FMJava.listener_TemplateAd();"), scripts());

        TemplateAdActivity.hide();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void templateNotStockedLeavesTheError() {
        launch();
        // Cleared so that the error checked below comes from this request alone.
        TemplateAdActivity.getAdError().setValue(null);

        TemplateAdActivity.requestAd(0, 0, 2);
        idle();
        assertEquals(AdStock.NO_AD, TemplateAdActivity.getAdError().getValue().errorCode);
    }
}
