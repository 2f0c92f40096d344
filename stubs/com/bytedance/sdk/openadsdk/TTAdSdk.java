// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served here): every request is
// filled with a plain placeholder ad, a solid view with the word "Ad" and a close.
package com.bytedance.sdk.openadsdk;


/** The SDK's entry point: its manager makes the ad loaders. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = PlaceholderAdNative::new;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
