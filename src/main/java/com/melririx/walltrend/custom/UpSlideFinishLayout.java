package com.melririx.walltrend.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Follows an upward drag; released past a quarter of its height it reports onFinish, otherwise it
 * springs back.
 */
public class UpSlideFinishLayout extends RelativeLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;
    private float downY;

    public UpSlideFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getRawY();
        return ev.getAction() == MotionEvent.ACTION_MOVE && downY - ev.getRawY() > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float up = downY - event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(-Math.max(0, up));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTranslationY(0);
                if (event.getAction() == MotionEvent.ACTION_UP && up > getHeight() / 4f
                        && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
