package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A message box over the screen, closed by fire, 5, a soft key or a touch.
 */
public final class Dialog {
    public boolean dismissed;
    private final TextRenderer renderer = new TextRenderer('/', '+', '#');

    /** Draws the message; true once it has been dismissed. */
    public final boolean updateMessage(String text, Graphics g) {
        if (dismissed) {
            return true;
        }
        drawBox(g, renderer, text, null);
        return false;
    }

    /** Readies the box for the next message. */
    public final void dismiss() {
        dismissed = false;
    }

    public final void onKey(int key) {
        if (key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft
                || key == GameConfig.keyBack) {
            dismissed = true;
        }
    }

    public final void onPointer(int x, int y) {
        dismissed = true;
    }

    /** A text box above the soft key labels, with the speaker's name above the text. */
    public static void drawBox(Graphics g, TextRenderer renderer, String text, String name) {
        int lineH = GameConfig.font.getHeight() + 2;
        int width = GameConfig.screenWidth - 16;
        int lines = renderer.draw(null, text, 0, 0, width, 0, 0) + (name == null ? 0 : 1);
        int h = lines * lineH + 12;
        int y = GameConfig.screenHeight - h - lineH - 4;
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        Background.drawPanel(g, 4, y, GameConfig.screenWidth - 8, h, true);
        Background.drawPanel(g, 4, y, GameConfig.screenWidth - 8, h, false);
        int ty = y + 6;
        if (name != null) {
            g.setColor(0xFFCC00);
            g.drawString(name, 8, ty, Graphics.LEFT | Graphics.TOP);
            ty += lineH;
        }
        renderer.draw(g, text, 8, ty, width, 0xFFFFFF, 0xFF6600);
    }
}
