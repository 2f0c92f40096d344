/*
 * Fetches a splash ad through the CSJ open ad SDK, shows it in a container view and relays the
 * ad's events to a SplashAdListener. setListener keeps the listener and calls load() only when the
 * config's ad type is 1; any other type gets onAdClose at once. prepareParams copies the
 * container, context, activity and flags from the config and sizes the request from the screen.
 * validate reports missing pieces, and requestAd sends the AdSlot with a 4000 ms timeout. On
 * render success the ad is stored in ttSplashAd and initTTSplashAdv shows it and wires listeners,
 * the splash card and click-eye, all reading the shared fields.
 */
package ad.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.callback.SimpleAdCallback;
import app.callback.SplashAdListener;
import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.Logger;
import adconfig.AdConfig;
import splash.AppContextHolder;
import splash.ScreenUtil;
import splash.SplashAdHandler;
import splash.SplashCardHelper;
import splash.SplashClickEyeHandler;
import splash.SplashClickEyeManager;
import splash.ToastUtils2;
import app.ads2.AdSdkManager;

public class TTSplashAdvLoader extends AbstractAdFactory {

    public static final String LOG_TAG = "TTSplashAdv"; // tag用于log打印追踪
    /**
     * Passed to both SplashAdHandler and SplashClickEyeHandler; read from config in prepareParams.
     */
    public boolean isClickEyeEnabled = false;// 是否开启点睛功能
    public CSJSplashAd ttSplashAd;// 开屏广告信息类
    public SplashClickEyeManager splashEyesController;// 点睛管理

    // 广告尺寸相关
    public float expressWidth;// 渲染方式获取的广告宽
    public float expressHeight;// 渲染方式获取的广告高
    /**
     * Holds the reserved bottom height in dp from config, despite its name; prepareParams
     * subtracts it from the screen height only when isFullScreen is false.
     */
    public float expectedWidth;// 用户设置的底部预留高度，单位dp(全屏时不使用)

    /**
     * In px; with imageHeight it becomes the image accepted size of the AdSlot, and validate
     * rejects either being 0.
     */
    public int imageWidth;// 非渲染方式获取的广告宽
    public int imageHeight;// 非渲染方式获取的广告高
    public float screenHeightDp;// dp
    public int screenHeightPx; // px

    /**
     * Passed as the last argument of loadSplashAd, bounding how long the SDK load may take.
     */
    public static final int TIMEOUT_MS = 4000;// 超时时间ms
    public boolean isFullScreen = true;
    public CSJSplashAd.SplashClickEyeListener clickEyeListener;
    public ViewGroup adContainer; //广告容器
    public Context context;
    public FragmentActivity activity;
    public SplashAdListener listener;// 广告监听事件

    public TTSplashAdvLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void onRelease() {

    }

    /**
     * Only a SplashAdListener instance replaces the stored listener; any other callback type
     * leaves the previous listener (possibly null) in place.
     */
    @Override
    public void setListener(SimpleAdCallback loadCallback) {
        // adCodeId must be set here before load() runs, because requestAd puts it into the AdSlot.
        Logger.debug(LOG_TAG, "advtest loadCallback()");
        // 校验广告配置类型
        if (config != null && config.getAdType() == 1) {
            // 广告位ID
            adCodeId = config.getPosId();
            Logger.log("adCodeId = " + adCodeId);

            // 对广告监听进行赋值
            if (loadCallback instanceof SplashAdListener) {
                listener = (SplashAdListener) loadCallback;
            }

            load();
        } else {
            if (loadCallback instanceof SplashAdListener) {
                listener = (SplashAdListener) loadCallback;
            }
            if (listener != null) {
                listener.onAdClose();
            }
        }

    }

    /**
     * Returns true when the ad cannot be shown. Checks container, activity, context, then size;
     * the first failure sends onError with code 0 followed by onAdClose and stops. Without a
     * listener the failure is silent.
     */
    @Override
    public boolean validate() {
        Logger.info(LOG_TAG, "advtest catchError()");

        // 参数校验
        if (adContainer == null) {
            if (listener != null) {
                listener.onError(0, "adContainer 为null");
                listener.onAdClose();
            }
            return true;
        }

        if (activity == null) {
            if (listener != null) {
                listener.onError(0, "activity 为null");
                listener.onAdClose();
            }
            return true;
        }

        if (context == null) {
            if (listener != null) {
                listener.onError(0, "上下文context 为null");
                listener.onAdClose();
            }
            return true;
        }

        // imageWidth is the screen width; imageHeight becomes 0 when the reserved height equals
        // the screen height in non-full-screen mode.
        if (imageWidth == 0 || imageHeight == 0) {
            if (listener != null) {
                listener.onError(0, "广告尺寸异常");
                listener.onAdClose();
            }
            return true;
        }

        return false;
    }

