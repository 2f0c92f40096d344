package cn.vellavex.util;

import android.content.Context;

/**
 * Tells the user a short message, as a toast.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static void showMessage(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
