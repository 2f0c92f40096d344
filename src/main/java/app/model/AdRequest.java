package app.model;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.vellavex.ttlib.http.model.AdvertModel;

/**
 * A stored advert to show on a screen: its ad type (the advert's own), the container, and for
 * feeds the size and count, for splashes the display options. AdvertFactory builds it.
 */
public class AdRequest {
    public FragmentActivity activity;
    public AdvertModel model;
    public FrameLayout layout;
    public float width;
    public float height;
    public int count = 1;
    public boolean expressMode;
    public boolean fullScreen;
    public float ratio;

    public FragmentActivity getActivity() {
        return activity;
    }

    public AdvertModel getModel() {
        return model;
    }

    public FrameLayout getLayout() {
        return layout;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public int getAdType() {
        return model.getAdvert_type();
    }

    public boolean isExpressMode() {
        return expressMode;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public float getRatio() {
        return ratio;
    }
}
