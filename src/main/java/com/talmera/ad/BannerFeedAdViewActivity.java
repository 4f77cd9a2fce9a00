/*
 * Loads one self-rendered feed ad and draws it into a banner layout owned by AppActivity. init
 * binds the static fields to AppActivity's banner views, creates the MMAdFeed for the first id in
 * feedIdList and calls requestAd. A successful load stores the ad in mAd and calls show, which
 * logs its fields and hands it to renderAd to register the views and fill the logo and image. All
 * state is static, so init must run before requestAd, show or hide, and a later init rebinds
 * everything. hide destroys the stored ad and hides the banner.
 */
package com.talmera.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.youmier.wltz6.mi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BannerFeedAdViewActivity   {

    private static ViewGroup mAdViewContainer;
    private static TextView mCTAView;
    private static ViewGroup mAdContent;
    private static MMAdFeed mmAdFeed;
    private static int mTop;
    /**
     * Set by init; 1 makes renderAd enlarge the content height, and any other value leaves the
     * height as laid out.
     */
    private static int mIsBlocked;

    /**
     * Fixed-size list from Arrays.asList; this class only ever reads index 0.
     */
    private static  List<String> feedIdList = Arrays.asList("FEED_AD_ID_PLACEHOLDER_1",
                                       "FEED_AD_ID_PLACEHOLDER_2",
                                       "FEED_AD_ID_PLACEHOLDER_3");

    /**
     * Holds the most recently loaded ad; show, renderAd and hide all read it, and it keeps that ad
     * after hide destroys it.
     */
    private static MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();

    public static MutableLiveData<MMFeedAd> getAd() {
        return mAd;
    }

    /**
     * Receives load failures, including code -100 when the SDK reports success with a null or
     * empty list; nothing in this class observes it.
     */
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * Root banner view taken from AppActivity; renderAd makes it visible and looks up the logo and
     * image views inside it, and hide sets it to GONE.
     */
    private static View mView;

    public static void init(int IsBlocked){
        // Always uses the first id, and AppActivity._activity must already be set because the SDK
        // receives it here.
        mmAdFeed = new MMAdFeed(AppActivity._activity,feedIdList.get(0));

        // onCreate is called before any load, and requestAd comes only after the view fields below
        // are bound, because the load callback ends in renderAd, which uses them.
        mmAdFeed.onCreate();
        Log.e("自渲染Banner广告id:",feedIdList.get(0));
        mAdContent = AppActivity.mBannerFeedAdContent;

        mCTAView = AppActivity.mBannerFeedCTAView;
        mAdViewContainer = AppActivity.mBannerFeedAdViewContainer;
        mView = AppActivity.mBannerFeedAdView;
        mIsBlocked = IsBlocked;

        requestAd();
    }

    /**
     * Asks for a single 240 by 240 ad on each call, reusing the MMAdFeed built in init, so init
     * must have run first.
     */
    public static void requestAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;



        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                Log.e("自渲染Banner广告","onFeedAdLoaded:");
                if (list != null && list.size() != 0) {
                    // Only the first ad is kept even if more arrive; MutableLiveData.setValue must
                    // run on the main thread, so this listener is expected to be called there.
                    mAd.setValue(list.get(0));

                    show();
                } else {
                    // An empty result goes through the same error LiveData as SDK failures, with
                    // -100 to tell it apart.
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Log.e("自渲染Banner广告","onFeedAdLoadError:" +mmAdError.toString() );
                mAdError.setValue(mmAdError);
            }
        });

     }

     /**
      * Expects mAd to hold an ad; every log line and renderAd read the same current value.
      */
     public static void show(){
         Log.e("自渲染Banner广告","广告标题:" +getAd().getValue().getTitle() );
         Log.e("自渲染Banner广告","广告描述:" +getAd().getValue().getDescription() );
         Log.e("自渲染Banner广告","广告主图:" +getImageUrl(getAd().getValue()) );
         Log.e("自渲染Banner广告","广告标识:" +getAd().getValue().getBrand() );
         Log.e("自渲染Banner广告","操作按钮文案:" +getAd().getValue().getCTAText() );
         Log.e("自渲染Banner广告","广告图标:" +(getAd().getValue().getIcon() != null ? getAd().getValue().getIcon().getUrl() : null) );
         Log.e("自渲染Banner广告","广告类别1:" +getAd().getValue().getPatternType() );
         Log.e("自渲染Banner广告","广告类别2:" +getAdStyleName(getAd().getValue().getPatternType()) );
         Log.e("自渲染Banner广告","广告类型:" +getInteractType(getAd().getValue().getInteractionType()) );
         BannerFeedAdViewActivity.renderAd(getAd().getValue());
     }

    private  static void renderAd(MMFeedAd mmFeedAd) {
        // Made visible on each render, which undoes the GONE set by hide.
        mView.setVisibility(View.VISIBLE);
        // The whole content area is the click target and the call-to-action view is the creative
        // view; both lists and the 0 by 0 layout params go to registerView.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mAdContent);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCTAView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);

        Log.e("自渲染Banner广告","mIsBlocked:" +mIsBlocked );
        // With mIsBlocked 1, a content height of 200 becomes 300 on the first render;
        // mParamsHeight is static, so that height also holds for later loads and later init calls.
        if (mIsBlocked == 1){
            ViewGroup.LayoutParams params = mAdContent.getLayoutParams();
            // Enlarge only once, then reuse the stored height
            if( mParamsHeight == 0){
                params.height += 100;
                mParamsHeight =  params.height;
            }else{
                params.height = mParamsHeight;
            }

            mAdContent.setLayoutParams(params);
            Log.e("自渲染Banner广告height",""+ params.height);
        }
        Log.e("自渲染Banner广告","mAdViewContainer:" +mAdViewContainer );
        Log.e("自渲染Banner广告","mAdContent:" +mAdContent );

        // A click first calls hide, so the banner is destroyed and hidden as soon as it is tapped.
        mmFeedAd.registerView(mAdContent.getContext(), mAdContent, mAdContent, clickableViews, creativeViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                Log.e("自渲染Banner广告","onAdShown");
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                hide();
                Log.e("自渲染Banner广告","onAdClicked");
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                Log.e("自渲染Banner广告","onAdError：" +mmAdError.toString());
            }
        }, null);

        Log.e("自渲染Banner广告","mView:" +mView );
        Log.e("自渲染Banner广告","getTitle：" +mmFeedAd.getTitle());

        ImageView logoImageView  = mView.findViewById(R.id.view_feed_banner_ad_logo);
        // The logo is cleared when the ad has none, so a previous ad's logo does not stay on
        // screen.
        if (mmFeedAd.getAdLogo() != null){
            logoImageView.setImageBitmap(mmFeedAd.getAdLogo());
        }else{
            logoImageView.setImageBitmap(null);
        }

        ImageView viewLargeImage = mView.findViewById(R.id.view_feed_banner_large_image);

        // pattern types: 1 large image, 2 small image
        switch (mmFeedAd.getPatternType()) {
            // Pattern 1 loads the first image URL through Glide into the large image view; an
            // empty image list only shows a short toast and leaves the view as it was.
            case 1:
                if (mmFeedAd.getImageList().size() > 0) {
                    Glide.with(AppActivity._activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(viewLargeImage);
                    viewLargeImage.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(AppActivity._activity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (mmFeedAd.getIcon() == null) {
                    if (mmFeedAd.getImageList().size() > 0) {
                        viewLargeImage.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(AppActivity._activity, "图片url为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
            case 5:
                viewLargeImage.setVisibility(View.GONE);
                mmFeedAd.getVideoView(AppActivity._activity);
                break;
        }

    }
    /**
     * Zero means no enlarged height has been stored yet; renderAd sets it once and nothing resets
     * it.
     */
    private static int mParamsHeight = 0;


    /**
     * Turns a pattern type into a label used only in show's log; 3 and 4 share one label, and any
     * other value, such as 5, falls to the last label.
     */
    private static String getAdStyleName(int adPattern) {

        String styleName;

        if (adPattern == 1) {
            styleName = "大图";
        } else if (adPattern == 2) {
            styleName = "小图";
        } else if (adPattern == 4 || adPattern == 3) {
            styleName = "组图";
        } else {
            styleName = "未知";
        }
        return styleName;
    }

    /**
     * Appends every image URL with a trailing newline, so two images give two lines and an empty
     * list gives an empty string.
     */
    private static String getImageUrl(MMFeedAd mmFeedAd) {

        StringBuilder imageUrl = new StringBuilder();
        for (MMAdImage imageIn : mmFeedAd.getImageList()) {
            imageUrl.append(imageIn.getUrl() + "\n");
        }
        return imageUrl.toString();
    }

    /**
     * Maps interaction types 0 to 4 to names for logging; any other value keeps the default
     * "unknown".
     */
    private static String getInteractType(int interactionType) {
        String interactType = "unknown";
        switch (interactionType) {
            case 0:
                interactType = "unknown";
                break;
            case 1:
                interactType = "download";
                break;
            case 2:
                interactType = "webpage";
                break;
            case 3:
                interactType = "deeplink";
                break;
            case 4:
                interactType = "makecall";
                break;
        }
        return interactType;
    }

    /**
     * Posts its work to the UI thread, so it can be called from SDK callbacks or other threads;
     * with no ad loaded it does nothing and the banner view stays as it is.
     */
    public static void hide(){
        AppActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("自渲染Banner广告","hide:"+ mView);
                MMFeedAd ad = mAd.getValue();
                if(ad != null){
                    ad.destroy();
                    mView.setVisibility(View.GONE);
                }
            }
        });



    }
}
