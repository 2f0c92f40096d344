package cn.vellavex.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Reports ad events (to the log): each ad request, and the start of an ad flow on a screen.
 */
public final class AdEventReporter {

    private AdEventReporter() {
    }

    public static void reportRequest(Context context) {
        Logger.info(Logger.TAG, "ad request, context: " + context);
    }

    public static void start(FragmentActivity activity) {
        Logger.info(Logger.TAG, "ad start, activity: " + activity);
    }
}
