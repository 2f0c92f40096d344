/*
 * Relays splash ad events from the ad SDK to a SplashAdCallback: a show triggers onShow, and a
 * close runs goToMainActivity2, which calls onClosed2 with the close type or onError when the
 * activity is gone. The activity is held weakly, so a collected activity turns a close into an
 * error report. Closing consults the SplashCardHelper and SplashClickEyeManager singletons,
 * sharing the click-eye ready flag with SplashClickEyeHandler.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.WeakReference;

/**
 * 开屏广告监听器
 */

public class SplashAdHandler implements CSJSplashAd.SplashAdListener {
    public static final String TAG = "NewSplashAd";
    /**
     * Passed to goToMainActivity2 as resetEye on every close.
     */
    public boolean finishOnClose;
    public WeakReference<Activity> activityRef;
    public SplashAdCallback listener;

    public interface SplashAdCallback {
        void onError(String message);

        void onShow();

        void onClosed2(int type);
    }

    public SplashAdHandler(Activity activity, boolean finishOnClose, SplashAdCallback listener) {
        this.activityRef = new WeakReference<>(activity);
        this.finishOnClose = finishOnClose;
        this.listener = listener;

    }

    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        showToast2(activityRef.get(), "开屏广告展示");
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        showToast2(activityRef.get(), "开屏广告点击");
    }

    /**
     * @param splashAd 当前广告
     * @param type     1 点击跳过
     *                 2 倒计时结束
     *                 3 点击跳转
     */
    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int type) {
        // Types other than 1, 2 and 3 skip the message but still reach goToMainActivity2.
        if (type == 1) {
            showToast2(activityRef.get(), "开屏广告点击跳过 ");
        } else if (type == 2) {
            showToast2(activityRef.get(), "开屏广告点击倒计时结束");
        } else if (type == 3) {
            showToast2(activityRef.get(), "点击跳转");
        }
        goToMainActivity2(finishOnClose, type);
    }

    /**
     * 通知广告关闭
     */
    public final void goToMainActivity2(boolean resetEye, int type) {
        if (activityRef.get() == null) {
            if (listener != null) {
                listener.onError("activity is null");
            }
            return;
        }
        // When SplashCardHelper reports finished, the listener gets no callback.
        boolean isFinish = SplashCardHelper.getInstance().isFinished();
        if (isFinish) {
            return;
        }
        boolean ready = SplashClickEyeManager.getInstance().isReady();
        // With resetEye, a ready click-eye returns without notifying; otherwise the manager's
        // stored ad and anchor view are cleared first, though its ready flag is kept.
        if (resetEye) {
            if (!ready) {
                SplashClickEyeManager.getInstance().reset();
            } else {
                return;
            }
        }
        if (listener != null) {
            listener.onClosed2(type);
            new StringBuilder().append("SplashAdListener---goToMainActivity()---onClosed(), type = ").append(type);
        }
    }

    public final void showToast2(Context context, String text) {
        // Requires a live context and non-empty text.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }

        new StringBuilder().append("showToast() : ").append(text);
    }
}
