package cn.vellavex.util;

import android.content.Context;

/**
 * Conversions between pixels and dp, and the screen width, from the context's display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
