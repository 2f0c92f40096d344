/*
 * A FileProvider subclass whose authority is the app package name plus ".online.onlineprovider";
 * its static init call starts the ad SDK and ignores the context.
 */
package cn.vellavex.online.util;

import starter.AdSdkStarter;

import android.content.Context;

import androidx.core.content.FileProvider;

public class OnlineProvider extends FileProvider {
    public static final String TAG = "OnlineProvider";

    public static void initAdSdk(Context context) {
        AdSdkStarter.start();
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".online" + ".onlineprovider";
    }
}
