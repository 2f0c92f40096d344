/*
 * Loads a full-screen video ad from the ad SDK and shows it as soon as it arrives, passing close,
 * bar-click and skip events to a FullScreenAdCallback. setListener stores the callback and calls
 * the inherited load() only when the config's ad type is 60. prepareParams copies context and
 * activity from the config, and validate reports whether either one is missing. requestAd builds
 * the slot and records the request; when the ad loads, it attaches interaction and download
 * listeners and then shows the ad. The two status flags are written by SDK callbacks, and only
 * downloading is read back, inside the download listener.
 */
package ad.provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.callback.SimpleAdCallback;
import app.callback.FullScreenAdCallback;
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
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdController extends AbstractAdFactory {

    public static final String LOG_TAG = "NewInterstitialAdv";

    /**
     * Holds the ad from the latest successful load. Each onFullScreenVideoAdLoad replaces it, and
     * onRelease clears it.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public FragmentActivity activity;
    public Context context;

    /**
     * Set true on the first onDownloadActive and back to false on onIdle, so the "downloading" log
     * line is written once per active stretch rather than on every progress tick.
     */
    public boolean downloading = false;
    /**
     * Reset to false when an ad loads and set true once the SDK reports the video material cached.
     * Nothing in this class reads it.
     */
    public boolean adCached = false;
    //广告回调
    public FullScreenAdCallback callback;

    public FullScreenAdController(AdConfig config) {
        super(config);
    }

    @Override
    public void requestAd() {
        // The code id comes straight from config instead of the inherited adCodeId field.
        // setListener copies the same config value into that field, so both hold the same id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();

        // A new native loader is created for every request from the stored context, so
        // prepareParams must already have filled context.
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        AdEventReporter.reportRequest(context);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error("Callback --> onError: " + code + ", " + message);
                // A load failure is reported through the application context and then forwarded
                // with the SDK's own code and message.
                ErrorReporter.reportError(getContext().getApplicationContext(), code, message);

                // The callback is only set when setListener was handed a FullScreenAdCallback, so
                // every forward checks for null first.
                if (FullScreenAdController.this.getCallback() != null) {
                    FullScreenAdController.this.getCallback().onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.info("Callback --> onFullScreenVideoAdLoad,广告类型："
                        + FullScreenAdController.this.getTypeDescription(ad.getFullVideoAdType()));

                fullScreenAd = ad;

                // A fresh load clears the cached flag. onFullScreenVideoCached raises it again
                // once this ad's material is stored.
                FullScreenAdController.this.setAdCached(false);
                //广告行为、视频状态监听、下载状态监听
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        Logger.info("Callback --> "+LOG_TAG +" close");
                        if (FullScreenAdController.this.getCallback() != null) {
                            FullScreenAdController.this.getCallback().onAdClose();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Logger.info("Callback --> "+LOG_TAG +" show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.info("Callback --> "+LOG_TAG +" bar click");
                        if (FullScreenAdController.this.getCallback() != null) {
                            // A bar click is forwarded as onAdClick with a fixed argument of 0.
                            FullScreenAdController.this.getCallback().onAdClick(0);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.info("Callback --> "+LOG_TAG +" skipped");
                        // A skip is reported as onAdFinished. onAdShow and onVideoComplete only
                        // log, so the callback learns the ad ended only through a skip or a close.
                        if (FullScreenAdController.this.getCallback() != null) {
                            FullScreenAdController.this.getCallback().onAdFinished();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.info("Callback --> "+LOG_TAG +" complete");

                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        FullScreenAdController.this.setDownloading(false);
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        String msg = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        // Example: progress ticks at 10, 40 and 90 bytes produce a single log line
                        // at 10. The flag stays true until onIdle clears it.
                        if (!FullScreenAdController.this.isDownloading()) {
                            FullScreenAdController.this.setDownloading(true);
                            Logger.info("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("下载暂停，点击下载区域继续" + ",totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("下载失败，点击下载区域重新下载" + ",totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.info("下载完成，点击下载区域重新下载" + ",totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.info("安装完成，点击下载区域打开" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });

                //展示广告，并传入广告展示的场景
                FullScreenAdController.this.showLoadedAd(ad);
                // The "展示" event is tracked right after show is requested, against the stored
                // activity, whether or not the SDK actually displays the ad.
                AdEventTracker.track(config.getAdName(), "展示", FullScreenAdController.this.getActivity(), null);
            }

            //视频素材缓存
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                Logger.info("Callback --> onFullScreenVideoCached");
                // Only the one-argument cached callback updates state. The no-argument variant
                // above is left empty.
                adCached = true;

                Logger.info(LOG_TAG +" video cached");

            }
        });
    }

    @Override
    public boolean validate() {

        // True means a precondition failed. Each failure sends onError with code 0 and then
        // onAdFinished, so the caller's ad flow can end. Context is checked first, so when both
        // are missing only the context message is sent.
        if (context == null) {
            if (getCallback() != null) {
                getCallback().onError(0, "上下文context 为null");
                getCallback().onAdFinished();
            }
            return true;
        }

        if (activity == null) {
            if (getCallback() != null) {
                getCallback().onError(0, "窗口类 Activity为null");
                getCallback().onAdFinished();
            }
            return true;
        }
        return false;
    }

    @Override
    public void prepareParams() {

        // Each field is only overwritten when the config supplies a non-null value, so an earlier
        // value survives a config that returns null.
        if (config.getContext() != null) {
            context = config.getContext();
        }

        if (config.getActivity() != null) {
            activity = config.getActivity();
        }
    }

    @Override
    public void onRelease() {

        // Only the reference is dropped; no SDK teardown call is made.
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
    }

    @Override
    public void setListener(SimpleAdCallback callback) {
        if (config != null) {
            // Any other ad type silently does nothing: no callback is stored, no load happens and
            // no callback is notified.
            if (config.getAdType() == 60) {
                adCodeId = config.getCodeId();
                if (callback instanceof FullScreenAdCallback)
                    this.callback = (FullScreenAdCallback) callback;
                load();
            }
        } else {
            if (getCallback() != null) {
                getCallback().onAdFinished();
            }
        }
    }

    /**
     * Turns the SDK's numeric full-video type into a log label. For example, 1 gives
     * "Playable全屏视频，type=1", and 7 falls to the default "未知类型+type=7".
     */
    public final String getTypeDescription(int adType) {
        switch (adType) {
            case 0:
                return "普通全屏视频，type=" + adType;
            case 1:
                return "Playable全屏视频，type=" + adType;
            case 2:
                return "纯Playable，type=" + adType;
            case 3:
                return "直播流，type=" + adType;
            default:
                return "未知类型+type=" + adType;
        }
    }

    public final void showLoadedAd(TTFullScreenVideoAd ad) {
        if (ad != null) {
            // The ad is shown on the stored activity with the fixed GAME_GIFT_BONUS scene and no
            // custom scene name.
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        } else {
            Logger.error("请先加载广告");
        }
    }

    private boolean isDownloading() {
        return downloading;
    }

    private void setDownloading(boolean downloading) {
        this.downloading = downloading;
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

    private FullScreenAdCallback getCallback() {
        return callback;
    }
}
