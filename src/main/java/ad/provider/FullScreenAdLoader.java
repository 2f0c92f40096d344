/*
 * Loads one full-screen video ad with the ad SDK, shows it as soon as it loads, and passes its
 * events on to a SimpleAdCallback. setListener checks the config and stores the callback, then
 * calls the inherited load(). prepareParams copies the context and activity out of the config,
 * validate reports a missing one to the listener, and requestAd builds the slot and starts the SDK
 * load. The load callback stores the ad, attaches the interaction and download listeners, and only
 * then calls showAd, so no early event is lost. The callbacks read the listener, context, activity
 * and flag fields through the enclosing instance.
 */
package ad.provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.callback.SimpleAdCallback;
import cn.vellavex.util.AdEventReporter;
import cn.vellavex.util.ErrorReporter;
import cn.vellavex.util.Logger;
import adconfig.AdConfig;
import tracker.AdEventTracker;
import app.ads2.AdSdkManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 头条sdk全屏视频广告
 */
public class FullScreenAdLoader extends AbstractAdFactory {

    /**
     * 全屏视频广告
     */
    private TTFullScreenVideoAd ad;

    /**
     * 广告动作监听
     */
    private SimpleAdCallback listener;

    /**
     * Filled only by prepareParams. It is used to create the SDK loader, for request and error
     * reporting, and by validate.
     */
    private Context context;

    /**
     * Needed by showAd and by the event tracker; validate fails while it is null.
     */
    private FragmentActivity activity;

    /**
     * 下载中
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * 是否已缓存
     */
    private boolean mIsExpress = false;

    /**
     * The config is handed to the base class, which exposes it as the config field read by every
     * method below.
     */
    public FullScreenAdLoader(AdConfig config) {
        super(config);
    }

    /**
     * 设置广告监听
     *
     * @param listener
     */
    @Override
    public void setListener(SimpleAdCallback listener) {
        // With no config, only a listener stored by an earlier call is finished. The argument is
        // not stored, so a first call with a null config notifies no one.
        if(this.config == null){
            if (this.listener != null) {
                this.listener.onFinish();
            }
            // Returning here skips load(), so no SDK request is made.
            return;
        }
        // 广告类型不符时不做处理
        if (this.config.getAdType() != 31) {
            // Configs of any type other than 31 return silently: no load and no onFinish, unlike
            // the null-config case.
            return;
        }
        // This copy is kept in the base-class field, but requestAd below reads the code id from
        // config again.
        this.adCodeId = config.getCodeId();

        // A null listener is ignored and the previous field value
        // is kept, but load() still runs. It is stored before load() because validate() and every
        // load callback report through this field.
        if (listener != null && listener instanceof SimpleAdCallback) {
            this.listener = (SimpleAdCallback) listener;
        }

        load();
    }

