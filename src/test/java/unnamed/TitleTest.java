/*
 * Tests the title flow. newGame starts on a loading screen, forty frames reach the music prompt,
 * and atMenu answers that prompt with soft left to land on the main menu with music on. select
 * presses right until the wanted label is highlighted, then presses fire. The last test calls
 * StringPool's helpers directly.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The title: loading, the music prompt, the main menu and its pages, pause. */
public class TitleTest {
    private static GameScreen atMenu() {
        GameScreen game = Emulator.newGame();
        Emulator.frames(game, 40);
        Emulator.press(game, GameConfig.keySoftLeft);
        return game;
    }

    private static void select(GameScreen game, int label) {
        // Loops forever if label is not one of the seven labels.
        while (game.menu.selected != label) {
            Emulator.press(game, GameConfig.keyRight);
        }
        Emulator.press(game, GameConfig.keyFire);
    }

    @Test
    public void loadingFillsThenAsksForMusic() {
        GameScreen game = Emulator.newGame();
        game.tick();
        int before = game.menu.loadingScreen.progress;
        game.tick();
        // Each frame adds 3 to loading progress. Forty more frames remove the loading screen and
        // show the prompt, where back leaves music off.
        assertEquals(before + 3, game.menu.loadingScreen.progress);
        Emulator.frames(game, 40);
        assertNull(game.menu.loadingScreen);
        assertEquals(MenuScreen.PROMPT, game.menu.screen);
        Emulator.press(game, GameConfig.keyBack);
        assertFalse(GameConfig.musicOn);
        assertEquals(MenuScreen.MAIN, game.menu.screen);

        game = atMenu();
        assertTrue(GameConfig.musicOn);
        assertEquals(MenuScreen.MAIN, game.menu.screen);
    }

    @Test
    public void selectorWrapsAroundTheSevenLabels() {
        GameScreen game = atMenu();
        // Left from label 0 wraps to 6, and keyNum6 moves from 6 to 0.
        Emulator.press(game, GameConfig.keyLeft);
        assertEquals(6, game.menu.selected);
        Emulator.press(game, GameConfig.keyNum6);
        assertEquals(0, game.menu.selected);
    }

    @Test
    public void pagesOpenAndReturn() {
        GameScreen game = atMenu();
        select(game, 2);
        assertEquals(MenuScreen.HELP, game.menu.screen);
        Emulator.press(game, GameConfig.keyBack);
        select(game, 3);
        assertEquals(MenuScreen.OPTIONS, game.menu.screen);
        Emulator.press(game, GameConfig.keyRight);
        assertFalse(GameConfig.musicOn);
        Emulator.press(game, GameConfig.keyBack);
        select(game, 4);
        assertEquals(MenuScreen.ABOUT, game.menu.screen);
        Emulator.press(game, GameConfig.keyBack);
        assertEquals(MenuScreen.MAIN, game.menu.screen);
    }

    @Test
    public void translatorPageShowsAndGoesBack() {
        GameScreen game = atMenu();
        select(game, 5);
        assertEquals(MenuScreen.OWN_PAGE, game.menu.screen);
        assertFalse(game.menu.isMain);
        // Soft left on this page does not finish the menu. Each frame moves scrollX 2 to the left.
        Emulator.press(game, GameConfig.keySoftLeft);
        assertFalse(game.menu.finished);
        int x = ((TitleScreen) game.menu).scrollX;
        game.tick();
        assertEquals(x - 2, ((TitleScreen) game.menu).scrollX);
        Emulator.press(game, GameConfig.keyBack);
        assertEquals(MenuScreen.MAIN, game.menu.screen);
        assertTrue(game.menu.isMain);
    }

    @Test
    public void continueWithoutSaveStaysAndNewGamePlays() {
        GameScreen game = atMenu();
        // Continue with no save shows the no-save page and stays in the menu. Fire dismisses it,
        // and label 0 with a frame starts play and clears menu.
        select(game, 1);
        assertEquals(MenuScreen.NO_SAVE, game.menu.screen);
        assertEquals(game.menuState, game.state);
        Emulator.press(game, GameConfig.keyFire);
        select(game, 0);
        game.tick();
        assertEquals(game.playState, game.state);
        assertNull(game.menu);
    }

    @Test
    public void pauseShowsUntilAKey() {
        GameScreen game = atMenu();
        // After hideNotify, the first key only ends the pause and leaves the selection at 0; the
        // second key moves it.
        game.hideNotify();
        Emulator.press(game, GameConfig.keyRight);
        assertEquals(0, game.menu.selected);
        assertFalse(game.paused);
        Emulator.press(game, GameConfig.keyRight);
        assertEquals(1, game.menu.selected);
    }

    @Test
    public void stringPoolRules() {
        // get gives a number's decimal text and returns the same object for a repeated id, even a
        // negative one. randomInt(1, 3) yields only 1 or 2, so its upper bound is excluded.
        assertEquals("102", StringPool.get(102));
        assertSame(StringPool.get(-7), StringPool.get(-7));
        boolean low = false;
        for (int i = 0; i < 500; i++) {
            int r = StringPool.randomInt(1, 3);
            assertTrue(r == 1 || r == 2);
            low |= r == 1;
        }
        assertTrue(low);
        int[] rect = { 10, 20, 30, 40 };
        // With the flag true, the corner point (10, 20) hits and x 40 does not. With the flag
        // false, even (15, 25) gives false. hitTestArea rejects y 60.
        assertTrue(StringPool.hitTest(10, 20, rect, true));
        assertFalse(StringPool.hitTest(40, 20, rect, true));
        assertFalse(StringPool.hitTest(15, 25, rect, false));
        assertFalse(StringPool.hitTestArea(15, 60, rect));
    }
}
