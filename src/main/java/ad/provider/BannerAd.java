/*
 * Loads a single template banner ad through the bytedance open ad SDK and shows its rendered view
 * inside a caller-supplied container. setListener records the code id and callback when the
 * config's ad type is 41, then calls the inherited load(). prepareParams copies context, activity,
 * container and count from the config and sizes the view. validate rejects a missing container or
 * context, and requestAd builds the AdSlot and starts the SDK request. The first loaded ad gets
 * interaction, dislike and, for interaction type 4, download listeners before render(). A
 * successful render replaces the container's children with the ad view, and the kept ad is later
 * destroyed by onRelease or destroyAd.
 */
package ad.provider;

import app.callback.SimpleAdCallback;
import app.callback.BannerAdCallback2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdSdkManager;

import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.ErrorReporter;
import cn.vellavex.util.Logger;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import adconfig.AdConfig;

import dislike.DislikeDialog;

import tracker.AdEventTracker;

import splash.ScreenUtil;

import java.util.List;

/**
 * 模板Banner广告
 **/
public class BannerAd extends AbstractAdFactory {
    /**
     * Context, activity and container are assigned only in prepareParams and only from non-null
     * config values, so they stay null until it runs; validate fails while context or container is
     * still null.
     */
    private Context context;
    private FragmentActivity activity;
    private ViewGroup container;

    // 模板view尺寸
    private float expressWidth;
    /**
     * Both sizes, in dp, are set by initSize and passed unchanged to the AdSlot as the accepted
     * template view size.
     */
    private float expressHeight;
    /**
     * Only the first ad of the most recent successful load; each load overwrites it, and
     * onRelease, destroyAd and showAd all act on it.
     */
    private TTNativeExpressAd ad;
    /**
     * Set only when the supplied callback is a BannerAdCallback2; every use below checks it for
     * null, so a missing or other callback type just silences the notifications.
     */
    private BannerAdCallback2 listener; // banner 展示回调接口
    /**
     * Stamped just before render() so onRenderSuccess can log how many milliseconds rendering
     * took.
     */
    private long loadTime = 0;
    /**
     * Height fallback divisor: with no configured height, a width of 360 dp gives 360 / 2.4 = 150
     * dp.
     */
    private static float widthToHeightRatio = 2.4f;

    private TTAdDislike dislikeHelper;
    private boolean downloading = false;
    /**
     * One ad by default; any non-zero config count replaces it, but only the first returned ad is
     * ever shown.
     */
    private int adCount = 1;

    public BannerAd(AdConfig config) {
        super(config);
    }

    @Override
    public void setListener(SimpleAdCallback iAdCallback) {
        if (config != null) {
            // Any ad type other than 41 leaves the callback unset and starts no load.
            if (config.getAdType() == 41) {
                adCodeId = config.getCodeId();
                if (iAdCallback != null && iAdCallback instanceof BannerAdCallback2) {
                    listener = (BannerAdCallback2) iAdCallback;
                }
                load();
            }
        } else {
            // On this path the callback passed in is never stored, so close() reaches only a
            // listener kept from an earlier call.
            if (listener != null) {
                listener.close();
            }
        }
    }

    @Override
    public boolean validate() {
        // True means the request must not proceed. The container is checked first, so when both
        // values are missing only the container error is reported; each failure sends onError with
        // code 0 and then close().
        if (container == null) {
            if (listener != null) {
                listener.onError(0, "容器为null");
                listener.close();
            }
            return true;
        }
        if (context == null) {
            if (listener != null) {
                listener.onError(0, "上下文context 为null");
                listener.close();
            }
            return true;
        }
        return false;
    }

