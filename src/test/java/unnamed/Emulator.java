package unnamed;

import org.microemu.app.Headless;

import kuleGame.main.GameMidlet;

/**
 * Starts the MIDlet once in MicroEmulator's headless host with the 240x320 device, and builds a
 * fresh game for each test. The game's loop thread is stopped so each test drives the frames.
 */
public final class Emulator {
    private static boolean started;

    public static synchronized GameScreen newGame() {
        if (!started) {
            started = true;
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] { "--device", "org/microemu/device/large/device.xml",
                    "--appclassloader", "system", GameMidlet.class.getName() });
            GameMidlet.instance.game.running = false;
        }
        new GameBootstrap().initGame();
        GameScreen game = GameMidlet.instance.game;
        game.running = false;
        return game;
    }

    /** A new game in the play state on map 1, its counter set to progress before the map is entered. */
    public static GameScreen playing(int progress) {
        GameScreen game = newGame();
        game.newGame();
        GameState.progress = progress;
        game.tick();
        return game;
    }

    /** Presses and releases a key, then runs one frame. */
    public static void press(GameScreen game, int key) {
        game.keyPressed(key);
        game.keyReleased(key);
        game.tick();
    }

    public static void frames(GameScreen game, int n) {
        for (int i = 0; i < n; i++) {
            game.tick();
        }
    }
}
