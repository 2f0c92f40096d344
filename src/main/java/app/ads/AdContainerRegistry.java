package app.ads;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AdContainerRegistry {

    /**
     * Weak keys let containers be collected; each container keeps only its latest listener. The
     * listener holds its container, so it is held weakly too (its ad keeps it alive).
     */
    public static Map<ViewGroup, WeakReference<AdDownloadListener>> containers = new WeakHashMap<>();

    public static void register(ViewGroup ad, AdDownloadListener downloadListener) {
        containers.put(ad, new WeakReference<>(downloadListener));
    }

    public static boolean isRegistered(ViewGroup ad, AdDownloadListener listener) {
        // With no entries, nothing can match.
        if (containers.isEmpty()) return false;
        WeakReference<AdDownloadListener> registered = containers.get(ad);
        return registered != null && registered.get() == listener;
    }
}
