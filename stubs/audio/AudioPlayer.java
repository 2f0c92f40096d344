// Stand-in for the audio library's player (not in the tree): plays one sound at a time through
// android.media.MediaPlayer.
package audio;

import android.media.MediaPlayer;
import android.util.Log;

public class AudioPlayer implements PlayerController {

    public static AudioPlayer instance;

    public MediaPlayer mediaPlayer;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * Stops what is playing and starts the given file or URL once it is prepared.
     */
    @Override
    public synchronized void play(String path) {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioPlayer", "play " + path, e);
            release();
        }
    }

    @Override
    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
