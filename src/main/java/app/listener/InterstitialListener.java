package app.listener;

/** A caller of a rewarded interstitial: told of a close without reward, and errors. */
public interface InterstitialListener extends AdCallback {
    void onCloseNoReward();

    void onError(int code, String msg);
}
