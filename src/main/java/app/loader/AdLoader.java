package app.loader;

import ad.provider.AdController;
import ad.provider.AdFactory;
import adconfig.AdConfig;
import app.callback.SimpleAdCallback;

/** Starts an ad: AdFactory picks the loader by the config's ad type, and setting its listener loads it. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdConfig config, SimpleAdCallback callback) {
        AdController controller = AdFactory.getInstance().createAdLoader(config);
        if (controller != null) {
            controller.setListener(callback);
        }
    }
}
