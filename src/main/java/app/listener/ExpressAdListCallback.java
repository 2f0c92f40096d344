package app.listener;

import java.util.List;

import app.ads.ExpressAdWrapper;

/** A feed list caller: gets the rendered ads to show in its own list. */
public interface ExpressAdListCallback extends AdCallback {
    void onFeedLoaded(List<ExpressAdWrapper> ads);
}
