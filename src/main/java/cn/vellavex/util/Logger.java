package cn.vellavex.util;

import android.util.Log;

/**
 * Logcat logging for the ad, H5 and store code. A call without a tag logs under {@link #TAG}.
 */
public final class Logger {

    public static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** An error with the code an SDK or a server gave. */
    public static void error(int code, String msg) {
        Log.e(TAG, "code: " + code + ", message: " + msg);
    }

    public static void logObject(Object obj) {
        debug(TAG, String.valueOf(obj));
    }
}
