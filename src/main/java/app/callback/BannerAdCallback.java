package app.callback;

/** A template banner's events: the base ones and the user's dislike. */
public interface BannerAdCallback extends SimpleAdCallback {
    void onDislike(String msg);
}
