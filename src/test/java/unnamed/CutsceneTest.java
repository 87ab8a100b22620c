/*
 * Plays story scenes through GameScreen ticks and fire presses and checks how they end: the story
 * counter each scene moves, the paid service screens of scene 39, the credits after the epilogue,
 * and the SceneBase helpers for dialog, actor moves and the camera. newGame and start put a fresh
 * game in the play state at a chosen scene, and playToEnd presses fire until the counter moves or
 * the play state is left.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Cutscenes in the play state: their endings, the story counter, the paywall and the credits. */
public class CutsceneTest {
    private GameScreen game;

    /** A new game in the play state, where scene 1 starts. */
    private SceneBase newGame() {
        game = Emulator.newGame();
        game.newGame();
        game.tick();
        return game.play.scene;
    }

    /** Plays scene id from the counter just before it; returns it. */
    private SceneBase start(int id) {
        newGame();
        // The counter is set just below the scene so it runs as if reached in story order.
        GameState.progress = id - 1;
        game.play.startScene(id);
        return game.play.scene;
    }

    /** Presses fire every frame until the story counter moves; returns the frames taken. */
    private int playToEnd() {
        int from = GameState.progress;
        int n = 0;
        while (GameState.progress == from && game.state == game.playState) {
            // The check runs before each press, so a scene that never ends fails after 2999
            // presses with its scene id in the message.
            assertTrue("scene " + GameState.sceneId + " ends", ++n < 3000);
            Emulator.press(game, GameConfig.keyFire);
        }
        return n;
    }

    @Test
    public void newGamePlaysSceneOneToItsEnd() {
        SceneBase scene = newGame();
        assertEquals(1, GameState.sceneId);
        assertTrue(game.play.darkScreen);
        Emulator.frames(game, 100);
        // After 100 frames scene 1 waits at step 3 on its first line; two keys in one tick advance
        // only one line.
        assertEquals(3, scene.step);
        assertEquals(0, scene.dialogLine);
        game.keyPressed(GameConfig.keyFire);
        game.keyPressed(GameConfig.keyNum5);
        game.tick();
        assertEquals(1, scene.dialogLine);
        playToEnd();
        assertEquals(2, GameState.progress);
        assertNotSame(scene, game.play.scene);
        assertFalse(game.play.sceneDone);
    }

    @Test
    public void scenesEndByFinishSceneGotoSceneOrARewrittenId() {
        // Three scene endings: 135 by finishScene reaches 136, 35 by gotoScene reaches 36 on map
        // 7, and -8, whose id is rewritten, sets progress to -100 and leaves no scene.
        start(135);
        playToEnd();
        assertEquals("finishScene", 136, GameState.progress);
        start(35);
        playToEnd();
        assertEquals("gotoScene", 36, GameState.progress);
        assertEquals(7, game.play.mapId);
        start(-8);
        playToEnd();
        assertEquals("sceneId rewritten", -100, GameState.progress);
        assertNull(game.play.scene);
    }

    @Test
    public void sceneThirtyNineUnpaidEndsTheTrial() {
        SceneBase scene = start(39);
        int services = 0;
        boolean inService = false;
        // Counts entries into the service state; outside it the scene must not pass step 10.
        for (int n = 0; GameState.progress == 38; n++) {
            assertTrue(n < 3000);
            if (game.state == game.smsState && !inService) {
                services++;
            }
            inService = game.state == game.smsState;
            assertTrue(inService || scene.step <= 10);
            Emulator.press(game, GameConfig.keyFire);
        }
        assertEquals(3, services);
        assertFalse(game.fullUnlock);
        // Three unpaid services leave the game locked with progress 371, and the next tick resets
        // it to 38.
        assertEquals(371, GameState.progress);
        game.tick();
        assertEquals(38, GameState.progress);
    }

    @Test
    public void epilogueShowsTheCreditsThenTheMenu() {
        start(147);
        for (int n = 0; game.state == game.playState; n++) {
            assertTrue(n < 3000);
            Emulator.press(game, GameConfig.keyFire);
        }
        assertEquals(game.creditsState, game.state);
        for (int n = 0; game.state == game.creditsState; n++) {
            assertTrue(n < 3000);
            // The credits run on ticks alone, then the menu returns and the credits are released.
            game.tick();
        }
        assertEquals(game.menuState, game.state);
        assertNull(game.credits);
    }

    @Test
    public void dialogMovesAndCamera() {
        SceneBase s = newGame();
        Graphics g = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight).getGraphics();
        s.setDialog(s.loadDialog(1, 1));
        s.step = 5;
        assertFalse(s.runEvent(g, 1));
        s.onKey(GameConfig.keyFire);
        s.onKey(GameConfig.keyFire);
        assertEquals(1, s.dialogLine);
        assertTrue(s.runEvent(g, 1));
        assertEquals(6, s.step);

        s.setCamera(-40, -30);
        s.placeMember(1, 100, 200, 4);
        Sprite m = game.party.member1;
        // Screen position is world position plus camera: 100 - 40 = 60 and 200 - 30 = 170.
        assertEquals(60, m.x);
        assertEquals(170, m.y);
        assertFalse(s.moveMemberUp(1, 190));
        assertFalse(s.moveMemberUp(1, 190));
        // Moves of 4 fit the trace: 196 and 192 return false, 190 is reached and reported true,
        // and the screen y becomes 190 - 30 = 160.
        assertTrue(s.moveMemberUp(1, 190));
        assertTrue(s.moveMemberUp(1, 190));
        assertEquals(160, m.y);
        int n = 1;
        while (!s.exitActor(100, 2)) {
            n++;
        }
        // The exit takes a ceiling division of 60 + frameWidth by 4 calls, and calls after that
        // keep returning true.
        assertEquals((60 + m.frameWidth + 3) / 4, n);
        assertTrue(s.exitActor(100, 2));

        s.setCamera(-180, -30);
        int x = m.x;
        assertFalse(s.panCameraX(-176));
        assertTrue(s.panCameraX(-176));
        assertFalse(s.panCameraX(-184));
        assertEquals(-180, game.play.cameraX);
        // The camera is back at -180 after one move toward -184, and panning leaves the member's
        // screen x unchanged.
        assertEquals(x, m.x);
        assertTrue(s.moveCameraTo(-180, -30));
    }
}
