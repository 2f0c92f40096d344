/*
 * Places an ad view over an Activity's content area and removes it again, finding it by a shared
 * view tag. WindowAd pairs an Activity with an AdContainer whose listener callbacks do nothing.
 * show inflates the view, addAdView attaches it under android.R.id.content (or the decor view)
 * with that tag, removeAdViews detaches tagged children, and hide drops the container's
 * references.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdManager {
    public static String TAG = "window_active_ad";

    public static String getTag() {
        return TAG;
    }

    public static WindowAd createWindowAd(Activity activity) {
        return new WindowAd(activity);
    }

    /**
     * 覆盖在 Activity 内容区上的广告窗口，按标签查找
     */
    public static class WindowAd {
        public Activity activity;
        public AdContainer container;

        public WindowAd(Activity activity) {
            this.activity = activity;
            container = new AdContainer(new AdContainer.AdContainerListener() {
                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onLoaded() {

                }

                @Override
                public void onShow() {

                }

                @Override
                public void onClosed() {

                }
            });
        }

        public final void removeAdViews() {
            ViewGroup v;
            v = activity.findViewById(android.R.id.content);
            if (v == null) {
                v = (ViewGroup) activity.getWindow().getDecorView();
            }
            if (v != null) {
                for (int i = 0; i < v.getChildCount(); i++) {
                    View subView = v.getChildAt(i);
                    // Tag comparison is by reference, so a child matches only when its tag is the
                    // very TAG object set by addAdView.
                    if (subView.getTag() == getTag()) {
                        v.removeView(subView);
                    }
                }
            }

        }

        public void show() {
            container.inflate(activity);
        }

        public void hide() {
            // Releasing does not detach the view from the window; removeAdViews does that.
            container.release();
        }

        public final void addAdView() {
            ViewGroup v;
            v = activity.findViewById(android.R.id.content);
            if (v == null) {
                v = (FrameLayout) activity.getWindow().getDecorView();
            }
            FrameLayout adHolder = null;
            if (v != null) {
                for (int i = 0; i < v.getChildCount(); i++) {
                    View subView = v.getChildAt(i);
                    if (subView.getTag() == getTag()) {
                        adHolder = (FrameLayout) subView;
                        break;
                    }
                }
            }
            // The first tagged child found is removed when it is some other view; when it already
            // is this container's view it stays attached and only its children are cleared.
            if (adHolder != null && adHolder != container.getContainer()) {
                v.removeView(adHolder);
                adHolder = null;
            }
            if (adHolder == null) {
                // Requires show() to have run; otherwise getContainer returns null here.
                FrameLayout aui = (FrameLayout) container.getContainer();
                aui.setTag(getTag());
                v.addView(aui, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                aui.bringToFront();
                // Clickable so touches on the overlay are consumed instead of reaching the content
                // beneath.
                aui.setClickable(true);
            } else {
                adHolder.removeAllViews();
            }

            container.setVisible(true);
        }
    }
}
