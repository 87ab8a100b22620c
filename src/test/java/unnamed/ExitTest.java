/*
 * Walks the title menu to its exit page, checks that back returns to the main screen, then
 * confirms exit twice and expects the loop flag running to be false, which ends the MIDlet for
 * good.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Exit ends the MIDlet, so it runs in an emulator of its own. */
public class ExitTest {
    @Test
    public void exitAsksThenQuits() {
        GameScreen game = Emulator.newGame();
        Emulator.frames(game, 40);
        Emulator.press(game, GameConfig.keySoftLeft);
        Emulator.press(game, GameConfig.keyLeft);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(MenuScreen.EXIT, game.menu.screen);
        Emulator.press(game, GameConfig.keyBack);
        assertEquals(MenuScreen.MAIN, game.menu.screen);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyFire);
        assertFalse(game.running);
    }
}
