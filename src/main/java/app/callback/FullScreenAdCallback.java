package app.callback;

/** An interstitial or full-screen ad: the base events and its dismissal. */
public interface FullScreenAdCallback extends SimpleAdCallback {
    void onAdDismiss();
}
