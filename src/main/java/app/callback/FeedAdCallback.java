package app.callback;

import java.util.List;

import app.ads.ExpressAdWrapper;

/** A feed list: the base events and the rendered ads, which the loader hands over as onAdsLoaded. */
public interface FeedAdCallback extends SimpleAdCallback {
    void onFeedAdLoaded(List<ExpressAdWrapper> ads);

    void onLoadFinish();

    default void onAdsLoaded(List<ExpressAdWrapper> ads) {
        onFeedAdLoaded(ads);
    }
}
