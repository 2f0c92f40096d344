package com.selnovel.common.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Main-process start-up of the library's helpers, run from RootApplication.onCreate.
 */
public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppLogger.init(debuggable, application);
    }
}
