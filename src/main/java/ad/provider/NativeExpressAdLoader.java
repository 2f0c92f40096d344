/*
 * Loads one template interstitial ad with the ad SDK, renders it, and shows it once rendering
 * succeeds, reporting to a FullScreenAdCallback. setListener checks that the config is of type 11,
 * stores the callback and calls the inherited load(). prepareParams takes the context, activity
 * and optional size from the config, and validate reports a missing context or a zero size. The
 * load callback keeps the first ad, attaches the interaction, dislike and download handlers, then
 * calls render. onRenderSuccess shows the ad. The ad, loadTime and listener fields link these
 * callbacks to one another.
 */
package ad.provider;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.SimpleAdCallback;
import app.callback.FullScreenAdCallback;
import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.Logger;
import adconfig.AdConfig;
import dislike.DislikeDialog;
import tracker.AdEventTracker;
import app.ads2.AdSdkManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 模版插屏广告
 */
public class NativeExpressAdLoader extends AbstractAdFactory {

    /**
     * Only a FullScreenAdCallback is stored, because onAdDismiss is called on it.
     */
    private FullScreenAdCallback listener;
    private Context context;
    private FragmentActivity activity;
    private TTNativeExpressAd ad;
    /**
     * These defaults of 300 by 450 stay in place unless prepareParams finds positive sizes in the
     * config.
     */
    private int width = 300;
    private int height = 450;
    /**
     * Set when the ad arrives, so onRenderSuccess can log how long rendering took in milliseconds.
     */
    private long loadTime = 0;
    /**
     * Only ever set to true in this class, so the "downloading" message is logged at most once per
     * loader.
     */
    private boolean mHasShowDownloadActive = false;

    public NativeExpressAdLoader(AdConfig config) {
        super(config);
    }

    /**
     * 设置广告监听
     *
     * @param listener
     */
    @Override
    public void setListener(SimpleAdCallback listener) {
        if(this.config == null){
            if (this.listener != null) {
                this.listener.onFinish();
            }
            return;
        }

        // Any other ad type ends the flow by finishing a previously stored listener. As with a
        // null config, the new argument is not used.
        if (this.config.getAdType() != 11) {
            if (this.listener != null) {
                this.listener.onFinish();
            }
            return;
        }
        this.adCodeId = config.getCodeId();

        // A callback that is not a FullScreenAdCallback is ignored, the earlier one is kept, and
        // load() still runs.
        if (listener != null && listener instanceof FullScreenAdCallback) {
            this.listener = (FullScreenAdCallback) listener;
        }

        load();
    }

