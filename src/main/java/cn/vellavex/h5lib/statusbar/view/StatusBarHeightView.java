package cn.vellavex.h5lib.statusbar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.vellavex.ttlib.R;

/**
 * Stands where the status bar lies over a screen drawn under it. With tt_use_type 0 (the default)
 * the view is as tall as the status bar; with 1 it pads its children down by that height.
 */
public class StatusBarHeightView extends FrameLayout {
    private static final int USE_HEIGHT = 0;
    private final int useType;
    private final int statusBarHeight;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tt_StatusBarHeightView);
        useType = a.getInt(R.styleable.tt_StatusBarHeightView_tt_use_type, USE_HEIGHT);
        a.recycle();
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        if (useType != USE_HEIGHT) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useType == USE_HEIGHT) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
