/*
 * Tests NPC talk and the shop list screens on map 4. The talk helper places the leader 20 pixels
 * below an NPC and presses fire; the shop helper opens a shop directly with openShop and one
 * frame. Each press runs a frame of the whole game, and the tests then check message, quantity,
 * total, gold and Bag counts. The last test uses TextRenderer on its own: with null graphics to
 * count lines, and with an image to check the colours.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** NPC talk on the play state and the shops it opens: buying, selling, the bag and the markup. */
public class ShopTest {
    private static final int FIRE = GameConfig.keyFire;

    /** A new game on map 4, at a progress with no goal or scene there. */
    private static GameScreen mapFour() {
        GameScreen game = Emulator.playing(200);
        // enterMap runs after Emulator.playing's first frame, so map 1 was already entered before
        // the switch to map 4.
        game.play.enterMap(4, 1);
        return game;
    }

    /** Puts the leader just below NPC npc and presses fire. */
    private static void talk(GameScreen game, int npc) {
        Sprite actor = game.play.npcGroup.actors[npc];
        // Only the leader is moved, to the NPC's x and 20 pixels below its y, before fire is
        // pressed.
        game.party.member1.setPosition(actor.x, actor.y + 20);
        Emulator.press(game, FIRE);
    }

    /** Shop shopId opened on map 4. */
    private static ListScreen shop(int shopId) {
        GameScreen game = mapFour();
        game.openShop(shopId);
        // openShop only sets up the switch; game.shop is read after this tick.
        game.tick();
        return game.shop;
    }

    private static void press(ListScreen shop, int key, int times) {
        for (int i = 0; i < times; i++) {
            Emulator.press(shop.game, key);
        }
    }

    @Test
    public void npcsGreetThenOpenTheirShops() {
        GameScreen game = mapFour();
        DialogBase script = game.play.script;
        // NPC 0 opens a dialog with no portrait. Left leaves the play state as it is, and fire
        // closes the dialog and switches straight into a 16-item shop. For NPC 1, keyNum5 opens a
        // 10-item shop, and fire after two downs returns to play.
        talk(game, 0);
        assertTrue(script.open);
        assertEquals("\u88c5\u5907\u5546", script.rows[0][1]);
        assertNull(script.head);
        Emulator.press(game, GameConfig.keyLeft);
        assertEquals(game.playState, game.state);
        Emulator.press(game, FIRE);
        assertFalse(script.open);
        assertEquals(game.shopState, game.state);
        assertEquals("<Thợ Rèn>", game.shop.title);
        assertEquals(16, game.shop.ids.length);
        Emulator.press(game, GameConfig.keyBack);
        assertEquals(game.playState, game.state);

        talk(game, 1);
        Emulator.press(game, GameConfig.keyNum5);
        assertEquals(game.shopState, game.state);
        assertEquals("<Dược phẩm>", game.shop.title);
        assertEquals(10, game.shop.ids.length);
        press(game.shop, GameConfig.keyDown, 2);
        Emulator.press(game, FIRE);
        assertEquals(game.playState, game.state);
    }

    @Test
    public void quotesPortraitsAndUnknownIds() {
        GameScreen game = mapFour();
        DialogBase script = game.play.script;
        talk(game, 2);
        assertEquals("M\u1ef9 N\u1eef", script.rows[0][1]);
        Emulator.press(game, FIRE);
        assertFalse(script.open);
        assertEquals(game.playState, game.state);
        // Sixty calls of event 4 with argument 2 are keyed by the first row's first cell. Exactly
        // two distinct texts appear there.
        Hashtable quotes = new Hashtable();
        for (int i = 0; i < 60; i++) {
            script.onEvent(4, 2);
            quotes.put(script.rows[0][0], script);
        }
        assertEquals(2, quotes.size());
        Emulator.press(game, FIRE);

        // Event 14 with argument 101 sets a portrait 123 pixels wide. After a frame, fire closes
        // the dialog.
        script.onEvent(14, 101);
        assertEquals(123, script.head.getWidth());
        game.tick();
        Emulator.press(game, FIRE);
        assertFalse(script.open);

        // After event 4 with 7 and the unknown event 99, fire with the leader at (120, 300) leaves
        // no dialog open.
        script.onEvent(4, 7);
        script.onEvent(99, 0);
        game.party.member1.setPosition(120, 300);
        Emulator.press(game, FIRE);
        assertFalse(script.open);
    }

