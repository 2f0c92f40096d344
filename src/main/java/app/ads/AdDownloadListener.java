/*
 * Receives download progress callbacks for one ad container. It acts on them only while
 * AdContainerRegistry still maps that container to this very listener, so a listener replaced by a
 * newer one for the same container goes quiet.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AdDownloadListener implements TTAppDownloadListener {
    public static final String TAG = "FeedDownloadListener";
    public ViewGroup container;
    public boolean started = false;

    public AdDownloadListener(ViewGroup container) {
        this.container = container;
    }

    /**
     * Identity check against the registry; it is also false when the registry is empty or the
     * container was never registered.
     */
    public boolean isAttached() {
        return AdContainerRegistry.isRegistered(container, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isAttached()) return;
        // started flips to true on the first progress report received while attached, and stays
        // true from then on.
        if (!started) {
            started = true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isAttached()) return;
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isAttached()) return;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isAttached()) return;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isAttached()) return;
    }

    @Override
    public void onIdle() {
        if (!isAttached()) return;
    }
}
