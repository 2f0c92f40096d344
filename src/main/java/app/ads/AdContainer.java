/*
 * Holds one overlay ad view and the listener given at construction. inflate must run before
 * getContainer yields a view or setVisible is called; release drops both references, so setVisible
 * fails until inflate runs again.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.vellavex.ttlib.R;

/**
 * 广告容器
 */
public class AdContainer {

    public AdContainerListener listener;

    public FrameLayout container;

    public FrameLayout getContainer() {
        return container;
    }

    public AdContainer(AdContainerListener listener) {
        this.listener = listener;
    }

    public void inflate(Context context) {
        // Inflated with a null parent, so the view stays unattached until a caller adds it to a
        // hierarchy.
        container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.tt_activity_active_ad_container, null);
    }

    public void release() {
        listener = null;
        container = null;
    }

    public void setVisible(boolean isShown) {
        container.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    public interface AdContainerListener {
        void onError(int code, String message);

        void onLoaded();

        void onShow();

        void onClosed();
    }
}