    /**
     * Null config values do not overwrite fields, so a container, context or activity set earlier
     * survives. Screen metrics are read with whatever context results.
     */
    @Override
    public void prepareParams() {
        Logger.debug(LOG_TAG, "advtest initParams()");
        // 初始化view
        if (config.getAdContainer() != null) {
            adContainer = config.getAdContainer();
        }
        if (config.getContext() != null) {
            context = config.getContext();
        }
        if (config.getActivity() != null) {
            activity = config.getActivity();
        }

        // 屏幕尺寸相关
        expressWidth = ScreenUtil.getScreenWidthDp(context);
        imageWidth = ScreenUtil.getScreenWidthPx(context);
        screenHeightPx = ScreenUtil.getScreenHeightPx(context);
        screenHeightDp = ScreenUtil.px2dp(context, screenHeightPx);
        //剩余配置参数
        isFullScreen = config.isFullScreen();
        isClickEyeEnabled = config.isClickEyeEnabled();
        // 用户设置的底部预留高度
        expectedWidth = config.getReservedHeight();

        // Example: 2340 px tall at density 3 gives 780 dp; with 100 dp reserved and not full
        // screen, expressHeight is 680 dp and imageHeight is 2340 - 300 = 2040 px.
        if (isFullScreen) {
            expressHeight = screenHeightDp;
            imageHeight = screenHeightPx;
        } else {
            expressHeight = screenHeightDp - expectedWidth;
            imageHeight = screenHeightPx - ScreenUtil.dp2px(context, expectedWidth);
        }

    }

    /**
     * Relies on context being non-null and adCodeId set. It stores the application context
     * globally, then loads through an AdNative created from the SDK manager. A request event is
     * reported before the load starts.
     */
    @Override
    public void requestAd() {
        Logger.debug(LOG_TAG, "advtest loadAd()");
        // 保存应用上下文
        AppContextHolder.setAppContext(context.getApplicationContext());
        // 广告请求封装类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId) // 广告id
                .setExpressViewAcceptedSize(expressWidth, expressHeight)//setExpressViewAcceptedSize为渲染view宽高，单位DP
                .setImageAcceptedSize(imageWidth, imageHeight)// 非浸入态接口需要设置具体宽高，单位px
                .setSupportDeepLink(true) // 是否支持DeepLink跳转
                .setAdLoadType(TTAdLoadType.LOAD)// 标注本次请求为实时加载
                .build();

        // 获取广告请求管理器
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        AdEventReporter.reportRequest(context);

        // 广告请求监听
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // No action here: the ad is only shown once onSplashRenderSuccess delivers a rendered
            // ad.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Logger.info(LOG_TAG, "advtest loadAd() onSplashLoadSuccess()");
                // 获取缓存广告成功回调：加载文件数据成功
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Logger.info(LOG_TAG, "advtest loadAd() onSplashLoadFail() : " + error.getCode() + " ; msg :" + error.getMsg());
                if (listener != null) {
                    listener.onError(error.getCode(), error.getMsg());
                }
                Logger.logObject(error);
            }

            // A null ad gives a toast and error 1000. A missing container gives error 1001. Only a
            // rendered ad with a container reaches initTTSplashAdv.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.info(LOG_TAG, "advtest loadAd()  -- onSplashRenderSuccess()");
                // 渲染成功
                if (ad == null) {
                    ToastUtils2.showToast(context.getApplicationContext(), "1000 ， 返回参数ttSplashAd为null");
                    if (listener != null) {
                        listener.onError(1000, "返回参数ttSplashAd为null");
                    }
                    return;
                }

                // Stored before initTTSplashAdv because initAndFillSplashAdv2 and loadSplashCard
                // read ttSplashAd, not their argument.
                ttSplashAd = ad;

