/*
 * Started service that owns a ScreenLockHelper for its whole lifetime. On every start it passes
 * the saved wallpaper path to the helper, provided a file exists at that path. The static running
 * flag is true from onCreate to onDestroy, so other code can check whether the service is alive.
 */
package com.melririx.walltrend.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.valrotia.base.util.UserPrefs;

import java.io.File;

import lockscreen.ScreenLockHelper;

public class ScreenLockService extends Service {

    public static boolean running;
    /**
     * Created in onCreate; lockWithSavedPath relies on that having happened first.
     */
    public ScreenLockHelper lockHelper;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        lockHelper = new ScreenLockHelper(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lockWithSavedPath();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void lockWithSavedPath() {
        String path = UserPrefs.instance.getPathDongBiZhi2();
        // With an empty or stale path nothing is locked, and the start still completes normally.
        if (TextUtils.isEmpty(path)) return;
        if (!new File(path).exists()) return;
        lockHelper.lock(path);
    }

    @Override
    public void onDestroy() {
        if (null != lockHelper) lockHelper.release();
        running = false;
        super.onDestroy();
    }

}
