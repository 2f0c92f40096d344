/*
 * A SurfaceView video player that owns one MediaPlayer and drives it with a small state machine.
 * currentState records what the player is doing, and targetState records what the caller last
 * asked for. Setting a path calls openVideo, but a player is only created once a surface exists,
 * so surfaceCreated calls openVideo again. The prepared callback then starts playback if start()
 * was requested earlier and applies any seek saved while the player was not ready. Errors thrown
 * while opening, and errors the player reports, put both states into STATE_ERROR and are passed to
 * an optional client listener.
 */
package com.melririx.walltrend.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import java.io.IOException;
import java.util.Map;

public class MyVideoView extends SurfaceView implements MediaController.MediaPlayerControl {

    /**
     * currentState changes only when the player actually changes; targetState holds the caller's
     * request so that it can be honoured later.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; openVideo does nothing while it is
     * null.
     */
    public SurfaceHolder surfaceHolder = null;

    public MediaPlayer mediaPlayer = null;
    public OnCompletionListener completionListener;
    public OnPreparedListener preparedListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;

    /**
     * Cached length in milliseconds; openVideo resets it to -1 so that getDuration asks the player
     * again.
     */
    public int duration;
    public int bufferPercentage;
    /**
     * Pending seek in milliseconds, where 0 means there is none. It is applied in onPrepared and
     * surfaceChanged.
     */
    public int seekWhenPrepared;
    /**
     * Passed to setLooping when the player is created, so change it before a path is set.
     */
    public boolean looping = true;// 设置默认播放模式 默认循环播放
    public Map<String, String> headers;
    public Context context;
    /**
     * Receives an empty Message each time preparation finishes.
     */
    public Handler handler = null;

    public String videoPath;

