package cn.vellavex.util;

import android.content.Context;

import splash.ToastUtils2;

/**
 * Shows a short toast; the one shared Toast of {@link ToastUtils2} carries it.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        ToastUtils2.showToast(context, msg);
    }
}
