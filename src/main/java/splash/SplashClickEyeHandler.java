/*
 * Handles the SDK's click-eye events for a splash ad. When ready, it sets the shared
 * SplashClickEyeManager ready flag and, if finishOnClose is set, animates clickEyeView into
 * container and then lets the ad draw its click-eye view there. On close it finishes the activity
 * when finishOnClose and the flag both hold, then clears the manager's ad and anchor.
 */
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛监听器
 */
public class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

    public SoftReference<Activity> activityRef;
    public CSJSplashAd splashAd;
    //广告的容器
    public ViewGroup container;
    //点睛视图
    public View clickEyeView;

    /**
     * Gates both the animation in showClickEye and finishing the activity on close.
     */
    public boolean finishOnClose = false;

    public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container, View clickEyeView, boolean finishOnClose) {
        this.activityRef = new SoftReference<>(activity);
        this.splashAd = splashAd;
        this.container = container;
        this.clickEyeView = clickEyeView;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
        // Set before showClickEye, so it stays true even when showClickEye returns early;
        // SplashAdHandler with resetEye then skips onClosed2.
        SplashClickEyeManager.getInstance().setReady(true);
        showClickEye(ad);
    }

    public final void finishActivity() {
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().finish();
    }

    public final void showClickEye(CSJSplashAd ad) {
        if (activityRef.get() == null || ad == null || container == null) {
            return;
        }
        if (!finishOnClose) {
            return;
        }
        SplashClickEyeManager.getInstance().moveToContainer(clickEyeView, container, new SplashClickEyeManager.ClickEyeCallback() {
            @Override
            public void onStart(int duration) {
            }

            @Override
            public void onEnd() {
                // Runs only after the move animation ends and the wrapper is in container.
                ad.showSplashClickEyeView(container);
                SplashClickEyeManager.getInstance().reset();
            }
        });
    }

    @Override
    public void onSplashClickEyeClose() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        boolean ready = manager.isReady();
        if (finishOnClose && ready) {
            finishActivity();
        }
        manager.reset();
    }

    @Override
    public void onSplashClickEyeClick() {
    }
}
