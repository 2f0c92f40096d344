/*
 * Runs an AudioPlayer inside an Android service and gives bound clients a PlayerController built
 * from it. onCreate creates the player and the binder that wraps it, and onBind returns that
 * binder. onDestroy releases the player and drops both references, so clients can reach the player
 * only between creation and destruction.
 */
package com.selnovel.common.media;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import audio.AudioPlayer;
import audio.PlayerController;
import audioproxy.PlayerStubBuilder;

public class MediaPlayerService extends Service {

    public AudioPlayer mediaPlayer;
    public MediaPlayerBinder binder;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new AudioPlayer();
        binder = new MediaPlayerBinder(mediaPlayer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer = null;
        binder = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public static class MediaPlayerBinder extends Binder {

        public final PlayerController player;

        public MediaPlayerBinder(AudioPlayer player) {
            // The controller is whatever PlayerStubBuilder builds around the player, cast to
            // PlayerController. It is created once per binder.
            this.player = (PlayerController) new PlayerStubBuilder(player).build();
        }

        public PlayerController getPlayer() {
            return player;
        }
    }

}
