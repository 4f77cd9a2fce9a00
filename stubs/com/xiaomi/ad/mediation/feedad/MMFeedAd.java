package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Xiaomi ad SDK's feed ad (an ad service, not rebuilt), with the fields a test
 * stocks it with. Registered views call the clicked callback when clicked.
 */
public class MMFeedAd {

    private final String title;
    private final String description;
    private final List<MMAdImage> imageList;
    private final MMAdImage icon;
    private final String brand;
    private final String ctaText;
    private final int patternType;
    private final int interactionType;

    public MMFeedAd(String title, String description, List<MMAdImage> imageList, MMAdImage icon,
                    String brand, String ctaText, int patternType, int interactionType) {
        this.title = title;
        this.description = description;
        this.imageList = imageList;
        this.icon = icon;
        this.brand = brand;
        this.ctaText = ctaText;
        this.patternType = patternType;
        this.interactionType = interactionType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public String getBrand() {
        return brand;
    }

    public String getCTAText() {
        return ctaText;
    }

    public int getPatternType() {
        return patternType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /** The stand-in serves no logo. */
    public Bitmap getAdLogo() {
        return null;
    }

    /**
     * This stub ignores context, container, adLogoParams and videoListener, which the SDK uses to
     * place its logo and to report video playback.
     */
    public void registerView(Context context, ViewGroup container, View view, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams adLogoParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        for (List<View> views : Arrays.asList(clickViews, creativeViews)) {
            for (View clickable : views) {
                clickable.setOnClickListener(v -> listener.onAdClicked(this));
            }
        }
        listener.onAdShown(this);
    }

    /**
     * This stub returns a blank view rather than the SDK's video player view.
     */
    public View getVideoView(Context context) {
        return new View(context);
    }

    /**
     * The body is empty in this stub, while the SDK's destroy releases the ad.
     */
    public void destroy() {
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
