/*
 * Drives a GameScreen through Emulator key presses and ticks to check fights from start to end:
 * random and story fights won by plain attacks, losses through the revive service, the skill and
 * item menus, turn order, the damage and level formulas, enemy counts and catalog entries tied to
 * the story counter. The helpers build on one another: command steps frames until a hero turn is
 * open, attackToEnd answers each such turn with fire presses, lose lets the enemies beat a
 * weakened hero until the service screen opens, and loseUnpaid lets that service fail. Stats are
 * written straight into the static PartyStats arrays, so tests set the values they rely on right
 * after Emulator.playing.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Fights: random and story battles, their commands and ends, and the rules under them. */
public class BattleTest {
    /** Runs frames until the hero chooses a command (the portrait has slid in) or the fight ends. */
    private static FightScreen command(GameScreen game) {
        FightScreen f = (FightScreen) game.battle;
        // The 500-frame cap stops a stuck fight from hanging the test; the loop also ends once the
        // phase leaves TURNS, so callers must check the phase of the returned fight.
        for (int i = 0; i < 500 && f.phase == GameContext2.TURNS; i++) {
            game.tick();
            // A hero turn counts as open when an actor is chosen, its action has neither started
            // nor finished, the portrait is loaded and its slide offset has reached zero.
            if (f.actor >= 0 && f.actionStep == 0 && !f.actionFinished && f.headImage != null
                    && f.slideOffset == 0) {
                return f;
            }
        }
        return f;
    }

    /** Attacks the first living enemy on every hero turn until the result shows. */
    private static FightScreen attackToEnd(GameScreen game) {
        FightScreen f = (FightScreen) game.battle;
        // Each pass waits for a fresh hero turn; once command returns outside TURNS (won, lost or
        // capped) the loop stops.
        while (command(game).phase == GameContext2.TURNS) {
            Emulator.press(game, GameConfig.keyFire);
            game.tick();
            // One tick after the first fire press the attack must be under way: action step 1 with
            // a caption set.
            assertEquals(1, f.actionStep);
            assertNotNull(f.caption);
            Emulator.press(game, GameConfig.keyFire);
        }
        return f;
    }

    @Test
    public void randomBattleWonByAttacks() {
        GameScreen game = Emulator.playing(200);
        game.play.mapId = 2;
        // Progress 200 on map 2 with one step left makes a single step up start a random fight.
        game.play.stepsToBattle = 1;
        game.keyPressed(GameConfig.keyUp);
        Emulator.frames(game, 2);
        assertEquals(game.fightState, game.state);
        GameContext2 f = game.battle;
        assertFalse(f.storyFight);
        assertEquals(1, PartyStats.getLevel(0));
        // Attack and defense of 500 let the level 1 hero win by attacks alone; rewards scale with
        // the enemy count, so three enemies give 150 gold, 75 soul and 150 exp.
        PartyStats.attack[0] = 500;
        PartyStats.defense[0] = 500;
        attackToEnd(game);
        assertTrue(f.won);
        assertEquals(GameContext2.RESULT, f.phase);
        assertEquals(50 * f.items.length, PartyStats.gold);
        assertEquals(25 * f.items.length, PartyStats.soul);
        assertEquals(50 * f.items.length, PartyStats.exp[0]);
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertEquals(game.playState, game.state);
        assertNull(game.battle);
        // A random fight leaves the story counter where it was.
        assertEquals(200, GameState.progress);
    }

    @Test
    public void storyBattleTalksThenMovesTheStoryOn() {
        GameScreen game = Emulator.playing(4);
        // At progress 4 the first tick opens a story fight against three enemies.
        game.tick();
        assertEquals(game.fightState, game.state);
        GameContext2 f = game.battle;
        assertTrue(f.storyFight);
        assertEquals(3, f.items.length);
        assertEquals("C\u00f4n \u0111\u1ed3", f.items[2].name);
        assertEquals(GameContext2.OPENING, f.phase);
        Emulator.press(game, GameConfig.keyFire);
        // The first fire press still leaves the opening; a second press plus a tick reaches TURNS.
        assertEquals(GameContext2.OPENING, f.phase);
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertEquals(GameContext2.TURNS, f.phase);
        PartyStats.attack[0] = 500;
        attackToEnd(game);
        assertTrue(f.won);
        Emulator.press(game, GameConfig.keyFire);
        // A won story fight moves progress from 4 to 5 and queues the play state in nextState
        // instead of switching at once.
        assertEquals(5, GameState.progress);
        assertEquals(game.playState, game.nextState);
    }

