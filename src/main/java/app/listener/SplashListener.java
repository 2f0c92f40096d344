package app.listener;

/** A splash caller: also told whether the splash was shown. */
public interface SplashListener extends AdCallback {
    void onSplashResult(boolean shown);
}
