package listener;

import app.listener.SplashListener;

/**
 * The splash screen's ad listener, under its own method names: onAdClosed(shown) is the splash
 * result, onAdFinish the end of the splash.
 */
public interface AdListener extends SplashListener {
    void onAdClosed(boolean isAdClose);

    void onAdFinish();

    @Override
    default void onSplashResult(boolean shown) {
        onAdClosed(shown);
    }

    @Override
    default void onFinish() {
        onAdFinish();
    }
}
