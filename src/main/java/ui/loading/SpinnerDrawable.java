/*
 * Draws twelve rounded bars around the centre with stepped fading, and spins them with a
 * ValueAnimator. The bar Path is built once per bounds size. Each animation frame sets rotation,
 * snapped to 30-degree steps, and calls invalidateSelf so draw repaints. start and stop attach and
 * detach this drawable as the update listener.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseIndicatorDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedWidth = 0, cachedHeight = 0;

    public int rotation;

    private static final int DEGREE_PER_STEP = 30;
    private static final int COUNT_OF_ACTIVE_POINTER = 3;
    private static final long DURATION_PER_ROUND = 10000;

    public Path path;
    public ValueAnimator animator;

    public SpinnerDrawable() {
        rotation = 0;
        path = new Path();
        // Values run from 30 to 3600 over 10 s and then restart, which is about one turn per
        // second.
        animator = ValueAnimator.ofInt(DEGREE_PER_STEP, 360 * 10);
        animator.setDuration(DURATION_PER_ROUND);
        // null gives linear timing.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Bar thickness scales with width and is never under 1 px: 220 px wide gives radius 10.
        float radius = Math.max(1, width / 22f);

        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            // The bar runs from the right edge inward. With radius 10 and width 220, the end caps
            // are centred at 210 and 170, so the bar spans x 160 to 220.
            path.addRect(width - radius * (2 * COUNT_OF_ACTIVE_POINTER - 1), height / 2f - radius,
                    width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * (2 * COUNT_OF_ACTIVE_POINTER - 1), height / 2f, radius,
                    Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 360 / DEGREE_PER_STEP; i++) {
            // Alpha grows with i: i = 0 gives 85 and i = 5 gives 170, so successive bars fade in
            // around the circle.
            paint.setAlpha(255 * (i + 5) / 15);
            // Rotating before each draw puts the first bar 30 degrees past rotation.
            canvas.rotate(DEGREE_PER_STEP, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }



    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle to a multiple of 30: 95 becomes 90. The image therefore
        // changes only every 30 degrees, though invalidateSelf runs every frame.
        rotation = (int) animation.getAnimatedValue() / DEGREE_PER_STEP * DEGREE_PER_STEP;
        invalidateSelf();
    }



    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only here, so an animator that is not running has no listener
            // and causes no redraws.
            animator.addUpdateListener(this);
            animator.start();
        }
    }



    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so a later start attaches exactly one update
            // listener again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
