package app.ads2;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.model.AdRequest;
import cn.vellavex.ttlib.http.model.AdvertModel;

/** Builds the AdRequest of a stored advert for a screen. */
public class AdvertFactory {
    private static final AdvertFactory INSTANCE = new AdvertFactory();

    public static AdvertFactory getInstance() {
        return INSTANCE;
    }

    public AdRequest createRequest(AdvertModel model, FragmentActivity activity, FrameLayout layout) {
        AdRequest request = new AdRequest();
        request.model = model;
        request.activity = activity;
        request.layout = layout;
        return request;
    }

    public AdRequest createFeedRequest(AdvertModel model, FragmentActivity activity, boolean expressAd, FrameLayout layout, float width, float height, int count) {
        AdRequest request = createRequest(model, activity, layout);
        request.expressMode = expressAd;
        request.width = width;
        request.height = height;
        request.count = count;
        return request;
    }

    public AdRequest createSplashRequest(AdvertModel model, FragmentActivity activity, FrameLayout layout, boolean expressAd, boolean fullScreen, float ratio) {
        AdRequest request = createRequest(model, activity, layout);
        request.expressMode = expressAd;
        request.fullScreen = fullScreen;
        request.ratio = ratio;
        return request;
    }
}