    /**
     * Returns true after calling onError and onFinish, and false when the context is set and both
     * sizes are non-zero. The activity is not checked here.
     */
    @Override
    public boolean validate() {
        //校验上下文
        if (context == null) {
            if (listener != null) {
                listener.onError(0, "上下文context 为null");
                listener.onFinish();
            }
            return true;
        }

        if (width == 0 || height == 0) {
            if (listener != null) {
                listener.onError(0, "广告尺寸异常");
                listener.onFinish();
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

        //尺寸
        if (config.getWidth() > 0) {
            // Zero or negative config sizes keep the current values, so width 0 with height 600
            // gives 300 by 600.
            width = config.getWidth();
        }
        if (config.getHeight() > 0) {
            height = config.getHeight();
        }
    }

    @Override
    public void requestAd() {
        // 创建广告方案
        AdSlot adSlot = new AdSlot.Builder()
                //广告id
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(width, height)
                // 加载类型
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // 创建广告实例
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        // The request is counted before the SDK replies.
        AdEventReporter.reportRequest(context);
        // 加载模版渲染广告
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //广告加载失败
            @Override
            public void onError(int i, String s) {
                Logger.error(i, s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            //广告加载成功
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result returns without calling the listener, so the caller gets
                // neither an error nor onFinish.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only one ad is requested, so only the first entry is used.
                ad = list.get(0);
                loadTime = System.currentTimeMillis();
                //监听广告行为
                setInteractionListener(ad);
                //广告渲染
                renderAd();
                // The show event is reported at load time, before rendering has finished.
                Logger.info("onNativeExpressAdLoad,load success !");

                // 上报广告[展示事件]
                AdEventTracker.report(config.getAdName(), "展示", activity, null);
            }
        });
    }

    /**
     * Destroys the ad but keeps the reference, so a later destroyAd call reaches destroy on the
     * same object again.
     */
    @Override
    public void onRelease() {
        if (ad != null) {
            ad.destroy();
        }
    }

    // ---------------------------------------------------------------------------------------------- sdk广告处理

    /**
     * 监听广告行为
     *
     * @param ad
     */
    private void setInteractionListener(TTNativeExpressAd ad) {
        // This listener has to be attached before renderAd runs, because onRenderSuccess is the
        // place where the ad is shown.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            //广告点击
            @Override
            public void onAdClicked(View view, int i) {
                Logger.info("onAdClicked,广告被点击:" + i);
                if (listener != null) {
                    listener.onAdClick(i);
                }
                // 上报广告[点击事件]
                AdEventTracker.report(config.getAdName(), "点击", activity, null);
            }

            /**
             * 广告展示
             */
            @Override
            public void onAdShow(View view, int i) {
                Logger.info("onAdShow,广告展示:" + i);
            }

            /**
             * 渲染成功,展示广告
             */
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.info("onRenderSuccess,渲染成功:" + (System.currentTimeMillis() - loadTime));
                // The ad is shown through the field rather than the view passed in, in the
                // activity from prepareParams.
                NativeExpressAdLoader.this.ad.showInteractionExpressAd(activity);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure goes to onError only, and the ad is not shown.
                Logger.error(code, msg);
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdDismiss() {
                Logger.info("onAdDismiss(),广告关闭");
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
        // The flag is false here, so the SDK's own dislike callback is always used, and the custom
        // dialog branch is not reached from this call.
        setDislikeHandler(ad, false);
        // 仅下载类广告监听下载事件
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
            return;
        }

        // app下载事件
        ad.setDownloadListener(new TTAppDownloadListener() {
            //空闲
            @Override
            public void onIdle() {
                Logger.info("点击开始下载");
            }

            //下载中
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Logger.info("下载中，点击暂停");
                }
            }

            //下载暂停
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.info("下载暂停，点击继续");
            }

            //下载失败
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.info("下载失败，点击重新下载");
            }

            //下载完成
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.info("点击安装");
            }

            //安装完成
            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.info("安装完成，点击图片打开");
            }
        });
    }

    /**
     * dislike处理
     * isCustomActivity为false使用默认的模式，true使用自定义dislike弹窗
     */
    private void setDislikeHandler(TTNativeExpressAd ad, boolean isCustomActivity) {
        // The custom branch needs filter words from the ad's dislike info. Without them it returns
        // and attaches no dialog.
        if (isCustomActivity) {
            // 自定义dislike弹窗
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    Logger.info("点击 " + filterWord.getName());
                }
            });
            dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
                @Override
                public void onPersonalizationPromptClick(PersonalizationPrompt personalizationPrompt) {
                    Logger.info("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            // The SDK's dislike callback is bound to the stored activity. Every choice is only
            // logged here.
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    String str = "\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验";
                    Logger.info(str);
                    // A forced close by the SDK is logged but is not passed to the listener.
                    if (enforce) {
                        Logger.info("InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了 ");
                    }
                }

                @Override
                public void onCancel() {
                    Logger.info("点击取消 ");
                }
            });
        }
    }

    // ---------------------------------------------------------------------------------------------- sdk 广告管理

    /**
     * 销毁广告
     */
    public void destroyAd() {
        // Same effect as onRelease: the ad is destroyed and the field keeps its reference.
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * 广告渲染
     */
    private void renderAd() {
        // Rendering is asynchronous, and the result arrives in onRenderSuccess or onRenderFail. A
        // null ad is only logged.
        if (ad != null) {
            ad.render();
        } else {
            Logger.info("请先加载广告");
        }
    }
}
