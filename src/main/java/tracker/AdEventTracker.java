package tracker;

import androidx.fragment.app.FragmentActivity;

import cn.vellavex.util.Logger;

/**
 * Records an advert's show ("展示") and click ("点击") events under its advert id (to the log; the ad
 * server's event route is not known). The loaders call it as track or report.
 */
public class AdEventTracker {

    public static void track(String aid, String event, FragmentActivity activity, Object extra) {
        Logger.info(Logger.TAG, "ad event: aid = " + aid + ", event = " + event + ", activity = " + activity);
    }

    public static void report(String aid, String event, FragmentActivity activity, Object extra) {
        track(aid, event, activity, extra);
    }
}
