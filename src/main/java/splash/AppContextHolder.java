/*
 * Static holder for the application Context; it stays null until setAppContext runs, and
 * SplashClickEyeManager's constructor reads it.
 */
package splash;

import android.content.Context;

public class AppContextHolder {
    public static String processName = "process_name_xxxx";

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        AppContextHolder.appContext = appContext;
    }
}
