/*
 * Loads a rewarded video ad from the ad SDK, shows it immediately, and relays playback, reward and
 * close events to a RewardAdCallback. setListener accepts the request only when the config's ad
 * type is 21: it copies the code id into adCodeId, keeps the callback and calls the inherited
 * load(). prepareParams and validate fill and check context and activity. requestAd loads the ad,
 * attaches a listener for the first play, a second listener for the play-again session and a
 * download listener, then calls showRewardAd. The loaded ad is held in rewardAd only until it is
 * shown, and two boolean flags are updated by SDK callbacks.
 */
package ad.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.callback.SimpleAdCallback;
import app.callback.RewardAdCallback;
import app.ads2.AdSdkManager;
import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.ErrorReporter;
import cn.vellavex.util.Logger;
import adconfig.AdConfig;
import tracker.AdEventTracker;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频
 */
public class RewardAdController extends AbstractAdFactory {

    public static final String LOG_TAG = "TTRewardAdv";

    /**
     * Set when an ad loads, then cleared by showRewardAd straight after showing and also by
     * onRelease. Each loaded ad is therefore shown at most once.
     */
    public TTRewardVideoAd rewardAd;

    //游戏自定义的回调
    public RewardAdCallback callback;

    public Context context;

    public FragmentActivity activity;

    /**
     * Here this flag follows video caching, not app downloads: both cached callbacks set it true
     * and a new load sets it false. Nothing in this class reads it.
     */
    public boolean downloading = false;
    /**
     * Here this is the app-download flag that the download listener reads and writes, so the
     * "downloading" message is shown only once per active stretch.
     */
    public boolean adCached = false;

    public RewardAdController(AdConfig config) {
        super(config);
    }

    @Override
    public void setListener(SimpleAdCallback callback) {
        if (config != null) {
            // Any other ad type silently does nothing: no callback is stored and load() is not
            // called.
            if (config.getAdType() == 21) {
                adCodeId = config.getCodeId();
                if (callback instanceof RewardAdCallback)
                    this.callback = (RewardAdCallback) callback;
                load();
            }
        } else {
            // This path only fires if an earlier setListener call already stored a callback. It
            // reports code 0 and does not send onAdFinished.
            if (getCallback() != null) {
                getCallback().onError(0, "TTAdvConfig 为null");
            }
        }
    }

    @Override
    public boolean validate() {

        // Unlike the full-screen controller, a failure here only sends onError with code 0 and no
        // onAdFinished. True means a reference is missing.
        if (context == null) {
            if (getCallback() != null) {
                getCallback().onError(0, "上下文context 为null");
            }
            return true;
        }

        if (activity == null) {
            if (getCallback() != null) {
                getCallback().onError(0, "上下文activity 为null");
            }
            return true;
        }
        return false;
    }

    @Override
    public void prepareParams() {

        // Values are only taken from the config when non-null, so earlier values are kept
        // otherwise.
        if (config.getContext() != null) {
            context = config.getContext();
        }

        if (config.getActivity() != null) {
            activity = config.getActivity();
        }

    }

    /**
     * The slot uses the adCodeId field filled by setListener, with a fixed user id and media-extra
     * string, preload load type and vertical orientation.
     */
    @Override
    public void requestAd() {
        //创建AdSlot对象，设置广告相关参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setUserID("reward_video_free") //用户id
                .setMediaExtra("media_extra") //附加参数
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        // The request is reported before loading starts, so it is counted even if the load fails.
        AdEventReporter.reportRequest(context);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is only logged and forwarded with the SDK's code and message; it is
                // not sent to ErrorReporter.
                Logger.debug(LOG_TAG, "Callback --> onError: " + code + ", " + message);

                if (RewardAdController.this.getCallback() != null) {
                    RewardAdController.this.getCallback().onError(code, message);
                }

            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Logger.debug(LOG_TAG, "Callback --> onRewardVideoCached");
                // Both cached overloads set the downloading flag to true, while
                // onRewardVideoAdLoad sets it back to false.
                RewardAdController.this.setDownloading(true);
            }

