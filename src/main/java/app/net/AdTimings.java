package app.net;

import cn.vellavex.ttlib.http.model.OnlineData;

/**
 * The ad layer's settings: the ad server's base URL, the time in the background (ms) after which
 * coming back shows an ad, whether paying needs the agreement ticked, and the online-service
 * account. The app sets the base URL and OnlineRequester the account; the others keep these
 * defaults.
 */
public class AdTimings {
    public static String baseUrl = "";
    public static long minBackgroundTime = 30 * 1000L;
    private static final boolean agreementRequired = true;
    private static OnlineData onlineData = new OnlineData();

    public static boolean isAgreementRequired() {
        return agreementRequired;
    }

    public static OnlineData getOnlineData() {
        return onlineData;
    }

    public static void setOnlineData(OnlineData data) {
        onlineData = data;
    }
}
