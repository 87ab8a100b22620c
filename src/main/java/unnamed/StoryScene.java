package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A full-screen story page that the state machine draws each frame: the credits after the
 * epilogue.
 */
public abstract class StoryScene {
    /** The credits shown after the epilogue. */
    public static StoryScene create(GameScreen game) {
        return new CreditsScreen(game);
    }

    public abstract void release();

    public abstract void paint(Graphics g);
}
