/*
 * Template for ad loaders: load runs prepareParams, then validate, and calls requestAd only when
 * validate returns false. Subclasses share the config passed in here, plus the adCodeId and
 * adNative fields, which BannerAdFactory and FeedListAdFactory fill in.
 */
package ad.provider;

import com.bytedance.sdk.openadsdk.TTAdNative;

import adconfig.AdConfig;

/**
 * CSJ 广告 实现分类
 */
public abstract class AbstractAdFactory implements AdController {
    public static final String TAG = "AbstarctCsjAdFacroty";
    public AdConfig config;
    public TTAdNative adNative;
    public String adCodeId ;
    public AbstractAdFactory(AdConfig config) {
        this.config = config;
    }

    /**
     * 先初始化参数，再验证参数，验证通过后请求广告
     */
    public void load() {
        prepareParams();
        if (validate()) {
            return;
        }
        requestAd();
    }

    /**
     * 验证参数是否合法
     *
     * @return true 不合法，false 合法
     */
    public abstract boolean validate();

    /**
     * 初始化广告参数
     */
    public abstract void prepareParams();

    public abstract void requestAd();
}
