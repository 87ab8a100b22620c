package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 4 fills it): the base of the scripted cutscenes.
 */
public abstract class SceneBase {
    /** Flags kept in the save. */
    public static int sceneFlags;

    public GameCanvas canvas;
    public int step;
    public int dialogLine;

    public SceneBase(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /** The scene of GameState.sceneId for the play state. */
    public static SceneBase create(GameCanvas canvas) {
        return null;
    }

    /** A key pressed while the scene plays. */
    public void onKey(int key) {
    }

    public abstract void update();

    public abstract void paint(Graphics g);
}
