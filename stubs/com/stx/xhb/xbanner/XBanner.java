// Stand-in for the XBanner carousel (com.stx.xhb.xbanner, not served): the members the banner
// manager calls. It shows one ImageView page at a time, filled by the loader set with p(), turns the
// page every auto-play interval once y() starts it, and tells the click listener of the page tapped.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, android.view.View view, int position);
    }

    /** Fills a page's view with its model's image. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, android.view.View view, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final ImageView page;
    private OnItemClickListener clickListener;
    private XBannerAdapter adapter;
    private int autoPlayTime = 5000;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                showPage((current + 1) % data.size());
            }
            postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setOnClickListener(v -> {
            if (clickListener != null && current < data.size()) {
                clickListener.onItemClick(this, data.get(current), page, current);
            }
        });
    }

    public void setBannerData(List<?> models) {
        data.clear();
        data.addAll(models);
        showPage(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /** Sets the page loader (XBanner's loadImage). */
    public void p(XBannerAdapter adapter) {
        this.adapter = adapter;
        showPage(current);
    }

    public void setAutoPalyTime(int ms) {
        autoPlayTime = ms;
    }

    /** Starts the auto play (XBanner's startAutoPlay). */
    public void y() {
        removeCallbacks(turn);
        postDelayed(turn, autoPlayTime);
    }

    private void showPage(int position) {
        current = position;
        if (adapter != null && position < data.size()) {
            adapter.loadBanner(this, data.get(position), page, position);
        }
    }
}
