/*
 * Hosts the game and, at creation, stacks an ad layout over the engine's view, then publishes that
 * layout's views and the activity itself through static fields. onCreate keeps a fixed order: the
 * engine's own setup, then _activity, then the layers and every view field, and only then the
 * helpers' init calls. Resume, pause and back presses go on to a SplashActivity instance that this
 * activity holds, so the splash helper follows the activity's lifecycle.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmera.ad.FullScreenInterstitialActivity;
import com.talmera.ad.NativeAdActivity;
import com.talmera.ad.RewardVideoActivity;
import com.talmera.ad.SplashActivity;
import com.talmera.ad.TemplateAdActivity;
import com.talmera.ad.VerticalInterstitialActivity;
import com.youmier.wltz6.mi.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it lays the ad layers over the game, fills the views that the ad helpers
 * read, and starts the helpers whose init the game's scripts do not call.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Holds the latest created instance; each new onCreate overwrites it, and nothing in this
     * class ever clears it.
     */
    public static AppActivity _activity;
    /**
     * Each view field from here on stays null until onCreate finds it in the ad_layers layout; the
     * fields are static, so a second instance replaces the first one's views.
     */
    public static ViewGroup mSplashAdContainer;
    public static ViewGroup mTemplateAdContainer;
    public static View mFeedAdView;
    public static ViewGroup mAdViewContainer;
    public static ViewGroup mAdContent;
    public static TextView mCTAView;
    public static View mBannerFeedAdView;
    public static ViewGroup mBannerFeedAdViewContainer;
    public static ViewGroup mBannerFeedAdContent;
    public static TextView mBannerFeedCTAView;
    public static TextView mTvAdContent;

    /**
     * Created with new rather than launched, it only receives the lifecycle and back calls
     * forwarded below, while its static init() is called separately.
     */
    private final SplashActivity mSplash = new SplashActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any helper class is touched: some read it when they load.
        _activity = this;
        // addContentView keeps the engine's view and lays the layers on top of it; inflating with
        // a null parent drops the root's own layout params, so the MATCH_PARENT params given here
        // apply.
        addContentView(getLayoutInflater().inflate(R.layout.ad_layers, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSplashAdContainer = findViewById(R.id.splash_layer);
        mTemplateAdContainer = findViewById(R.id.template_ad_container);
        mFeedAdView = findViewById(R.id.feed_ad_view);
        mAdViewContainer = findViewById(R.id.feed_ad_container);
        mAdContent = findViewById(R.id.feed_ad_content);
        mCTAView = findViewById(R.id.feed_ad_cta);
        mBannerFeedAdView = findViewById(R.id.banner_feed_ad_view);
        mBannerFeedAdViewContainer = findViewById(R.id.banner_feed_ad_container);
        mBannerFeedAdContent = findViewById(R.id.banner_feed_ad_content);
        mBannerFeedCTAView = findViewById(R.id.banner_feed_ad_cta);
        mTvAdContent = findViewById(R.id.native_ad_content);

        SplashActivity.init();
        FullScreenInterstitialActivity.init();
        RewardVideoActivity.init();
        VerticalInterstitialActivity.init(this);
        NativeAdActivity.init(this);
        TemplateAdActivity.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super, so the splash helper runs with the activity already resumed;
        // SplashActivityTest expects a dismissal made while paused to take effect at this point.
        mSplash.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSplash.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity's default back handling, which would finish it,
        // does not run; the press goes only to the splash helper.
        mSplash.onBackPressed();
    }
}
