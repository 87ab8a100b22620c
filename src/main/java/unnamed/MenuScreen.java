/*
 * Runs the title as a state machine on `screen`. Each frame, draw paints the page that `screen`
 * names, while key and pointer move between pages. The loading page paints loadingScreen until its
 * progress reaches 100, then opens the music prompt. On the main menu the selector cycles through
 * labels, and confirming a label either opens a page or sets finished. When finished is set,
 * isMain and continueGame tell the caller whether to start play, from a new game or the save, or
 * to quit. initMenu and initOptions must supply the texts before any page after loading is drawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import kuleGame.main.GameMidlet;

/**
 * The title: the loading screen, the music prompt, the main menu on one line with a left/right
 * selector, and its pages. GameScreen drives it through draw, key and pointer; the subclass draws
 * its own page (the eighth, shown from the sixth label) and takes the soft keys there.
 */
public abstract class MenuScreen {
    /**
     * These are the values `screen` takes, and both draw and key switch on them. choose maps main
     * menu indexes 2 to 5 to HELP, OPTIONS, ABOUT and OWN_PAGE, and any index from 6 up to EXIT.
     */
    public static final int LOADING = 0, PROMPT = 1, MAIN = 2, HELP = 3, OPTIONS = 4, ABOUT = 5, OWN_PAGE = 6,
            EXIT = 7, OVERWRITE = 8, NO_SAVE = 9;

    public GameMidlet midlet;
    public BaseScreen loadingScreen;
    /** True on the main menu; finished then starts play, else it quits. */
    public boolean isMain;
    public boolean finished;
    public boolean exitMode;
    public boolean ready;
    public String url;
    /**
     * Starts at LOADING, so loadingScreen must be set before the first draw, because that page
     * dereferences it.
     */
    public int screen;
    /**
     * Whenever draw finds `screen` equal to this value and finished still false, it sets isMain to
     * true.
     */
    public int defaultScreen = MAIN;
    /** Play starts from the save instead of a new game. */
    public boolean continueGame;
    /**
     * Index into labels, kept in 0 to labels.length - 1 by the wrapping in key.
     */
    public int selected;

    public String[] labels;
    public int[] arrowX;
    public int[] selectedColors;
    public int menuY;
    public int textColor;
    public int outlineColor;
    public String version;
    public String[] promptTexts;
    public String[] exitTexts;
    public String[] optionTexts;
    public String[] overwriteTexts;
    /** The help page of the title and of the in-game menu. */
    public static final String[] HELP_LINES = { "Phím mũi tên, 2/4/6/8: di chuyển", "5: xác nhận, nói chuyện", "7: mở bản đồ",
            "9: triệu hoán cảnh", "Phím trái: menu trong game" };

    public MenuScreen(GameMidlet midlet, boolean exitMode) {
        this.midlet = midlet;
        this.exitMode = exitMode;
        this.screen = LOADING;
        // `screen` is already LOADING when the subclass hook runs.
        initScreen();
    }

    /**
     * Keeps the arrays as given. arrowX[0] is the x of the left arrow, and arrowX[1] is the inset
     * of the right arrow from the right edge. selectedColors holds the fill and outline of the
     * selected label. Entries 1 and 2 of promptTexts and exitTexts serve as the left and right
     * soft key labels.
     */
    public final void initMenu(int arrows, int[] arrowX, int[] selectedColors, String[] labels, int menuY, int unused,
            int textColor, int outlineColor, String version, String[] promptTexts, String[] exitTexts) {
        this.arrowX = arrowX;
        this.selectedColors = selectedColors;
        this.labels = labels;
        this.menuY = menuY;
        this.textColor = textColor;
        this.outlineColor = outlineColor;
        this.version = version;
        this.promptTexts = promptTexts;
        this.exitTexts = exitTexts;
    }

    /**
     * optionTexts[0] is the music label, optionTexts[1] a second options line, and optionTexts[2]
     * the title drawn on the main menu and the about page.
     */
    public final void initOptions(String[] optionTexts, String[] overwriteTexts) {
        this.optionTexts = optionTexts;
        this.overwriteTexts = overwriteTexts;
    }

