package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 5 fills it): the battle engine under FightScreen.
 */
public abstract class GameContext2 {
    public GameScreen world;

    public GameContext2(GameScreen world) {
        this.world = world;
    }

    /** A new fight: a story fight when story is set. */
    public static GameContext2 create(GameScreen world, boolean story) {
        return null;
    }

    /** One frame of the fight; it ends itself through world.changeState. */
    public void frame(Graphics g) {
    }

    public void keyPressed(int key) {
    }

    public void pointerPressed(int x, int y) {
    }
}
