/*
 * Process-wide singleton that remembers the splash ad and anchor view, sizes the click-eye, and
 * animates a view into a corner of a container before rehosting it in a FrameLayout. setAppContext
 * must run before the first getInstance, since the constructor converts margins with that context,
 * and updateSize (run by attach) must run before moving a view, or the target width and height are
 * 0. The ready flag is written by SplashClickEyeHandler and read by both handlers; reset leaves it
 * unchanged.
 */
package splash;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛管理
 */
public class SplashClickEyeManager {
    public static final String TAG = "SplashClickEyeManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile SplashClickEyeManager instance = null;
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_RIGHT = 1;
    public int clickEyeHeight;
    public boolean ready = false;//点睛的View是否已经准备就绪
    /**
     * EDGE_LEFT places the click-eye marginX from the left edge; any other value places it marginX
     * from the right.
     */
    public int edgeMode;
    public int marginY;
    public int marginX;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View anchorView;
    public int[] anchorLocation = new int[2];
    /**
     * anchorWidth and anchorHeight come from attach's vSparkButton and stand in for the container
     * size when it has not been laid out.
     */
    public int anchorWidth;
    public int anchorHeight;
    public int animDuration;
    public int clickEyeWidth;

    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 重置开屏广告点睛对象
     */
    public void reset() {
        splashAdRef = null;
        anchorView = null;
    }

    /**
     * 获取开屏广告对象
     *
     * @return 广告对象
     */
    public CSJSplashAd getSplashAd() {
        return splashAdRef != null ? splashAdRef.get() : null;
    }

    /**
     * Defaults: 16dp side margin, 100dp bottom margin, right edge, 300 ms animation.
     */
    public SplashClickEyeManager() {
        Context context = AppContextHolder.getAppContext();
        marginX = ScreenUtil.dp2px(context, 16);
        marginY = ScreenUtil.dp2px(context, 100);
        edgeMode = EDGE_RIGHT;
        animDuration = 300;
    }

    public final void updateSize(Context context) {
        int width = ScreenUtil.getScreenWidth(context);
        int height = ScreenUtil.getScreenHeight(context);
        // Uses the ad's dp size when it provides one; otherwise 30% of the shorter screen side at
        // 9:16, e.g. 1080x2340 gives 324 wide and 324*16/9 = 576 tall.
        int min = Math.min(width, height);
        int clickEyeWidth = 0;
        if (splashAdRef != null && splashAdRef.get() != null && splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = ScreenUtil.dp2px(context, splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = ScreenUtil.dp2px(context, splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            clickEyeWidth = Math.round(min * 0.3f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9.0f);
        }
        this.clickEyeWidth = clickEyeWidth;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 记录开屏广告、点睛视图的位置及父视图尺寸，并计算点睛尺寸
     *
     * @param ad           开屏广告
     * @param anchorView   点睛视图
     * @param vSparkButton 用于取宽高的视图
     */
    public void attach(CSJSplashAd ad, View anchorView, View vSparkButton) {
        // The ad is held softly; anchorView must be non-null.
        splashAdRef = new SoftReference<>(ad);
        this.anchorView = anchorView;
        this.anchorView.getLocationOnScreen(anchorLocation);
        anchorWidth = vSparkButton.getWidth();
        anchorHeight = vSparkButton.getHeight();

        updateSize(AppContextHolder.getAppContext());
    }

    /**
     * 点睛这个View准备就绪
     *
     * @param ready 是否就绪
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Returns the wrapper at once, empty until the animation ends and the view moves into it; view
     * needs a non-zero laid-out size, since the target size is divided by it.
     */
    public ViewGroup moveToContainer(final View view, final ViewGroup container, final ClickEyeCallback callback) {
        if (view == null || container == null) {
            return null;
        }
        int[] clickEyeViewLocation = new int[2];
        view.getLocationOnScreen(clickEyeViewLocation);

        final Context context = container.getContext();
        final int width = view.getWidth();
        final int height = view.getHeight();
        int parentW = container.getWidth();
        int parentH = container.getHeight();
        // An unmeasured container (width or height 0) falls back to the anchor size recorded by
        // attach.
        if (parentW == 0) {
            parentW = anchorWidth;
        }
        if (parentH == 0) {
            parentH = anchorHeight;
        }
        //属性动画相关配置
        final float targetWidth = clickEyeWidth;
        float scaleX = targetWidth / width;
        final float targetHeight = clickEyeHeight;
        float scaleY = targetHeight / height;
        // Target top-left in container coordinates; e.g. parent 1080x2340, a 48px side margin and
        // a 324x576 target give endX 1080-48-324 = 708, and a 300px bottom margin gives endY
        // 2340-300-576 = 1464.
        final float endX = edgeMode == EDGE_LEFT ? marginX : parentW - marginX - targetWidth;
        final float endY = parentH - marginY - targetHeight;
        //对宽高进行处理
        ScreenUtil.removeFromParent(view);
        // Re-added at its original pixel size so scaleX and scaleY shrink it exactly to the target
        // size.
        container.addView(view, new FrameLayout.LayoutParams(width, height));
        final FrameLayout wrapper = new FrameLayout(context);
        // Pivot at the top-left makes the scaled view's corner land on endX, endY.
        view.setPivotX(0);
        view.setPivotY(0);
        // OvershootInterpolator with tension 0 eases out without overshooting.
        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(endX)
                .y(endY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onStart(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        //降低宽高影响，先将宽高还原
                        ScreenUtil.removeFromParent(view);
                        // Scale and position are undone so the wrapper's clickEyeWidth by
                        // clickEyeHeight layout sizes the view instead.
                        view.setScaleX(1);
                        view.setScaleY(1);
                        view.setX(0);
                        view.setY(0);
                        //去除最外层container的影响
                        int[] containerLocation = new int[2];
                        container.getLocationOnScreen(containerLocation);
                        // Offsets the target by the view's first screen position minus the
                        // container's; with both at the screen origin the wrapper sits at (708,
                        // 1464).
                        float translationX = endX - containerLocation[0] + clickEyeViewLocation[0];
                        float translationY = endY - containerLocation[1] + clickEyeViewLocation[1];
                        wrapper.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                        container.addView(wrapper, params);

                        wrapper.setTranslationX(translationX);
                        wrapper.setTranslationY(translationY);

                        if (callback != null) {
                            callback.onEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        return wrapper;
    }

    /**
     * Moves the anchor stored by attach; returns null after reset or before attach.
     */
    public ViewGroup showInGroup(ViewGroup container, final ClickEyeCallback callback) {
        if (container == null) {
            return null;
        }
        if (anchorView == null) {
            return null;
        }
        return moveToContainer(anchorView, container, callback);
    }

    public static interface ClickEyeCallback {
        void onStart(int duration);

        void onEnd();
    }
}
