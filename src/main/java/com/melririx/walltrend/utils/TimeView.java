/*
 * A text view that shows the current time as a zero-padded 24-hour "HH:mm" string and refreshes it
 * once a minute. Each constructor calls startTicking, which draws the time at once and then has
 * MinuteTicker schedule a message for the next minute boundary. Each message it handles redraws
 * the time and schedules the next one. The handler is created along with the view, so its messages
 * run on the looper of the thread that built the view, even though TickerThread is what calls
 * resume().
 */
package com.melririx.walltrend.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class TimeView extends AppCompatTextView {
    public MinuteTicker ticker = new MinuteTicker();
    public TextView textView = this;
    /**
     * Last text written by updateTime.
     */
    public String timeText;

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startTicking(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startTicking(context);
    }

    public TimeView(Context context) {
        super(context);
        startTicking(context);

    }

    public final void startTicking(Context context) {
        // Any exception from the first draw or from starting the thread is printed and swallowed,
        // so construction still completes.
        try {
            updateTime();
            new TickerThread().start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class TickerThread extends Thread {
        @Override
        public void run() {
            ticker.resume();
        }
    }

    public class MinuteTicker extends Handler {
        public boolean paused;

        /**
         * Example: at 10:15:42 the delay is 18 seconds, so the tick lands near 10:16:00; at second
         * 0 it waits the full 60 seconds.
         */
        public final void scheduleTick() {
            final int seconds = 60 - Calendar.getInstance().get(Calendar.SECOND);

            sendMessageDelayed(obtainMessage(/* what */0), /* delay */
                    (long) seconds * 1000);
        }

        public void resume() {
            paused = false;
            scheduleTick();
        }

        /**
         * Removes the pending tick; the flag makes any message already handed out do nothing.
         */
        public void pause() {
            paused = true;
            removeMessages(0);
        }

        @Override
        public void handleMessage(final Message m) {
            super.handleMessage(m);
            // A paused ticker neither redraws nor reschedules, so ticking stops until resume() is
            // called.
            if (paused) {
                return;
            }

            updateTime();
            scheduleTick();
        }
    }

    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String strHour = String.valueOf(hour);
        String strMinute = String.valueOf(minute);
        // Example: 9:05 becomes "09:05", while 14:30 stays "14:30".
        if (minute < 10) {
            strMinute = "0" + minute;
        }

        if (hour < 10) {
            strHour = "0" + hour;
        }

        timeText = strHour + ":" + strMinute;
        textView.setText(timeText);
    }

}
