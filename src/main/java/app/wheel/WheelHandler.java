package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * Runs posted messages on this handler's thread. 1000 redraws, 2000 starts a FLING smooth scroll,
 * 3000 reports the selected item, and any other code is ignored.
 */
public final class WheelHandler extends Handler {
    public static final int MSG_FLING = 2000;
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SCROLL_END = 3000;
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != MSG_INVALIDATE) {
            if (what != MSG_FLING) {
                if (what == MSG_SCROLL_END) {
                    this.wheelView.onItemSelected();
                }
                return;
            }
            this.wheelView.smoothScroll(WheelView.ACTION.FLING);
            return;
        }
        this.wheelView.invalidate();
    }
}
