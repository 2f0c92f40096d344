package starter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

/**
 * The user and app values the online page and the ad SDK are started with. init() takes them
 * from the user and the context; appId and baseUrl stay empty, as nothing in the app sets them.
 */
public class AdSdkStarter {
    public static String userId = "";
    public static String avatar = "";
    public static String nickname = "";
    public static String packageName = "";
    public static String appName = "";
    public static String appVersion = "";
    public static String deviceId = "";
    public static String appId = "";
    public static String baseUrl = "";

    public static void init(Context context, String avatar, String nickname, String userId) {
        AdSdkStarter.avatar = avatar;
        AdSdkStarter.nickname = nickname;
        AdSdkStarter.userId = userId;
        packageName = context.getPackageName();
        appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            appVersion = "";
        }
    }

    /** Nothing beyond init's values needs starting for the online page. */
    public static void start() {
    }
}
