/*
 * Runs each SMS service from the place that opens it and checks its effect. SmsSender answers
 * whatever setPaid last set; the @After step resets it to false and deletes the settings store, so
 * kept purchases do not reach the next test. The buy helper opens a service with playEffect,
 * confirms it, expects a result at step 3 and dismisses it. The fighting helper starts a random
 * fight and ticks until the hero can choose a command.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/** The SMS services: unpaid from each opener, and each row's effect once the stand-in answers paid. */
public class SmsTest {
    @After
    public void unpaid() throws Exception {
        SmsSender.setPaid(false);
        // deleteRecordStore throws when the store does not exist, and that case is ignored.
        try {
            RecordStore.deleteRecordStore(GameConfig.settingsStoreName);
        } catch (Exception e) {
        }
    }

    /** Opens service index over the current state, confirms it, and dismisses the result. */
    private static void buy(GameScreen game, int index) {
        GameScreen.playEffect(index, GameScreen.effectLevel, GameScreen.effectLevel, false);
        game.tick();
        Emulator.press(game, GameConfig.keyFire);
        assertNotNull(game.smsResult);
        // Step 3 with a non-null result is reached only once a send has answered paid.
        assertEquals(3, game.sms.step);
        Emulator.press(game, GameConfig.keyFire);
    }

    /** A random fight on map 1, run until the hero chooses a command. */
    private static FightScreen fighting(GameScreen game) {
        game.startFight(false);
        FightScreen f = (FightScreen) game.battle;
        // Ticks at most 500 frames, until an actor is set, its action is not finished, the
        // portrait is loaded and the slide has stopped.
        for (int i = 0; i < 500 && (f.actor < 0 || f.actionFinished || f.headImage == null || f.slideOffset != 0); i++) {
            game.tick();
        }
        return f;
    }

    /** Chooses the fight menu's entry 4, which opens service 7. */
    private static void entryFour(GameScreen game, FightScreen f) {
        // At most five rights, so the loop ends even if the index never reaches 4.
        for (int i = 0; i < 5 && f.menuIndex != 4; i++) {
            Emulator.press(game, GameConfig.keyRight);
        }
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
    }

    @Test
    public void menuServiceFailsUnpaidOrCancels() {
        // Down and two fires from the play menu open service 5. Back moves to step 4, and fire
        // returns to play. Two more fires while unpaid show text 7 and give no result; back then
        // leaves the menu open and sets no skill flag.
        GameScreen game = Emulator.playing(200);
        Emulator.press(game, GameConfig.keySoftLeft);
        Emulator.press(game, GameConfig.keyDown);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.smsState, game.state);
        assertEquals(5, game.sms.cheatIndex);
        Emulator.press(game, GameConfig.keyBack);
        assertEquals(4, game.sms.step);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.playState, game.state);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.sms.texts[7], game.sms.message(game.sms.step));
        assertNull(game.smsResult);
        Emulator.press(game, GameConfig.keyBack);
        assertEquals(game.playState, game.state);
        assertTrue(game.play.menu.open);
        assertFalse(game.doubleExp || game.chestSkill);
    }

    @Test
    public void paidSilverStonesAndWings() {
        // Paid services 0, 1 and 2 give 100000 gold, three of the last registry item, and flight.
        // Key 57, which MIDP defines as KEY_NUM9, then starts flying.
        GameScreen game = Emulator.playing(200);
        SmsSender.setPaid(true);
        buy(game, 0);
        buy(game, 1);
        buy(game, 2);
        assertEquals(game.playState, game.state);
        assertEquals(100000, PartyStats.gold);
        assertEquals(3, Bag.count(String.valueOf(ItemRegistry.entries.length - 1)));
        assertTrue(game.canFly);
        Emulator.press(game, 57);
        assertTrue(game.play.flying);
    }

    @Test
    public void paidSkillsAreKept() {
        GameScreen game = Emulator.playing(200);
        SmsSender.setPaid(true);
        buy(game, 3);
        assertTrue(game.chestSkill && game.doubleExp && !game.fullUnlock);
        // Both flags are still set on a fresh game, so service 3 outlives the game object.
        game = Emulator.newGame();
        assertTrue(game.chestSkill && game.doubleExp);
    }

    @Test
    public void paidLevelsStopAtMax() {
        GameScreen game = Emulator.playing(200);
        game.party.assignMember(2, 1);
        // The leader starts two below maxLevel, and service 6 leaves it exactly at maxLevel, not
        // above.
        PartyStats.levels[0] = PartyStats.maxLevel - 2;
        SmsSender.setPaid(true);
        buy(game, 6);
        assertEquals(PartyStats.maxLevel, PartyStats.getLevel(0));
        assertEquals(6, PartyStats.getLevel(1));
        assertEquals(1, PartyStats.getLevel(2));
    }

    @Test
    public void fightEntryFourFailsUnpaid() {
        GameScreen game = Emulator.playing(200);
        FightScreen f = fighting(game);
        entryFour(game, f);
        assertEquals(game.smsState, game.state);
        // Unpaid: the first fire shows step 2, and the second returns to the same fight object
        // with enemy 0 alive and the fight not over.
        assertEquals(7, game.sms.cheatIndex);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(2, game.sms.step);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.fightState, game.state);
        assertSame(f, game.battle);
        assertFalse(f.over || f.items[0].dead);
    }

    @Test
    public void paidKillAllWinsTheFight() {
        GameScreen game = Emulator.playing(200);
        FightScreen f = fighting(game);
        SmsSender.setPaid(true);
        // Paid: service 7 kills every enemy, marks the fight won and moves it to the result phase.
        entryFour(game, f);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(3, game.sms.step);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.fightState, game.state);
        for (int i = 0; i < f.items.length; i++) {
            assertTrue(f.items[i].dead);
        }
        assertTrue(f.won);
        assertEquals(GameContext2.RESULT, f.phase);
    }

    @Test
    public void paidReviveWinsTheFight() {
        GameScreen game = Emulator.playing(200);
        FightScreen f = fighting(game);
        // With the leader's MP at 0, BattleTest.lose ends the fight in a loss and opens the revive
        // service. Paid, the service brings the leader back with full HP and MP and the fight is
        // won.
        PartyStats.mps[0] = 0;
        BattleTest.lose(game);
        SmsSender.setPaid(true);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(3, game.sms.step);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.fightState, game.state);
        assertFalse(f.heroes[0].hidden);
        assertEquals(PartyStats.getMaxHp(0), PartyStats.hps[0]);
        assertEquals(PartyStats.getMaxMp(0), PartyStats.mps[0]);
        assertTrue(f.won && f.items[0].dead);
        assertEquals(GameContext2.RESULT, f.phase);
    }

    @Test
    public void paidFullUnlockLetsSceneThirtyNineGoOn() {
        GameScreen game = Emulator.playing(200);
        GameState.progress = 38;
        game.play.startScene(39);
        SmsSender.setPaid(true);
        int services = 0;
        // Presses fire until progress leaves 38, failing after 3000 presses. A service is counted
        // each time a press moves the state into sms from another state, and exactly one must
        // open.
        for (int n = 0; GameState.progress == 38; n++) {
            assertTrue(n < 3000);
            boolean opening = game.state != game.smsState;
            Emulator.press(game, GameConfig.keyFire);
            if (opening && game.state == game.smsState) {
                services++;
            }
        }
        assertEquals(1, services);
        assertTrue(game.fullUnlock);
        assertEquals(40, GameState.progress);
        assertEquals(7, game.play.mapId);
    }
}