    /**
     * Returned by canPause and the canSeek methods; these three flags start as false.
     */
    public boolean backwardAllowed;
    public boolean forwardAllowed;
    public boolean pausable;


    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initVideoView();
    }

    public MyVideoView(Context context) {
        super(context);
        this.context = context;
        initVideoView();
    }

    //设置上下文
    public void setContext(Context context) {
        this.context = context;
    }

    //设置视频地址
    public void setVideoPathWithHandler(String videoPath, Handler mHandler) {
        handler = mHandler;
        setVideoURI(videoPath);
        log("path:" + videoPath + "; mCurrentState:" + currentState);
    }

    public void setVideoPath(String videoPath) {
        setVideoURI(videoPath);
        log("path:" + videoPath + "; mCurrentState:" + currentState);
    }

    //设置循环模式
    public void setLooper(boolean isLooper) {
        looping = isLooper;
    }

    public void setVideoURI(String uri) {
        setVideoHeaders(uri, null);
    }

    /**
     * Clears any pending seek and opens the new path. This only takes effect once a surface
     * exists; until then, surfaceCreated does the opening.
     */
    public void setVideoHeaders(String videoPath, Map<String, String> headers) {
        this.videoPath = videoPath;
        this.headers = headers;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    //设置视频播放完成时事件监听器
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    //设置视频播放准备完成时事件监听器
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    //设置错误事件监听器
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    //设置信息事件监听器
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    /* Forwards info events to the client listener and always reports them as handled. */
    public OnInfoListener internalInfoListener = new OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {

            if (infoListener != null) {
                infoListener.onInfo(mp, arg1, arg2);
            }
            // Always returns true, so the player treats every info event as handled whatever the
            // client listener returns.
            return true;
        }
    };

    public OnVideoSizeChangedListener sizeChangedListener = new OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Runs in this order: mark the player prepared, notify the client, message the handler, start
     * if requested, then seek. Example: start() called while preparing only sets targetState to
     * PLAYING. Here the player is prepared, so start() now plays it.
     */
    public MediaPlayer.OnPreparedListener preparedCallback = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mediaPlayer) {
            currentState = STATE_PREPARED;
            if (preparedListener != null) {
                preparedListener.onPrepared(MyVideoView.this.mediaPlayer);
            }
            if (handler != null) {
                handler.sendMessage(new Message());
            }

            if (targetState == STATE_PLAYING) {
                start();
            }
            int seekPos = seekWhenPrepared;
            if (seekPos != 0) {
                seekTo(seekPos);
            }
            log("prepare; mCurrentState:" + currentState);
        }
    };

    public MediaPlayer.OnCompletionListener completionCallback = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            // With looping on, playback restarts and the client completion listener is not called;
            // currentState stays COMPLETED.
            if (looping) {
                mediaPlayer.start();
            } else {
                if (completionListener != null) {
                    completionListener.onCompletion(MyVideoView.this.mediaPlayer);
                }
            }

            log("completion; mCurrentState" + currentState);
        }
    };

    /**
     * Returns true on every path, so MediaPlayer does not go on to call its completion listener
     * after an error.
     */
    public MediaPlayer.OnErrorListener errorCallback = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mediaPlayer, int arg1, int arg2) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if ((errorListener != null) && errorListener.onError(MyVideoView.this.mediaPlayer, arg1, arg2)) {
                return true;
            }
            log("error; mCurrentState:" + currentState);
            return true;
        }
    };

    public MediaPlayer.OnBufferingUpdateListener bufferingCallback = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            bufferPercentage = percent;
        }
    };

    public boolean canPause() {
        return pausable;
    }

    public boolean canSeekBackward() {
        return backwardAllowed;
    }

    public boolean canSeekForward() {
        return forwardAllowed;
    }

    public int getAudioSessionId() {
        // Always 0; no session is read from the player.
        return 0;
    }

    public int getBufferPercentage() {
        // Without a player, 0 is returned whatever percentage was last stored.
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Example: the first call after preparing asks the player and caches the value, for instance
     * 15000, and later calls return the cached value. Outside a playback state it stores and
     * returns -1.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }
        duration = -1;
        return duration;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentState = STATE_PAUSED;
            }
        }
        // targetState becomes PAUSED even before preparation, so the prepared callback will not
        // start playback on its own.
        targetState = STATE_PAUSED;
        log("pause; mCurrentState:" + currentState);
    }

    /**
     * Example: seekTo(5000) while preparing stores 5000, and onPrepared applies it and clears it
     * to 0. A seek to 0 made before preparing leaves no pending seek.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /**
     * 允许对视频进行回收
     */
    public void releaseQuietly() {
        release(false);
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Recorded even when the player isn't ready, so that onPrepared can start playback later.
        targetState = STATE_PLAYING;
        log("start; mCurrentState:" + currentState);
    }

    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int w, int h) {
            log("surfaceChanged  -- w : " + w + " ; h :" + h + " ; null :" + (mediaPlayer == null));
            // Each surface change with a live player applies any pending seek and starts playback.
            if (mediaPlayer != null) {
                int seekPos = seekWhenPrepared;
                if (seekPos != 0) {
                    seekTo(seekPos);
                }
                start();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            log("surfaceCreated  --  ; null :" + (mediaPlayer == null));
            surfaceHolder = holder;
            openVideo();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            // The position is saved but the player is kept. The next surfaceCreated reopens the
            // video, and onPrepared seeks back to the saved point.
            if ((targetState == STATE_PLAYING) && (mediaPlayer != null)) {
                seekWhenPrepared = mediaPlayer.getCurrentPosition();
            }
            log("surfaceDestroyed  --  ; null :" + (mediaPlayer == null));
        }
    };

    public final void initVideoView() {
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        // Both states begin idle, so nothing plays until start() is called.
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    /**
     * True only with a player in PREPARED, PLAYING, PAUSED or COMPLETED state.
     */
    public final boolean isInPlaybackState() {
        return (mediaPlayer != null) && (currentState != STATE_ERROR) &&
                (currentState != STATE_IDLE) && (currentState != STATE_PREPARING);
    }

    public final void openVideo() {
        if ((videoPath != null) && (surfaceHolder != null)) {
            // The old player is dropped without clearing targetState, so a pending start survives
            // the reopen.
            release(false);

            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(preparedCallback);
                mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
                duration = -1;
                mediaPlayer.setOnCompletionListener(completionCallback);
                mediaPlayer.setOnErrorListener(errorCallback);
                mediaPlayer.setOnBufferingUpdateListener(bufferingCallback);
                bufferPercentage = 0;
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                mediaPlayer.setOnInfoListener(internalInfoListener);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setLooping(looping);

                // Returns at once; preparedCallback finishes the setup when preparation is done.
                mediaPlayer.prepareAsync();

                currentState = STATE_PREPARING;
                log("openVideo; mCurrentState:" + currentState);
            } catch (IOException iOException) {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                log("try; mCurrentState" + currentState);
                errorCallback.onError(mediaPlayer, 1, 0);
            } catch (IllegalArgumentException iOException) {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                log("try; mCurrentState:" + currentState);
                errorCallback.onError(mediaPlayer, 1, 0);
            }
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // Unlike release, this clears targetState as well, so a later reopen does not play on
            // its own.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            log("stop; mCurrentState:" + currentState);
        }
    }


    /**
     * Example: release(false) during playback leaves targetState at PLAYING, so the next openVideo
     * and prepare start playing again; release(true) leaves the view idle.
     */
    public void release(boolean cleartargetstate) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
            log("mTargetState; mTargetState:" + targetState);
        }
    }

    public void reopenVideo() {
        openVideo();
    }

    // Logging is disabled.
    public final void log(String msg) {
    }

    /**
     * Example with a desired size of 800: AT_MOST 600 gives 600, EXACTLY 600 gives 600, and
     * UNSPECIFIED gives 800.
     */
    public int resolveAdjustedSize(int desiredSize, int measureSpec) {
        int result = desiredSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                result = desiredSize;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.min(desiredSize, specSize);
                break;
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }
}
