// Stand-in for CToolBar of the maker's widget library (com.selnovel.library, not in the tree): a
// title bar with a left (back) text and a centred title. A tap on the left text goes to the
// listener, whose default onClick finishes the hosting activity.
package com.selnovel.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CToolBar extends FrameLayout {

    public final TextView left_tv;
    public final TextView center_tv;
    public OnCToolBarClickListener listener;

    public CToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left_tv = new TextView(context);
        left_tv.setText("返回");
        left_tv.setGravity(Gravity.CENTER_VERTICAL);
        addView(left_tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        center_tv = new TextView(context);
        center_tv.setGravity(Gravity.CENTER);
        addView(center_tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnCToolBarClickListener(new OnCToolBarClickListener());
        left_tv.setOnClickListener(v -> listener.onClick());
    }

    public void setShowLeft(boolean showLeft) {
        left_tv.setVisibility(showLeft ? VISIBLE : GONE);
    }

    public TextView getLeft_tv() {
        return left_tv;
    }

    public void setCenterText(String text) {
        center_tv.setText(text);
    }

    public void setOnCToolBarClickListener(OnCToolBarClickListener listener) {
        listener.toolBar = this;
        this.listener = listener;
    }

    public static class OnCToolBarClickListener {
        public CToolBar toolBar;

        public void onClick() {
            Context context = toolBar.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
