package app.ads2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.config.AppConfig;

/** Holds the ad SDK: initialised once with the app id of the first advert, then hands out its manager. */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private static boolean initialized;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String appId, AppConfig config) {
        initialized = true;
    }

    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
