/*
 * Turns an AdConfig into the matching ad loader according to its ad type, with one shared factory
 * instance reachable through getInstance. The returned loader does not start loading by itself;
 * for BannerAdFactory and FeedListAdFactory, loading begins when setListener is called.
 */
package ad.provider;

import adconfig.AdConfig;

public class AdFactory  {
    public static AdFactory getInstance() {
        return SingletonHolder.getInstance();
    }


    public AdFactory() {
    }

    public static class SingletonHolder {
        public static AdFactory INSTANCE = new AdFactory();
        public static AdFactory getInstance() {
            return INSTANCE;
        }
    }

    public AdController createAdLoader(AdConfig config) {
        // Type 41 returns BannerAd when the config has a container and FeedListAdFactory
        // otherwise. Any unlisted type returns null, so callers must check the result before using
        // it.
        switch (config.getAdType()) {
            case 51://banner广告
                return new BannerAdFactory(config);
            case 1://开屏广告
                return new TTSplashAdvLoader(config);
            case 41://信息流广告
                return config.getContainer() != null  ?
                        new BannerAd(config) :
                        new FeedListAdFactory(config);
            case 60: //模板广告
                return new FullScreenAdController(config);

            case 11://插屏广告
                return new NativeExpressAdLoader(config);
            case 21://激励视频广告
                return new RewardAdController(config);
            case 31://  全屏广告
                return new FullScreenAdLoader(config);
            default:
                return null;
        }
    }
}
