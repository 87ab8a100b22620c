package unnamed;

import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shared helpers: the number strings of the tables, images, random numbers, hit tests and text
 * drawing.
 */
public final class StringPool {
    private static final Hashtable strings = new Hashtable();
    private static final Random random = new Random();
    private static int fadeStep;

    /** The decimal string of n, built once. */
    public static String get(int n) {
        Integer key = new Integer(n);
        String s = (String) strings.get(key);
        if (s == null) {
            s = String.valueOf(n);
            strings.put(key, s);
        }
        return s;
    }

    /** Loads path + ".png" from the jar; null when it is missing. */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path + ".png");
        } catch (Exception e) {
            return null;
        }
    }

    /** A random number from min up to, not including, max. */
    public static int randomInt(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + (random.nextInt() >>> 1) % (max - min);
    }

    /** True when active and (x, y) lies in rect {x, y, w, h}. */
    public static boolean hitTest(int x, int y, int[] rect, boolean active) {
        return active && hitTestArea(x, y, rect);
    }

    /** True when (x, y) lies in rect {x, y, w, h}. */
    public static boolean hitTestArea(int x, int y, int[] rect) {
        return rect != null && x >= rect[0] && y >= rect[1] && x < rect[0] + rect[2] && y < rect[1] + rect[3];
    }

    /** Draws s with a one pixel outline around it. */
    public static void drawText(Graphics g, String s, int x, int y, int anchor, int color, int outline) {
        g.setColor(outline);
        g.drawString(s, x - 1, y, anchor);
        g.drawString(s, x + 1, y, anchor);
        g.drawString(s, x, y - 1, anchor);
        g.drawString(s, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }

    /** Draws s over its shadow, one pixel down and right. */
    public static void drawTextWithShadow(Graphics g, String s, int x, int y, int anchor, int color, int shadow) {
        g.setColor(shadow);
        g.drawString(s, x + 1, y + 1, anchor);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }

    /** Fills a rectangle with an ARGB colour, blended over what is there. */
    public static void fillTranslucentRect(Graphics g, int x, int y, int w, int h, int argb) {
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] row = new int[w];
        for (int i = 0; i < w; i++) {
            row[i] = argb;
        }
        for (int j = 0; j < h; j++) {
            g.drawRGB(row, 0, w, x, y + j, w, 1, true);
        }
    }

    /**
     * Draws value with the digit strip digits (ten digits of digitW x digitH). leftAligned starts
     * the number at x; otherwise it ends at x.
     */
    public static void drawNumber(Image digits, Graphics g, int value, int x, int y, int digitW, int digitH,
            boolean leftAligned, boolean unused, int spacingPx) {
        String s = String.valueOf(Math.max(0, value));
        int step = digitW + spacingPx;
        int left = leftAligned ? x : x - s.length() * step;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int dx = left + i * step;
            g.setClip(dx, y, digitW, digitH);
            if (digits != null) {
                g.drawImage(digits, dx - d * digitW, y, Graphics.LEFT | Graphics.TOP);
            }
        }
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /** Darkens the screen step by step; true once it is black, then starts over. */
    public static boolean fadeOut(Graphics g) {
        fadeStep++;
        fillTranslucentRect(g, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, (fadeStep * 25) << 24);
        if (fadeStep >= 10) {
            fadeStep = 0;
            g.setColor(0);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            return true;
        }
        return false;
    }

    /** Lifts a black veil step by step; true once it is gone, then starts over. */
    public static boolean fadeIn(Graphics g) {
        fadeStep++;
        fillTranslucentRect(g, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, ((10 - fadeStep) * 25) << 24);
        if (fadeStep >= 10) {
            fadeStep = 0;
            return true;
        }
        return false;
    }
}
