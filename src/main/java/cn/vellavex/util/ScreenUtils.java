package cn.vellavex.util;

import android.content.Context;

import splash.ScreenUtil;

/**
 * Conversions between pixels and dp, and the screen width: the splash loaders' ScreenUtil under
 * the name the banner loaders use.
 */
public final class ScreenUtils extends ScreenUtil {

    private ScreenUtils() {
    }

    public static float pxToDp(Context context, int px) {
        return px2dp(context, px);
    }
}
