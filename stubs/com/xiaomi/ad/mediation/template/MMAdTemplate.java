package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStock;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Xiaomi ad SDK's template ad slot (an ad service, not rebuilt). */
public class MMAdTemplate {

    private final String tagId;

    public MMAdTemplate(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /**
     * This stub reads only the config's templateContainer, and AdStock, not an SDK request,
     * supplies one ad.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        AdStock.<MMTemplateAd>serve(tagId, ad -> {
            ad.container = config.templateContainer;
            listener.onTemplateAdLoaded(Collections.singletonList(ad));
        }, listener::onTemplateAdLoadError);
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> adList);

        void onTemplateAdLoadError(MMAdError error);
    }
}
