package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Moves the wheel by velocity/100 px per tick and slows it by 20 each tick. When |velocity| falls
 * to 20 or less, it stops and asks the handler for a FLING smooth scroll.
 */
public final class SmoothScrollTask extends TimerTask {
    public final float initialVelocity;
    public float velocity;
    public final WheelView wheelView;

    public SmoothScrollTask(WheelView view, float initialVelocity) {
        this.wheelView = view;
        this.initialVelocity = initialVelocity;
        // 标记值：表示velocity还未从initialVelocity取值
        this.velocity = 2.14748365E9f;
    }

    @Override
    public final void run() {
        // 2.14748365E9f is the sentinel set by the constructor, so this seeding happens only on
        // the first tick. The speed is clamped to ±2000, e.g. 3500 becomes 2000 and -2600 becomes
        // -2000.
        if (this.velocity == 2.14748365E9f) {
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                this.velocity = this.initialVelocity > 0.0f ? 2000.0f : -2000.0f;
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (((double) Math.abs(this.velocity)) >= 0.0f && ((double) Math.abs(this.velocity)) <= 20.0f) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Integer truncation, e.g. 2000 gives a step of 20 and 99 gives 0.
        int step = (int) (this.velocity / 100.0f);
        WheelView wheelView = this.wheelView;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - ((float) step));
        float maxScrollY;
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float minScrollY = (float) ((-this.wheelView.getInitPosition()) * itemHeight);
            maxScrollY = (float) (((this.wheelView.getItemsCount() - 1) - this.wheelView.getInitPosition()) * itemHeight);
            // totalScrollY + step is the position before this tick. Within a quarter item of an
            // end, the bound becomes that position, so the clamp below pulls the wheel back to it.
            if (((double) this.wheelView.getTotalScrollY()) - (((double) itemHeight) * 0.25d) < ((double) minScrollY)) {
                minScrollY = (float) (this.wheelView.getTotalScrollY() + step);
            } else if (((double) this.wheelView.getTotalScrollY()) + (((double) itemHeight) * 0.25d) > ((double) maxScrollY)) {
                maxScrollY = (float) (this.wheelView.getTotalScrollY() + step);
            }
            // On reaching a bound, velocity is forced to ±40 to bounce back inward.
            if (((double) this.wheelView.getTotalScrollY()) <= ((double) minScrollY)) {
                this.velocity = 40.0f;
                this.wheelView.setTotalScrollY((int) minScrollY);
            } else if (((double) this.wheelView.getTotalScrollY()) >= ((double) maxScrollY)) {
                this.wheelView.setTotalScrollY((int) maxScrollY);
                this.velocity = -40.0f;
            }
        }
        float currentVelocity = this.velocity;
        if (currentVelocity < 0.0f) {
            this.velocity = currentVelocity + 20.0f;
        } else {
            this.velocity = currentVelocity - 20.0f;
        }
        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
