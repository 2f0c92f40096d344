package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * The network clients' runtime settings: server base URL, debug and encrypt switches, and the app's
 * identity (package, version, channel, device id) that goes with every request.
 */
public class AppConfig {

    public static String baseUrl = "";
    public static boolean debug = false;
    public static boolean encrypt = false;
    public static String packageName = "";
    public static String version = "";
    public static int versionCode = 0;
    public static String channel = "";
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private static final AppConfig INSTANCE = new AppConfig();
    /** The settings the ad SDK is initialised with. */
    public static final AppConfig config = INSTANCE;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The platform setup: context and server, then version and channel. */
    public static void init(Context context, String baseUrl, String packageName, String version, int versionCode, String channel) {
        AppConfig.context = context.getApplicationContext();
        AppConfig.baseUrl = baseUrl;
        init(packageName, version, versionCode, channel, debug);
    }

    /** The app's identity and debug switch. */
    public static void init(String packageName, String version, int versionCode, String channel, boolean debug) {
        AppConfig.packageName = packageName;
        AppConfig.version = version;
        AppConfig.versionCode = versionCode;
        AppConfig.channel = channel;
        AppConfig.debug = debug;
    }

    /** The configured package name, else the running app's. */
    public String getPackageName() {
        if ((packageName == null || packageName.isEmpty()) && context != null) {
            return context.getPackageName();
        }
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public interface Signer {
        String sign(Context context);
    }

    /** Signs as the app: the MD5 (hex) of its first signing certificate, "" when it has none. */
    public static Signer getSigner() {
        return AppConfig::signatureMd5;
    }

    @SuppressWarnings("deprecation")
    private static String signatureMd5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
