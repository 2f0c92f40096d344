package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Scrolls by a tenth of the remaining velocity per tick, so the motion decays geometrically.
 */
public final class FlingTask extends TimerTask {
    public int initialVelocity;
    public int step;
    public int velocity;
    public final WheelView wheelView;

    public FlingTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        this.velocity = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first tick; only then is initialVelocity taken.
        if (this.velocity == Integer.MAX_VALUE) {
            this.velocity = this.initialVelocity;
        }
        this.step = (int) (((float) this.velocity) * 0.1f);
        // Keeps the step nonzero so the velocity always shrinks, e.g. velocity 7 gives step 0,
        // which is replaced by 1.
        if ((float) this.step == 0.0f) {
            if (this.velocity < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        // Finishes once |velocity| is at most 1; message 3000 reports the selection.
        if (Math.abs(this.velocity) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        WheelView wheelView = this.wheelView;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + this.step);
        if (!this.wheelView.isLoop()) {
            float itemHeight = (float) this.wheelView.getItemHeight();
            float initPosition = ((float) (-this.wheelView.getInitPosition())) * itemHeight;
            float itemsCount = (((float) (this.wheelView.getItemsCount() - 1)) - ((float) this.wheelView.getInitPosition())) * itemHeight;
            // A step that would reach or pass either end is undone, and the fling ends there
            // instead.
            if (((float) this.wheelView.getTotalScrollY()) <= initPosition || ((float) this.wheelView.getTotalScrollY()) >= itemsCount) {
                wheelView = this.wheelView;
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - this.step);
                this.wheelView.cancelFuture();
                this.wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        this.wheelView.getHandler().sendEmptyMessage(1000);
        // For example, velocity 100 moves 10 px and leaves 90.
        this.velocity -= this.step;
    }
}