    @Override
    public void prepareParams() {
        // Null config values never overwrite fields already set, so a repeated call keeps earlier
        // values.
        if (config.getContext() != null) {
            context = config.getContext();
        }
        if (config.getActivity() != null) {
            activity = config.getActivity();
        }
        if (config.getContainer() != null) {
            container = config.getContainer();
        }
        // A count of 0 means "keep the default of 1".
        if (config.getAdCount() != 0) {
            adCount = config.getAdCount();
        }
        // initSize runs after context is assigned because its width fallback reads the screen
        // width through that context.
        initSize();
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

        // 请求广告，加载成功后渲染第一条
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        // The request is reported before the SDK is called, so it is counted even when loading
        // then fails.
        AdEventReporter.reportRequest(context);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears any view from an earlier load, so a failed reload leaves the container
                // empty; the callback listener is not invoked here.
                ErrorReporter.reportError(context.getApplicationContext(), code, message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads1) {
                // An empty or null result returns without touching the container or notifying the
                // listener.
                if (ads1 == null || ads1.size() == 0) {
                    return;
                }
                ad = ads1.get(0);
                // Listeners are attached before render() so render success or failure reaches the
                // callbacks set in bindAd.
                bindAd(ad);
                loadTime = System.currentTimeMillis();
                ad.render();
            }
        });
    }

    @Override
    public void onRelease() {
        if (ad != null) {
            ad.destroy();
        }
    }

    private void bindAd(TTNativeExpressAd ad) {
        TTNativeExpressAd item;
        item = ad;
        item.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.log("广告被点击");
                // Clicks are tracked with the config's placement and the activity captured in
                // prepareParams.
                AdEventTracker.track(config.getPlacement(), "点击", activity, null);
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.log("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure only informs the listener; the container keeps whatever it
                // showed before.
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.log("render suc:" + (System.currentTimeMillis() - loadTime));
                //返回view的宽高 单位 dp
                container.removeAllViews();
                container.addView(view);
            }
        });
        // false selects the SDK's own dislike popup branch.
        configureDislike(item, false);
        // Ads with any interaction type other than 4 return here without a download listener.
        if (item.getInteractionType() != 4) {
            return;
        }
        // 下载类广告设置下载监听
        item.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is never reset in this class, so the "downloading" message is logged
                // once per instance.
                if (!downloading) {
                    downloading = true;
                    Logger.log("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.log("下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.log("下载失败，点击重新下载");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.log("点击安装");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.log("安装完成，点击图片打开");
            }
        });
    }

    private void configureDislike(TTNativeExpressAd adItem, boolean showDialog) {
        // The custom DislikeDialog is built only when the ad offers filter words; otherwise the
        // method returns and no dislike dialog is attached.
        if (showDialog) {
            // 使用自定义dislike弹窗
            DislikeInfo dislikeInfo = adItem.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    Logger.log("点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    container.removeAllViews();
                }
            });
            dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
                @Override
                public void onPersonalizationPromptClick(PersonalizationPrompt personalizationPrompt) {
                    Logger.log("点击了为什么看到此广告");
                }
            });
            adItem.setDislikeDialog(dislikeDialog);
        } else {
            // 使用SDK自身提供的dislike弹窗
            adItem.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Logger.log("点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    container.removeAllViews();
                    // enforce is only logged; the ad view has already been removed above.
                    if (enforce) {
                        Logger.log("模版Banner 穿山甲sdk强制将view关闭了");
                    }
                }

                @Override
                public void onCancel() {
                    Logger.log("点击取消 ");
                }

                @Override
                public void onShow() {
                }
            });
        }
    }

    private void initSize() {
        // Example: config width 0 and height 0 on a 360 dp wide screen gives 360 × 150 dp; a
        // positive configured value always wins over its fallback.
        if (config.getWidth() > 0) {
            expressWidth = config.getWidth();
        } else {
            expressWidth = ScreenUtil.getScreenWidth(context);
        }
        if (config.getHeight() > 0) {
            expressHeight = config.getHeight();
        } else {
            expressHeight = expressWidth / widthToHeightRatio;
        }
    }

    /**
     * 销毁当前banner广告
     */
    public void destroyAd() {
        // Same effect as onRelease; the reference is kept, so a later render() call would act on
        // the destroyed ad.
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Rendering the held ad again fires onRenderSuccess, which replaces the container's view; with
     * nothing loaded it only shows a message.
     */
    private void showAd() {
        if (ad != null) {
            ad.render();
        } else {
            ErrorReporter.showMessage(context, "请先加载广告..");
        }
    }
}
