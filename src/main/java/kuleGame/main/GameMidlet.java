package kuleGame.main;

import javax.microedition.midlet.MIDlet;

import unnamed.GameBootstrap;
import unnamed.GameScreen;

/**
 * The MIDlet: the first start builds the game, later starts resume it.
 */
public final class GameMidlet extends MIDlet {
    /** The running MIDlet, kept so the game can reach its host. */
    public static GameMidlet instance;
    /** The game's canvas, set when it is built. */
    public GameScreen game;

    public GameMidlet() {
    }

    protected final void startApp() {
        if (instance == null) {
            instance = this;
            new GameBootstrap().initGame();
        } else if (game != null) {
            game.showNotify();
        }
    }

    protected final void pauseApp() {
        if (game != null) {
            game.hideNotify();
        }
    }

    protected final void destroyApp(boolean unconditional) {
        if (game != null) {
            game.running = false;
        }
    }

    /** Opens url in the phone's browser; a null url does nothing. */
    public final void openUrl(String url) {
        if (url == null) {
            return;
        }
        try {
            platformRequest(url);
        } catch (Exception e) {
        }
    }

    /** Ends the game and the MIDlet. */
    public final void quit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
