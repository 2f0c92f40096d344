/*
 * Builds the incoming-call screen: it inflates a layout with the caller's number and contact name,
 * then shows either a looping video or a still image loaded by Glide from the configured media
 * path, chosen by WallpaperSettings.isPicOrVideo(). The answer and hang-up sliders, their icons
 * and the close button each call releaseVideo() before the matching PlaybackCallback method. The
 * video view and thumbnail sit in static fields, so each new instance replaces the previous one,
 * and the static release, answer and hang-up helpers work without an instance. In the constructor,
 * mVideo must be assigned before setupVideoPlayer() runs.
 */
package com.melririx.walltrend.custom.call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melririx.walltrend.R;
import com.melririx.walltrend.utils.MyVideoView;

import callback.PlaybackCallback;

import app.config3.WallpaperSettings;
import app.config3.WallpaperUtils;

/**
 * 来电秀视图
 */
public class FullVideoView extends LinearLayout {

    public static final String TAG = "FullVideoView";

    public Context context;
    public String videoPath;
    public String callerName;
    public LockSlidingView answerSlider;
    public LockSlidingView hangupSlider;
    public FrameLayout frameLayout;
    /**
     * Shared by every instance: set by the three-argument constructor and set to null by
     * releaseVideo(), so a second release does nothing.
     */
    public static MyVideoView mVideo;

    /**
     * Only calls super, so a view built from XML has no inflated layout and none of these fields
     * set; all wiring is in the three-argument constructor.
     */
    public FullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Used by the hang-up slider; playback is stopped before the callback so the caller's reaction
     * never overlaps the video.
     */
    public static void hangupCall(PlaybackCallback callback) {
        releaseVideo();
        callback.onHangup();
    }


    public static void answerCall(PlaybackCallback callback) {
        releaseVideo();
        callback.onAnswer();
    }

    /**
     * Reads the setting at call time rather than videoEnabled; in image mode it leaves mVideo
     * alone.
     */
    public static void releaseVideo() {
        if (WallpaperSettings.isPicOrVideo()) {
            if (mVideo != null) {
                mVideo.pause();
                mVideo.stopPlayback();
                mVideo.releaseQuietly();
                // Dropping the prepared listener keeps any later prepared event from reaching the
                // listener that calls start().
                mVideo.setOnPreparedListener(null);
                mVideo = null;
            }
        }
    }

    /**
     * callerName stays as it was (null on a new view) when contacts permission is missing or the
     * number is empty; the constructor then shows the default title.
     */
    public final void loadCallerName(Context context, String phoneNumber) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                callerName = WallpaperUtils.getContactName(context, phoneNumber);
            }
        }
    }


    /**
     * Requires mVideo to be non-null; with an empty videoPath no source is set and the listeners
     * are attached anyway.
     */
    public final void setupVideoPlayer() {

        if (!TextUtils.isEmpty(videoPath))
            mVideo.setVideoPath(videoPath);

        // A one-element array lets the anonymous listener store the player, since captured locals
        // must be effectively final.
        final MediaPlayer[] players = new MediaPlayer[1];

        mVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                players[0] = mp;
                // 设置视频循环播放
                mp.setLooping(true);
                // Returning false tells MediaPlayer the info event was not consumed.
                return false;
            }
        });
        //是否声音
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // From Android 10 (API 29) the video is always muted; below that it is muted only
                // when the silence setting is on, and in both cases playback then starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //关闭声音
                    mediaPlayer.setVolume(0f, 0f);
                } else {
                    if (WallpaperSettings.isCallShowVoiceSilence()) {
                        mediaPlayer.setVolume(0, 0);
                    }
                }
                mediaPlayer.start();
            }
        });
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false means the error is not handled here, so MediaPlayer goes on to
                // call any completion listener.
                return false;
            }
        });


    }

    public static ImageView thumbView;
    /**
     * Snapshot of the media mode taken once during construction.
     */
    public boolean videoEnabled = false;

    public FullVideoView(Context context, String incomingNumber, PlaybackCallback callback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widow_full_video, this);
        // Must run before the name label is filled, since that label reads callerName.
        loadCallerName(context, incomingNumber);

        TextView mobileNumberTextView = findViewById(R.id.tv_phoneNumber);
        mobileNumberTextView.setText(TextUtils.isEmpty(incomingNumber) ? "未知" : incomingNumber);

        TextView callerNameTextView = findViewById(R.id.tv_name);
        if (!TextUtils.isEmpty(callerName))
            callerNameTextView.setText(callerName);
        else
            callerNameTextView.setText("来电秀");

        mVideo = findViewById(R.id.videoview);
        thumbView = findViewById(R.id.img_thumb);
        // The same path serves as the video source or as the image Glide loads.
        videoPath = WallpaperSettings.getCallShowMediaPath();


        videoEnabled = WallpaperSettings.isPicOrVideo();

        if (videoEnabled) {
            mVideo.setVisibility(VISIBLE);
            thumbView.setVisibility(GONE);
            setupVideoPlayer();
        } else {
            mVideo.setVisibility(GONE);
            thumbView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(videoPath).into(thumbView);
        }


        hangupSlider = findViewById(R.id.hangup_call);
        answerSlider = findViewById(R.id.answer_call);
        ImageView hangUpIcon = findViewById(R.id.iv_hangup);
        ImageView answerIcon = findViewById(R.id.iv_answer);

        hangupSlider.setMoveView(hangUpIcon);
        answerSlider.setMoveView(answerIcon);

        // Sliding and tapping an icon have the same effect: release playback, then notify the
        // callback.
        hangupSlider.setListener(() -> hangupCall(callback));

        answerSlider.setListener(() -> answerCall(callback));

        hangUpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseVideo();
                callback.onHangup();
            }
        });
        answerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseVideo();
                callback.onAnswer();
            }
        });

        View iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseVideo();
                // Close reports onClose rather than answer or hang-up, after the same release.
                callback.onClose();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseVideo();
            // Returning false leaves the back key unconsumed by this view after playback is
            // released.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
