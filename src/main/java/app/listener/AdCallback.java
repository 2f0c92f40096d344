package app.listener;

/** A caller's listener for an ad: told once the ad is over (closed, skipped or failed). */
public interface AdCallback {
    void onFinish();
}