                if (adContainer != null) {
                    initTTSplashAdv(ad);
                } else {
                    ToastUtils2.showToast(context.getApplicationContext(), "1001,容器为null");
                    if (listener != null) {
                        listener.onError(1001, "容器为null");
                    }
                }
            }

            // Load failures and render failures both go to listener.onError with the SDK's code
            // and message; neither one sends onAdClose.
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Logger.info(LOG_TAG, "advtest loadAd() onSplashRenderFail() : " + error.getCode() + " ; msg :" + error.getMsg());
                if (listener != null) {
                    listener.onError(error.getCode(), error.getMsg());
                }
                Logger.logObject(error);
            }
        }, TIMEOUT_MS);

    }

    // 初始化穿山甲开屏广告, 同时处理开屏广告各种回调
    public final void initTTSplashAdv(CSJSplashAd ad) {
        // The order matters: the view is added to the container first, so the card helper and
        // click-eye receive the splash view that is already showing.
        Logger.debug(LOG_TAG, "advtest initTTSpalshAdv() ");

        // 填充开屏广告视图并设置监听
        initAndFillSplashAdv2();
        // 设置下载监听
        initSplashDownloadListener2(ad);
        // 注册开屏广告卡片事件
        loadSplashCard();
        // 设置点睛广告
        initSplashEyes2(ad, ad.getSplashView());

    }


    public final void initAndFillSplashAdv2() {
        Logger.debug(LOG_TAG, "advtest  -- initAndFillSplashAdv()");
        // Clears leftover children so the container holds only this ad's splash view.
        adContainer.removeAllViews();
        ttSplashAd.showSplashView(adContainer);  //把SplashView 添加到ViewGroup中。
        // SplashAdHandler turns SDK events into the three callbacks below, knowing whether
        // click-eye is on.
        ttSplashAd.setSplashAdListener(new SplashAdHandler(activity, isClickEyeEnabled, new SplashAdHandler.SplashAdCallback() {
            @Override
            public void onShow() {
                Logger.debug(LOG_TAG, "advtest initAndFillSplashAdv() ---onShow() ");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onClosed2(int closeType) {
                Logger.debug(LOG_TAG, "advtest  initAndFillSplashAdv() ---onClosed(), closeType = " + closeType);
                // The mapping is 1 for skip, 2 for countdown end and 3 for click, which is passed
                // on as onAdClicked(3). Any other closeType reaches the listener as nothing.
                if (closeType == 1) {
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                } else  if (closeType == 2) { //表示开屏广告倒计时结束
                    Logger.log("onAdTimeOver,开屏广告倒计时结束");
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                } else  if (closeType == 3) {
                    Logger.log("onAdClicked,开屏广告点击");
                    if (listener != null) {
                        listener.onAdClicked(closeType);
                    }
                }
            }

            // An error from the handler is reported to the listener as onAdClose, not onError, so
            // the caller simply moves on.
            @Override
            public void onError(String msg) {
                Logger.debug(LOG_TAG, "advtest  initAndFillSplashAdv() ---onError(), msg = " + msg);
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        }));
    }

    public final void loadSplashCard() {
        Logger.debug(LOG_TAG, "advtest  loadTTSplashAdv() -- initSpalshCard()");
        // The card's onClose is a full teardown: notify close, empty the container, then finish
        // the activity.
        SplashCardHelper.getInstance().showSplashCard(activity, ttSplashAd, ttSplashAd.getSplashView(), new SplashCardHelper.SplashCardListener() {
            @Override
            public void onStart() {
                Logger.debug(LOG_TAG, "advtest  loadTTSplashAdv() -- onStart()");
            }

            @Override
            public void onClose() {
                Logger.debug(LOG_TAG, "advtest  loadTTSplashAdv() -- onClose()");
                // 广告关闭
                if (listener != null) {
                    listener.onAdClose();
                }
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }

                // Finishing only a live activity avoids a second finish on one that is already
                // finishing or destroyed.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }

            }
        });
    }

    /**
     * Checks the argument's interaction type but sets the listener on ttSplashAd. These are the
     * same object when called from initTTSplashAdv.
     */
    public final void initSplashDownloadListener2(@NonNull CSJSplashAd ad) {
        // Only interaction type 4 (download ads) gets a download listener; its callbacks only log.
        Logger.debug(LOG_TAG, "advtest  loadTTSplashAdv() -- initSplashDownloadListener()");
        // 4: 下载类广告
        if (ad.getInteractionType() == 4) {
            ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger.debug(LOG_TAG, "advtest  下载中...");
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger.debug(LOG_TAG, "advtest  下载暂停...");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger.debug(LOG_TAG, "advtest  下载失败...");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Logger.debug(LOG_TAG, "advtest  下载完成...");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Logger.debug(LOG_TAG, "advtest  安装完成...");
                }
            });
        }
    }

    /**
     * Does nothing unless both the ad and its splash view are non-null.
     */
    public void initSplashEyes2(CSJSplashAd ad, View splashView) {
        Logger.debug(LOG_TAG, "advtest  initSplashEyes()");
        //设置点睛广告
        if (ad != null && splashView != null) {
            //1. 实现SplashClickEyeListener点睛监听事件
            clickEyeListener = new SplashClickEyeHandler( activity, ad, adContainer, splashView, isClickEyeEnabled);
            //2. 设置回调
            ad.setSplashClickEyeListener(clickEyeListener);
            // 3. 初始化点睛客户端
            splashEyesController = SplashClickEyeManager.getInstance();
            // 4. attach动画，范围为decorView的大小
            splashEyesController.attach(ad, splashView,  activity.getWindow().getDecorView());
        }
    }

}
