// Stand-in for contrarywind's WheelView (com.contrarywind.view.WheelView), which the registry
// does not serve: the scroll state and the members that the app.wheel tasks and handler call.
// smoothScroll(FLING) snaps the wheel to the nearest item with app.wheel.FlingTask, run every
// 10 ms on a scheduler, and onItemSelected() takes the item that the wheel then stands on.
package com.contrarywind.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.FlingTask;
import app.wheel.WheelHandler;

public class WheelView extends View {

    public enum ACTION {
        FLING
    }

    private final Handler handler = new WheelHandler(this);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;

    private final int itemsCount;
    private final float itemHeight;
    private final boolean loop;
    private final int initPosition;
    private volatile float totalScrollY;
    private int currentItem;

    public WheelView(Context context, int itemsCount, float itemHeight, boolean loop, int initPosition) {
        super(context);
        this.itemsCount = itemsCount;
        this.itemHeight = itemHeight;
        this.loop = loop;
        this.initPosition = initPosition;
        this.currentItem = initPosition;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public synchronized void cancelFuture() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    /** Moves the wheel by the offset that brings the nearest item to the centre. */
    public synchronized void smoothScroll(ACTION action) {
        cancelFuture();
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        future = executor.scheduleWithFixedDelay(new FlingTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        int item = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            item = ((item % itemsCount) + itemsCount) % itemsCount;
        } else {
            item = Math.max(0, Math.min(itemsCount - 1, item));
        }
        currentItem = item;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }
}
