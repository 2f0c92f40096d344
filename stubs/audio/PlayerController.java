// Stand-in for the player interface of the audio library the common library plays sounds with
// (not in the tree): what a MediaPlayerService client may do with the player.
package audio;

public interface PlayerController {

    void play(String path);

    void release();
}
