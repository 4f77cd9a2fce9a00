package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi ad SDK's splash ad (an ad service, not rebuilt): a stocked slot shows a
 * view in the config's container, in the config's slogan colour.
 */
public class MMAdSplash {

    /** The listener of the last load, kept so that a test plays what a person does. */
    public static SplashAdInteractionListener listener;

    private final String tagId;

    public MMAdSplash(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdSplash.listener = listener;
        AdStock.serve(tagId, ad -> {
            View view = new View(config.splashContainer.getContext());
            view.setBackgroundColor(config.sloganColor);
            config.splashContainer.addView(view);
            listener.onAdShow();
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
