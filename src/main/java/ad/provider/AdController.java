/*
 * Ad loader contract: register a callback, and release the ad when done.
 */
package ad.provider;

import app.callback.SimpleAdCallback;

public interface AdController {
    void setListener(SimpleAdCallback adCallback);

    void onRelease();

}
