/*
 * Draws and drives the in-game menu: a list of texts.menuItems and the page that each row opens.
 * The choose method maps the selected row to a page, draw builds that page's title and rows, and
 * onKey reads the page to decide what fire, back and the direction keys do. The Save, Load and
 * Title pages act on the owning GameScreen: Save writes a record, Load reads one, and Title asks
 * for the title state. Other pages only return to the list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game menu of the play state, opened with the left soft key: the labels of
 * GameTexts.menuItems and their pages.
 */
public final class GameMenu {
    /**
     * A page other than LIST takes its title from texts.menuItems[selected], so selected must stay
     * on the row that opened the page. MESSAGE shows the message field in a dialog box.
     */
    public static final int LIST = 0, MISSION = 1, SERVICES = 2, SAVE = 3, LOAD = 4, SOUND = 5, HELP = 6, TITLE = 7,
            MESSAGE = 8;

    public GameScreen game;
    /**
     * Cleared by Back on the list and just before a load.
     */
    public boolean open;
    public int page;
    public int selected;
    /**
     * Cursor on the services page, set back to 0 each time choose opens that page.
     */
    public int serviceRow;
    /**
     * Set only through showMessage. It is shown while page is MESSAGE.
     */
    public String message;
    private final TextRenderer renderer = new TextRenderer('/', '+', '#');

    public GameMenu(GameScreen game) {
        this.game = game;
    }

    /** The goal text of the latest goal at or below the story counter. */
    public final String missionText() {
        // Each row is {goal number, text}, and the loop keeps the row with the largest goal not
        // above progress. For example, with goals 2, 6 and 10 and progress 7, the row for 6 wins.
        // Because the comparison is strict, the first of two equal goals stays chosen.
        String[][] goals = game.data.dialogues;
        int best = -1;
        for (int i = 0; i < goals.length; i++) {
            int goal = Integer.parseInt(goals[i][0]);
            if (goal <= GameState.progress && (best < 0 || goal > Integer.parseInt(goals[best][0]))) {
                best = i;
            }
        }
        return best < 0 ? "" : goals[best][1];
    }

    public final void draw(Graphics g) {
        GameTexts texts = game.texts;
        Background.drawBackdrop(g);
        int cx = GameConfig.screenWidth >> 1;
        int lineH = GameConfig.font.getHeight() + 6;
        String[] rows = null;
        // The highlighted row. A value of -1 highlights nothing on the read-only pages.
        int row = selected;
        String title = page == LIST ? "<Menu>" : texts.menuItems[selected];
        if (page == LIST) {
            rows = texts.menuItems;
        } else if (page == SERVICES) {
            title = GameConfig.serviceTitle;
            rows = new String[GameConfig.serviceRows.length];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = GameConfig.serviceRows[i][1];
            }
            // A placeholder row when no services exist. onKey tests n > 0, so it can be neither
            // moved over nor confirmed.
            if (rows.length == 0) {
                rows = new String[] { GameConfig.serviceEmptyText };
            }
            row = serviceRow;
        } else if (page == SOUND) {
            rows = new String[] { texts.shopAndSystemTexts[4] + ": " + (GameConfig.musicOn ? "<ON>" : "<OFF>"),
                    texts.shopAndSystemTexts[5] };
            row = 0;
        } else if (page == HELP) {
            rows = MenuScreen.HELP_LINES;
            row = -1;
        } else if (page == SAVE || page == LOAD || page == TITLE) {
            rows = new String[] { texts.shopAndSystemTexts[page == SAVE ? 7 : page == LOAD ? 8 : 6] };
            row = -1;
        }
        StringPool.drawText(g, title, cx, 6, Graphics.HCENTER | Graphics.TOP, 0xFFFFFF, 0);
        // rows stays null on these two pages, so the row loop must not run for them.
        if (page == MISSION || page == MESSAGE) {
            Dialog.drawBox(g, renderer, page == MISSION ? missionText() : message, null);
        } else {
            for (int i = 0; i < rows.length; i++) {
                StringPool.drawText(g, rows[i], cx, 40 + i * lineH, Graphics.HCENTER | Graphics.TOP,
                        i == row ? 0xFF9100 : 0xFFFFFF, 0);
            }
        }
        // Hint style 1 is used on the pages that are only read.
        Background.drawHint(g, page == MISSION || page == HELP || page == MESSAGE ? 1 : 0);
    }

    public final void onKey(int key) {
        boolean confirm = key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft;
        boolean back = key == GameConfig.keyBack || key == GameConfig.keyBackAlt;
        int move = key == GameConfig.keyDown || key == GameConfig.keyNum8 ? 1
                : key == GameConfig.keyUp || key == GameConfig.keyNum2 ? -1 : 0;
        if (page == LIST) {
            if (back) {
                open = false;
            } else if (move != 0) {
                // Adding the length keeps the sum non-negative before the modulo. With 8 items,
                // selected 0 and move -1: (0 - 1 + 8) % 8 = 7, the last row.
                selected = (selected + move + game.texts.menuItems.length) % game.texts.menuItems.length;
            } else if (confirm) {
                choose();
            }
        } else if (page == SERVICES) {
            int n = GameConfig.serviceRows.length;
            if (back) {
                page = LIST;
            } else if (move != 0 && n > 0) {
                serviceRow = (serviceRow + move + n) % n;
            } else if (confirm && n > 0) {
                // Column 0 of the service row is parsed as the service index. The state switch
                // that playEffect asks for happens on the next tick.
                GameScreen.playEffect(Integer.parseInt(GameConfig.serviceRows[serviceRow][0]), GameScreen.effectLevel,
                        GameScreen.effectLevel, false);
            }
        } else if (page == SOUND && !back && !confirm) {
            if (key == GameConfig.keyLeft || key == GameConfig.keyRight || key == GameConfig.keyNum4
                    || key == GameConfig.keyNum6) {
                GameConfig.musicOn = !GameConfig.musicOn;
            }
        } else if (confirm && page == SAVE) {
            // If the save fails, null is passed, and showMessage returns to the list without a
            // message.
            showMessage(game.save() ? game.texts.shopAndSystemTexts[2] : null);
        } else if (confirm && page == LOAD) {
            // The menu is closed and reset before loading. The result of load is not checked here.
            open = false;
            page = LIST;
            game.load();
        } else if (confirm && page == TITLE) {
            // switchState drops the play screen when it enters the title state.
            game.changeState = true;
            game.nextState = game.menuState;
        } else if (back || confirm) {
            page = LIST;
        }
    }

    /**
     * Maps list rows to pages: 1 services, 2 save, 3 load, 4 sound, 5 help, 6 title. Row 0 and any
     * other row open the mission page.
     */
    private void choose() {
        switch (selected) {
            case 1:
                page = SERVICES;
                serviceRow = 0;
                break;
            case 2:
                page = SAVE;
                break;
            case 3:
                // Without a save store, text 3 is shown instead of the load prompt.
                if (GameScreen.hasSave()) {
                    page = LOAD;
                } else {
                    showMessage(game.texts.shopAndSystemTexts[3]);
                }
                break;
            case 4:
                page = SOUND;
                break;
            case 5:
                page = HELP;
                break;
            case 6:
                page = TITLE;
                break;
            default:
                page = MISSION;
                break;
        }
    }

    private void showMessage(String text) {
        message = text;
        page = text == null ? LIST : MESSAGE;
    }
}