    /**
     * Ends the opening and lets the enemies strike the hero, slowest and at 1 HP, until the fallen
     * party is offered the revive service.
     */
    static FightScreen lose(GameScreen game) {
        FightScreen f = (FightScreen) game.battle;
        while (f.phase == GameContext2.OPENING) {
            // Fire is pressed until the opening phase is over, however many lines it has.
            Emulator.press(game, GameConfig.keyFire);
        }
        PartyStats.hps[0] = 1;
        // One HP and zero agility make the hero act last and fall to the first hit.
        PartyStats.agility[0] = 0;
        // At most 20 rounds are tried before the service screen must have opened.
        for (int i = 0; i < 20 && game.state != game.smsState; i++) {
            command(game);
            if (game.state == game.fightState && f.phase == GameContext2.TURNS) {
                // Hero turns still get two fire presses so the fight keeps moving.
                Emulator.press(game, GameConfig.keyFire);
                Emulator.press(game, GameConfig.keyFire);
            }
            game.tick();
        }
        assertEquals(game.smsState, game.state);
        // The fallen party is offered service index 4 while the fight is marked over and not won.
        assertEquals(4, game.sms.cheatIndex);
        assertTrue(f.over && !f.won);
        return f;
    }

    /** Loses the fight: the revive service fails unpaid and the fight goes on to its defeat. */
    private static FightScreen loseUnpaid(GameScreen game) {
        FightScreen f = lose(game);
        Emulator.press(game, GameConfig.keyFire);
        // The first fire press takes the unpaid service to step 2, the second returns to the fight
        // with the hero hidden.
        assertEquals(2, game.sms.step);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(game.fightState, game.state);
        assertTrue(!f.won && f.heroes[0].hidden);
        return f;
    }

    @Test
    public void lossShowsTheTauntAndEndsAtTheTitle() {
        // The fight at progress 54 shows a taunt after a loss, then the result, then the menu,
        // with progress unchanged.
        GameScreen game = Emulator.playing(54);
        game.tick();
        FightScreen f = loseUnpaid(game);
        assertEquals(GameContext2.TAUNT, f.phase);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(GameContext2.RESULT, f.phase);
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertEquals(game.menuState, game.state);
        assertEquals(54, GameState.progress);
    }

    @Test
    public void specialFightLossMovesTheStoryOn() {
        // The fight at progress 122 skips the taunt on a loss, still moves progress to 123 and
        // leaves the hero at 1 HP.
        GameScreen game = Emulator.playing(122);
        game.tick();
        FightScreen f = loseUnpaid(game);
        assertEquals(GameContext2.RESULT, f.phase);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(123, GameState.progress);
        assertEquals(game.playState, game.nextState);
        assertEquals(1, PartyStats.hps[0]);
    }

