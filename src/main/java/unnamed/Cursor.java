package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The cursor of the fight's bag grid: cols x rows cells of 24 px from (x, y), one per kind of
 * medicine in Bag.slots[0]; index is the cell chosen.
 */
public final class Cursor {
    private static final int CELL = 24;
    public int index;
    private final int x;
    private final int y;
    private final int cols;
    private final int rows;

    public Cursor(int x, int y, int cols, int rows) {
        this.x = x;
        this.y = y;
        this.cols = cols;
        this.rows = rows;
    }

    /** The arrows and 2, 4, 6, 8 move within the filled cells. */
    public void onKey(int key) {
        int step = 0;
        if (key == GameConfig.keyLeft || key == GameConfig.keyNum4) {
            step = -1;
        } else if (key == GameConfig.keyRight || key == GameConfig.keyNum6) {
            step = 1;
        } else if (key == GameConfig.keyUp || key == GameConfig.keyNum2) {
            step = -cols;
        } else if (key == GameConfig.keyDown || key == GameConfig.keyNum8) {
            step = cols;
        }
        if (index + step >= 0 && index + step < Bag.slots[0].size()) {
            index += step;
        }
    }

    /** A touch on a filled cell chooses it. */
    public void onPointer(int px, int py) {
        int cell = (py - y) / CELL * cols + (px - x) / CELL;
        if (px >= x && py >= y && px < x + cols * CELL && py < y + rows * CELL && cell < Bag.slots[0].size()) {
            index = cell;
        }
    }

    /** The cells, each filled one in its item's colour; index stays on a filled cell. */
    public void draw(Graphics g) {
        int count = Bag.slots[0].size();
        if (index >= count) {
            index = Math.max(0, count - 1);
        }
        for (int i = 0; i < cols * rows; i++) {
            int cx = x + i % cols * CELL;
            int cy = y + i / cols * CELL;
            StringPool.fillTranslucentRect(g, cx + 1, cy + 1, CELL - 2, CELL - 2, 0x80000000);
            if (i < count) {
                g.setColor(ItemRegistry.meta[Integer.parseInt((String) Bag.slots[0].elementAt(i))][0]);
                g.fillRect(cx + 6, cy + 6, CELL - 12, CELL - 12);
            }
        }
    }

    public void drawSelection(Graphics g) {
        g.setColor(0xFF0000);
        g.drawRect(x + index % cols * CELL, y + index / cols * CELL, CELL - 1, CELL - 1);
    }

    public void drawFrame(Graphics g) {
        Background.drawPanel(g, x - 3, y - 3, cols * CELL + 6, rows * CELL + 6, false);
    }

    /** The cursor holds nothing to free. */
    public void dispose() {
    }

    public void reset() {
        index = 0;
    }
}
