package app.callback;

/** A splash ad: the base events, its show, and its end by timeout, hiding or count-down (onAdTimeOver). */
public interface SplashAdListener extends SimpleAdCallback {
    void onTimeout();

    void onHide();

    void onTimeOver();

    void onShow();

    default void onAdTimeOver() {
        onTimeOver();
    }
}
