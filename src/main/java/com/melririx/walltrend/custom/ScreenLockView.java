/*
 * Full-screen lock overlay that inflates view_locker and shows the current date, a shimmering hint
 * text and a looping, muted background video. The code-built constructor calls initView and then
 * setupPlayer. initView finds the views and stores the path, and setupPlayer hands that path to
 * the video view and attaches its listeners. Swiping up on the root layout releases the video and
 * then calls the listener with null. The MediaPlayer is captured from the video view's info
 * callback so that the voice button can mute it.
 */
package com.melririx.walltrend.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.melririx.walltrend.R;
import com.melririx.walltrend.utils.MyVideoView;

import common.DateUtils;
import common.UpdateListener;

public class ScreenLockView extends LinearLayout {
    public Context context;
    public UpSlideFinishLayout slideFinishLayout;
    public ImageView voiceView;
    public MyVideoView videoView;
    /**
     * Assigned only in the info callback, so it stays null until playback reports its first info
     * event, and the voice button does nothing before then.
     */
    public MediaPlayer mediaPlayer;
    public ShimmerTextView shimmerTextView;

    public static final String TAG = "ScreenLockView";
    public String path;

    /**
     * Only calls super, so videoView stays null. initView must run before setupPlayer or setPath,
     * because both use videoView.
     */
    public ScreenLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops and frees the player, detaches the prepared listener and nulls the field, so later
     * calls to this method or to pause do nothing.
     */
    public void releaseVideoView() {
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView.releaseQuietly();
            videoView.setOnPreparedListener(null);
            videoView = null;
        }
    }

    public final void initVoiceButton() {
        voiceView = this.findViewById(R.id.iv_voice);

        voiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {

                    // Sets both channels to 0 on every click rather than toggling, the same volume
                    // onPrepared applies.
                    mediaPlayer.setVolume(0f, 0f);
                }
            }
        });
    }

    public final void initView(String path, final UpdateListener listener) {
        TextView tvDateInfo = findViewById(R.id.tv_date_info);
        tvDateInfo.setText(DateUtils.getDateText() + " " + DateUtils.getDayText());
        slideFinishLayout = findViewById(R.id.rl_root);
        // An upward swipe that finishes the layout releases the video first, so the listener's
        // update(null) runs after playback has been torn down.
        slideFinishLayout.setOnFinishListener(new UpSlideFinishLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                releaseVideoView();
                if (listener != null) listener.update(null);
            }
        });
        initVoiceButton();
        videoView = this.findViewById(R.id.videoview);
        shimmerTextView = this.findViewById(R.id.tv_text);
        // Runs a shimmer sweep across the hint text, with each sweep lasting 2000 ms.
        Shimmer shimmer = new Shimmer();
        shimmer.setDuration(2000L);
        shimmer.start(shimmerTextView);

        // The path is only stored here; setupPlayer passes it to the video view.
        this.path = path;
        videoView.setVisibility(VISIBLE);
    }

    public final void setupPlayer() {
        setPath(path);


        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Keeps the player handed to the info callback and turns on looping; returning
                // false leaves the event to default handling.
                mediaPlayer = mp;
                mediaPlayer.setLooping(true);
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts with both channels at volume 0.
                mp.setVolume(0f, 0f);
                mp.start();
            }
        });


        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the failure to VideoView's default error handling.
                return false;
            }
        });
    }

    public void pause() {
        if (videoView != null) videoView.pause();
    }

    public void setPath(String uri) {
        videoView.setVideoPath(uri);
    }

    /**
     * Inflates view_locker into this view and then calls initView before setupPlayer. The order
     * matters because setupPlayer uses the videoView and path that initView stores.
     */
    public ScreenLockView(Context context, String path, final UpdateListener listener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_locker, this);
        initView(path, listener);
        setupPlayer();
    }
}
