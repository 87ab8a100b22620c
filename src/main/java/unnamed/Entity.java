package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 7 fills it): the page of one SMS service.
 */
public abstract class Entity {
    public GameScreen context;
    public int cheatIndex;

    public Entity(GameScreen context, int cheatIndex, int a, int b) {
        this.context = context;
        this.cheatIndex = cheatIndex;
    }

    /** The page of service index. */
    public static Entity create(GameScreen context, int index, int a, int b) {
        return null;
    }

    public void draw(Graphics g) {
    }

    public void onKey(int key) {
    }

    public void onPointer(int x, int y) {
    }
}
