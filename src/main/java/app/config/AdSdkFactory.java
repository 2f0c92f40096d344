package app.config;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import adconfig.AdConfig;

/**
 * Builds the AdConfig of each kind of ad, with the ad type that AdFactory routes to its loader:
 * 1 splash, 11 template interstitial, 21 reward video, 31 full-screen video, 41 feed, 51 template
 * banner, 60 full-screen video with close.
 */
public class AdSdkFactory {
    private static final AdSdkFactory INSTANCE = new AdSdkFactory();

    public static AdSdkFactory getInstance() {
        return INSTANCE;
    }

    private static AdConfig config(int adType, FragmentActivity context, FragmentActivity activity, FrameLayout layout, String codeId, String aid) {
        AdConfig config = new AdConfig();
        config.adType = adType;
        config.context = context;
        config.activity = activity;
        config.container = layout;
        config.codeId = codeId;
        config.aid = aid;
        return config;
    }

    public AdConfig createFeedConfig(FragmentActivity context, FragmentActivity activity, FrameLayout layout, String codeId, String aid, int width, int height, int count) {
        AdConfig config = config(41, context, activity, layout, codeId, aid);
        config.width = width;
        config.height = height;
        config.adCount = count;
        return config;
    }

    public AdConfig createNativeConfig(FragmentActivity context, FragmentActivity activity, String codeId, String aid) {
        return config(31, context, activity, null, codeId, aid);
    }

    public AdConfig createInterstitialConfig(FragmentActivity context, FragmentActivity activity, String codeId, String aid) {
        return config(11, context, activity, null, codeId, aid);
    }

    public AdConfig createFullScreenConfig(FragmentActivity context, FragmentActivity activity, String codeId, String aid) {
        return config(60, context, activity, null, codeId, aid);
    }

    public AdConfig createRewardVideoConfig(FragmentActivity context, FragmentActivity activity, String codeId, String aid) {
        return config(21, context, activity, null, codeId, aid);
    }

    /** reservedHeight: the height (dp) a non-full-screen splash leaves at the bottom. */
    public AdConfig createSplashConfig(FragmentActivity context, FragmentActivity activity, FrameLayout layout, String codeId, String aid,
                                       boolean expressAd, boolean fullScreen, float reservedHeight) {
        AdConfig config = config(1, context, activity, layout, codeId, aid);
        config.fullScreen = fullScreen;
        config.reservedHeight = reservedHeight;
        return config;
    }

    public AdConfig createSimpleSplashConfig(FragmentActivity context, FragmentActivity activity, FrameLayout layout, String codeId, String aid) {
        AdConfig config = config(1, context, activity, layout, codeId, aid);
        config.fullScreen = true;
        return config;
    }

    /** sizeKey: the size style (neirong1..9) that BannerAdFactory sizes the banner by. */
    public AdConfig createBannerConfig(FragmentActivity context, FragmentActivity activity, FrameLayout layout, String codeId, String aid,
                                       String sizeKey, int height, int width) {
        AdConfig config = config(51, context, activity, layout, codeId, aid);
        config.sizeKey = sizeKey;
        config.width = width;
        config.height = height;
        return config;
    }
}
