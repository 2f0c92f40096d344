/*
 * A started service that puts a full-screen overlay window playing the configured call-show media
 * over an incoming call and takes it down again. onStartCommand reads the "phoneState" and
 * "phoneNumber" extras sent by CallService: code 1002 calls showOverlay, and codes 1003 and 1004
 * call removeOverlay. showOverlay builds a ParentView holding a FullVideoView that is given the
 * number and callbackListener. The answer, hang-up and close callbacks all remove the overlay
 * before doing anything else. removeOverlay detaches the view, clears windowManager and parentView
 * and calls stopSelf.
 */
package com.melririx.walltrend.service.call;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.valrotia.base.util.BaseExtKt;
import com.melririx.walltrend.custom.ParentView;
import com.melririx.walltrend.custom.call.FullVideoView;

import java.io.File;

import callback.PlaybackCallback;

import app.config3.OverlayPermissionUtil;
import app.config3.WallpaperSettings;
import app.config3.WallpaperUtils;
import app.config3.FloatWindowLayout;

import phone.CallbackHelper;

public class PhoneListenerService extends Service {
    public static final String LABEL = "thl eee";
    public WindowManager windowManager;
    public ParentView parentView;
    public WindowManager.LayoutParams layoutParams;
    public FullVideoView videoView;
    /**
     * Last state code received; -1 when the intent had no "phoneState" extra.
     */
    public int phoneState;

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean running;
    /**
     * Replaced on every start command and handed to FullVideoView when an overlay is built.
     */
    public static String phoneNumber;


    /**
     * Three checks run in order: a non-empty media path, a file that exists at that path, and
     * overlay permission. If any fails, it returns without adding a view, showing a toast only for
     * missing permission. windowManager is cleared first, so after an early return removeOverlay
     * has nothing to act on.
     */
    public final void showOverlay() {

        if (windowManager != null) {
            windowManager = null;
        }
        String path = WallpaperSettings.getCallShowMediaPath();
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);
        if (!file.exists())
            return;

        if (!OverlayPermissionUtil.hasOverlayPermission(getApplicationContext())) {
           WallpaperUtils.showToast(this,"未开启悬浮窗权限，无法使用来电秀！");
           return;
        }

        windowManager = (WindowManager) BaseExtKt.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // Removes a view left from an earlier ring before a new one is built, so repeated ringing
        // broadcasts don't stack windows.
        if (parentView != null) {
            windowManager.removeView(parentView);
            parentView.removeAllViews();
            parentView = null;
        }

        // 设置图片或者视频
        LinearLayout.LayoutParams barParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        parentView = new ParentView(BaseExtKt.getAppContext());
        videoView = new FullVideoView(BaseExtKt.getAppContext(), phoneNumber, callbackListener);
        parentView.addView(videoView, barParam);

        if (layoutParams != null) {
            layoutParams = null;
        }

        layoutParams = FloatWindowLayout.createLayoutParams(BaseExtKt.getAppContext());

        // Adds the window only when all three parts exist; otherwise removeOverlay runs its own
        // null check.
        if (windowManager == null || parentView == null || layoutParams == null) {
            removeOverlay();
        } else {

            windowManager.addView(parentView, layoutParams);

        }
    }

    /**
     * Each action removes the overlay first, so the window is gone before the answer or hang-up
     * request is made.
     */
    public PlaybackCallback callbackListener = new PlaybackCallback() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onAnswer() {
            removeOverlay();
            CallbackHelper.answerCall();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onHangup() {
            removeOverlay();
            CallbackHelper.hangUpCall();
        }

        @Override
        public void onClose() {
            removeOverlay();
        }
    };

    /**
     * 移除来电秀播放
     */
    public final void removeOverlay() {
        // Acts only while both references are set, so a second call, such as a close after a
        // hang-up, does nothing.
        if (windowManager != null && parentView != null) {
            windowManager.removeView(parentView);
            parentView = null;
            windowManager = null;
            //关闭来电服务
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // showOverlay clears this value and fetches it again, so it matters only for the
        // ended-call branch and removeOverlay checks.
        windowManager = (WindowManager) BaseExtKt.getAppContext().getSystemService(Context.WINDOW_SERVICE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can redeliver a null intent after restarting a started service; it is passed
        // to the default handling unchanged.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        phoneNumber = intent.getStringExtra("phoneNumber");
        phoneState = intent.getIntExtra("phoneState", -1);
        switch (phoneState) {
            // ringing
            case 1002:
                showOverlay();
                break;
            // call ended
            case 1003:
            // 1004 is handled the same way as 1003.
            case 1004:
                // The shared video is released only while an overlay is actually shown.
                if (windowManager != null && parentView != null) {
                    if (videoView != null) {
                        FullVideoView.releaseVideo();
                    }
                }
                removeOverlay();
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