    public abstract void initScreen();

    public abstract void onSoftKey(int action);

    public abstract void onPointerPressed(int x, int y);

    public abstract void paint(Graphics g);

    public abstract void showMenu();

    public abstract void unloadBanner();

    public final void draw(Graphics g) {
        if (screen == LOADING) {
            loadingScreen.drawable.paint(g);
            // The screen is released and nulled once, and `screen` then moves past LOADING, so
            // later frames never touch it again.
            if (loadingScreen.progress >= 100) {
                loadingScreen.release();
                loadingScreen = null;
                showMenu();
                screen = PROMPT;
            }
            return;
        }
        if (screen == OWN_PAGE) {
            paint(g);
            return;
        }
        // This fires every frame on the default page, so choosing the own page has to clear isMain
        // again in choose.
        if (screen == defaultScreen && !finished) {
            isMain = true;
        }
        // Every page except loading and the own page starts from a black screen.
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        int cx = GameConfig.screenWidth >> 1;
        switch (screen) {
            case PROMPT:
                drawPage(g, new String[] { promptTexts[0] }, promptTexts[1], promptTexts[2]);
                break;
            case MAIN:
                StringPool.drawText(g, optionTexts[2], cx, 40, Graphics.HCENTER | Graphics.TOP, textColor, outlineColor);
                StringPool.drawText(g, labels[selected], cx, menuY, Graphics.HCENTER | Graphics.TOP, selectedColors[0],
                        selectedColors[1]);
                StringPool.drawText(g, "<", arrowX[0], menuY, Graphics.LEFT | Graphics.TOP, textColor, outlineColor);
                StringPool.drawText(g, ">", GameConfig.screenWidth - arrowX[1], menuY, Graphics.RIGHT | Graphics.TOP,
                        textColor, outlineColor);
                break;
            case HELP:
                drawPage(g, HELP_LINES, null, exitTexts[2]);
                break;
            case OPTIONS:
                drawPage(g, new String[] { optionTexts[0] + ": " + (GameConfig.musicOn ? promptTexts[1] : promptTexts[2]),
                        optionTexts[1] }, null, exitTexts[2]);
                break;
            case ABOUT:
                drawPage(g, new String[] { optionTexts[2], version }, null, exitTexts[2]);
                break;
            case EXIT:
                drawPage(g, new String[] { exitTexts[0] }, exitTexts[1], exitTexts[2]);
                break;
            case OVERWRITE:
                drawPage(g, overwriteTexts, promptTexts[1], promptTexts[2]);
                break;
            case NO_SAVE:
                // A new GameTexts is built on every frame of this page just to read its system
                // text at index 3.
                drawPage(g, new String[] { new GameTexts().shopAndSystemTexts[3] }, null, exitTexts[2]);
                break;
        }
    }

    /** Centred lines with the soft key labels in the bottom corners. */
    private void drawPage(Graphics g, String[] lines, String left, String right) {
        int lineH = GameConfig.font.getHeight() + 4;
        // Centres the block vertically. For example, with a font height of 12, lineH is 16, and
        // three lines on a 320-pixel screen start at (320 - 48) / 2 = 136, so they sit at 136, 152
        // and 168.
        int y = (GameConfig.screenHeight - lines.length * lineH) >> 1;
        for (int i = 0; i < lines.length; i++) {
            StringPool.drawText(g, lines[i], GameConfig.screenWidth >> 1, y + i * lineH, Graphics.HCENTER | Graphics.TOP,
                    textColor, outlineColor);
        }
        if (left != null) {
            StringPool.drawText(g, left, 2, GameConfig.screenHeight - 2, Graphics.LEFT | Graphics.BOTTOM, textColor,
                    outlineColor);
        }
        if (right != null) {
            StringPool.drawText(g, right, GameConfig.screenWidth - 2, GameConfig.screenHeight - 2,
                    Graphics.RIGHT | Graphics.BOTTOM, textColor, outlineColor);
        }
    }

