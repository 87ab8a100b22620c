package unnamed;

import javax.microedition.lcdui.Graphics;

/** Something that draws itself. */
public interface Drawable {
    void paint(Graphics g);
}
