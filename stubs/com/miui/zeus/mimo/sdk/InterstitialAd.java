/*
 * Answers loads from the test's ad stock by slot id, and reports a show at once.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdStock;

/** Stand-in for the Xiaomi MiMo ad SDK's interstitial ad (an ad service, not rebuilt). */
public class InterstitialAd {

    public void loadAd(String positionId, InterstitialAdLoadListener listener) {
        AdStock.serve(positionId, ad -> listener.onAdLoadSuccess(),
                error -> listener.onAdLoadFailed(error.errorCode, "no ad stocked"));
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        listener.onAdShow();
    }

    public void destroy() {
    }

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int code, String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }
}
