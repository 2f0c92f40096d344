package app.callback;

/**
 * The events an ad loader reports to AdLoadHelper. Loaders also report a click as onAdClick and the
 * end of an ad without a close (a skipped video, a request that cannot go on) as onFinish or
 * onAdFinished.
 */
public interface SimpleAdCallback {
    void onAdClicked(int type);

    void onAdSkip();

    void onAdClose();

    void onError(int code, String msg);

    default void onAdClick(int type) {
        onAdClicked(type);
    }

    default void onFinish() {
        onAdSkip();
    }

    default void onAdFinished() {
        onAdSkip();
    }
}