    /**
     * Returns true after reporting onError and onFinish, and false only when both the context and
     * the activity are present. The context is checked first, so a config missing both reports
     * only the context error.
     */
    @Override
    public boolean validate() {
        if (context == null) {
            if (listener != null) {
                listener.onError(0, "上下文context 为null");
                listener.onFinish();
            }
            return true;
        }

        if (activity == null) {
            if (listener != null) {
                listener.onError(0, "窗口类 Activity为null");
                listener.onFinish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void prepareParams() {
        // Values are overwritten only when the config supplies them, so a null in the config keeps
        // whatever an earlier call stored.
        if (config.getContext() != null) {
            context = config.getContext();
        }
        if (config.getActivity() != null) {
            activity = config.getActivity();
        }
    }

    @Override
    public void requestAd() {
        // 创建广告方案
        AdSlot adSlot = new AdSlot.Builder()
                //广告id
                .setCodeId(config.getCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                // 加载类型
                .setAdLoadType(TTAdLoadType.PRELOAD)
                // 屏幕方向
                .setOrientation(1)
                .build();

        // 创建广告实例
        adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        // The request is reported before the SDK answers, so failed loads are counted as requests
        // too.
        AdEventReporter.reportRequest(context);
        // 加载全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            /**
             * 加载失败
             */
            @Override
            public void onError(int i, String s) {
                // A load failure is logged, sent to ErrorReporter with the application context,
                // and forwarded to the listener. onFinish is not called on this path.
                Logger.error("Callback --> " + "onError: " + i + ", " + s);
                // 广告加载失败时上报错误内容
                ErrorReporter.reportError(context.getApplicationContext(), i, s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // adTypeName turns the SDK type code into a readable label for the log, for
                // example 1 gives "Playable全屏视频，type=1".
                Logger.info("Callback --> " + "onFullScreenVideoAdLoad"
                        + "," + "广告类型：" + adTypeName(ad.getFullVideoAdType()));
                // Cleared on each successful load. Only onFullScreenVideoCached sets it back to
                // true.
                mIsExpress = false;
                // The field keeps the ad so onRelease can drop it. Later calls go through this
                // field or the parameter, which hold the same object.
                FullScreenAdLoader.this.ad = ad;
                // 上报广告[展示事件]
                AdEventTracker.report(config.getAdName(), "展示", activity, null);
                // 广告加载成功后，监听广告行为
                FullScreenAdLoader.this.ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    /**
                     * 广告展示
                     */
                    @Override
                    public void onAdShow() {
                        Logger.info("Callback --> " + "FullVideoAd show");
                    }

                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        // The SDK gives no position here, so 0 is always passed as the click
                        // index.
                        Logger.info("Callback --> "+ "FullVideoAd bar click");
                        if(listener != null) {
                            listener.onAdClick(0);
                        }
                        // 上报广告[点击事件]
                        AdEventTracker.report(config.getAdName(), "点击", activity, null);
                    }

                    /**
                     * 广告关闭
                     */
                    @Override
                    public void onAdClose() {
                        // Closing maps to onAdClose only. The listener gets onFinish only when the
                        // video is skipped.
                        Logger.info("Callback --> " + "FullVideoAd close");
                        if(listener != null) {
                            listener.onAdClose();
                        }
                    }

                    /**
                     * 广告视频播放完毕
                     */
                    @Override
                    public void onVideoComplete() {
                        Logger.info("Callback --> " + "FullVideoAd complete");
                    }

                    /**
                     * 跳过该广告
                     */
                    @Override
                    public void onSkippedVideo() {
                        // A skip is the only interaction event that calls onFinish.
                        Logger.info("Callback --> " + "FullVideoAd skipped");
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
                // 下载事件监听
                ad.setDownloadListener(new TTAppDownloadListener() {

                    /**
                     * 下载中
                     */
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("onDownloadActive==");
                        sb.append("totalBytes=");
                        sb.append(totalBytes);
                        sb.append(",");
                        sb.append("currBytes=");
                        sb.append(currBytes);
                        sb.append(",");
                        sb.append("fileName=");
                        sb.append(fileName);
                        sb.append(",");
                        sb.append("appName=");
                        sb.append(appName);

                        // The flag makes this message log once per download run, and onIdle clears
                        // it again.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.info("下载中，点击下载区域暂停");
                        }
                    }

                    /**
                     * 下载失败
                     */
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("下载失败，点击下载区域重新下载,"
                                + "totalBytes=" + totalBytes
                                + ",currBytes=" + currBytes
                                + ",fileName=" + fileName
                                + ",appName=" + appName);
                    }

                    /**
                     * 下载暂停
                     */
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("下载暂停，点击下载区域继续,"
                                + "totalBytes=" + totalBytes
                                + ",currBytes=" + currBytes
                                + ",fileName=" + fileName
                                + ",appName=" + appName);
                    }

                    /**
                     * 下载完成
                     */
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("下载完成，点击下载区域重新下载,");
                        sb.append("totalBytes=");
                        sb.append(totalBytes);
                        sb.append(",");
                        sb.append("fileName=");
                        sb.append(fileName);
                        sb.append(",");
                        sb.append("appName=");
                        sb.append(appName);
                        Logger.info(sb.toString());
                    }

                    /**
                     * 安装完成
                     */
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.info("安装完成，点击下载区域打开,"
                                + "fileName=" + fileName
                                + ",appName=" + appName);
                    }

                    /**
                     * 空闲
                     */
                    @Override
                    public void onIdle() {
                        // Resetting here lets the next download run log its first progress
                        // message.
                        mHasShowDownloadActive = false;
                    }
                });
                // 展示广告
                showAd(ad);
            }

            /**
             * 加载缓存
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Only this one-argument cached callback sets the flag. The ad it receives is not
                // stored.
                Logger.info("Callback --> " + "onFullScreenVideoCached");
                mIsExpress = true;
                Logger.info("FullVideoAd video cached");
            }

            // The SDK also has a no-argument cached callback, and this version leaves it empty.
            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * sdk关闭时调用
     */
    @Override
    public void onRelease() {
        // The reference is only dropped, and destroy is not called on the ad.
        if (ad != null) {
            ad = null;
        }
    }

    // ---------------------------------------------------------------------------------------------- sdk 广告管理

    /**
     * 广告类型
     *
     * @param type
     * @return
     */
    private String adTypeName(int type) {
        // Codes 0 to 3 have labels, and any other code falls to the default. For example, 7 gives
        // "未知类型+type=7".
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    /**
     * 展示广告
     *
     * @param ad
     */
    private void showAd(TTFullScreenVideoAd ad) {
        // The ad is shown in the activity stored by prepareParams, with the gift-bonus scene
        // constant and a null scene string. A null ad is only logged.
        if (ad != null) {
            // 设置展示的场景值
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        } else {
            Logger.error("请先加载广告");
        }
    }
}
