/*
 * Holds the game's global settings in static fields. Fixed values cover the 240x320 screen, the
 * font, key codes and touch rectangles. The tables start null and are filled by the setter
 * methods, so code that reads a table must run after its setter. The setters keep the given arrays
 * by reference. Some setters wrap several arrays into a new outer array in argument order, so
 * readers pick a row by its position.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Settings of the game and of the phone it runs on. GameBootstrap sets the tables before the
 * GameScreen is built; the rest are fixed for the 240x320 device.
 */
public final class GameConfig {
    public static boolean soundOn;
    public static boolean musicOn;
    public static boolean showFps;
    public static int startLevel;
    public static int screenTileW;
    public static int screenTileH;
    public static int marginSize;
    public static int spacing;
    public static int offset;
    public static int lineHeight;
    public static int barHeight;
    public static String recordStoreName;
    public static String settingsStoreName;
    public static int npcFacing;
    public static int npcTargetIndex;
    public static String totalLabel;

    public static String version;
    public static int[] palette;
    public static int[] accentColors;
    public static String[] pauseMessages;
    public static String serviceTitle;
    public static String serviceEmptyText;
    /** Rows of {service code, label}. */
    public static String[][] serviceRows;
    public static int[][][] npcHitboxes;
    /** Rows of {sprite file, image}, one per hero. */
    public static String[][] npcSprites;
    /** Hero names, indexed by hero id. */
    public static String[] npcNames;
    public static int npcSpeed;
    public static int[][] npcSlots;
    /** Rows per hero: portrait width and height, then offsets. */
    public static int[][] spriteSizes;
    public static int[][] hitboxData;
    public static int[][] frameData;
    public static int[] frameTimes;
    public static int[][] chestData;
    public static String[] chestTexts;
    public static String[] shopActions;
    public static String[] servicePrompts;
    public static String[] buyResults;
    public static String[] sellTexts;

    public static int screenWidth = 240;
    public static int screenHeight = 320;
    /**
     * The fight screen spaces its label lines by this font's height plus 2 pixels.
     */
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static int originX = 0;
    public static int originY = 0;
    public static int extraY = 0;
    /** The fight menu shows its fifth entry. */
    public static boolean isCompact = true;
    /** SMS billing is offered. */
    public static boolean effectsEnabled = true;
    public static boolean controlEnabled = true;
    /**
     * The three step sizes are all 4 pixels per move by default.
     */
    public static int moveStep = 4;
    public static int cameraStep = 4;
    public static int walkStep = 4;
    public static int screenState;
    public static int defaultScreenState;

    // key codes of the large device
    public static int keyUp = -1;
    public static int keyDown = -2;
    public static int keyLeft = -3;
    public static int keyRight = -4;
    public static int keyFire = -5;
    /**
     * Number keys use their character codes, so 50 is '2', 52 is '4', 53 is '5', 54 is '6' and 56
     * is '8'.
     */
    public static int keyNum2 = 50;
    public static int keyNum4 = 52;
    public static int keyNum5 = 53;
    public static int keyNum6 = 54;
    public static int keyNum8 = 56;
    public static int keySoftLeft = -6;
    public static int keyBack = -7;
    /**
     * The value 42 is the character code of '*', which is accepted as a second back key.
     */
    public static int keyBackAlt = 42;

    // touch rectangles {x, y, w, h}
    public static int[] touchUp = {80, 0, 80, 110};
    /**
     * Each rectangle is {x, y, w, h} on the 240x320 screen. Rows span 0..110 for up, 110..200 for
     * left, fire and right, 200..290 for down, and 290..320 for the soft keys. Columns split the
     * width at 80 and 160, so a press at (100, 150) falls in touchFire.
     */
    public static int[] touchDown = {80, 200, 80, 90};
    public static int[] touchLeft = {0, 110, 80, 90};
    public static int[] touchRight = {160, 110, 80, 90};
    public static int[] touchFire = {80, 110, 80, 90};
    public static int[] touchSoftLeft = {0, 290, 80, 30};
    public static int[] touchBackArea = {160, 290, 80, 30};

    public static void setVersion(String v) {
        version = v;
    }

    public static void setPalette(int[] colors) {
        palette = colors;
    }

    public static void setAccentColors(int[] colors) {
        accentColors = colors;
    }

    public static void setPauseMessages(String[] texts) {
        pauseMessages = texts;
    }

    public static void setServiceMenu(String title, String emptyText, String[][] rows) {
        serviceTitle = title;
        serviceEmptyText = emptyText;
        serviceRows = rows;
    }

    public static void setNpcData(int[][] up, int[][] down, int[][] left, int[][] right, int[][] body,
            String[][] sprites, String[] names, int speed, int[][] slots) {
        // The outer index follows the argument order, so 0 is up, 1 is down, 2 is left, 3 is right
        // and 4 is body.
        npcHitboxes = new int[][][] { up, down, left, right, body };
        npcSprites = sprites;
        npcNames = names;
        npcSpeed = speed;
        npcSlots = slots;
    }

    public static void setSpriteSizes(int[][] sizes) {
        spriteSizes = sizes;
    }

    public static void setHitboxData(int[] a, int[] b, int[] c, int[] d, int[] e, int[] f) {
        // Rows 0 to 5 are the arguments a to f in order.
        hitboxData = new int[][] { a, b, c, d, e, f };
    }

    public static void setFrameData(int[] a, int[] b, int[] c, int[] d, int[] e, int t1, int t2, int t3) {
        // Rows 0 to 4 are a to e, and the three times t1 to t3 go to frameTimes[0] to [2].
        frameData = new int[][] { a, b, c, d, e };
        frameTimes = new int[] { t1, t2, t3 };
    }

    public static void setChestData(int[] a, int[] b, int[] c, int[] d, int[] e, String[] texts) {
        // Rows 0 to 4 are a to e, while the texts are kept apart in chestTexts.
        chestData = new int[][] { a, b, c, d, e };
        chestTexts = texts;
    }

    public static void setShopTexts(String[] actions, String[] prompts, String[] results, String[] sell) {
        // Each of the four shop text arrays goes to its own field.
        shopActions = actions;
        servicePrompts = prompts;
        buyResults = results;
        sellTexts = sell;
    }
}
