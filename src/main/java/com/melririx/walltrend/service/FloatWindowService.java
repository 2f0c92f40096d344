/*
 * Started service that draws the saved transparent-theme background, an image or a video, in a
 * floating window through one shared static FloatViewController. Intents carrying "state", "alpha"
 * or "volume" extras act as commands on the existing controller. Any other start, including one
 * with a null intent, loads the saved path and shows the media, creating the controller on first
 * use. onDestroy releases the controller and clears it, so the next show builds a new one.
 */
package com.melririx.walltrend.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.config3.FileTypes;
import app.config3.WallpaperSettings;

import com.valrotia.base.util.BaseExtKt;
import com.melririx.walltrend.bean.PicBean;
import com.melririx.walltrend.bean.VideoBean;

import floatwindow.FloatViewController;

import java.io.File;

public class FloatWindowService extends Service {
    /**
     * Assigned in onStartCommand just before showMedia; getWindowManager and showMedia dereference
     * it, so they must not run before a start.
     */
    public Context context;

    /**
     * Static; the window manager outlives single service instances, the controller is cleared on destroy.
     */
    public static FloatViewController floatView;

    public static WindowManager windowManager;
    public Handler handler = new Handler();

    public final WindowManager getWindowManager() {
        // Cached in the static field, so the WindowManager obtained through the first context is
        // reused afterwards.
        if (windowManager == null) windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        return windowManager;
    }

    public final void showMedia(String path, File file) {
        // One controller is kept across starts rather than one being created per start.
        if(null == floatView) {
            floatView = new FloatViewController(context, getWindowManager());
        }
        // getRealSize gives the full display including system bars, so the media is sized to the
        // whole screen; either helper returns -1 when no WindowManager is available.
        int screen_width = getScreenWidth();
        int screen_height = getScreenHeight();
        // Any file that FileTypes does not recognise as an image is handled as a video.
        if(FileTypes.isImageFile(file)) {
            PicBean bean = new PicBean();
            bean.setAlpha(WallpaperSettings.getTransparentThemeAlpha());
            bean.setFile(path);
            bean.setFile(true);
            bean.setWidth(screen_width);
            bean.setHeight(screen_height);
            floatView.showPicture(bean);
        } else {
            // The saved alpha and volume are passed together with the screen size.
            VideoBean bean = new VideoBean(WallpaperSettings.getTransparentThemeAlpha(), 0, 0, screen_width, screen_height, WallpaperSettings.getTransparentThemeVolume(), path, true);
            floatView.showVideo(bean);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != floatView) floatView.release();
        floatView = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(null != intent) {
            int alpha = intent.getIntExtra("alpha", -1);
            int volume = intent.getIntExtra("volume", -1);
            int state = intent.getIntExtra("state", -1);
            // Checked in order state, alpha, volume; only the first one present is applied, and
            // the method then returns. A state of 1 resumes and any other positive value (for
            // example 2) pauses. The default -1 means absent, so an alpha or volume of 0 still
            // counts as present.
            if (state > 0) {
                if(state == 1) {
                    // When no controller exists yet, these commands do nothing and do not create
                    // one.
                    if(null != floatView) floatView.resume();
                } else {
                    if(null != floatView) floatView.pause();
                }
                return super.onStartCommand(intent, flags, startId);
            }
            if(alpha >= 0) {
                if(null != floatView) floatView.setAlpha(alpha);
                return super.onStartCommand(intent, flags, startId);
            }
            if(volume >= 0) {
                if(null != floatView) floatView.setVolume(volume);
                return super.onStartCommand(intent, flags, startId);
            }
        }
        // Set only after the command branches, which never need it.
        context = FloatWindowService.this;
        String path = WallpaperSettings.getTransparentBgPath();
        // With no saved path or a missing file nothing new is shown, and any existing window stays
        // as it is.
        if(TextUtils.isEmpty(path)) return super.onStartCommand(intent, flags, startId);

        File file = new File(path);
        if(!file.exists()) return super.onStartCommand(intent, flags, startId);

        showMedia(path, file);
        return super.onStartCommand(intent, flags, startId);
    }

    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) BaseExtKt.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if(windowManager == null) return -1;
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) BaseExtKt.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if(windowManager == null) return -1;
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
