package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi ad SDK's rewarded video ad (an ad service, not rebuilt). It keeps its
 * interaction listener, so that a test plays what a person does.
 */
public class MMRewardVideoAd {

    public RewardVideoAdInteractionListener interactionListener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        interactionListener.onAdShown(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
