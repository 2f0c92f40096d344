/*
 * Live wallpaper that loops a saved video on the wallpaper surface, starting muted, and accepts
 * control commands from the rest of the app. The static send*Broadcast helpers emit a
 * package-scoped broadcast carrying one ACTION_* code. Each VideoEngine registers a
 * CommandReceiver for that broadcast in onCreate and unregisters it in onDestroy. The player
 * exists from surface creation until surface destruction. The service-level paused field, shared
 * by all engines, records a user pause so that visibility changes do not restart playback.
 */
package com.melririx.walltrend.service;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import helper.WallpaperPaths;

import java.io.IOException;

public class VideoWallpaperService extends WallpaperService {

    public static final String TAG = "VideoWallpaperService";
    /**
     * The action only has to match between the helpers and the engine's IntentFilter; setPackage
     * keeps delivery inside this app.
     */
    public static final String ACTION_VIDEO_WALLPAPER = "cn.jjpengcheng.video_wallpaper_service";
    public static final String EXTRA_ACTION = "action_video_wallpaper_service";
    /**
     * These codes are private to this service; any other value, or a missing extra read as -1,
     * matches no case and is ignored.
     */
    public static final int ACTION_MUTE = 0x0105;
    public static final int ACTION_UNMUTE = 0x0106;
    public static final int ACTION_PAUSE = 0x0107;
    public static final int ACTION_PLAY = 0x0108;
    public static final int ACTION_STOP = 0x0109;
    public static final String EXTRA_VIDEO_PATH = "video_wallpaper_path";
    /**
     * Static; holds the path read most recently by any engine's onSurfaceCreated.
     */
    public static String videoPath;

    /**
     * 发送暂停广播
     */
    public static void sendPauseBroadcast(@NonNull Context context) {
        // A pause sets paused, so the video stays paused when the wallpaper becomes visible again.
        Intent intent = new Intent(ACTION_VIDEO_WALLPAPER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACTION, ACTION_PAUSE);
        context.sendBroadcast(intent);
    }

    /**
     * 发送播放广播
     */
    public static void sendPlayBroadcast(@NonNull Context context) {
        Intent intent = new Intent(ACTION_VIDEO_WALLPAPER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACTION, ACTION_PLAY);
        context.sendBroadcast(intent);
    }

    /**
     * 停止播放
     */
    public static void sendStopBroadcast(@NonNull Context context) {
        // Besides stopping the player, this stops the service and clears the wallpaper; see the
        // ACTION_STOP case.
        Intent intent = new Intent(ACTION_VIDEO_WALLPAPER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACTION, ACTION_STOP);
        context.sendBroadcast(intent);
    }

    /**
     * 发送取消静音广播
     */
    public static void sendUnmuteBroadcast(@NonNull Context context) {
        Intent intent = new Intent(ACTION_VIDEO_WALLPAPER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACTION, ACTION_UNMUTE);
        context.sendBroadcast(intent);
    }

    /**
     * 发送静音广播
     */
    public static void sendMuteBroadcast(@NonNull Context context) {
        Intent intent = new Intent(ACTION_VIDEO_WALLPAPER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACTION, ACTION_MUTE);
        context.sendBroadcast(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer mediaPlayer;
        public BroadcastReceiver receiver;

        /**
         * Sets both channels to full volume 1; does nothing when there is no player, for example
         * when no video path was saved.
         */
        public final void unmute() {
            if (mediaPlayer != null) {
                final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                mediaPlayer.setVolume(1, 1);
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter(ACTION_VIDEO_WALLPAPER);
            receiver = new CommandReceiver();
            // From Android 13, RECEIVER_NOT_EXPORTED keeps other apps from delivering these
            // commands; older versions register without the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }

        @Override
        public void onDestroy() {
            // Pairs with the registration in onCreate, since each engine owns its own receiver.
            unregisterReceiver(receiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Points an existing player at the holder's surface again when the surface changes.
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(holder.getSurface());
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            videoPath = WallpaperPaths.instance.getVideoPath();
            // With no path no player is created, and every command and visibility change becomes a
            // no-op through its null check.
            if (TextUtils.isEmpty(videoPath)) return;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.setLooping(true);
                // Starts muted until ACTION_UNMUTE arrives. prepare runs synchronously before
                // start, and paused is reset so a new surface plays even after an earlier pause.
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.prepare();
                mediaPlayer.start();
                paused = false;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                // Released and nulled, so commands skip the player until the next surface creates
                // a new one.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mediaPlayer != null) {
                if (visible) {
                    // When it becomes visible, the player starts only if no pause command is in
                    // effect. Hiding always pauses without touching paused, so showing it again
                    // resumes playback.
                    if (!paused) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.pause();
                    }
                } else {
                    mediaPlayer.pause();
                }
            }
        }

        public class CommandReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getIntExtra(EXTRA_ACTION, -1)) {
                    case VideoWallpaperService.ACTION_MUTE:
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(0, 0);
                        }
                        break;
                    case VideoWallpaperService.ACTION_UNMUTE:
                        unmute();
                        break;
                    case VideoWallpaperService.ACTION_PAUSE:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            paused = true;
                        }
                        break;
                    case VideoWallpaperService.ACTION_PLAY:
                        if (mediaPlayer != null) {
                            // Cleared before start so that later visibility changes keep the video
                            // playing.
                            paused = false;
                            mediaPlayer.start();
                        }
                        break;
                    case VideoWallpaperService.ACTION_STOP:
                        if (mediaPlayer != null) {
                            // After stopping the player, the service stops itself and
                            // WallpaperManager.clear reverts to the system's built-in wallpaper;
                            // an IOException from clear is swallowed.
                            mediaPlayer.stop();
                        }
                        stopSelf();
                        try {
                            WallpaperManager.getInstance(context).clear();
                        } catch (IOException e) {
                        }
                        break;
                }

            }
        }
    }

    /**
     * A single flag on the service, read and written by every engine and its receiver.
     */
    public boolean paused;
}
