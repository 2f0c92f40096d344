/*
 * Requests one banner-style express ad and shows it in a container view taken from the config.
 * setListener, for ad type 51 only, keeps the code id and a BannerAdCallback and calls load, which
 * runs prepareParams, validate and requestAd in turn. prepareParams sizes the ad either from the
 * configured width and height or from a size key scaled to the container's width. Once loaded, the
 * ad replaces any earlier one, gets its interaction, dislike and download listeners, and is
 * rendered. A successful render puts its view into the container, and a dislike selection empties
 * and hides that container.
 */
package ad.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.callback.SimpleAdCallback;
import app.callback.BannerAdCallback;

import model.AdSize;

import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.ErrorReporter;
import cn.vellavex.util.Logger;
import cn.vellavex.util.ScreenUtils;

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

import app.ads2.AdSdkManager;

import dislike.DislikeDialog;

import tracker.AdEventTracker;

import dislike.DislikeDialogBuilder;

import splash.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdFactory extends AbstractAdFactory {

    public static final String TAG = "TTBannerAdv";
    /**
     * Copied from the config in prepareParams; used as the host for the SDK dislike callback and
     * passed to AdEventTracker.
     */
    public FragmentActivity activity;

    /**
     * The single ad currently held; a newer load destroys it before replacing it, and onRelease
     * and destroyAd destroy it.
     */
    public TTNativeExpressAd ad;
    /**
     * Set to the current time when an ad arrives, so onRenderSuccess can log how many milliseconds
     * rendering took.
     */
    public long loadTime = 0;
    /**
     * Size passed to setExpressViewAcceptedSize; validate rejects the load while either value is
     * still 0.
     */
    public float expressHeight;
    public float expressWidth;
    public BannerAdCallback callback;
    public TTAdDislike adDislike;

    /**
     * Height used when the config has neither a size key nor a positive height.
     */
    public static int defaultHeight = 150;
    public Context context;
    public ViewGroup container;

    /**
     * Set to true on the first active-download report; nothing in this class sets it back to
     * false.
     */
    public boolean paused = false;
    /**
     * Last width computed by getRealWidth3; getRealHeight reads it, so the width must be computed
     * first.
     */
    public float realWidth = 0;
    // 尺寸样式 -> 广告设计宽高
    public static Map<String, AdSize> sizeMap = new HashMap<>();

    static {
        Logger.debug(TAG, "static block");
        if (sizeMap == null) sizeMap = new HashMap<>();
        sizeMap.clear();
        // Each entry is a design width and height, and getRealHeight keeps that ratio at the
        // container's width. For example, neirong1 is 2:1 and neirong5 is 600:90.
        sizeMap.put("neirong1", new AdSize(600, 300));
        sizeMap.put("neirong2", new AdSize(600, 400));
        sizeMap.put("neirong3", new AdSize(600, 500));
        sizeMap.put("neirong5", new AdSize(600, 90));
        sizeMap.put("neirong6", new AdSize(600, 150));
        sizeMap.put("neirong7", new AdSize(600, 260));
        sizeMap.put("neirong8", new AdSize(640, 100));
        sizeMap.put("neirong9", new AdSize(690, 388));
    }

    public BannerAdFactory(AdConfig config) {
        super(config);
    }

    /**
     * Other ad types are ignored without any callback. If adCallback is not a BannerAdCallback,
     * callback keeps its earlier value, which may be null, and failures are then not reported.
     * load runs synchronously inside this call.
     */
    @Override
    public void setListener(SimpleAdCallback adCallback) {
        Logger.debug(TAG, "loadCallback()");
        if (config != null) {
            if (config.getAdType() == 51) {
                this.adCodeId = config.getCodeId();
                if (adCallback instanceof BannerAdCallback) {
                    this.callback = (BannerAdCallback) adCallback;
                }
                load();
            }
        } else {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Checks container, then context, then size, in that order. The first failure sends onError
     * with code 0 followed by onFinish, and returns true so load stops before requestAd.
     */
    @Override
    public boolean validate() {
        if (container == null) {
            if (callback != null) {
                callback.onError(0, "容器为null");
                callback.onFinish();
            }
            return true;
        }
        if (context == null) {
            if (callback != null) {
                callback.onError(0, "上下文context 为null");
                callback.onFinish();
            }
            return true;
        }
        if (0f == expressWidth || 0f == expressHeight) {
            if (callback != null) {
                callback.onError(0, "广告尺寸异常，未设置尺寸");
                callback.onFinish();
            }
            return true;
        }
        return false;
    }

    /**
     * A null config value leaves the field as it was. Without a size key, the width is set only
     * when positive, so an unset width stays 0 and validate rejects the request; a configured
     * height is halved, so 300 becomes 150. With a size key, getRealWidth3 runs first because
     * getRealHeight reads the realWidth it stores, and both read container and context before
     * validate has checked them.
     */
    @Override
    public void prepareParams() {
        if (config.getContext() != null) {
            context = config.getContext();
        }
        if (config.getActivity() != null) {
            activity = config.getActivity();
        }
        if (config.getContainer() != null) {
            container = config.getContainer();
        }
        String adSize = config.getSizeKey();
        if (TextUtils.isEmpty(adSize)) {//未配置尺寸样式时使用配置的宽高
            if (config.getWidth() > 0) {
                expressWidth = config.getWidth();
            }
            if (config.getHeight() > 0) {
                expressHeight = config.getHeight() / 2;
            } else {
                expressHeight = defaultHeight;
            }
        } else {//按尺寸样式和容器宽度计算宽高
            expressWidth = getRealWidth3();
            expressHeight = getRealHeight(adSize);
            Logger.debug(TAG, ("initParams(), width = " + expressWidth + "; height = " + expressHeight));
        }
    }

    /**
     * Asks the SDK for exactly one ad of the prepared size. It creates adNative from context and
     * reports the request before the load starts; the results arrive through the listener below.
     */
    @Override
    public void requestAd() {
        Logger.debug(TAG, ("loadAd(), height = " + expressHeight));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight) //期望模板广告view的大小
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);

        AdEventReporter.reportRequest(context);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure goes to the callback without onFinish, and is then logged and
                // reported with the application context.
                if (callback != null)
                    callback.onError(code, message);
                Logger.warn(TAG, ("loadAd(), code = " + code + ", message :" + message));
                //错误统计
                ErrorReporter.reportError( context.getApplicationContext(), code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without calling the callback.
                if (ads == null || ads.size() == 0)
                    return;
                // Destroying the previous ad first keeps at most one live ad per instance.
                if (BannerAdFactory.this.ad != null) {
                    BannerAdFactory.this.ad.destroy();
                }
                Logger.debug(TAG, ("onNativeExpressAdLoad(),ads size = " + ads.size()));
                BannerAdFactory.this.ad = ads.get(0);
                loadTime = System.currentTimeMillis();
                // 30 * 1000 = 30000 ms between slides.
                BannerAdFactory.this.ad.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render so the render results reach onRenderSuccess
                // and onRenderFail.
                bindAdListener2(BannerAdFactory.this.ad);
                render();
                //原生模板广告记录
                AdEventTracker.track(config.getTrackingId(), "展示",activity,null);//展示

                Logger.debug(TAG, "onNativeExpressAdLoad,load success !");
            }
        });
    }

    /**
     * Destroys the current ad; the field still refers to it afterwards.
     */
    @Override
    public void onRelease() {
        if (ad != null) {
            ad.destroy();
        }
    }


    /**
     * Attaches the interaction listener and the SDK dislike callback, and for interaction type 4
     * only, a download listener that only logs progress. Clicks are tracked, while show events are
     * only logged.
     */
    public final void bindAdListener2(TTNativeExpressAd ad) {
        Logger.debug(TAG, "bindAdListener()");
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.debug(TAG, "onAdClicked() 广告被点击");
                AdEventTracker.track(config.getTrackingId(), "点击",activity,null);//点击
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.debug(TAG, "onAdShow() 广告展示");
            }

            // A render failure goes to the callback and leaves the container's contents unchanged.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.warn(TAG, ("onRenderFail(), code = " + code + ", message :" + msg));
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            // Replaces whatever the container held with the rendered view. container is non-null
            // here because validate checked it before the request.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.debug(TAG, ("onRenderSuccess() render suc:" + (System.currentTimeMillis() - loadTime)));
                container.removeAllViews();
                container.addView(view);
            }
        });

        // false selects the SDK dislike-callback branch of setupDislikeCallback rather than the
        // custom dialog.
        setupDislikeCallback(ad, false);

        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active report sets paused and logs; later reports do nothing.
                if (!paused) {
                    paused = true;
                    Logger.debug(TAG, "setDownloadListener 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                Logger.debug(TAG, "setDownloadListener 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                Logger.debug(TAG, "setDownloadListener 下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.debug(TAG, "setDownloadListener 点击安装");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.debug(TAG, "setDownloadListener 安装完成，点击图片打开");

            }
        });
    }

    /**
     * Sets a dialog built by DislikeDialogBuilder whose action is clearContainer; customStyle is
     * not read.
     */
    public final void bindDislike2(TTNativeExpressAd ad, boolean customStyle) {
        Logger.debug(TAG, "bindDislike()");
        ad.setDislikeDialog(new DislikeDialogBuilder(context).build(this::clearContainer));
    }

    /**
     * Empties and hides the container; nothing in this class makes it visible again.
     */
    private void clearContainer() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * With customStyle true, builds a DislikeDialog from the ad's dislike info, but returns with
     * nothing set when there are no filter words; choosing a word empties the container without
     * hiding it. Otherwise registers the SDK callback on activity, where a selection both empties
     * and hides the container.
     */
    public final void setupDislikeCallback(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用者自定义dislike
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterword) {
                    Logger.log("点击 " + filterword.getName());
                    container.removeAllViews();
                }
            });
            dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
                @Override
                public void onPersonalizationPromptClick(PersonalizationPrompt prompt) {
                    Logger.log("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Logger.debug(TAG, ("点击 " + value));
                if (container != null) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
                // enforce only changes the logging; the container is cleared either way.
                if (enforce)
                    Logger.debug(TAG, "模版Banner 穿山甲sdk强制将view关闭了");
            }

            @Override
            public void onCancel() {
                Logger.log("点击取消 ");
            }

        });
    }

    /**
     * 根据容器的布局参数计算广告宽度
     */
    public final float getRealWidth3() {
        // container must be non-null. A positive layout width is converted from px to dp, and MATCH_PARENT
        // gives the screen width minus the margins. Other non-positive widths return the previous
        // realWidth, 0 on the first call. With no layout params the full screen width is used.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (layoutParams != null) {
            int width = layoutParams.width;
            Logger.warn(TAG, "getRealWidth(), width = " + width);
            if (width > 0) {
                realWidth = ScreenUtils.px2dp(context, width);
                return realWidth;
            }
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {//屏幕宽度减去左右外边距
                float screenWidthDp = ScreenUtil.getScreenWidthDp(context);
                Logger.warn(TAG, "getRealWidth(), screenWidthDp = " + screenWidthDp);
                // Only these three layout types have their margins subtracted; any other params
                // type uses the whole screen width.
                if (layoutParams instanceof LinearLayout.LayoutParams) {//判断是否是LinearLayout时
                    int leftMargin = ((LinearLayout.LayoutParams) layoutParams).leftMargin;
                    int rightMargin = ((LinearLayout.LayoutParams) layoutParams).rightMargin;
                    // For example, a 360 dp screen with margins that px2dp turns into 16 dp each
                    // gives 360 - 16 - 16 = 328 dp.
                    realWidth = screenWidthDp - ScreenUtils.px2dp(context, leftMargin) - ScreenUtils.px2dp(context, rightMargin);
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {//判断是否是FrameLayout
                    int leftMargin = ((FrameLayout.LayoutParams) layoutParams).leftMargin;
                    int rightMargin = ((FrameLayout.LayoutParams) layoutParams).rightMargin;
                    realWidth = screenWidthDp - ScreenUtils.px2dp(context, leftMargin) - ScreenUtils.px2dp(context, rightMargin);
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {//判断是否是 RelativeLayout
                    int leftMargin = ((RelativeLayout.LayoutParams) layoutParams).leftMargin;
                    int rightMargin = ((RelativeLayout.LayoutParams) layoutParams).rightMargin;
                    realWidth = screenWidthDp - ScreenUtils.px2dp(context, leftMargin) - ScreenUtils.px2dp(context, rightMargin);
                } else {
                    realWidth = screenWidthDp;
                }
            }
            return realWidth;
        }
        realWidth = ScreenUtil.getScreenWidthDp(context);
        Logger.warn(TAG, "getRealWidth(), containerWith = " + realWidth);
        return realWidth;
    }

    /**
     * Scales the key's design height to the container width and returns the result in dp. adSize
     * must be a sizeMap key, and realWidth must already be set by getRealWidth3. For example,
     * neirong1 (600x300) with windowWidth 1080 px gives 300 * 1080 / 600 = 540 px, and at density
     * 3 the method returns 540 / 3 + 0.5 = 180.5.
     */
    public final float getRealHeight(String adSize) {
        // screenWidth is read only for the log line below.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int windowWidth = ScreenUtils.dp2px(context, realWidth);
        int bannerWidth = sizeMap.get(adSize).getWidth();
        int bannerHeight = sizeMap.get(adSize).getHeight();
        Logger.warn(TAG, ("getRealheight(), windowWidth1 = " + screenWidth + ", windowWidth = " + windowWidth));
        // Multiplying before dividing keeps integer precision; the quotient is truncated toward
        // zero.
        bannerHeight = (int) (bannerHeight * windowWidth / bannerWidth);
        float scale = context.getResources().getDisplayMetrics().density;
        Logger.debug(TAG, ("getRealheight(), bannerWidth = " + bannerWidth + "; bannerHeight = " + bannerHeight));
        Logger.debug(TAG, ("getRealheight(), windowWidth = " + windowWidth + "; scale = " + scale));
        // A non-positive density falls back to 1 so the division below never uses zero.
        if (scale <= 0) scale = 1;
        return bannerHeight / (scale) + 0.5f;
    }


    /**
     * Does the same as onRelease and leaves the field referring to the destroyed ad.
     */
    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Starts rendering the held ad, whose results reach the listener set in bindAdListener2.
     * Without an ad, it only shows a message.
     */
    public final void render() {
        if (ad != null) {
            ad.render();
        } else {
            ErrorReporter.showMessage(context, "请先加载广告..");
        }
    }
}
