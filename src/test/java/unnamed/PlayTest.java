/*
 * Covers the play state end to end. Each test starts a game at a chosen progress through Emulator,
 * holds or taps keys while ticking frames by hand, then reads the map id, the current state and
 * the static stores GameState, PartyStats and Bag. The private playing helper sets stepsToBattle
 * before any walking. The walk helper holds a key until the map or the state changes. The area map
 * checks paint into an off-screen image and count pure yellow pixels.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The play state: walking between maps, the area map, the big map, the menu, saves and goals. */
public class PlayTest {
    /** A new game whose counter is set to progress before map 1 is entered. */
    private static GameScreen playing(int progress) {
        GameScreen game = Emulator.playing(progress);
        // This is set after Emulator.playing has already run its first frame, so that frame still
        // uses the game's own value.
        game.play.stepsToBattle = 10000;
        return game;
    }

    /** Holds key until the state or the map changes. */
    private static void walk(GameScreen game, int key) {
        int map = game.play.mapId;
        game.keyPressed(key);
        // The 200-tick cap ends a walk against a blocked edge instead of looping forever. Leaving
        // the play state, for example into the big map, also ends it.
        for (int i = 0; i < 200 && game.state == game.playState && game.play.mapId == map; i++) {
            game.tick();
        }
        game.keyReleased(key);
        // One frame after the release lets the game see the key go up before the next action.
        game.tick();
    }

    @Test
    public void edgesFollowTheAreaMap() {
        // At progress 200, down from map 1 keeps map 1 and up goes to map 2. keyNum2 then walks on
        // from 2 to 3, and down goes back to 2. Two ups from map 2 (to 3, then off its far edge)
        // end in the big map state.
        GameScreen game = playing(200);
        assertEquals(1, game.play.mapId);
        walk(game, GameConfig.keyDown);
        assertEquals(1, game.play.mapId);
        walk(game, GameConfig.keyUp);
        assertEquals(2, game.play.mapId);
        walk(game, GameConfig.keyNum2);
        assertEquals(3, game.play.mapId);
        walk(game, GameConfig.keyDown);
        assertEquals(2, game.play.mapId);
        walk(game, GameConfig.keyUp);
        walk(game, GameConfig.keyUp);
        assertEquals(game.bigMapState, game.state);
    }

    @Test
    public void bigMapBlocksAndEntersByProgress() {
        // Switches to the big map by setting the pending state and ticking once, without walking
        // there.
        GameScreen game = playing(16);
        game.changeState = true;
        game.nextState = game.bigMapState;
        game.tick();
        // At progress 16, fire on the starting cell opens the popup. A second fire and one more
        // frame close it.
        Emulator.press(game, GameConfig.keyFire);
        assertTrue(game.bigMap.popupOpen);
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertFalse(game.bigMap.popupOpen);
        // Six steps down reach the cell for map 3. Fire and one frame then switch into play on
        // that map.
        for (int i = 0; i < 6; i++) {
            Emulator.press(game, GameConfig.keyDown);
        }
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertEquals(game.playState, game.state);
        assertEquals(3, game.play.mapId);
    }

