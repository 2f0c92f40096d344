package ad.provider;

import callback.AdCallback;

public interface AdController {
    /**
     * In the shown implementations this also starts loading the ad.
     */
    void setListener(AdCallback adCallback);

    void onRelease();

}
