/*
 * Turns an advertising model into an ad load. Entry methods get an AdvertModel from
 * AdvertRepository by key, by title or from a fixed slot, and AdvertFactory wraps it into an
 * AdRequest. dispatchAdType then routes on the request's adType to one of the per-format methods.
 * Each per-format method initializes AdSdkManager if needed, asks AdSdkFactory for an AdConfig and
 * passes it to AdLoader with an anonymous callback that logs SDK events and turns them into calls
 * on the caller's AdCallback, mostly onFinish. Per-load AtomicBoolean flags captured by those
 * callbacks decide which caller method fires. getRealWidth4 measures a container so the feed
 * methods can size ads to fit it.
 */
package app.ads2;

import app.ads.ExpressAdWrapper;
import app.callback.BannerAdCallback;
import app.callback.BannerAdCallback2;
import app.callback.FeedAdCallback;
import app.callback.FullScreenAdCallback;
import app.callback.RewardAdCallback;
import app.callback.SimpleAdCallback;
import app.callback.SplashAdListener;
import app.config.AdSdkFactory;
import app.config.AppConfig;
import app.listener.AdCallback;
import app.listener.ExpressAdListCallback;
import app.listener.InterstitialListener;
import app.listener.RewardListener;
import app.listener.SplashListener;
import app.loader.AdLoader;
import adconfig.AdConfig;
import app.model.AdRequest;
import app.repository.AdvertRepository;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.ErrorReporter;
import cn.vellavex.util.Logger;
import cn.vellavex.util.ScreenUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps no instance fields, so all per-load state lives in locals captured by the anonymous
 * callbacks. Two loads running at the same time therefore never share a clicked, rewarded or
 * skipped flag.
 */
public class AdLoadHelper {
    /**
     * Log tag used by the splash paths and by loadTestAd; the other methods log with their own
     * tags or with none.
     */
    public static final String TAG = "AdLoadHelper";

    public AdLoadHelper() {
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so creates instance, on the first
     * access to the holder, once per class loader, with no explicit locking.
     */
    public static class InstanceHolder {
        public static AdLoadHelper instance = new AdLoadHelper();

        public static AdLoadHelper getInstance() {
            return instance;
        }
    }

    /**
     * Shared entry point. The constructor is public, so other instances can be made; they behave
     * the same because the class keeps no state.
     */
    public static AdLoadHelper getInstance() {
        return AdLoadHelper.InstanceHolder.getInstance();
    }

    /**
     * Takes only the activity, model and layout from the request. Width, height and count are not
     * read here, because loadInterstitialInternal takes its size from the model itself.
     */
    public final void loadInterstitialFromParams(AdRequest request, AdCallback callback) {
        loadInterstitialInternal(request.getActivity(),
                request.getModel(),
                request.getLayout(),
                callback);
    }


    /**
     * Loads a single feed ad into the given container at the given size and count. dispatchAdType
     * reaches it for adType 41 when the request has a layout. The listener reports only close and
     * error to the caller, and both end in onFinish, so the caller learns that the slot is done
     * but cannot tell success from failure.
     */
    public final void showTTFeedAd2(final FragmentActivity activity, final AdvertModel advertModel, final FrameLayout layout, int realWidth, int realHeight, int count
            , final AdCallback callback) {
        Logger.debug("TTFeedSingleAdv", "showTTFeedAd()");
        // Lazy SDK setup: the first load initializes with the model's getAdvert_param_0() and
        // AppConfig.config, and later loads see isInitialized() as true and skip it. The model and
        // activity must be non-null, because their getters are read here.
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }
        // Passes the activity in both leading positions, then the container, then the model's
        // advert_param_1 and aid, then the caller's width, height and count unchanged.
        AdConfig adConfig = AdSdkFactory.getInstance().createFeedConfig(activity,
                activity,
                layout,
                advertModel.getAdvert_param_1(),
                advertModel.getAid(),
                realWidth,
                realHeight,
                count);
        // Dislike, click and skip events are only logged and do not end the caller's wait; only
        // onAdClose and onError reach the callback.
        AdLoader.getInstance().loadAd(adConfig, new BannerAdCallback2() {
            @Override
            public void onDislike(String msg) {
                Logger.warn("dialike :" + msg);
            }

            @Override
            public void onAdClicked(int type) {
                Logger.info("onAdClicked() ");
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
                Logger.info("onAdClose() ");
                if (callback != null) { // 传递 callback
                    callback.onFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(code, msg);
                if (callback != null) { // 传递 callback
                    callback.onFinish();
                }
            }
        });
    }


    /**
     * The casts truncate the request's float size toward zero before passing it on: a width of
     * 359.7 becomes 359 and a height of 0.9 becomes 0.
     */
    public final void showTTFeedAdFromParams(AdRequest request, AdCallback callback) {
        showTTFeedAd2(request.getActivity(),
                request.getModel(),
                request.getLayout(),
                (int) request.getWidth(),
                (int) request.getHeight(),
                request.getCount(),
                callback);
    }


    /**
     * Same initialization and config as showTTFeedAd2. dispatchAdType reaches it for adType 41
     * when the request has no layout, and it uses a FeedAdCallback, so loaded ads can be handed
     * back to the caller to render.
     */
    public final void showTTFeedListAd(final FragmentActivity activity, final AdvertModel advertModel, final FrameLayout layout, int realWidth, int realHeight, int count
            , final AdCallback callback) {
        Logger.debug("TTFeedSingleAdv", "showTTFeedAd()");
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }
        AdConfig adConfig = AdSdkFactory.getInstance().createFeedConfig(activity,
                activity,
                layout,
                advertModel.getAdvert_param_1(),
                advertModel.getAid(),
                realWidth,
                realHeight,
                count);
        AdLoader.getInstance().loadAd(adConfig, new FeedAdCallback() {
            @Override
            public void onAdClicked(int type) {
                Logger.info("onAdClicked() ，type = " + type);
            }

            // Only a callback that also implements ExpressAdListCallback receives the loaded list.
            // A plain AdCallback hears nothing on success and is told only about close or error.
            @Override
            public void onFeedAdLoaded(List<ExpressAdWrapper> ads) {
                if (callback != null && callback instanceof ExpressAdListCallback) {
                    ((ExpressAdListCallback) callback).onFeedLoaded(ads);
                }
            }

            @Override
            public void onAdSkip() {
                Logger.info("onAdSkip() ");
            }

            // The end of loading is only logged; the caller's onFinish comes from close or error,
            // not from this event.
            @Override
            public void onLoadFinish() {
                Logger.info("onLoadFinish() ");
            }

            @Override
            public void onAdClose() {
                Logger.info("onAdClose() ");
                if (callback != null) { // 传递 callback
                    callback.onFinish();
                }
            }


            @Override
            public void onError(int code, String msg) {
                Logger.error(code, msg);
                if (callback != null) { // 传递 callback
                    callback.onFinish();
                }
            }
        });
    }


