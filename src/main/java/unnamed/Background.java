package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The backdrop, panels, title bar and key hints shared by the menus.
 */
public final class Background {
    /** Soft key labels: 0 confirm and back, other values back only. */
    private static final String[][] HINTS = { { "Chọn", "Trở về" }, { null, "Trở về" } };

    public static void drawBackdrop(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.setColor(0x10182A);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.setColor(0x2A3A5A);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.font.getHeight() + 14);
    }

    /** The fill of a panel (fill true) or its frame drawn over the content (fill false). */
    public static void drawPanel(Graphics g, int x, int y, int w, int h, boolean fill) {
        if (fill) {
            StringPool.fillTranslucentRect(g, x, y, w, h, 0xC0000000);
        } else {
            g.setColor(0xC8A050);
            g.drawRect(x, y, w - 1, h - 1);
            g.drawRect(x + 1, y + 1, w - 3, h - 3);
        }
    }

    /** A title bar along the top; style picks its colour. */
    public static void drawTitle(Graphics g, int style) {
        g.setColor(style == 8 ? 0xC8A050 : 0x808080);
        g.fillRect(0, GameConfig.font.getHeight() + 12, GameConfig.screenWidth, 2);
    }

    /** The soft key labels of hint set kind in the bottom corners. */
    public static void drawHint(Graphics g, int kind) {
        String[] hint = HINTS[kind == 0 ? 0 : 1];
        if (hint[0] != null) {
            StringPool.drawText(g, hint[0], 2, GameConfig.screenHeight - 2, Graphics.LEFT | Graphics.BOTTOM, 0xFFFFFF, 0);
        }
        StringPool.drawText(g, hint[1], GameConfig.screenWidth - 2, GameConfig.screenHeight - 2,
                Graphics.RIGHT | Graphics.BOTTOM, 0xFFFFFF, 0);
    }
}
