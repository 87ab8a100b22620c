package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws text with its markup: the newline character breaks the line, the highlight characters
 * switch the highlight colour on and off. Lines wrap at the given width.
 */
public final class TextRenderer {
    public final char newline;
    public final char highlightOn;
    public final char highlightOff;

    public TextRenderer(char newline, char highlightOn, char highlightOff) {
        this.newline = newline;
        this.highlightOn = highlightOn;
        this.highlightOff = highlightOff;
    }

    /**
     * Draws text from (x, y) within width; returns the number of lines drawn. A null g only counts
     * them.
     */
    public final int draw(Graphics g, String text, int x, int y, int width, int color, int highlight) {
        int cx = x;
        int lines = 1;
        boolean lit = false;
        int lineH = GameConfig.font.getHeight() + 2;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == highlightOn) {
                lit = true;
            } else if (c == highlightOff) {
                lit = false;
            } else if (c == newline) {
                cx = x;
                lines++;
            } else {
                int w = GameConfig.font.charWidth(c);
                if (cx + w > x + width) {
                    cx = x;
                    lines++;
                }
                if (g != null) {
                    g.setColor(lit ? highlight : color);
                    g.drawChar(c, cx, y + (lines - 1) * lineH, Graphics.LEFT | Graphics.TOP);
                }
                cx += w;
            }
        }
        return lines;
    }
}
