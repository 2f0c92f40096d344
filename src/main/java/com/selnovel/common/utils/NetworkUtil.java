package com.selnovel.common.utils;

import android.os.SystemClock;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Network state and click throttling shared by the base screens.
 */
public class NetworkUtil {

    /**
     * Clicks closer together than this, in milliseconds, count as one.
     */
    public static final long MIN_CLICK_INTERVAL = 500;

    public static long lastClickTime = -MIN_CLICK_INTERVAL;

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    /**
     * True when this click follows the last accepted one within MIN_CLICK_INTERVAL; the caller
     * then ignores it. Only accepted clicks restart the window.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
