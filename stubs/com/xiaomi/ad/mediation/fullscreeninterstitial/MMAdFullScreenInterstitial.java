package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** Stand-in for the Xiaomi ad SDK's full-screen interstitial slot (an ad service, not rebuilt). */
public class MMAdFullScreenInterstitial {

    private final String tagId;

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /**
     * The config is ignored here, and AdStock supplies the ad instead of an SDK request.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        AdStock.serve(tagId, listener::onFullScreenInterstitialAdLoaded,
                listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
