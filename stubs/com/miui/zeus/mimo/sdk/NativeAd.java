package com.miui.zeus.mimo.sdk;

import android.view.View;

import com.xiaomi.ad.mediation.AdStock;

/**
 * Stand-in for the Xiaomi MiMo ad SDK's self-rendered native ad (an ad service, not rebuilt): a
 * registered view calls the clicked callback when clicked.
 */
public class NativeAd {

    public void load(String upId, NativeAdLoadListener listener) {
        AdStock.serve(upId, listener::onAdLoadSuccess,
                error -> listener.onAdLoadFailed(error.errorCode, "no ad stocked"));
    }

    public void registerAdView(View view, NativeAdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public void destroy() {
    }

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData nativeAdData);

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }
}
