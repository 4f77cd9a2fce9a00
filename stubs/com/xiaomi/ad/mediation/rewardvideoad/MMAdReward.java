package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the Xiaomi ad SDK's reward (an ad service, not rebuilt); the helpers read none of it. */
public class MMAdReward {
}
