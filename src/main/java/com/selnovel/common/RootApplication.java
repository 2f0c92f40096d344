/*
 * Application subclass that publishes itself through a static field and, only in the main process,
 * configures the loading library's default callback, global immersion bar defaults and
 * AppInitializer. getCacheDirPath is a static helper that does not depend on that state.
 */
package com.selnovel.common;

import loading.LoadingManager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.selnovel.common.utils.AppInitializer;

import java.io.IOException;

import callback.ImmersionCallback;
import config.ImmersionBarConfig;

/**
 * 应用程序入口
 */
public class RootApplication extends Application {

    /**
     * Assigned in the constructor, so getAppContext returns it from then on, before
     * attachBaseContext and onCreate run; it is null until the application object is constructed.
     */
    public static RootApplication instance;

   
    /**
     * Prefers the external cache directory's canonical path and falls back to the internal cache
     * when external is unavailable or empty; an IOException on the external path skips the
     * fallback, and null is returned.
     */
    public static String getCacheDirPath(Context context) {
        String cachePath = null;
        try {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getCanonicalPath();
            }
            if (TextUtils.isEmpty(cachePath)) {
                cachePath = context.getCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cachePath;
    }


    public static Context getAppContext() {
        return instance;
    }


    public RootApplication() {
        super();
        instance = this;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The loading callback, immersion bar defaults and AppInitializer are set up only when
        // ProcessUtils.isMainProcess() returns true; otherwise none of them run.
        if (ProcessUtils.isMainProcess()) {
            LoadingManager.setDebug(false);
            LoadingManager.setDefaultCallback(new ImmersionCallback());
            initImmersionBar();
            AppInitializer.init(this);
        }
    }

    public final void initImmersionBar() {
        ImmersionBarConfig.ImmersionBarBuilder.create()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .fullScreen(false)
                .keyboardEnable(true)
                .apply();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
