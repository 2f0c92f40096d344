package app.callback;

/** A feed ad in a container: the base events and the user's dislike; the loader's close is onAdClose. */
public interface BannerAdCallback2 extends SimpleAdCallback {
    void onDislike(String msg);

    default void close() {
        onAdClose();
    }
}
