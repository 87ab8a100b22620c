package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 4 fills it): a full-screen story page.
 */
public abstract class StoryScene {
    /** The credits shown after the epilogue. */
    public static StoryScene create(GameScreen game) {
        return null;
    }

    public abstract void release();

    public abstract void paint(Graphics g);
}
