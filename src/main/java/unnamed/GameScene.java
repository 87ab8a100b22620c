package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A full-screen scene of the game with a selection, driven by GameScreen.
 */
public abstract class GameScene {
    public GameScreen context;
    public int selected;

    public GameScene(GameScreen context) {
        this.context = context;
    }

    public abstract void onKey(int keyCode);

    public abstract void onPointer(int x, int y);

    public abstract void release();

    public abstract void paint(Graphics g);
}
