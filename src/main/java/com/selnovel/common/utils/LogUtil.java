package com.selnovel.common.utils;

import android.util.Log;

/**
 * Tagged logcat output for the common library. Callers use three name sets for the same levels:
 * d/i/w/e/v, debug/info/warn/verbose, and log (debug level).
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
