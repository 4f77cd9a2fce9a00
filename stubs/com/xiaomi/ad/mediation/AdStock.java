package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Xiaomi ad SDKs' ad server (an ad service, not rebuilt): it serves only the ads
 * that a test's own call stocked for a slot id, and answers every other slot id with a load error.
 */
public final class AdStock {

    /** The stand-in's own error code for a slot id with nothing stocked. */
    public static final int NO_AD = 204;

    private static final Map<String, Object> ads = new HashMap<>();

    /** Stocks the ad served for the slot id; an ad type that carries no data takes any marker. */
    public static void put(String slotId, Object ad) {
        ads.put(slotId, ad);
    }

    public static void clear() {
        ads.clear();
    }

    /**
     * Answers a load as a network SDK does: on the main thread, after the asking call has
     * returned, with the ad stocked for the slot id or else with a load error.
     */
    @SuppressWarnings("unchecked")
    public static <T> void serve(String slotId, Consumer<T> loaded, Consumer<MMAdError> failed) {
        Object ad = ads.get(slotId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                loaded.accept((T) ad);
            } else {
                failed.accept(new MMAdError(NO_AD));
            }
        });
    }
}