    /**
     * Same truncating casts as showTTFeedAdFromParams; only the callback type used downstream
     * differs.
     */
    public final void showTTFeedListAdFromParams(AdRequest request, AdCallback callback) {
        showTTFeedListAd(request.getActivity(),
                request.getModel(),
                request.getLayout(),
                (int) request.getWidth(),
                (int) request.getHeight(),
                request.getCount(),
                callback);
    }

    /**
     * Loads a native ad with no container and no size: createNativeConfig takes only the activity,
     * advert_param_1 and aid. There is no null guard, so the model must be non-null.
     */
    public final void loadNativeAd(final FragmentActivity activity, final AdvertModel advertModel, final AdCallback callback) {
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }
        AdConfig adConfig = AdSdkFactory.getInstance().createNativeConfig(
                activity,
                activity,
                advertModel.getAdvert_param_1(),
                advertModel.getAid());


        // Close and error both end in onFinish; click and skip are only logged.
        AdLoader.getInstance().loadAd(adConfig, new SimpleAdCallback() {

            @Override
            public void onAdClicked(int type) {
                Logger.info("onAdClicked() ");
            }

            @Override
            public void onAdSkip() {
                Logger.info("onAdClicked() ");
            }

            @Override
            public void onAdClose() {
                Logger.info("onAdClose() ");
                if (callback != null) { // 传递 callback
                    callback.onFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(code, msg);
                if (callback != null) { // 传递 callback
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Passes only the activity, model and callback; the request's layout and size are not used on
     * this path.
     */
    public final void loadNativeAdFromParams(AdRequest request, AdCallback callback) {
        loadNativeAd(request.getActivity(),
                request.getModel(),
                callback
        );
    }


    /**
     * Shows an interstitial built with createInterstitialConfig. A null model returns before any
     * SDK work and without notifying the callback. Completion is signalled on onAdDismiss, not
     * onAdClose, and only when the ad was not clicked.
     */
    public final void showTTInterstitialAd(final FragmentActivity activity, final AdvertModel advertModel, final AdCallback callback) {
        Logger.info("showTTIntersitialAd ------>start");
        Logger.info("showTTIntersitialAd,AdvertModel = " + advertModel);
        if (advertModel == null)
            return;
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }

        // Per-load flag written by onAdClicked and read by onAdDismiss. AtomicBoolean serves as a
        // final, mutable holder that the anonymous class can capture.
        final AtomicBoolean clicked = new AtomicBoolean(false);
        AdConfig adConfig = AdSdkFactory.getInstance().createInterstitialConfig(
                activity,
                activity,
                advertModel.getAdvert_param_1(),
                advertModel.getAid());
        AdLoader.getInstance().loadAd(adConfig, new FullScreenAdCallback() {
            // onError below logs and finishes the callback on failure.
            @Override
            public void onAdClicked(int type) {
                Logger.info("onAdClicked()");
                clicked.set(true);
            }

            @Override
            public void onAdSkip() {
                Logger.info("onAdSkip()");
            }

            @Override
            public void onAdClose() {
                Logger.info("onAdClose()");
            }

            // Example: click, then dismiss: clicked is true, so the method returns without
            // onFinish. Dismiss with no click: clicked is false, so a non-null callback gets
            // onFinish.
            @Override
            public void onAdDismiss() {
                Logger.info("onAdDismiss()");
                if (clicked.get()) { // 检测点击状态.
                    // 说明已经点击了广告
                    return;
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }

            // Errors in this variant are logged and finish the callback.
            @Override
            public void onError(int code, String msg) {
                Logger.error(code, msg);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Target of dispatchAdType for adType 11; passes only the activity, model and callback.
     */
    public final void showTTInterstitialAdFromParams(AdRequest request, AdCallback callback) {
        showTTInterstitialAd(request.getActivity(),
                request.getModel(),
                callback);
    }


    /**
     * Differs from showTTInterstitialAd in two ways: its config comes from createFullScreenConfig,
     * and onAdClose also calls onFinish. dispatchAdType reaches it for adType 61 and 62. The
     * null-model guard and the click flag work the same way.
     */
    public final void showTTInterstitialAdWithClose(final FragmentActivity activity, final AdvertModel advertModel, final AdCallback callback) {
        Logger.info("showTTIntersitialAd ------>start");
        Logger.info("showTTIntersitialAd,AdvertModel = " + advertModel);
        if (advertModel == null)
            return;
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }

        final AtomicBoolean clicked = new AtomicBoolean(false);
        AdConfig adConfig = AdSdkFactory.getInstance().createFullScreenConfig(
                activity,
                activity,
                advertModel.getAdvert_param_1(),
                advertModel.getAid());
        AdLoader.getInstance().loadAd(adConfig, new FullScreenAdCallback() {
            @Override
            public void onAdClicked(int type) {
                Logger.info("onAdClicked()");
                clicked.set(true);
            }

            @Override
            public void onAdSkip() {
                Logger.info("onAdSkip()");
            }

            // Unlike the plain interstitial, closing the ad here finishes the caller whether or
            // not it was clicked.
            @Override
            public void onAdClose() {
                Logger.info("onAdClose()");
                if (callback != null) {
                    callback.onFinish();
                }
            }

            // Same click rule as showTTInterstitialAd: a dismiss after a click does not finish the
            // callback.
            @Override
            public void onAdDismiss() {
                Logger.info("onAdDismiss()");
                if (clicked.get()) { // 检测点击状态.
                    // 说明已经点击了广告
                    return;
                }

                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(code, msg);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }


    /**
     * Target of dispatchAdType for adType 61 and 62.
     */
    public final void showTTInterstitialAdWithCloseFromParams(AdRequest request, AdCallback callback) {
        showTTInterstitialAdWithClose(request.getActivity(),
                request.getModel(),
                callback);
    }

    /**
     * Loads a rewarded video and picks the event mapping from the callback's runtime type. A
     * RewardListener gets every reward event forwarded. An InterstitialListener only learns, at
     * close, whether a verified reward arrived. Any other callback gets onFinish at once and no ad
     * is requested. A null callback fails both instanceof tests and gets nothing, also with no ad
     * requested. The model must be non-null.
     */
    public final void showRewardVideoAd(final FragmentActivity activity, final AdvertModel advertModel, final AdCallback callback) {
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }

        AdConfig adConfig = AdSdkFactory.getInstance().createRewardVideoConfig(
                activity,
                activity,
                advertModel.getAdvert_param_1(),
                advertModel.getAid());
        // Holds the latest rewardVerify value seen from onRewardArrived or onRewardVerify.
        // onAdClose reads it to choose between onFinish and onCloseNoReward.
        final AtomicBoolean rewarded = new AtomicBoolean(false);
        final AtomicBoolean skipped = new AtomicBoolean(false);
        // RewardListener is tested first, so a callback that implements both listener types takes
        // this branch.
        if (callback instanceof RewardListener) {
            AdLoader.getInstance().loadAd(adConfig, new RewardAdCallback() {

                @Override
                public void onAdClicked(int type) {
                    Logger.info("csj --->onAdClicked()");
                }

                // Example: onRewardVerify(true, …) then close gives onFinish. A close with no
                // reward event, or after onRewardVerify(false, …), gives onCloseNoReward.
                @Override
                public void onAdClose() {
                    Logger.info("csj --->onAdClose()");
                    if (rewarded.get()) { // 已经获取奖励
                        if (callback != null) { // 传递 callback
                            callback.onFinish();
                        }
                    } else {
                        if (callback != null) { // 传递 callback
                            ((RewardListener) callback).onCloseNoReward();
                        }
                    }
                }

                @Override
                public void onAdSkip() {
                    Logger.info("csj --->onAdSkip()");
                    skipped.set(true);
                }

                // Errors go to the listener's own onError instead of onFinish, so the caller can
                // tell a failed load from a closed ad.
                @Override
                public void onError(int code, String msg) {
                    Logger.error(code, "csj --->onError()" + msg);
                    if (callback != null) { // 传递 callback
                        ((RewardListener) callback).onError(code, msg);
                    }
                }

                // Each reward event overwrites the flag rather than OR-ing it, so a later event
                // with rewardVerify false replaces an earlier true.
                @Override
                public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {

                    String msg = "verify:" + rewardVerify + " amount:" + rewardType + " bundle:" + rewardBundle;
                    Logger.info("csj ---> onRewardArrived() :" + msg);
                    rewarded.set(rewardVerify);
                    if (callback != null) { // 传递 callback
                        ((RewardListener) callback).onRewardArrived(rewardVerify, rewardType, rewardBundle);
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    String msg = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                    Logger.info("csj ---> onRewardVerify() :" + msg);
                    rewarded.set(rewardVerify);
                    if (callback != null) { // 传递 callback
                        ((RewardListener) callback).onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                    }
                }

                @Override
                public void onVideoComplete() {
                    Logger.info("csj --->onVideoComplete()");
                }
            });
        } else if (callback instanceof InterstitialListener) {
            AdLoader.getInstance().loadAd(adConfig, new RewardAdCallback() {
                @Override
                public void onAdClicked(int type) {
                    Logger.info("csj --->onAdClicked()");
                }

                @Override
                public void onAdSkip() {
                    Logger.info("csj --->onAdSkip()");
                }

                @Override
                public void onAdClose() {
                    Logger.info("csj --->onAdClose()");
                    if (rewarded.get()) { // 已经获取奖励
                        if (callback != null) { // 传递 callback
                            callback.onFinish();
                        }
                    } else {
                        if (callback != null) { // 传递 callback
                            ((InterstitialListener) callback).onCloseNoReward();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.error(code, "csj --->onError()" + msg);
                    if (callback != null) { // 传递 callback
                        ((InterstitialListener) callback).onError(code, msg);
                    }
                }

                // Only updates the flag that onAdClose reads; the caller is not told about the
                // reward itself.
                @Override
                public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
                    String msg = "verify:" + rewardVerify + " amount:" + rewardType + " bundle:" + rewardBundle;
                    Logger.info("csj ---> onRewardArrived() :" + msg);
                    rewarded.set(rewardVerify);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    String msg = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                    Logger.info("csj ---> onRewardVerify() :" + msg);
                    rewarded.set(rewardVerify);
                }

                @Override
                public void onVideoComplete() {
                    Logger.info("csj --->onVideoComplete()");
                }
            });
        } else {

            // Neither listener type: no ad is requested. The SDK initialization above has already
            // run even so.
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Target of dispatchAdType for adType 21.
     */
    public final void showRewardVideoAdFromParams(AdRequest request, AdCallback callback) {
        showRewardVideoAd(request.getActivity(),
                request.getModel(),
                callback);
    }

    /**
     * Shows a splash ad in the container, passing expressAd, fullScreen and ratio through to
     * createSplashConfig. A null model finishes the callback at once. The SplashListener gets
     * onSplashResult(true) on show and false on every other terminal or hiding event. onFinish
     * follows on timeout, time-over, error and the first skip, while onHide reports false without
     * finishing.
     */
    public final void showTTSplashAdWithTimeout(
            final FragmentActivity activity,
            final AdvertModel advertModel,
            final FrameLayout layout,
            final boolean expressAd,
            final boolean fullScreen,
            final float ratio,
            final AdCallback callback) {
        Logger.debug(TAG, "advtest  showTTSplashAd,AdvertModel = " + advertModel);

        if (advertModel == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        if (!AdSdkManager.isInitialized()) {
            Logger.warn(TAG, "advtest  showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }
        AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);

        AdEventReporter.start(activity);

        // Stops repeated skip events from finishing the caller more than once: the first skip
        // calls onFinish and later ones only report onSplashResult(false).
        final AtomicBoolean skipped = new AtomicBoolean(false);
        // Only a SplashListener gets an ad loaded. Any other callback is finished at once,
        // although the SDK init and AdEventReporter.start above have already run.
        if (callback instanceof SplashListener) {
            final SplashListener listener = (SplashListener) callback;
            AdConfig adConfig = AdSdkFactory.getInstance().createSplashConfig(
                    activity, activity,
                    layout,
                    advertModel.getAdvert_param_1(),
                    advertModel.getAid(),
                    expressAd,
                    fullScreen,
                    ratio);
            AdLoader.getInstance().loadAd(adConfig, new SplashAdListener() {
                @Override
                public void onTimeout() {
                    Logger.debug(TAG, "advtest showTTSplashAd() - --->onTimeout()");
                    if (listener != null) {
                        listener.onSplashResult(false);
                        callback.onFinish();
                    }
                }

                // Reports a false result but leaves completion to another event; onFinish is not
                // called here.
                @Override
                public void onHide() {
                    Logger.debug(TAG, "advtest  showTTSplashAd() ---> onHide()");
                    if (listener != null) {
                        listener.onSplashResult(false);
                    }
                }

                @Override
                public void onAdClicked(int type) {
                    Logger.debug(TAG, "advtest  showTTSplashAd() --->onAdClicked()");
                }

                @Override
                public void onTimeOver() {
                    Logger.debug(TAG, "advtest  showTTSplashAd() --->onAdTimeOver()");
                    if (listener != null) {
                        listener.onSplashResult(false);
                        callback.onFinish();
                    }
                }

                // Example: the first onAdSkip sees skipped as false, calls onFinish and then sets
                // the flag. A second onAdSkip sees true and only reports onSplashResult(false).
                @Override
                public void onAdSkip() {
                    Logger.debug(TAG, "advtest  showTTSplashAd() --->onAdSkip()");
                    if (listener != null) {
                        listener.onSplashResult(false);
                        if (skipped.get()) {
                            //已经消费过跳过.
                        } else {
                            callback.onFinish();
                        }
                    }
                    skipped.getAndSet(true);
                }


                @Override
                public void onAdClose() {
                    Logger.debug(TAG, "advtest  showTTSplashAd() --->onAdClose()");
                }

                // Passes the code and message to ErrorReporter with the application context before
                // notifying the listener, so the report is made even if the listener throws.
                @Override
                public void onError(int code, String msg) {
                    Logger.warn(TAG, "advtest  showTTSplashAd() --->onError() ,code :" + code + " ,message :" + msg);
                    ErrorReporter.reportError(activity.getApplicationContext(), code, msg);
                    if (listener != null) {
                        listener.onSplashResult(false);
                        callback.onFinish();
                    }
                }

                // Showing reports success only; the caller is finished later by skip, time-over,
                // timeout or error.
                @Override
                public void onShow() {
                    Logger.debug(TAG, "advtest  showTTSplashAd() --->onShow()");
                    if (listener != null) {
                        listener.onSplashResult(true);
                    }
                }
            });
        } else if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Copies the express mode, full-screen flag and ratio from the request. dispatchAdType reaches
     * it for adType 0 and 1.
     */
    public final void loadSplashFromParams(AdRequest request, AdCallback callback) {
        Logger.debug(TAG, "advtest  showTTSplashAd()");
        showTTSplashAdWithTimeout(request.getActivity(),
                request.getModel(),
                request.getLayout(),
                request.isExpressMode(),
                request.isFullScreen(),
                request.getRatio(),
                callback);
    }


    /**
     * A simpler splash that uses createSimpleSplashConfig with no express, full-screen or ratio
     * settings. Its edge cases differ from showTTSplashAdWithTimeout: a null model returns without
     * notifying the callback, a callback that is not a SplashListener receives nothing, and
     * onTimeOver is only logged.
     */
    public final void showTTSplashAdSimple(final FragmentActivity activity, final AdvertModel advertModel, final FrameLayout layout, final AdCallback callback) {
        Logger.info("showTTSplashAd ------>start");
        Logger.info("showTTSplashAd,AdvertModel = " + advertModel);
        if (advertModel == null) return;
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        }
        AdSdkManager.init(activity.getApplicationContext(), advertModel.getAdvert_param_0(), AppConfig.config);
        AdEventReporter.start(activity);

        // Same single-finish guard on skip as in showTTSplashAdWithTimeout.
        final AtomicBoolean skipped = new AtomicBoolean(false);
        if (callback instanceof SplashListener) {
            final SplashListener listener = (SplashListener) callback;
            AdConfig adConfig = AdSdkFactory.getInstance().createSimpleSplashConfig(
                    activity, activity,
                    layout,
                    advertModel.getAdvert_param_1(),
                    advertModel.getAid());
            AdLoader.getInstance().loadAd(adConfig, new SplashAdListener() {

                @Override
                public void onTimeout() {
                    Logger.info("csj --->onTimeout()");
                    if (listener != null) {
                        listener.onSplashResult(false);
                        callback.onFinish();
                    }
                }

                @Override
                public void onHide() {
                    if (listener != null) {
                        listener.onSplashResult(false);
                    }
                }

                @Override
                public void onAdClicked(int type) {
                    Logger.info("csj --->onAdClicked()");
                }

                @Override
                public void onTimeOver() {
                    Logger.info("csj --->onAdTimeOver()");
                }

                @Override
                public void onAdSkip() {
                    Logger.info("csj --->onAdSkip()");
                    if (listener != null) {
                        listener.onSplashResult(false);
                        if (skipped.get()) {
                            //已经消费过跳过.
                        } else {
                            callback.onFinish();
                        }
                    }
                    skipped.getAndSet(true);
                }


                @Override
                public void onAdClose() {
                    Logger.info("csj --->onAdClose()");
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.info("csj --->onError ,code :" + code + " ,message :" + msg);
                    ErrorReporter.reportError(activity.getApplicationContext(), code, msg);
                    if (listener != null) {
                        listener.onSplashResult(false);
                        callback.onFinish();
                    }
                }

                @Override
                public void onShow() {
                    if (listener != null) {
                        listener.onSplashResult(true);
                    }
                }
            });
        }
    }

    /**
     * Estimates the width available inside the container from its LayoutParams. A fixed width has
     * margins and padding subtracted. MATCH_PARENT uses the screen width minus margins and
     * padding. Any other value uses the full screen width. Margins are read only from
     * LinearLayout, FrameLayout and RelativeLayout params; any other params type returns the raw
     * width or screen width with no deductions. The layout must be non-null.
     */
    public final int getRealWidth4(Context context, FrameLayout layout) {
        int realWidth;
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        int padding_left = layout.getPaddingLeft();
        int padding_right = layout.getPaddingRight();
        if (lp != null) {
            int screenWidthPx = 0;
            int leftMar = 0;
            int rightMar = 0;
            int width = lp.width;
            Logger.warn("loadFeedSingleAdv", "getRealWidth(), width = " + width);
            // A positive width is a fixed size set on the view itself.
            if (width > 0) {
                if (lp instanceof LinearLayout.LayoutParams) {
                    leftMar = ((LinearLayout.LayoutParams) lp).leftMargin;
                    rightMar = ((LinearLayout.LayoutParams) lp).rightMargin;
                } else if (lp instanceof FrameLayout.LayoutParams) {
                    leftMar = ((FrameLayout.LayoutParams) lp).leftMargin;
                    rightMar = ((FrameLayout.LayoutParams) lp).rightMargin;
                } else if (lp instanceof RelativeLayout.LayoutParams) {
                    leftMar = ((RelativeLayout.LayoutParams) lp).leftMargin;
                    rightMar = ((RelativeLayout.LayoutParams) lp).rightMargin;
                } else {
                    // 其他类型的布局参数, 不扣除边距
                    return width;
                }
                // Example: a width of 600 in FrameLayout params with margins 10 and 10 and padding
                // 20 and 20 gives 600 - (10 + 10 + 20 + 20) = 540.
                realWidth = width - (leftMar + rightMar + padding_left + padding_right);

            } else if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                screenWidthPx = ScreenUtils.getScreenWidth(context);
                Logger.warn("loadFeedSingleAdv", "getRealWidth(), screenWidthPx = " + screenWidthPx);
                if (lp instanceof LinearLayout.LayoutParams) {
                    leftMar = ((LinearLayout.LayoutParams) lp).leftMargin;
                    rightMar = ((LinearLayout.LayoutParams) lp).rightMargin;
                } else if (lp instanceof FrameLayout.LayoutParams) {
                    leftMar = ((FrameLayout.LayoutParams) lp).leftMargin;
                    rightMar = ((FrameLayout.LayoutParams) lp).rightMargin;
                } else if (lp instanceof RelativeLayout.LayoutParams) {
                    leftMar = ((RelativeLayout.LayoutParams) lp).leftMargin;
                    rightMar = ((RelativeLayout.LayoutParams) lp).rightMargin;
                } else {
                    // 其他类型的布局参数, 不扣除边距
                    return screenWidthPx;
                }
                // Example: a screen width of 1080 with margins 16 and 16 and no padding gives 1080
                // - 16 - 16 - 0 - 0 = 1048.
                realWidth = screenWidthPx - leftMar - rightMar - padding_left - padding_right;

            } else {
                realWidth = ScreenUtils.getScreenWidth(context);
            }
        } else {
            int screenWidthPx = ScreenUtils.getScreenWidth(context);
            int childMaxWith = screenWidthPx - padding_left - padding_right;
            Logger.warn("loadFeedSingleAdv", "getRealWidth(), childMaxWith = " + childMaxWith);
            realWidth = childMaxWith;
        }
        return realWidth;
    }

    /**
     * 加载聚合广告.
     */
    public void showActiveMulti(FragmentActivity context) {
        // Fixed key, no layout and no callback, so nobody is told when the load completes.
        loadAdByKeyWithListener("activemulti", context, null, null);
    }


    /**
     * 解锁广告.
     */
    public void showAddLock(final FragmentActivity context, @Nullable AdCallback callback) {
        // The callback may be null; the downstream paths test for null before every notification.
        loadAdByKeyWithListener("addlock", context, null, callback);
    }


    /**
     * 加载第三方的广告数据
     */
    public void loadAdvertModel(AdvertModel advertModel, final FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        // Takes a model directly instead of looking one up. A null model finishes the callback so
        // the caller is not left waiting.
        Logger.warn("---advmodel---", "advertModel = " + advertModel);
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createRequest(advertModel, context, layout);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * 自动适配分发adType
     */


    public final void dispatchAdType(AdRequest request, @Nullable AdCallback callback) {
        // 自动适配:
        switch (request.getAdType()) {
            // Routes on the request's adType. Values not listed here fall out of the switch with
            // no load and no callback. 0 and 1 share the splash path.
            case 0:
            case 1:
                loadSplashFromParams(request, callback);
                break;
            case 11:
                showTTInterstitialAdFromParams(request, callback);
                break;
            case 21:
                showRewardVideoAdFromParams(request, callback);
                break;
            case 31:
                loadNativeAdFromParams(request, callback);
                break;
            // 41 splits on the container: with a layout, a single feed ad is rendered into it;
            // with none, the list path returns ads through ExpressAdListCallback.
            case 41:
                if (request.getLayout() != null) {
                    showTTFeedAdFromParams(request, callback);
                } else {
                    showTTFeedListAdFromParams(request, callback);
                }
                break;
            // 51 goes to loadInterstitialInternal, which builds a banner config from the model's
            // location, height and width.
            case 51:
                loadInterstitialFromParams(request, callback);
                break;
            // 61 and 62 share the interstitial variant that also finishes on close.
            case 61:
            case 62:
                showTTInterstitialAdWithCloseFromParams(request, callback);
                break;

        }
    }

    /**
     * 根据key 加载广告.
     */
    public void loadAdByKey(String key, final FragmentActivity context) {
        // No layout and no callback: the load starts and no completion is reported.
        loadAdByKeyWithListener(key, context, null, null);
    }


    /**
     * 根据key 加载广告.
     */
    public void loadAdByKeyInLayout(String key, final FragmentActivity context, FrameLayout layout) {
        // Passes a container but no callback.
        loadAdByKeyWithListener(key, context, layout, null);
    }

    /**
     * 根据key 加载广告.
     */
    public void loadAdByKeyWithListener(String key, final FragmentActivity context, FrameLayout layout, @Nullable AdCallback listener) {
        // Central lookup for the key-based methods. A null model finishes a non-null listener at
        // once, so callers waiting on onFinish carry on.
        AdvertModel model = AdvertRepository.getAdvertModel(key);
        Logger.warn("---advmodel---", "advertModel = " + model);
        if (model != null) {
            // AdvertFactory builds the request, including the adType that dispatchAdType switches
            // on.
            AdRequest request = AdvertFactory.getInstance().createRequest(model, context, layout);
            dispatchAdType(request, listener);
        } else {
            if (listener != null) { // 传递 callback
                listener.onFinish();
            }
        }
    }


    /**
     * 根据key 加载广告.
     */
    public void loadAdByKeyWithCallback(String key, final FragmentActivity context, @Nullable AdCallback listener) {
        // Callback-only overload with no layout, so adType 41 would take the list path.
        loadAdByKeyWithListener(key, context, null, listener);
    }


    /**
     * 加载banner广告.
     */
    public void loadBannerAdv(final FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        // Uses the repository's banner model rather than a key lookup; the model's adType still
        // decides the route.
        AdvertModel advertModel = AdvertRepository.getBannerAdvert();
        Logger.warn("---advmodel---", "loadBannerAdv ,advertModel = " + advertModel);
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createRequest(advertModel, context, layout);
            dispatchAdType(request, callback);

        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * 根据标题加载广告.
     */

    public void loadBannerAdByTitle(String banner_title, final FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        Logger.warn("---advmodel---", "banner_title = " + banner_title);
        // Looks up by title instead of by key; null handling is the same as for the key lookups.
        AdvertModel advertModel = AdvertRepository.getAdvertModelByTitle(banner_title);
        Logger.warn("---advmodel---", "advertModel = " + advertModel);
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createRequest(advertModel, context, layout);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * 加载流量数据.
     */
    public void loadFlowFeedAd(final FragmentActivity context, final boolean expressAd, FrameLayout layout, float pxWidth, float pxHeight, int count, @Nullable final AdCallback callback) {
        // Fixed key "flow". createFeedRequest carries expressAd, the layout, size and count into
        // the request for the feed paths to read.
        AdvertModel advertModel = AdvertRepository.getAdvertModel("flow");
        Logger.warn("---advmodel---", "TTFeedSingleAdv,advertModel = " + advertModel);
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createFeedRequest(advertModel, context, expressAd, layout, pxWidth, pxHeight, count);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * 根据key加载信息流广告.
     */

    public void loadFeedAdByKey(String key, final FragmentActivity context, final boolean expressAd, FrameLayout layout, float pxWidth, float pxHeight, int count, @Nullable final AdCallback callback) {
        // Same as loadFlowFeedAd but with a caller-supplied key.
        AdvertModel advertModel = AdvertRepository.getAdvertModel(key);
        Logger.warn("---advmodel---", "TTFeedSingleAdv,advertModel = " + advertModel);
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createFeedRequest(advertModel, context, expressAd, layout, pxWidth, pxHeight, count);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * 加载信息流广告,按照比例加载
     */

    public void loadFeedAdScaled(float ratio, FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        // The layout is checked before the model, so a null layout finishes the callback even when
        // a model exists.
        AdvertModel advertModel = AdvertRepository.getFeedAdvert();
        Logger.warn("---advmodel---", "TTFeedSingleAdv,advertModel = " + advertModel);
        if (layout == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Example: if pxToDp turns the measured width into 360 and the ratio is 1.5, the height is
        // 240. A ratio of 0 gives an infinite height under float division, not an exception.
        int screenWidth = getRealWidth4(context, layout);
        float pxWidth = ScreenUtils.pxToDp(context, screenWidth);
        float pxHeight = pxWidth / ratio;
        if (advertModel != null) {
            // Always asks for one ad in express mode (true, count 1), whatever the caller's layout
            // holds.
            AdRequest request = AdvertFactory.getInstance().createFeedRequest(advertModel, context, true, layout, pxWidth, pxHeight, 1);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }


    /**
     * 加载自适应宽度的数据
     */
    public void loadFeedAdDefault(FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        AdvertModel advertModel = AdvertRepository.getFeedAdvert();
        Logger.warn("---advmodel---", "TTFeedSingleAdv,advertModel = " + advertModel);
        if (layout == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        int screenWidth = getRealWidth4(context, layout);
        float pxWidth = ScreenUtils.pxToDp(context, screenWidth);
        // Only the width is measured; the height is passed as 0 rather than derived from a ratio.
        float pxHeight = 0;
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createFeedRequest(advertModel, context, true, layout, pxWidth, pxHeight, 1);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * 按照宽度比例，加载信息流广告.
     */

    public void loadFeedAdScaledByKey(String key, float ratio, FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        // Uses getFeedAdvertModel with the key rather than getAdvertModel, so the lookup comes
        // from the feed-specific repository method.
        AdvertModel advertModel = AdvertRepository.getFeedAdvertModel(key);
        Logger.warn("---advmodel---", "TTFeedSingleAdv,advertModel = " + advertModel);
        if (layout == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Same measuring and ratio division as loadFeedAdScaled, with the same result for a ratio
        // of 0.
        int screenWidth = getRealWidth4(context, layout);
        float pxWidth = ScreenUtils.pxToDp(context, screenWidth);
        float pxHeight = pxWidth / ratio;
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createFeedRequest(advertModel, context, true, layout, pxWidth, pxHeight, 1);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }

    /**
     * Takes the same steps and passes the same arguments as loadFeedAdDefault.
     */
    public void loadFeedAdWidth(FragmentActivity context, FrameLayout layout, @Nullable final AdCallback callback) {
        AdvertModel advertModel = AdvertRepository.getFeedAdvert();
        Logger.warn("---advmodel---", "TTFeedSingleAdv,advertModel = " + advertModel);
        if (layout == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        int screenWidth = getRealWidth4(context, layout);
        float pxWidth = ScreenUtils.pxToDp(context, screenWidth);
        float pxHeight = 0;
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createFeedRequest(advertModel, context, true, layout, pxWidth, pxHeight, 1);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }


    /**
     * 加载退出时的聚合广告.
     */
    public void loadFinishMulti(final FragmentActivity context, @Nullable final AdCallback callback) {
        // Fixed key "finishmulti", with the caller's callback passed through.
        loadAdByKeyWithListener("finishmulti", context, null, callback);
    }


    /**
     * 加载主页面广告.
     */
    public void showMainAdMulti(final FragmentActivity context) {
        // Fixed key "mainadmulti", with no layout and no callback.
        loadAdByKeyWithListener("mainadmulti", context, null, null);
    }


    /**
     * 根据key加载广告.
     */

    public void loadTestAd(String key, FragmentActivity context, FrameLayout layout, boolean expressAd, boolean fullScreen, float ratio, @Nullable final AdCallback callback) {
        // Builds the request with createSplashRequest so the express, full-screen and ratio
        // settings travel with it. dispatchAdType still routes by adType, and only the splash path
        // reads those settings.
        AdvertModel advertModel = AdvertRepository.getAdvertModel(key);
        Logger.debug(TAG, "advtest  advertModel = " + advertModel);
        if (advertModel != null) {
            AdRequest request = AdvertFactory.getInstance().createSplashRequest(advertModel,
                    context,
                    layout,
                    expressAd,
                    fullScreen,
                    ratio);
            dispatchAdType(request, callback);
        } else {
            if (callback != null) { // 传递 callback
                callback.onFinish();
            }
        }
    }


    public void attachLayout(AppCompatActivity activity, FrameLayout layout, Object O) {
    }

    /**
     * 加载新的插屏.
     */
    public void loadNewInsert(FragmentActivity context, @Nullable AdCallback callback) {
        // Fixed key "newinsert", with no layout.
        loadAdByKeyWithListener("newinsert", context, null, callback);
    }

    /**
     * 加载退出聚合广告.
     */
    public void showQuitMulti(FragmentActivity context) {
        // Fixed key "quitmulti", with no layout and no callback.
        loadAdByKeyWithListener("quitmulti", context, null, null);
    }

    /**
     * 加载Lock广告.
     */
    public void loadLockAd(FragmentActivity context, @Nullable AdCallback callback) {
        // Fixed key "Lock"; the case matters for the repository lookup as written.
        loadAdByKeyWithListener("Lock", context, null, callback);
    }


    /**
     * dispatchAdType reaches it for adType 51. It uses the same lazy SDK initialization as the
     * other paths, and the model must be non-null.
     */
    public final void loadInterstitialInternal(final FragmentActivity activity,
                                               final AdvertModel model,
                                               final FrameLayout layout,
                                               final AdCallback callback) {
        if (!AdSdkManager.isInitialized()) {
            Logger.warn("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            AdSdkManager.init(activity.getApplicationContext(), model.getAdvert_param_0(), AppConfig.config);
        }
        // Passes the size as the model's height then width, after advert_location, rather than any
        // size from the request.
        AdConfig adConfig = AdSdkFactory.getInstance().createBannerConfig(activity,
                activity,
                layout,
                model.getAdvert_param_1(),
                model.getAid(),
                model.getAdvert_location(),
                model.getHeight(),
                model.getWidth());

        AdLoader.getInstance().loadAd(adConfig, new BannerAdCallback() {
            @Override
            public void onDislike(String msg) {
                Logger.warn("dialike :" + msg);
            }

            @Override
            public void onAdClicked(int type) {
                Logger.info("onAdClicked() ");
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
                Logger.info("onAdClose() ");
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(code, msg);
            }
        });
    }
}