    @Test
    public void skillUsedThenRefusedForMp() {
        GameScreen game = Emulator.playing(200);
        game.play.mapId = 2;
        // Level 10 gives the hero the skill that keyLeft and fire pick below.
        PartyStats.levels[0] = 10;
        game.startFight(false);
        FightScreen f = command(game);
        for (int i = 0; i < f.items.length; i++) {
            // Zero evasion keeps the skill from missing, so the damage check further down holds.
            f.items[i].evasion = 0;
        }
        Emulator.press(game, GameConfig.keyLeft);
        Emulator.press(game, GameConfig.keyFire);
        // Left then fire opens state 2, the skill list; the next fire casts, leaving 50 MP and
        // action step 5 with the skill name as caption.
        assertEquals(2, f.state);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(50, PartyStats.mps[0]);
        assertEquals(5, f.actionStep);
        assertEquals("\u1ea2nh S\u00e1t", f.caption);
        for (int i = 0; i < 30 && f.actionStep != 4; i++) {
            game.tick();
        }
        assertTrue(f.items[0].damageTaken > 0);
        // The hero is healed so the enemies cannot end the fight before the next turn.
        PartyStats.hps[0] = 300;
        PartyStats.mps[0] = 49;
        assertEquals(GameContext2.TURNS, command(game).phase);
        Emulator.press(game, GameConfig.keyLeft);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyFire);
        // With 49 MP the same skill is refused: state 7, MP and action step unchanged, and fire
        // goes back to the list in state 2.
        assertEquals(7, f.state);
        assertEquals(49, PartyStats.mps[0]);
        assertEquals(0, f.actionStep);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(2, f.state);
    }

    @Test
    public void itemUsedLastRefusedAndEmptyBag() {
        GameScreen game = Emulator.playing(200);
        game.play.mapId = 2;
        // Item 0 in the bag is used from the item list, state 4, and lifts HP from 100 to 300
        // while emptying its slot and ending the action.
        Bag.addItem("0");
        PartyStats.hps[0] = 100;
        game.startFight(false);
        FightScreen f = command(game);
        Emulator.press(game, GameConfig.keyRight);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(4, f.state);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(300, PartyStats.hps[0]);
        assertEquals(0, Bag.slots[0].size());
        assertTrue(f.actionFinished);
        PartyStats.hps[0] = 300;
        // The last registry entry cannot be used here: state 9, the item stays in the bag, and
        // fire plus a tick returns to state 4.
        Bag.addItem(String.valueOf(ItemRegistry.entries.length - 1));
        command(game);
        Emulator.press(game, GameConfig.keyRight);
        Emulator.press(game, GameConfig.keyFire);
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(9, f.state);
        assertEquals(1, Bag.slots[0].size());
        Emulator.press(game, GameConfig.keyFire);
        game.tick();
        assertEquals(4, f.state);
        Bag.clear();
        // With the bag cleared, fire in state 4 keeps the list open and starts no action.
        Emulator.press(game, GameConfig.keyFire);
        assertEquals(4, f.state);
        assertFalse(f.actionFinished);
    }

    @Test
    public void turnsGoByAgility() {
        GameScreen game = Emulator.playing(4);
        GameContext2 f = game.battle;
        PartyStats.agility[0] = 20;
        f.items[0].speed = 30;
        f.items[1].speed = 20;
        f.items[2].speed = 5;
        // Heroes appear as their index and enemy k as -(k+1), fastest first: enemy 0 at 30, the
        // hero at 20 ahead of enemy 1 at the same 20, then enemy 2 at 5; a dead enemy drops out.
        assertArrayEquals(new int[] { -1, 0, -2, -3 }, f.roundOrder());
        f.items[0].dead = true;
        assertArrayEquals(new int[] { 0, -2, -3 }, f.roundOrder());
    }

    @Test
    public void damageAndLevelUp() {
        // Worked cases: 30 against 10 gives 20, 35 equals 30*150/100 - 10, a result below one is
        // lifted to 1, a fourth argument of 100 doubles 20 to 40 and a fifth of 100 brings it to
        // 0.
        assertEquals(20, Battle.damage(30, 100, 10, 0, 0));
        assertEquals(35, Battle.damage(30, 150, 10, 0, 0));
        assertEquals(1, Battle.damage(5, 100, 10, 0, 0));
        assertEquals(40, Battle.damage(30, 100, 10, 100, 0));
        assertEquals(0, Battle.damage(30, 100, 10, 100, 100));
        PartyStats.reset();
        // 99 exp is one short of level 2; the next point levels up to 330 max HP and 33 attack.
        assertFalse(PartyStats.addExp(0, 99));
        assertTrue(PartyStats.addExp(0, 1));
        assertEquals(2, PartyStats.getLevel(0));
        assertEquals(330, PartyStats.getMaxHp(0));
        assertEquals(33, PartyStats.attack[0]);
        PartyStats.addExp(0, 1000);
        assertEquals(12, PartyStats.getLevel(0));
        PartyStats.levels[1] = 59;
        // A level 59 hero given huge exp stops at level 60.
        PartyStats.addExp(1, 100000);
        assertEquals(60, PartyStats.getLevel(1));
    }

    @Test
    public void randomEnemiesNumberOneToThree() {
        GameScreen game = Emulator.playing(200);
        game.play.mapId = 9;
        // Indexed by enemy count, so slot 0 stays unused.
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 60; i++) {
            GameContext2 f = new FightScreen(game);
            f.start(false);
            assertTrue(f.items.length >= 1 && f.items.length <= 3);
            seen[f.items.length] = true;
            for (int k = 0; k < f.items.length; k++) {
                // Map 9 only spawns enemy types 24 to 27.
                assertTrue(f.items[k].typeId >= 24 && f.items[k].typeId <= 27);
            }
        }
        assertTrue(seen[1] && seen[2] && seen[3]);
    }

    @Test
    public void catalogEntriesFollowTheStory() {
        GameScreen game = Emulator.playing(200);
        GameContext2 story = new FightScreen(game);
        story.start(false);
        story.firstStage = true;
        // Each threshold in turn adds one skill to enemy type 4.
        int[] progress = { 14, 92, 130 };
        for (int i = 0; i < progress.length; i++) {
            GameState.progress = progress[i];
            assertEquals(i + 1, new ItemCatalog(story, 4, 0, 0).skills.length);
        }
        GameState.progress = 90;
        assertEquals(1, new ItemCatalog(story, 12, 0, 0).skills.length);
        assertEquals(2, new ItemCatalog(story, 13, 0, 0).skills.length);
        GameState.progress = 91;
        // At progress 91 type 4 and, in the first stage, type 21 start dead, while types 12 and 13
        // each gain a skill.
        assertTrue(new ItemCatalog(story, 4, 0, 0).dead);
        assertEquals(2, new ItemCatalog(story, 12, 0, 0).skills.length);
        assertEquals(3, new ItemCatalog(story, 13, 0, 0).skills.length);
        assertTrue(new ItemCatalog(story, 21, 0, 0).dead);
        story.firstStage = false;
        // Outside the first stage type 21 is a live enemy with the asserted level and stats.
        ItemCatalog robber = new ItemCatalog(story, 21, 0, 0);
        assertEquals("C\u01b0\u1edbp A", robber.name);
        assertEquals(3, robber.level);
        assertEquals(16, robber.attack);
        assertEquals(66, robber.maxHp);
    }
}
