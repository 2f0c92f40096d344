package adconfig;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * One ad request as the loaders read it: the ad type that picks the loader (AdFactory), the slot's
 * code id, where it shows, its size (dp) and count, and the advert id that ad events are tracked
 * under. AdSdkFactory builds it.
 */
public class AdConfig {
    public int adType;
    public String codeId;
    public String aid;
    public Context context;
    public FragmentActivity activity;
    public FrameLayout container;
    public int adCount = 1;
    public int width;
    public int height;
    public String sizeKey;
    public boolean fullScreen;
    public boolean clickEyeEnabled;
    public float reservedHeight;

    public int getAdType() {
        return adType;
    }

    public String getCodeId() {
        return codeId;
    }

    /** The splash loader's name for the code id. */
    public String getPosId() {
        return codeId;
    }

    public Context getContext() {
        return context;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FrameLayout getContainer() {
        return container;
    }

    /** The splash loader's name for the container. */
    public FrameLayout getAdContainer() {
        return container;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSizeKey() {
        return sizeKey;
    }

    /** The advert id that shows and clicks are tracked under (also read as getTrackingId, getPlacement). */
    public String getAdName() {
        return aid;
    }

    public String getTrackingId() {
        return aid;
    }

    public String getPlacement() {
        return aid;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isClickEyeEnabled() {
        return clickEyeEnabled;
    }

    /** The height (dp) a non-full-screen splash leaves free at the bottom. */
    public float getReservedHeight() {
        return reservedHeight;
    }
}
