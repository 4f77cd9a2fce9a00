/*
 * Holds a native ad's fields as the constructor received them and returns each through a getter.
 */
package com.miui.zeus.mimo.sdk;

import java.util.List;

/** Stand-in for the Xiaomi MiMo ad SDK's native ad data (an ad service, not rebuilt). */
public class NativeAdData {

    private final String title;
    private final String desc;
    private final List<String> imageList;
    private final String adMark;
    private final String buttonText;
    private final String iconUrl;
    private final String videoUrl;
    private final int adStyle;
    private final int adType;

    public NativeAdData(String title, String desc, List<String> imageList, String adMark,
                        String buttonText, String iconUrl, String videoUrl, int adStyle, int adType) {
        this.title = title;
        this.desc = desc;
        this.imageList = imageList;
        this.adMark = adMark;
        this.buttonText = buttonText;
        this.iconUrl = iconUrl;
        this.videoUrl = videoUrl;
        this.adStyle = adStyle;
        this.adType = adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getAdMark() {
        return adMark;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }
}