    private static int yellowCells(WorldMapScreen map) {
        Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        map.paint(image.getGraphics());
        // The band skips borderHeight plus 16 rows at the top and at the bottom. For example, with
        // a 320-high screen and a 20-pixel border, top is 36 and rows 36 to 283 are read. The
        // 0xFFFFFF mask drops alpha before comparing to pure yellow.
        int top = map.borderHeight + 16;
        int[] rgb = new int[GameConfig.screenWidth * (GameConfig.screenHeight - 2 * top)];
        image.getRGB(rgb, 0, GameConfig.screenWidth, 0, top, GameConfig.screenWidth, GameConfig.screenHeight - 2 * top);
        int n = 0;
        for (int i = 0; i < rgb.length; i++) {
            n += (rgb[i] & 0xFFFFFF) == 0xFFFF00 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void areaMapShowsGoalsScrollsAndCloses() {
        // Key 7 opens the area map with map 1 selected. At progress 200 no yellow cell shows.
        // Setting progress to 6 makes yellow appear on the next paint, with no frame ticked in
        // between.
        GameScreen game = playing(200);
        Emulator.press(game, Canvas.KEY_NUM7);
        assertEquals(game.areaMapState, game.state);
        assertEquals(1, game.worldMap.selected);
        assertEquals(0, yellowCells(game.worldMap));
        GameState.progress = 6;
        assertTrue(yellowCells(game.worldMap) > 0);
        int y = game.worldMap.offsetY;
        // Three held frames plus two settling frames move offsetY by exactly 15. Three held frames
        // of left then move offsetX by -15 and leave offsetY where it was.
        game.keyPressed(GameConfig.keyDown);
        Emulator.frames(game, 3);
        game.keyReleased(GameConfig.keyDown);
        Emulator.frames(game, 2);
        assertEquals(y + 15, game.worldMap.offsetY);
        int x = game.worldMap.offsetX;
        game.keyPressed(GameConfig.keyLeft);
        Emulator.frames(game, 3);
        game.keyReleased(GameConfig.keyLeft);
        assertEquals(x - 15, game.worldMap.offsetX);
        assertEquals(y + 15, game.worldMap.offsetY);
        Emulator.press(game, GameConfig.keyBack);
        game.tick();
        assertEquals(game.playState, game.state);
    }

    @Test
    public void saveThenLoadRestores() {
        // Builds a state to save: map 2, member 1 in slot 2, 1234 gold, member 1 raised to level
        // 2, one item "3" and flight on. A fresh game at progress 0 then loads it, and one tick
        // applies the loaded map.
        GameScreen game = playing(200);
        walk(game, GameConfig.keyUp);
        game.party.assignMember(2, 1);
        PartyStats.gold = 1234;
        PartyStats.levelUp(1);
        Bag.addItem("3");
        game.canFly = true;
        assertTrue(game.save());
        GameScreen other = playing(0);
        assertTrue(GameScreen.hasSave());
        assertTrue(other.load());
        other.tick();
        assertEquals(2, other.play.mapId);
        assertEquals(200, GameState.progress);
        assertEquals(1, other.party.second);
        assertEquals(1234, PartyStats.gold);
        assertEquals(2, PartyStats.getLevel(1));
        assertEquals(1, Bag.count("3"));
        assertTrue(other.canFly);
    }

    @Test
    public void inGameMenu() {
        // At progress 58, the first menu entry shows that progress's mission text. The later
        // presses reach a message page and then, three rows up, the title page; confirming it
        // returns to the title menu. There, starting a new game now asks to overwrite.
        GameScreen game = playing(58);
        Emulator.press(game, GameConfig.keySoftLeft);
        assertTrue(game.play.menu.open);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(GameMenu.MISSION, game.play.menu.page);
        assertEquals("Lập tức thoát khỏi nơi này!", game.play.menu.missionText());
        Emulator.press(game, GameConfig.keyBack);
        Emulator.press(game, GameConfig.keyDown);
        Emulator.press(game, GameConfig.keyDown);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(GameMenu.MESSAGE, game.play.menu.page);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyUp);
        Emulator.press(game, GameConfig.keyUp);
        Emulator.press(game, GameConfig.keyUp);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(GameMenu.TITLE, game.play.menu.page);
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertEquals(game.menuState, game.state);
        Emulator.frames(game, 40);
        Emulator.press(game, GameConfig.keySoftLeft);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(MenuScreen.OVERWRITE, game.menu.screen);
    }

    @Test
    public void goalPlaysOnEnteringItsMap() {
        // At progress 12, entering map 2 starts no scene. Entering map 3 sets sceneId 13 and
        // starts one.
        GameScreen game = playing(12);
        assertNull(game.play.scene);
        walk(game, GameConfig.keyUp);
        assertNull(game.play.scene);
        walk(game, GameConfig.keyUp);
        assertEquals(3, game.play.mapId);
        assertEquals(13, GameState.sceneId);
        assertNotNull(game.play.scene);
    }

    @Test
    public void flagsAndParty() {
        // This runs before playing, which then sets progress to 200, so only the checkFlags lines
        // see progress 44.
        GameState.progress = 44;
        assertTrue(GameState.checkFlags(new int[] { 16, 44 }));
        assertFalse(GameState.checkFlags(new int[] { -1 }));
        GameScreen game = playing(200);
        game.party.assignMember(2, 1);
        game.party.assignMember(3, 2);
        // Removing slot 2 sets second to -1 while third keeps member 2, leaving size at 2.
        game.party.removeMember(2);
        assertEquals(-1, game.party.second);
        assertEquals(2, game.party.third);
        assertEquals(2, game.party.size());
    }
}
