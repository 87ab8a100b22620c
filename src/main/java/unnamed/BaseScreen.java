package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen drawn through its Drawable, with a progress value from 0 to 100.
 */
public abstract class BaseScreen {
    public Drawable drawable;
    public int progress;

    public final void setDrawable(Drawable d) {
        this.drawable = d;
    }

    /** Draws the title and, below it, the text wrapped to the screen width. */
    public final void drawText(Graphics g, String title, String text, int x, int y) {
        g.drawString(title, x, y, Graphics.LEFT | Graphics.TOP);
        y += GameConfig.font.getHeight() + 2;
        int maxWidth = GameConfig.screenWidth - 2 * x;
        int start = 0;
        while (start < text.length()) {
            int end = start + 1;
            while (end < text.length() && GameConfig.font.substringWidth(text, start, end + 1 - start) <= maxWidth) {
                end++;
            }
            g.drawSubstring(text, start, end - start, x, y, Graphics.LEFT | Graphics.TOP);
            y += GameConfig.font.getHeight() + 2;
            start = end;
        }
    }

    public abstract void release();
}
