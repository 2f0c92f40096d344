package com.melririx.walltrend.custom.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A slide track: dragging along it carries the move view with the finger, and letting go past most
 * of the track calls the listener. The move view springs back either way.
 */
public class LockSlidingView extends FrameLayout {
    private static final float DONE_FRACTION = 0.7f;
    private View moveView;
    private Listener listener;
    private float downX;

    public interface Listener {
        void onSlideDone();
    }

    public LockSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoveView(View moveView) {
        this.moveView = moveView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moveView != null) {
                    moveView.setTranslationX(Math.min(dx, getWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moveView != null) {
                    moveView.setTranslationX(0);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx >= getWidth() * DONE_FRACTION
                        && listener != null) {
                    listener.onSlideDone();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
