package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A full-screen story page that the state machine draws each frame: the credits after the
 * epilogue.
 */
public abstract class StoryScene {
    public abstract void release();

    public abstract void paint(Graphics g);
}
