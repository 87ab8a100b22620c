package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TitleTest {
    @Test
    public void loadingLeadsToPrompt() {
        GameScreen game = Emulator.newGame();
        Emulator.frames(game, 40);
        assertEquals(MenuScreen.PROMPT, game.menu.screen);
        assertEquals(240, game.getWidth());
        assertEquals(320, game.getHeight());
    }
}
