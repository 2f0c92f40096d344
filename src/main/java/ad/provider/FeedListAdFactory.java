/*
 * Requests a batch of express feed ads, renders each one, and returns the usable ones in a single
 * callback. setListener, for ad type 41 only, keeps the code id and a FeedAdCallback and calls
 * load. prepareParams then reads context, activity, count and size from the config, and validate
 * only requires a context. Every ad in the result gets a listener that shares one counter and one
 * list, and onAdsLoaded fires when the counter reaches the batch size, failed renders included.
 * The ad list is kept so destroyAds or onRelease can destroy every ad in it.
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

public class FeedListAdFactory extends AbstractAdFactory {
    public static final String TAG = "TTFeedListAdv";

    /**
     * Number of ads per request, used when the config gives 0.
     */
    public int adCount = 3;
    public  Context context;

    public FeedAdCallback callback;
    public float expressWidth, expressHeight;
    public List<TTNativeExpressAd> ads;
    public FragmentActivity activity;

    public FeedListAdFactory(AdConfig config) {
        super(config);
    }

    /**
     * Other ad types are ignored silently. With a null config, the error goes to the callback set
     * earlier, which is null on a new instance.
     */
    @Override
    public void setListener(SimpleAdCallback adCallback) {
        if (config != null) {
            if (config.getAdType() == 41) {
                this.adCodeId = config.getCodeId();
                if (adCallback instanceof FeedAdCallback) {
                    callback = (FeedAdCallback) adCallback;
                }
                load();
            }
        } else {
            if (callback != null) {
                callback.onError(0, "Config 为null");

            }
        }
    }

    /**
     * Unlike the banner loader, this checks neither size nor container and sends no onFinish; a
     * missing context gives onError with code 0.
     */
    @Override
    public boolean validate() {
        if (context == null) {
            if (callback != null) {
                callback.onError(0, "上下文context 为null");
            }
            return true;
        }
        return false;
    }

    /**
     * A null config value keeps the old field, while loadSize always overwrites the width and
     * height.
     */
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
        loadSize();
    }

    /**
     * Requests adCount ads at the configured size; with no configured height, 0 is passed as the
     * height.
     */
    @Override
    public void requestAd() {
        new StringBuilder().append("loadAd(), expressViewWidth = ").append(expressWidth)
                .append(" ; expressViewHeight = ").append(expressHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);

        AdEventReporter.reportRequest(context);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ErrorReporter.reportError( context.getApplicationContext(), code, message);
                if (callback != null) {
                    callback.onError(code, message);

                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // Unlike the banner loader, an empty result is reported to the callback as an
                // error with code 0.
                if (ads == null || ads.size() == 0) {
                    if (callback != null) {
                        callback.onError(0, "TTNativeExpressAd 广告列表 为null");
                    }
                    return;
                }
                // Stored before rendering so a release during rendering can still destroy these
                // ads.
                FeedListAdFactory.this.ads = ads;


                // 统计已渲染的广告数，全部渲染完成后回调
                AtomicInteger count = new AtomicInteger(0);
                // Only ads that render successfully with one of the accepted image modes are
                // added, so the delivered list can be shorter than the batch, or empty.
                List<ExpressAdWrapper > expressAdWrappers = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            // A failed render still counts toward the batch, so one failure does
                            // not hold back the callback for the others.
                            count.addAndGet(1);
                            if (count.get() == ads.size() && callback !=null) {
                                callback.onAdsLoaded(expressAdWrappers);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            count.addAndGet(1);
                            new StringBuilder().append("onRenderSuccess(), width = ").append(width)
                                    .append(" ; height = ").append(height).append("; mode = ").append(ad.getImageMode())
                                    .append("; count = ").append(count.get());
                            // 仅收集这些图片模式的广告
                            if (ad.getImageMode() == 2 ||
                                    ad.getImageMode() == 3 ||
                                    ad.getImageMode() == 4 ||
                                    ad.getImageMode() == 5 ||
                                    ad.getImageMode() == 16 ||
                                    ad.getImageMode() == 15 ||
                                    ad.getImageMode() == 166) {
                                expressAdWrappers.add(new ExpressAdWrapper( ad));
                            }
                            // The callback fires from the render result that makes the count equal
                            // ads.size(), for example the third of three ads.
                            if (count.get() == ads.size() && callback !=null) {
                                callback.onAdsLoaded(expressAdWrappers);
                            }
                        }
                    });
                    // The listener is set before render so that no render result is missed.
                    ad.render();
                }
            }

        });
    }

    // 未配置宽度时默认350，未配置高度时为0
    public final void loadSize() {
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
     * Destroys every non-null ad in the last batch; onRelease does the same, and the list is kept
     * afterwards.
     */
    public void destroyAds() {
        if (ads != null) {
            for (TTNativeExpressAd ad : ads) {
                if (ad != null)
                    ad.destroy();
            }
        }
    }

    @Override
    public void onRelease() {
        if (ads != null) {
            for (TTNativeExpressAd ad : ads) {
                if (ad != null)
                    ad.destroy();
            }
        }
    }
}
