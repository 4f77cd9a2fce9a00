package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi ad SDK's template ad (an ad service, not rebuilt): shown, it puts a view
 * for the ad into the container its config named, and destroy takes it out. It keeps its
 * interaction listener, so that a test plays what a person does.
 */
public class MMTemplateAd {

    public TemplateAdInteractionListener interactionListener;
    ViewGroup container;
    private View view;

    public void showAd(TemplateAdInteractionListener listener) {
        interactionListener = listener;
        view = new View(container.getContext());
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
