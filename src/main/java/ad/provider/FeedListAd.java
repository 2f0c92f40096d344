/*
 * Loads several template feed ads, renders each one and hands the caller a list of wrappers once
 * every ad has reported a render result. setListener records the code id and a FeedAdCallback when
 * the config's ad type is 41, then calls the inherited load(). prepareParams copies context,
 * activity, count and size from the config, validate checks only the context, and requestAd starts
 * the SDK request. All render callbacks of one load share an AtomicInteger counter and one result
 * list, and only ads whose image mode is in a fixed set are wrapped. The full loaded list is kept
 * so destroyAds or onRelease can destroy every ad.
 */
package ad.provider;

import app.callback.SimpleAdCallback;
import app.callback.FeedAdCallback;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.ExpressAdWrapper;
import app.ads2.AdSdkManager;

import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.ErrorReporter;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import adconfig.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 模板信息流列表广告
 **/
public class FeedListAd extends AbstractAdFactory {
    private static final String TAG = "TTFeedListAdv";
    private Context context;
    private FragmentActivity activity;
    private FeedAdCallback listener; // 广告列表 展示回调接口

    // 模板view尺寸
    private float expressWidth;
    private float expressHeight;
    /**
     * Three ads are requested unless the config gives a non-zero count.
     */
    private int adCount = 3;//需要加载的广告条数
    /**
     * Holds every ad the SDK returned, including ones that failed to render or were filtered out,
     * so destroying covers all of them.
     */
    private List<TTNativeExpressAd> ads; //加载成功的广告列表

    public FeedListAd(AdConfig config) {
        super(config);
    }

    @Override
    public void setListener(SimpleAdCallback iAdCallback) {
        if (config != null) {
            if (config.getAdType() == 41) {
                adCodeId = config.getCodeId();
                if (iAdCallback != null && iAdCallback instanceof FeedAdCallback) {
                    listener = (FeedAdCallback) iAdCallback;
                }
                load();
            }
        } else {
            // The callback passed in is not stored on this path, so only a listener kept from an
            // earlier call hears the error.
            if (listener != null) {
                listener.onError(0, "Config 为null");
            }
        }
    }

    @Override
    public boolean validate() {
        // Only the context is required because the ads are handed to the caller as wrappers rather
        // than added to a container here.
        if (context == null) {
            if (listener != null) {
                listener.onError(0, "上下文context 为null");
            }
            return true;
        }
        return false;
    }

    @Override
    public void prepareParams() {
        if (config.getContext() != null) {
            context = config.getContext();
        }
        if (config.getActivity() != null) {
            activity = config.getActivity();
        }
        if (config.getAdCount() != 0) {
            adCount = config.getAdCount();
        }
        // initAdSize reads only config values, so its position after the context assignment does
        // not matter.
        initAdSize();
    }

    @Override
    public void requestAd() {
        new StringBuilder().append("loadAd(), expressViewWidth = ").append(expressWidth)
                .append(" ; expressViewHeight = ").append(expressHeight);
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId) // 广告id
                .setAdCount(adCount) // 请求广告数量
                .setExpressViewAcceptedSize(expressWidth, expressHeight) // 设置期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)// 广告加载类型
                .build();

        // 请求广告，加载成功后逐条渲染
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        // The request is reported before the SDK call, so failed loads are counted too.
        AdEventReporter.reportRequest(context);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Unlike the banner classes, SDK load errors are forwarded to the listener with
                // the SDK's code and message.
                ErrorReporter.reportError(context.getApplicationContext(), code, message);
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads1) {
                // A null or empty result is reported as error code 0 and no list is delivered.
                if (ads1 == null || ads1.size() == 0) {
                    if (listener != null) {
                        listener.onError(0, "TTNativeExpressAd 广告列表 为null");
                    }
                    return;
                }
                ads = ads1;
                // Shared by all render callbacks of this load and filled in the order renders
                // finish, not in load order.
                List<ExpressAdWrapper> ret = new ArrayList<>();
                final int len = ads1.size();
                // Counts render results; the list is handed over once every ad has reported.
                AtomicInteger count = new AtomicInteger(0);
                for (int i = 0; i < len; i++) {
                    final TTNativeExpressAd item = ads1.get(i);
                    item.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A failure adds nothing but still counts. Example: three ads where
                            // one fails and two succeed with a listed image mode deliver a list of
                            // two when the third result arrives; if all fail, an empty list is
                            // delivered.
                            if (count.incrementAndGet() == len && listener != null) {
                                listener.onAdsLoaded(ret);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // 只收集这些图片模式的广告
                            if (item.getImageMode() == 2
                                    || item.getImageMode() == 3
                                    || item.getImageMode() == 4
                                    || item.getImageMode() == 5
                                    || item.getImageMode() == 16
                                    || item.getImageMode() == 15
                                    || item.getImageMode() == 166) {
                                // The wrapper is added before the counter is incremented so the
                                // last successful render is included in the delivered list.
                                ret.add(new ExpressAdWrapper(item));
                            }
                            if (count.incrementAndGet() == len && listener != null) {
                                listener.onAdsLoaded(ret);
                            }
                        }
                    });
                    // render() is called only after the listener is set, so no render result for
                    // this ad can be missed.
                    item.render();
                }
            }
        });
    }

    private void initAdSize() {
        // Without configured sizes the accepted size is 350 dp wide and 0 dp high.
        if (config.getWidth() > 0) {
            expressWidth = config.getWidth();
        } else {
            expressWidth = 350;
        }
        if (config.getHeight() > 0) {
            expressHeight = config.getHeight();
        } else {
            expressHeight = 0;
        }
    }

    /**
     * 销毁持有列表里的广告
     */
    public void destroyAds() {
        // Destroys each held ad, skipping null entries; the list itself is kept, as in onRelease.
        if (ads != null) {
            TTNativeExpressAd ad;
            for (int i = 0; i < ads.size(); i++) {
                ad = ads.get(i);
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }

    @Override
    public void onRelease() {
        if (ads != null) {
            TTNativeExpressAd ad;
            for (int i = 0; i < ads.size(); i++) {
                ad = ads.get(i);
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }


}