            //视频广告素材加载到后的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Logger.debug(LOG_TAG, "Callback --> onRewardVideoCached : TTRewardVideoAd = " + ad);
                RewardAdController.this.setDownloading(true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                // getTypeDescription turns the SDK's numeric type into a readable label for the
                // log.
                Logger.debug(LOG_TAG, "Callback --> onRewardVideoAdLoad ,loaded 广告类型：" + getTypeDescription(ad.getRewardVideoAdType()));


                RewardAdController.this.setDownloading(false);
                //保存变量
                rewardAd = ad;

                //设置广告互动监听回调
                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    //视频广告上的海报关闭按钮（就是"x"）的点击监听回调
                    @Override
                    public void onAdClose() {
                        Logger.debug(LOG_TAG, "Callback --> rewardVideoAd onAdClose()");
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onAdClose();
                        }
                    }

                    //视频广告开始播放的时候回调
                    @Override
                    public void onAdShow() {
                        Logger.debug(LOG_TAG, "Callback --> rewardVideoAd onAdShow()");
                    }

                    //视频广告海报上的下载按钮的点击监听回调
                    @Override
                    public void onAdVideoBarClick() {
                        Logger.debug(LOG_TAG, "Callback --> rewardVideoAd bar onAdVideoBarClick()");
                        // A bar click on the first play is tracked as a "点击" event but is not
                        // forwarded to the callback.
                        AdEventTracker.track(config.getAdName(), "点击", RewardAdController.this.getActivity(), null);
                    }

                    //视频播放过程中发生错误的回调
                    @Override
                    public void onVideoError() {
                        Logger.debug(LOG_TAG, "Callback --> rewardVideoAd onVideoError()");
                        if (RewardAdController.this.getCallback() != null) {
                            // A playback error is turned into onError with the fixed code 1 and
                            // message "rewardVideoAd error".
                            RewardAdController.this.getCallback().onError(1, "rewardVideoAd error");
                        }
                    }


                    //达到播放中可获得奖励的回调
                    @Override
                    public void onRewardArrived(boolean verify, int rewardAmount, Bundle bundle) {

                        String msg = "onRewardArrived ,verify:" + verify + " amount:" + rewardAmount;
                        Logger.debug(LOG_TAG, "Callback -->onRewardArrived(), msg " + msg);
                        if (RewardAdController.this.getCallback() != null) {
                            // The verify flag, amount and bundle are passed through to the
                            // callback unchanged.
                            RewardAdController.this.getCallback().onRewardArrived(verify, rewardAmount, bundle);
                        }
                    }

                    //视频奖励校验的回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorMsg, String errorMsg1) {

