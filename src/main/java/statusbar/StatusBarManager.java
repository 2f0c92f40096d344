/*
 * Configures an Activity's status bar through static entry points that store the activity in a
 * shared static field and return a lazily created singleton. The instance methods then act on that
 * stored activity, so transparentStatusBar or lightStatusBar must run before setColor or
 * setLightStatusBar, and the last activity passed in is the one that all later calls affect.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import statusbarutils.StatusBarUtils;

public class StatusBarManager {
    public static StatusBarManager instance;
    /**
     * Static strong reference that keeps the last activity passed in until another call replaces
     * it.
     */
    public static Activity activity;

    public StatusBarManager() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized StatusBarManager getInstance() {
        if (instance == null) {
            instance = new StatusBarManager();
        }
        return instance;
    }

    public static StatusBarManager transparentStatusBar(Activity instance) {
        activity = instance;
        Window window = instance.getWindow();
        // The translucent flag is cleared so that the explicit status bar color set below takes
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        // Lets content draw under the status bar while keeping the layout insets stable.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The window must draw the system bar backgrounds for setStatusBarColor to have any
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // An ARGB value of 0 is fully transparent.
        window.setStatusBarColor(0);
        return getInstance();
    }

    public static StatusBarManager lightStatusBar(Activity instance) {
        activity = instance;
        StatusBarUtils.setTranslucent(instance, true);
        StatusBarUtils.setTransparent(instance);
        return getInstance();
    }

    public StatusBarManager setColor(int color) {
        StatusBarUtils.setStatusBarColor(activity, color);
        return this;
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        StatusBarUtils.setLightStatusBar(activity, lightStatusBar);
    }
}
