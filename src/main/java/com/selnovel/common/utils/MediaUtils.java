package com.selnovel.common.utils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ObjectUtils;

import audio.AudioPlayer;

import java.util.concurrent.TimeUnit;

public class MediaUtils {

    public static void playSound(String path) {
        playAudioAfterDelay(path, false);
    }

    public static void playSoundDelayed(String path) {
        playAudioAfterDelay(path, true);
    }

    /**
     * When delay is true the task runs in the background after 500 ms, otherwise immediately. Only
     * paths that pass ObjectUtils.isNotEmpty and end in ".mp3" are played. Others are dropped without any error.
     */
    public static void playAudioAfterDelay(final String path, boolean delay) {

        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                if (ObjectUtils.isNotEmpty(path) && path.endsWith(".mp3")) {
                    AudioPlayer.getInstance().play(AudioPathResolver.resolve(path));
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        }, delay ? 500L : 0L, TimeUnit.MILLISECONDS);
    }
}
