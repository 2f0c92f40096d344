package cn.vellavex.util;

import android.content.Context;

/**
 * Reports an ad load or render failure (to the log), and tells the user a message.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportError(Context context, int code, String message) {
        Logger.error(code, message);
    }

    public static void showMessage(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
