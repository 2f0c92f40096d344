// Stand-in for the audio library's binder-side stub builder (not in the tree): builds a
// PlayerController that forwards each call to the given player.
package audioproxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import audio.AudioPlayer;
import audio.PlayerController;

public class PlayerStubBuilder {

    public final AudioPlayer player;

    public PlayerStubBuilder(AudioPlayer player) {
        this.player = player;
    }

    public Object build() {
        return Proxy.newProxyInstance(PlayerController.class.getClassLoader(),
                new Class<?>[]{PlayerController.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(player, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
