package com.melririx.mymain;

/**
 * Fixed build settings: a release build with debugging off, the app's package name, version 3.0.1
 * (code 301) and the distribution channel.
 */
public final class AppConfig {
    public static final boolean IS_DEBUG = false;

    public static final String APP_PACKAGE_NAME = "cn.itheme.tech";
    public static final String VERSION_NAME = "3.0.1";
    public static final int VERSION_CODE = 301;
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL_NAME = "xiaomi";
}
