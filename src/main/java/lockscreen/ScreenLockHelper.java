package lockscreen;

import android.content.Context;
import android.view.WindowManager;

import com.melririx.walltrend.custom.ScreenLockView;

import app.config3.FloatWindowLayout;

/**
 * Shows the video lock screen (ScreenLockView) as a full-screen overlay; the view's slide-up
 * removes it.
 */
public class ScreenLockHelper {
    private final Context context;
    private final WindowManager windowManager;
    private ScreenLockView lockView;

    public ScreenLockHelper(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Replaces a lock screen already up with one for this video. */
    public void lock(String path) {
        release();
        lockView = new ScreenLockView(context, path, data -> release());
        windowManager.addView(lockView, FloatWindowLayout.createLayoutParams(context));
    }

    public void release() {
        if (lockView != null) {
            lockView.releaseVideoView();
            windowManager.removeView(lockView);
            lockView = null;
        }
    }
}
