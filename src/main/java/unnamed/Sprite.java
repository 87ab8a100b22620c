package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An animated picture. The sprite file is text: the frame width and height on the first line, the
 * frame count of each action on the second. In the image each action is a row of frames.
 * (x, y) is the left edge and the bottom of the frame.
 */
public final class Sprite {
    public int x;
    public int y;
    public int frame;
    public boolean visible = true;
    public Image image;
    public int action;
    public int frameWidth;
    public int frameHeight;
    public int[] frameCounts;

    public Sprite(String spriteFile, String png) {
        String[] lines = split(readText(spriteFile), '\n');
        String[] size = split(lines[0].trim(), ' ');
        frameWidth = Integer.parseInt(size[0]);
        frameHeight = Integer.parseInt(size[1]);
        String[] counts = split(lines[1].trim(), ' ');
        frameCounts = new int[counts.length];
        for (int i = 0; i < counts.length; i++) {
            frameCounts[i] = Integer.parseInt(counts[i]);
        }
        try {
            image = Image.createImage(png);
        } catch (Exception e) {
            image = null;
        }
    }

    /** Reads a UTF-8 text file from the jar. */
    public static String readText(String path) {
        try {
            InputStream in = Sprite.class.getResourceAsStream(path);
            byte[] bytes = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int n;
            while ((n = in.read(bytes)) > 0) {
                out.write(bytes, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException("missing resource " + path);
        }
    }

    /** Splits s at every sep, dropping empty parts. */
    public static String[] split(String s, char sep) {
        Vector parts = new Vector();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == sep) {
                if (i > start) {
                    parts.addElement(s.substring(start, i));
                }
                start = i + 1;
            }
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /** Switches to action a, from its first frame when it changes. */
    public final void setAction(int a) {
        if (a != action) {
            action = a;
            frame = 0;
        }
    }

    public final void setPosition(int px, int py) {
        x = px;
        y = py;
    }

    public final void moveBy(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public final void nextFrame() {
        frame = (frame + 1) % frameCount();
    }

    public final int frameCount() {
        return frameCounts[action];
    }

    public final void draw(Graphics g) {
        if (!visible || image == null) {
            return;
        }
        g.setClip(x, y - frameHeight, frameWidth, frameHeight);
        g.drawImage(image, x - frame * frameWidth, y - frameHeight - action * frameHeight, Graphics.LEFT | Graphics.TOP);
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }
}