                        String msg = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName
                                + " errorCode:" + errorMsg + " errorMsg:" + errorMsg1;
                        // Verification results are logged at warn level. All five values,
                        // including the error code and error text, are forwarded unchanged.
                        Logger.warn(LOG_TAG, "Callback --> onRewardVerify(), msg: " + msg);

                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onRewardVerify(rewardVerify, rewardAmount, rewardName, errorMsg, errorMsg1);
                        }
                    }

                    //视频播放完毕的回调
                    @Override
                    public void onVideoComplete() {
                        Logger.debug(LOG_TAG, "Callback --> rewardVideoAd onVideoComplete()");
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onVideoComplete();
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.warn(LOG_TAG, "Callback --> onSkippedVideo() ,rewardVideoAd has onSkippedVideo");
                        if (RewardAdController.this.getCallback() != null) {
                            // A skip is reported to the callback as onAdFinished, the same signal
                            // the full-screen controller uses.
                            RewardAdController.this.getCallback().onAdFinished();
                        }
                    }
                });


                // Covers the play-again session. It forwards close, completion, error (code 1),
                // reward arrival, verification and skip exactly like the first-play listener, so
                // the callback cannot tell which session an event came from. Here show and bar
                // click only log, and no click is tracked.
                rewardAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Logger.debug(LOG_TAG, "video play Again  onAdShow()  --> rewardPlayAgain show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.debug(LOG_TAG, "video play Again   onAdVideoBarClick() --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.debug(LOG_TAG, "video play Again  onAdClose() --> rewardPlayAgain close");
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onAdClose();
                        }
                    }
                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger.debug(LOG_TAG, "video play Again  onVideoComplete() --> rewardPlayAgain complete");
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        Logger.debug(LOG_TAG, "video play Again  onVideoError() --> onVideoError() rewardPlayAgain error");
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onError(1, "rewardVideoAd error");
                        }


                    }

                    //达到播放中可获得奖励的回调
                    @Override
                    public void onRewardArrived(boolean verify, int rewardAmount, Bundle bundle) {

                        String msg = "onRewardArrived ,verify:" + verify + " amount:" + rewardAmount;
                        Logger.debug(LOG_TAG, "video play Again onRewardArrived()  --> " + msg);
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onRewardArrived(verify, rewardAmount, bundle);
                        }
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorMsg, String errorMsg1) {

                        String msg = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName
                                + " errorCode:" + errorMsg + " errorMsg:" + errorMsg1;
                        Logger.debug(LOG_TAG, "video play Again  onRewardVerify() --> " + msg);
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onRewardVerify(rewardVerify, rewardAmount, rewardName, errorMsg, errorMsg1);
                        }
                    }
                    //视频广播素材跳过
                    @Override
                    public void onSkippedVideo() {
                        Logger.debug(LOG_TAG, "video play Again  onSkippedVideo()--> rewardPlayAgain has onSkippedVideo");
                        if (RewardAdController.this.getCallback() != null) {
                            RewardAdController.this.getCallback().onAdFinished();
                        }
                    }
                });

                rewardAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // onIdle clears the download flag, so the next active download shows the
                        // "downloading" message again.
                        RewardAdController.this.setAdCached(false);
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        String msg = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        // Example: progress ticks at 10, 40 and 90 bytes pass one message to
                        // ErrorReporter.showMessage at 10. Later ticks are skipped until onIdle
                        // resets the flag.
                        if (!RewardAdController.this.isAdCached()) {
                            RewardAdController.this.setAdCached(true);
                            ErrorReporter.showMessage(getContext().getApplicationContext(), "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        String msg = "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        // Pause, failure, finish and install each pass their own fixed message
                        // through the application context, so getContext() must be non-null when
                        // these fire.
                        ErrorReporter.showMessage(getContext().getApplicationContext(), "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        String msg = "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        ErrorReporter.showMessage(getContext().getApplicationContext(), "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        String msg = "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName;
                        ErrorReporter.showMessage(getContext().getApplicationContext(), "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        String msg = "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName;
                        ErrorReporter.showMessage(getContext().getApplicationContext(), "安装完成，点击下载区域打开");
                    }
                });

                //在获取到广告后展示
                RewardAdController.this.showRewardAd();
                // The "展示" event is tracked right after showRewardAd is called, against the stored
                // activity.
                AdEventTracker.track(config.getAdName(), "展示", RewardAdController.this.getActivity(), null);
            }
        });

    }

    @Override
    public void onRelease() {
        // Only the reference is dropped; no SDK teardown call is made.
        if (rewardAd != null) {
            rewardAd = null;
        }
    }

    /**
     * For example, 0 gives "普通激励视频，type=0", and any value outside 0 to 3 falls to the default
     * label.
     */
    public final String getTypeDescription(int adType) {
        switch (adType) {
            case 0:
                return "普通激励视频，type=" + adType;
            case 1:
                return "Playable激励视频，type=" + adType;
            case 2:
                return "纯Playable，type=" + adType;
            case 3:
                return "直播流，type=" + adType;
            default:
                return "未知类型+type=" + adType;
        }
    }

    public final void showRewardAd() {
        if (rewardAd != null) {
            // The ad is shown on the stored activity with the CUSTOMIZE_SCENES scene and the fixed
            // scene name "scenes_test".
            rewardAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // The reference is cleared right after showing, so calling again without a new load
            // takes the else branch.
            rewardAd = null;

        } else {
            // The "load first" message goes through the context field directly rather than through
            // getContext().
            ErrorReporter.showMessage(context.getApplicationContext(), "请先加载广告");
        }
    }

    private RewardAdCallback getCallback() {
        return callback;
    }

    private boolean isAdCached() {
        return adCached;
    }

    private void setAdCached(boolean adCached) {
        this.adCached = adCached;
    }

    private Context getContext() {
        return context;
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    private void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
