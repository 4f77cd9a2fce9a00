/*
 * Loads one self-rendered feed ad and lays it out in the feed view owned by AppActivity, choosing
 * a large-image, icon, image-group or video layout from the ad's pattern type. init picks the ad
 * id by index, binds the static view fields, stores the top offset and blocked flag, and calls
 * requestAd. A successful load stores the ad in mAd and calls show, which logs it and calls
 * renderAd to position the view, register it with the SDK and fill the images. A click hides and
 * destroys the ad and then notifies the script side through the Cocos JavaScript bridge.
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
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FeedAdViewActivity {


    private static ViewGroup mAdViewContainer;
    private static TextView mCTAView;
    private static ViewGroup mAdContent;
    private static MMAdFeed mmAdFeed;
    /**
     * Top offset from init; renderAd uses it minus 30 as the view's top padding.
     */
    private static int mTop;
    /**
     * 1 makes renderAd add 50 to the content height once; other values leave the height alone.
     */
    private static int mIsBlocked;

    /**
     * init indexes this list with adId, so adId must be 0, 1 or 2, or get throws
     * IndexOutOfBoundsException.
     */
    private static  List<String> feedIdList = Arrays.asList("FEED_AD_ID_PLACEHOLDER_1",
                                       "FEED_AD_ID_PLACEHOLDER_2",
                                       "FEED_AD_ID_PLACEHOLDER_3");

    /**
     * Latest loaded ad, written by the load callback and read by show, renderAd and hide; it still
     * holds the ad after hide destroys it.
     */
    private static MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();

    public static MutableLiveData<MMFeedAd> getAd() {
        return mAd;
    }

    /**
     * Receives load failures, plus -100 for a success callback with no ads; nothing in this class
     * observes it.
     */
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    private static View mView;

    /**
     * Each call builds a new MMAdFeed for the chosen id and rebinds all the static fields before
     * loading.
     */
    public static void init(int adLeft, int Top,int adId,int IsBlocked){
        mmAdFeed = new MMAdFeed(AppActivity._activity,feedIdList.get(adId));

        // onCreate precedes load, and the views are bound before requestAd because the load
        // callback ends in renderAd, which uses them.
        mmAdFeed.onCreate();
        Log.e("自渲染广告id:",feedIdList.get(adId));
        mAdContent = AppActivity.mAdContent;
        mCTAView = AppActivity.mCTAView;
        mAdViewContainer = AppActivity.mAdViewContainer;
        mView = AppActivity.mFeedAdView;
        mTop = Top;
        mIsBlocked = IsBlocked;

        requestAd();
    }

    /**
     * Requests a single 240 by 240 ad from the MMAdFeed built in init, so init must have run
     * first.
     */
    public static void requestAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;


        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                Log.e("自渲染广告","onFeedAdLoaded:");
                if (list != null && list.size() != 0) {
                    // Keeps only the first ad; setValue must run on the main thread, so this
                    // callback is expected to arrive there.
                    mAd.setValue(list.get(0));

                    show();
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Log.e("自渲染广告","onFeedAdLoadError:" +mmAdError.toString() );
                mAdError.setValue(mmAdError);
            }
        });

     }

     /**
      * Reads mAd afresh for each log line and for renderAd, so it needs a loaded ad in mAd.
      */
     public static void show(){
         Log.e("自渲染广告","广告标题:" +getAd().getValue().getTitle() );
         Log.e("自渲染广告","广告描述:" +getAd().getValue().getDescription() );
         Log.e("自渲染广告","广告主图:" +getImageUrl(getAd().getValue()) );
         Log.e("自渲染广告","广告标识:" +getAd().getValue().getBrand() );
         Log.e("自渲染广告","操作按钮文案:" +getAd().getValue().getCTAText() );
         Log.e("自渲染广告","广告图标:" +(getAd().getValue().getIcon() != null ? getAd().getValue().getIcon().getUrl() : null) );
         Log.e("自渲染广告","广告类别1:" +getAd().getValue().getPatternType() );
         Log.e("自渲染广告","广告类别2:" +getAdStyleName(getAd().getValue().getPatternType()) );
         Log.e("自渲染广告","广告类型:" +getInteractType(getAd().getValue().getInteractionType()) );
         FeedAdViewActivity.renderAd(getAd().getValue());
     }

    private  static void renderAd(MMFeedAd mmFeedAd) {
        // Made visible again on every render, which undoes the GONE set by hide.
        mView.setVisibility(View.VISIBLE);
        // The whole content area is the click target and the call-to-action view is the creative
        // view; both lists and the 0 by 0 params go to registerView.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mAdContent);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCTAView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);

        Log.e("自渲染广告","mTop:" +mTop );
        // Places the ad below the given top: mTop 130 gives a top padding of 100, with 25 on the
        // left and right.
        mView.setPadding(25,mTop-30,25,0);
        Log.e("自渲染广告","mIsBlocked:" +mIsBlocked );
        // As in the banner, the first enlarged height is saved in mParamsHeight, so later renders
        // set that height rather than adding 50 again. For example, 200 becomes 250 and stays.
        if (mIsBlocked == 1){
            ViewGroup.LayoutParams params = mAdContent.getLayoutParams();
            if( mParamsHeight == 0){
                params.height += 50;
                mParamsHeight =  params.height;
            }else{
                params.height = mParamsHeight;
            }
            mAdContent.setLayoutParams(params);
            Log.e("自渲染广告params11.height",""+ params.height);
        }
        Log.e("自渲染广告","mAdViewContainer:" +mAdViewContainer );
        Log.e("自渲染广告","mAdContent:" +mAdContent );

        // Registered on every render; a click hides and destroys the ad before the close notice is
        // sent to the script.
        mmFeedAd.registerView(mAdContent.getContext(), mAdContent, mAdContent, clickableViews, creativeViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                Log.e("自渲染广告","onAdShown");
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                hide();
                Log.e("自渲染广告","onAdClicked");
                // The JavaScript engine runs on the GL thread, so the script call is posted there
                // rather than run on the SDK's callback thread.
                AppActivity._activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_CloseFeed();");
                    }
                });
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                Log.e("自渲染广告","onAdError：" +mmAdError.toString());
            }
        }, null);

        Log.e("自渲染广告","mView:" +mView );
        Log.e("自渲染广告","getTitle：" +mmFeedAd.getTitle());

        ImageView logoImageView  = mView.findViewById(R.id.view_ad_logo);
        // The logo is cleared when the ad has none, so a previous ad's logo does not remain.
        if (mmFeedAd.getAdLogo() != null){
            logoImageView.setImageBitmap(mmFeedAd.getAdLogo());
        }else{
            logoImageView.setImageBitmap(null);
        }

        ImageView viewIcon = mView.findViewById(R.id.view_icon);

        // The layout has slots for a large image, an icon, a video container and three group
        // images; each case below shows the slots it uses and hides the rest, except where noted.
        ImageView viewLargeImage = mView.findViewById(R.id.view_large_image);
        FrameLayout videoContainer = mView.findViewById(R.id.view_video_container);

        // pattern types: 1 large image, 2 small image, 3/4 image group, 5 video
        switch (mmFeedAd.getPatternType()) {
            // Pattern 1 loads the first image into the large image view and hides the other slots;
            // an empty list only shows a toast and leaves every slot as it was.
            case 1:
                if (mmFeedAd.getImageList().size() > 0) {
                    Glide.with(AppActivity._activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(viewLargeImage);
                    viewLargeImage.setVisibility(View.VISIBLE);
                    viewIcon.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    setCompsImgVisibility(View.GONE);

                } else {
                    Toast.makeText(AppActivity._activity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            // The icon is loaded, or else the first image, into the icon view, and the other views
            // are hidden.
            case 2:
                if (mmFeedAd.getIcon() != null) {
                    Glide.with(AppActivity._activity).load(mmFeedAd.getIcon().getUrl()).into(viewIcon);
                    viewIcon.setVisibility(View.VISIBLE);
                    viewLargeImage.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    setCompsImgVisibility(View.GONE);
                } else {
                    if (mmFeedAd.getImageList().size() > 0) {
                        Glide.with(AppActivity._activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(viewIcon);
                        viewIcon.setVisibility(View.VISIBLE);
                        viewLargeImage.setVisibility(View.GONE);
                        videoContainer.setVisibility(View.GONE);
                        setCompsImgVisibility(View.GONE);
                    } else {
                        // With neither an icon nor an image, only a toast is shown and the slots
                        // keep their previous state.
                        Toast.makeText(AppActivity._activity, "图片url为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Each render replaces the earlier video view in the container.
            case 5:
                videoContainer.setVisibility(View.VISIBLE);
                viewLargeImage.setVisibility(View.GONE);
                viewIcon.setVisibility(View.GONE);
                setCompsImgVisibility(View.GONE);
                // The SDK supplies the player view, which fills the container through MATCH_PARENT
                // in both directions.
                View videoView = mmFeedAd.getVideoView(AppActivity._activity);
                videoContainer.removeAllViews();
                videoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                break;
            // Image-group ads show the icon slot plus up to three group images in order; with two
            // images only composImg1 and composImg2 get new content, and composImg3 keeps whatever
            // it last held.
            case 3:
            case 4:
                ImageView composImg1 = mView.findViewById(R.id.composImg1);
                ImageView composImg2 = mView.findViewById(R.id.composImg2);
                ImageView composImg3 = mView.findViewById(R.id.composImg3);
                viewIcon.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                viewLargeImage.setVisibility(View.GONE);
                // Without an icon the icon view is still made visible and keeps its previous
                // image.
                if (mmFeedAd.getIcon() != null) {
                    Glide.with(AppActivity._activity).load(mmFeedAd.getIcon().getUrl()).into(viewIcon);
                }
                int compsImgLength = mmFeedAd.getImageList().size();
                // The group images become visible only when at least one image exists; with none
                // they keep their earlier visibility.
                if (compsImgLength > 0) {
                    if (mmFeedAd.getImageList().get(0) != null) {
                        Glide.with(AppActivity._activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(composImg1);
                    }
                    if (compsImgLength > 1) {
                        if (mmFeedAd.getImageList().get(1) != null) {
                            Glide.with(AppActivity._activity).load(mmFeedAd.getImageList().get(1).getUrl()).into(composImg2);
                        }
                    }
                    if (compsImgLength > 2) {
                        if (mmFeedAd.getImageList().get(2) != null) {
                            Glide.with(AppActivity._activity).load(mmFeedAd.getImageList().get(2).getUrl()).into(composImg3);
                        }
                    }
                    setCompsImgVisibility(View.VISIBLE);

                }
                break;
        }

    }

    /**
     * Zero means no enlarged height is stored yet; being static, the stored value outlives later
     * loads and later init calls.
     */
    private static int mParamsHeight = 0;

    /**
     * Looks up the three group image views in mView on each call and gives them all the same
     * visibility.
     */
    private static void setCompsImgVisibility(int visibility) {
        View composImg1 = mView.findViewById(R.id.composImg1);
        View composImg2 = mView.findViewById(R.id.composImg2);
        View composImg3 = mView.findViewById(R.id.composImg3);
        composImg1.setVisibility(visibility);
        composImg2.setVisibility(visibility);
        composImg3.setVisibility(visibility);
    }



    /**
     * Label used only in show's log; 3 and 4 share one label, and any other value, including 5,
     * gets the last label.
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
     * Each URL gets a trailing newline, so three images give three lines and an empty list gives
     * an empty string.
     */
    private static String getImageUrl(MMFeedAd mmFeedAd) {

        StringBuilder imageUrl = new StringBuilder();
        for (MMAdImage imageIn : mmFeedAd.getImageList()) {
            imageUrl.append(imageIn.getUrl() + "\n");
        }
        return imageUrl.toString();
    }

    /**
     * Names interaction types 0 to 4 for the log; any other value stays "unknown".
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
     * Runs its work on the UI thread, so callers on any thread can use it; if no ad has been
     * loaded, the view is left as it is.
     */
    public static void hide(){
        AppActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("自渲染广告","hide:"+ mView);
                MMFeedAd ad = mAd.getValue();
                if(ad != null){
                    ad.destroy();
                    mView.setVisibility(View.GONE);
                }
            }
        });



    }
}
