// Stand-in for the audio library's binder-side stub builder (not in the tree): in one process the
// PlayerController it builds is the player itself.
package audioproxy;

import audio.AudioPlayer;

public class PlayerStubBuilder {

    public final AudioPlayer player;

    public PlayerStubBuilder(AudioPlayer player) {
        this.player = player;
    }

    public Object build() {
        return player;
    }
}
