package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 6 fills it): a shop list.
 */
public class ListScreen {
    public GameScreen game;
    /** The state the shop returns to. */
    public int returnState;

    public ListScreen(GameScreen game) {
        this.game = game;
    }

    /** Shop shopId. */
    public static ListScreen create(GameScreen game, int shopId) {
        return null;
    }

    /** The shop categories of the fight's shop entry. */
    public static ListScreen createCategories(GameScreen game) {
        return null;
    }

    public void draw(Graphics g) {
    }

    public void onKey(int key) {
    }

    public void onPointer(int x, int y) {
    }
}
