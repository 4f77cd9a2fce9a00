package com.xiaomi.ad.mediation;

/** Stand-in for the Xiaomi ad SDK's error (an ad service, not rebuilt). */
public class MMAdError {

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
