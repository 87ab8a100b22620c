package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the music of a name from /name.mid in the jar while music is on. No music is shipped, so
 * a missing file plays nothing.
 */
public final class AudioPlayer {
    private Player player;

    public final void play(String name, boolean loop) {
        stop();
        InputStream in = getClass().getResourceAsStream("/" + name + ".mid");
        if (!GameConfig.musicOn || in == null) {
            return;
        }
        try {
            player = Manager.createPlayer(in, "audio/midi");
            player.setLoopCount(loop ? -1 : 1);
            player.start();
        } catch (Exception e) {
            player = null;
        }
    }

    public final void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
