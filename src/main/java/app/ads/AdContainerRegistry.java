package app.ads;

import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class AdContainerRegistry {

    /**
     * Weak keys let containers be collected; each container keeps only its latest listener.
     */
    public static Map<ViewGroup, AdDownloadListener> containers = new WeakHashMap<>();

    public static void register(ViewGroup ad, AdDownloadListener downloadListener) {
        containers.put(ad, downloadListener);
    }

    public static boolean isRegistered(ViewGroup ad, AdDownloadListener listener) {
        // With no entries, nothing can match.
        if (containers.isEmpty()) return false;
        return (containers.get(ad) == listener);
    }
}