    @Test
    public void buyingCostsTheTotalWhenSilverAndRoomSuffice() {
        // Shop 1 at 1000 gold: the presses set quantity 3, and the total is 150 (50 each). Fire
        // buys with result 0, leaving 850 gold and three of item "0". At 10 gold the same purchase
        // gives result 2 and changes nothing.
        ListScreen shop = shop(1);
        PartyStats.gold = 1000;
        press(shop, FIRE, 2);
        press(shop, GameConfig.keyRight, 3);
        press(shop, GameConfig.keyDown, 1);
        assertEquals(3, shop.quantity);
        assertEquals(150, shop.total());
        press(shop, FIRE, 1);
        assertEquals(GameConfig.buyResults[0], shop.message);
        assertEquals(850, PartyStats.gold);
        assertEquals(3, Bag.count("0"));

        PartyStats.gold = 10;
        press(shop, FIRE, 3);
        assertEquals(GameConfig.buyResults[2], shop.message);
        assertEquals(10, PartyStats.gold);
        assertEquals(3, Bag.count("0"));

        // The bag is filled with CAPACITY items from pool id 16 up. A buy in shop 9 then fails
        // with result 1 and the 100000 gold stays.
        shop = shop(9);
        for (int id = 16; id < 16 + Bag.CAPACITY; id++) {
            Bag.addItem(StringPool.get(id));
        }
        PartyStats.gold = 100000;
        press(shop, FIRE, 1);
        press(shop, GameConfig.keyDown, 5);
        press(shop, FIRE, 2);
        assertEquals(GameConfig.buyResults[1], shop.message);
        assertEquals(100000, PartyStats.gold);
    }

    @Test
    public void sellingPaysHalfThePrice() {
        // Two of item "0" sell for 50 in all, half of 2 x 50. After the sale none is left, and two
        // more fires fall back to the kinds page with sell text 1.
        ListScreen shop = shop(1);
        Bag.addItem("0");
        Bag.addItem("0");
        press(shop, GameConfig.keyDown, 1);
        press(shop, FIRE, 3);
        press(shop, GameConfig.keyRight, 3);
        assertEquals(2, shop.quantity);
        assertEquals(50, shop.total());
        press(shop, FIRE, 1);
        assertEquals(GameConfig.sellTexts[4], shop.message);
        assertEquals(50, PartyStats.gold);
        assertEquals(0, Bag.count("0"));
        press(shop, FIRE, 2);
        assertEquals(ListScreen.KINDS, shop.page);
        assertEquals(GameConfig.sellTexts[1], shop.message);
    }

    @Test
    public void categoriesOpenTheirShops() {
        GameScreen game = mapFour();
        // onKey is called directly, so nextState is set without a frame. Up then fire returns to
        // play; down, fire and a tick open the shop, which carries the list's returnState.
        ListScreen list = ListScreen.createCategories(game);
        list.returnState = game.playState;
        list.onKey(GameConfig.keyUp);
        list.onKey(FIRE);
        assertEquals(game.playState, game.nextState);
        list.onKey(GameConfig.keyDown);
        list.onKey(FIRE);
        game.tick();
        assertEquals(game.shopState, game.state);
        assertEquals("<Cửa hàng tùy thân>", game.shop.title);
        assertEquals(game.playState, game.shop.returnState);
    }

    @Test
    public void markupBreaksAndHighlights() {
        // Only the emulator setup is needed here; the game object is unused.
        Emulator.newGame();
        // '/' breaks lines, and '+' and '#' bracket highlighted text. The markers take no width,
        // since marked and plain text break into the same count at width 100.
        TextRenderer r = new TextRenderer('/', '+', '#');
        assertEquals(3, r.draw(null, "a/b/c", 0, 0, 200, 0, 0));
        String text = "Mau den cho Nam Huy Ngoc hoi tham tin tuc di";
        assertEquals(r.draw(null, text, 0, 0, 100, 0, 0), r.draw(null, "+" + text + "#", 0, 0, 100, 0, 0));
        Image image = Image.createImage(60, 30);
        // Plain text is drawn in blue and highlighted text in red, so both colours must appear in
        // the 60x30 image.
        r.draw(image.getGraphics(), "WW+WW#WW", 0, 0, 60, 0x0000FF, 0xFF0000);
        int[] pixels = new int[60 * 30];
        image.getRGB(pixels, 0, 60, 0, 0, 60, 30);
        boolean plain = false, lit = false;
        for (int i = 0; i < pixels.length; i++) {
            plain |= (pixels[i] & 0xFFFFFF) == 0x0000FF;
            lit |= (pixels[i] & 0xFFFFFF) == 0xFF0000;
        }
        assertTrue(plain && lit);
    }
}
