package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 6 fills it): NPC talk on the play state.
 */
public abstract class DialogBase {
    public GameCanvas canvas;
    /** A dialog is showing. */
    public boolean open;

    public DialogBase(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /** The NPC script of the play state. */
    public static DialogBase create(GameCanvas canvas) {
        return null;
    }

    public void draw(Graphics g) {
    }

    public void onKey(int key) {
    }

    public abstract void onEvent(int mapId, int id);
}