    public final void key(int k) {
        // The left soft key counts as a confirm, and both back keys count as back.
        boolean confirm = k == GameConfig.keyFire || k == GameConfig.keyNum5 || k == GameConfig.keySoftLeft;
        boolean back = k == GameConfig.keyBack || k == GameConfig.keyBackAlt;
        switch (screen) {
            case PROMPT:
                if (confirm || back) {
                    // Confirming turns music on and backing out turns it off; either way the main
                    // menu follows.
                    GameConfig.musicOn = confirm;
                    screen = MAIN;
                }
                break;
            case MAIN:
                if (k == GameConfig.keyLeft || k == GameConfig.keyNum4) {
                    // Adding labels.length - 1 instead of subtracting 1 keeps the operand
                    // non-negative. With 7 labels, moving left from 0 gives (0 + 6) % 7 = 6.
                    selected = (selected + labels.length - 1) % labels.length;
                } else if (k == GameConfig.keyRight || k == GameConfig.keyNum6) {
                    selected = (selected + 1) % labels.length;
                } else if (confirm) {
                    choose();
                }
                break;
            case OPTIONS:
                // Any of these keys flips the music setting. The left soft key is not in this
                // list, so it does nothing on this page.
                if (k == GameConfig.keyLeft || k == GameConfig.keyRight || k == GameConfig.keyNum4
                        || k == GameConfig.keyNum6 || k == GameConfig.keyFire || k == GameConfig.keyNum5) {
                    GameConfig.musicOn = !GameConfig.musicOn;
                } else if (back) {
                    screen = MAIN;
                }
                break;
            case OWN_PAGE:
                // Only the left soft key and keyBack reach the subclass here; keyBackAlt is
                // ignored on this page.
                if (k == GameConfig.keySoftLeft || k == GameConfig.keyBack) {
                    onSoftKey(k);
                }
                break;
            case EXIT:
            case OVERWRITE:
                if (confirm) {
                    // Confirming on the overwrite page leaves isMain true so the caller starts a
                    // new game. Confirming on the exit page leaves it false so the caller quits.
                    isMain = screen == OVERWRITE;
                    finished = true;
                } else if (back) {
                    screen = MAIN;
                }
                break;
            case HELP:
            case ABOUT:
            case NO_SAVE:
                // The information pages close on any confirm or back key.
                if (back || confirm) {
                    screen = MAIN;
                }
                break;
        }
    }

    /**
     * Touch areas are checked in this order and only the first hit counts. Each hit becomes a key
     * code, so touch follows the same page rules as keys.
     */
    public final void pointer(int x, int y) {
        if (screen == OWN_PAGE) {
            onPointerPressed(x, y);
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchSoftLeft)) {
            key(GameConfig.keySoftLeft);
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchBackArea)) {
            key(GameConfig.keyBack);
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchLeft)) {
            key(GameConfig.keyLeft);
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchRight)) {
            key(GameConfig.keyRight);
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchFire)) {
            key(GameConfig.keyFire);
        }
    }

    /** Acts on the selected label of the main menu. */
    private void choose() {
        switch (selected) {
            case 0:
                continueGame = false;
                // A new game over an existing save asks first; confirming that page sets finished
                // with continueGame still false.
                if (GameScreen.hasSave()) {
                    screen = OVERWRITE;
                } else {
                    // With defaultScreen left at MAIN, isMain is still true from draw, so the
                    // caller starts a new game.
                    finished = true;
                }
                break;
            case 1:
                if (GameScreen.hasSave()) {
                    continueGame = true;
                    finished = true;
                } else {
                    // Continue needs a save; without one, the notice page opens instead.
                    screen = NO_SAVE;
                }
                break;
            case 2:
                screen = HELP;
                break;
            case 3:
                screen = OPTIONS;
                break;
            case 4:
                screen = ABOUT;
                break;
            case 5:
                // isMain is cleared here because draw set it while the main menu was shown.
                isMain = false;
                screen = OWN_PAGE;
                break;
            default:
                screen = EXIT;
                break;
        }
    }
}
