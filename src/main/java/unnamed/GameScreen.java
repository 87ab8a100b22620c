/*
 * Runs the game: a thread calls tick about every 66 ms, then repaint and serviceRepaints. Input
 * callbacks only queue events. tick drains the queue into the active screen, applies a state
 * change that was asked for, and draws that screen into an off-screen image, which paint copies.
 * Screens and other code ask for a change by setting changeState and nextState. switchState then
 * releases the old screen object and builds the new one. The class also writes and reads the save
 * and the bought settings in record stores, one record each.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import kuleGame.main.GameMidlet;

/**
 * The game's full-screen canvas: its loop thread, the back buffer every screen draws into, and the
 * state machine that switches between the screens (changeState and nextState).
 */
public final class GameScreen extends Canvas implements Runnable {
    /** Milliseconds per frame, about 15 frames a second. */
    public static final int FRAME_TIME = 66;

    /**
     * Linked both ways in the constructor (host.game = this), which is how the static playEffect
     * finds the running game.
     */
    public GameMidlet host;
    public AudioPlayer audio = new AudioPlayer();
    public GameData data;
    public GameTexts texts;

    /** The paid fight skill is offered. */
    public static boolean locked = true;
    /**
     * GameMenu passes it as both level arguments to playEffect.
     */
    public static int effectLevel;
    /** The sub-screen a fight asks for; defaultScreen is the shop categories. */
    public static int currentScreen;
    /**
     * When a fight sets currentScreen to this value, tick opens the shop categories once and
     * resets currentScreen to 0.
     */
    public static int defaultScreen = 1;

    /**
     * A request, applied at the next tick after the queued input. A screen can ask for a change
     * while handling a key without being released in the middle of that call.
     */
    public boolean changeState;
    public int nextState;
    /**
     * No branch matches -1, so nothing is drawn or dispatched until the first tick enters
     * menuState.
     */
    public int state = -1;
    public int menuState = 0;
    public int playState = 1;
    public int bigMapState = 2;
    public int areaMapState = 3;
    public int shopState = 4;
    public int smsState = 5;
    public int fightState = 6;
    public int creditsState = 7;

    public boolean quitRequested;
    public boolean closeRequested;
    public boolean isVip;
    public boolean canFly;
    public boolean chestSkill;
    public boolean doubleExp;
    /** The full game was bought. */
    public boolean fullUnlock;
    public boolean cartScene;

    /**
     * Set to false when the title screen finishes as a non-main screen. The loop ends after that
     * frame.
     */
    public boolean running = true;
    /**
     * Set by hideNotify. While it is true, tick only drops events and draws the pause text.
     */
    public boolean paused;
    public MenuScreen menu;
    public Party party;
    public GameCanvas play;
    public BigMapScreen bigMap;
    public WorldMapScreen worldMap;
    public ListScreen shop;
    public Entity sms;
    public SmsResultScreen smsResult;
    /** The state the SMS service returns to. */
    public int smsReturnState;
    public GameContext2 battle;
    public StoryScene credits;
    /** The map and entry that the next play state enters; targetMap 0 when none. */
    public int targetMap;
    public int targetEntry;

    /**
     * Drawn only inside tick. paint copies it after tick has returned, through repaint and
     * serviceRepaints in run.
     */
    private final Image buffer;
    private final Graphics bufferGraphics;
    /** Key and pointer events waiting for the loop thread: {kind, a, b}. */
    private final Vector events = new Vector();

    public GameScreen() {
        setFullScreenMode(true);
        host = GameMidlet.instance;
        host.game = this;
        // Game data is loaded and the item table filled before GameData and GameTexts are built.
        new GameDataLoader().loadAll();
        ItemTable.populateItems();
        data = new GameData();
        texts = new GameTexts();
        loadSettings();
        buffer = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        bufferGraphics = buffer.getGraphics();
        // Queues the title screen so that the first tick creates it. The thread starts last, once
        // all fields are set.
        changeState = true;
        nextState = menuState;
        Display.getDisplay(host).setCurrent(this);
        new Thread(this).start();
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            tick();
            repaint();
            serviceRepaints();
            // For example, if a frame took 20 ms, the thread sleeps 46 ms. If it took 80 ms, rest
            // is -14 and the thread still sleeps 1 ms.
            long rest = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
            }
        }
    }

    /** One frame: the waiting input, a pending state change, then the current screen. */
    public final synchronized void tick() {
        Graphics g = bufferGraphics;
        // A screen may narrow the clip, so it is reset to the whole screen each frame.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        while (!events.isEmpty()) {
            int[] e = (int[]) events.elementAt(0);
            events.removeElementAt(0);
            if (paused) {
                // Only a key or pointer press ends the pause, and that press is dropped rather
                // than dispatched. Releases keep the game paused.
                paused = e[0] != 0 && e[0] != 2;
            } else {
                dispatch(e[0], e[1], e[2]);
            }
        }
        if (paused) {
            drawPause(g);
            return;
        }
        // The switch happens before drawing, so the new screen draws in the same frame.
        if (changeState) {
            changeState = false;
            switchState(nextState);
        }
        // Checked after any pending switch, so the credits win over it in this frame.
        if (quitRequested) {
            quitRequested = false;
            switchState(creditsState);
        }
        if (state == menuState) {
            menu.draw(g);
            if (menu.finished) {
                // A finished main title either loads or starts a new game. Both paths queue the
                // play state.
                if (!menu.isMain) {
                    running = false;
                    host.quit();
                } else if (menu.continueGame) {
                    load();
                } else {
                    newGame();
                }
            }
        } else if (state == playState) {
            play.frame(g);
        } else if (state == bigMapState) {
            bigMap.paint(g);
        } else if (state == areaMapState) {
            worldMap.paint(g);
            // The area map's close request becomes a play-state request, applied on the next tick.
            if (closeRequested) {
                closeRequested = false;
                changeState = true;
                nextState = playState;
            }
        } else if (state == shopState) {
            shop.draw(g);
        } else if (state == smsState) {
            if (smsResult != null) {
                smsResult.draw(g);
            } else {
                sms.draw(g);
            }
        } else if (state == fightState) {
            battle.frame(g);
            // Reset first, so the categories open only once per request.
            if (currentScreen == defaultScreen) {
                currentScreen = 0;
                openShop(ListScreen.createCategories(this));
            }
        } else if (state == creditsState) {
            credits.paint(g);
        }
    }

    /**
     * Routes an event by kind to the active screen. Most screens take only presses. The area map
     * also gets key releases, and any pointer release calls releaseDirections(1).
     */
    private void dispatch(int kind, int a, int b) {
        if (state == menuState) {
            if (kind == 0) {
                menu.key(a);
            } else if (kind == 2) {
                menu.pointer(a, b);
            }
        } else if (state == playState) {
            play.input(kind, a, b);
        } else if (state == bigMapState) {
            if (kind == 0) {
                bigMap.onKey(a);
            } else if (kind == 2) {
                bigMap.onPointer(a, b);
            }
        } else if (state == areaMapState) {
            if (kind == 0) {
                worldMap.onKeyPressed(a);
            } else if (kind == 1) {
                worldMap.onKeyReleased(a);
            } else if (kind == 2) {
                worldMap.onPointerPressed(a, b);
            } else {
                worldMap.releaseDirections(1);
            }
        } else if (state == shopState) {
            if (kind == 0) {
                shop.onKey(a);
            } else if (kind == 2) {
                shop.onPointer(a, b);
            }
        } else if (state == smsState) {
            if (smsResult != null) {
                if (kind == 0 || kind == 2) {
                    // A tap counts as the fire key on the SMS result screen.
                    smsResult.onKey(kind == 0 ? a : GameConfig.keyFire);
                }
            } else if (kind == 0) {
                sms.onKey(a);
            } else if (kind == 2) {
                sms.onPointer(a, b);
            }
        } else if (state == fightState) {
            if (kind == 0) {
                battle.keyPressed(a);
            } else if (kind == 2) {
                battle.pointerPressed(a, b);
            }
        }
    }

    /**
     * Leaves the current state and enters next. The play state, a fight and the state an SMS
     * service or a shop was opened from stay alive while those are shown.
     */
    private void switchState(int next) {
        // Releases the old state's screen object. play, shop and sms are kept, and battle is
        // handled below.
        if (state == menuState && menu != null) {
            menu.unloadBanner();
            menu = null;
        } else if (state == bigMapState) {
            // Before the big map goes, records whether the selected place's alert conditions
            // contain the current progress.
            play.bigMapGoal = GameState.checkFlags(bigMap.alertConditions[bigMap.selected]);
            bigMap.release();
            bigMap = null;
        } else if (state == areaMapState) {
            worldMap.clear();
            worldMap = null;
        } else if (state == creditsState) {
            credits.release();
            credits = null;
        }
        // The fight is kept when a shop or SMS service opens over it, so it can resume when that
        // closes.
        if (state == fightState && next != shopState && next != smsState) {
            battle = null;
        }
        int previous = state;
        state = next;
        if (next == menuState) {
            play = null;
            menu = new TitleScreen(host, false);
        } else if (next == playState) {
            // targetMap is cleared before entering, so a later return to play from another state
            // does not enter the map again. A return from a fight runs the story check instead.
            if (targetMap != 0) {
                int map = targetMap;
                targetMap = 0;
                play.enterMap(map, targetEntry);
            } else if (previous == fightState) {
                play.checkStory();
            }
        } else if (next == bigMapState) {
            bigMap = new BigMapScreen(this);
        } else if (next == areaMapState) {
            // Needs play to be set, because the area map opens on the current map id.
            worldMap = new WorldMapScreen(this, play.mapId);
        } else if (next == creditsState) {
            credits = new CreditsScreen(this);
        }
    }

    /** A new game: progress 0, hero 0 alone, map 1, where scene 1 plays. */
    public final void newGame() {
        // Static progress, stats, bag and scene flags are reset before the party is built. play
        // must exist before enterMap, because switchState calls play.enterMap.
        GameState.progress = 0;
        PartyStats.reset();
        Bag.clear();
        SceneBase.sceneFlags = 0;
        party = new Party();
        party.assignMember(1, 0);
        play = new GameCanvas(this);
        enterMap(1, 1);
        changeState = true;
        nextState = playState;
    }

    /** Writes the game to the record store GameConfig.recordStoreName; false when it fails. */
    public final boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Record layout: map, progress, three party ids, scene flags, canFly, then PartyStats
            // and Bag. load reads these fields in the same order, so the two must change together.
            // Any exception gives false.
            out.writeInt(play.mapId);
            out.writeInt(GameState.progress);
            out.writeInt(party.first);
            out.writeInt(party.second);
            out.writeInt(party.third);
            out.writeInt(SceneBase.sceneFlags);
            out.writeBoolean(canFly);
            PartyStats.save(out);
            Bag.save(out);
            writeRecord(GameConfig.recordStoreName, bytes.toByteArray());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Reads the saved game and goes on with it in the play state; false without a save. */
    public final boolean load() {
        try {
            // A missing store throws here, so load returns false.
            DataInputStream in = readRecord(GameConfig.recordStoreName);
            int map = in.readInt();
            GameState.progress = in.readInt();
            party = new Party();
            int[] ids = { in.readInt(), in.readInt(), in.readInt() };
            for (int i = 0; i < ids.length; i++) {
                // -1 marks an empty party slot. Slots 1 to 3 come from first, second and third.
                if (ids[i] != -1) {
                    party.assignMember(i + 1, ids[i]);
                }
            }
            SceneBase.sceneFlags = in.readInt();
            canFly = in.readBoolean();
            PartyStats.load(in);
            Bag.load(in);
            play = new GameCanvas(this);
            // A loaded game always starts at entry 1 of the saved map.
            enterMap(map, 1);
            changeState = true;
            nextState = playState;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Keeps what was bought in the record store GameConfig.settingsStoreName. */
    public final void saveSettings() {
        try {
            // Three bytes, in the order loadSettings reads them. Failures are ignored.
            writeRecord(GameConfig.settingsStoreName, new byte[] { (byte) (fullUnlock ? 1 : 0),
                    (byte) (chestSkill ? 1 : 0), (byte) (doubleExp ? 1 : 0) });
        } catch (Exception e) {
        }
    }

    private void loadSettings() {
        try {
            DataInputStream in = readRecord(GameConfig.settingsStoreName);
            // Without the store, all three flags stay false. A short record leaves the remaining
            // flags as they were.
            fullUnlock = in.readByte() == 1;
            chestSkill = in.readByte() == 1;
            doubleExp = in.readByte() == 1;
        } catch (Exception e) {
        }
    }

    private static void writeRecord(String name, byte[] data) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(name, true);
        // Each store holds a single record. The first write adds it, and MIDP numbers the first
        // record 1, which later writes replace.
        if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
        } else {
            store.setRecord(1, data, 0, data.length);
        }
        store.closeRecordStore();
    }

    private static DataInputStream readRecord(String name) throws RecordStoreException {
        // With createIfNecessary false, a store that does not exist throws, which callers treat as
        // having no data.
        RecordStore store = RecordStore.openRecordStore(name, false);
        byte[] data = store.getRecord(1);
        store.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    /** Records the map and entry the next play state enters. */
    public final void enterMap(int map, int entry) {
        // Only recorded here. switchState applies it when the play state is entered.
        targetMap = map;
        targetEntry = entry;
    }

    /** Starts a fight: a story fight on the current progress, else a random one. */
    public final void startFight(boolean story) {
        battle = new FightScreen(this);
        battle.start(story);
        changeState = true;
        nextState = fightState;
    }

    /** Opens shop shopId over the current state. */
    public final void openShop(int shopId) {
        openShop(new ShopScreen(this, shopId));
    }

    private void openShop(ListScreen list) {
        // When a shop opens from the category list, it takes over that list's return state. For
        // example, fight, then categories, then a shop: Back from the shop returns to the fight.
        list.returnState = state == shopState ? shop.returnState : state;
        shop = list;
        changeState = true;
        nextState = shopState;
    }

    /** Opens SMS service index over the current state. */
    public static void playEffect(int index, int a, int b, boolean flag) {
        GameScreen game = GameMidlet.instance.game;
        // Clears a previous result screen so that the new service screen is the one tick draws.
        game.smsReturnState = game.state;
        game.smsResult = null;
        game.sms = new SmsCheatScreen(game, index, a, b);
        game.changeState = true;
        game.nextState = game.smsState;
    }

    private void drawPause(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        String[] lines = GameConfig.pauseMessages;
        int lineH = GameConfig.font.getHeight() + 4;
        // Centres the block vertically. For example, with a 320 px screen, 3 lines and a line
        // height of 20: (320 - 60) / 2 = 130.
        int y = (GameConfig.screenHeight - lines.length * lineH) >> 1;
        for (int i = 0; i < lines.length; i++) {
            StringPool.drawText(g, lines[i], GameConfig.screenWidth >> 1, y + i * lineH,
                    Graphics.HCENTER | Graphics.TOP, 0xFFFFFF, 0);
        }
    }

    /** True when the save's record store exists. */
    public static boolean hasSave() {
        String[] names = RecordStore.listRecordStores();
        // listRecordStores returns null when the suite has no stores, which the loop guards
        // against.
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(GameConfig.recordStoreName)) {
                return true;
            }
        }
        return false;
    }

    protected final void paint(Graphics g) {
        g.drawImage(buffer, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    public final void hideNotify() {
        // showNotify does nothing, so the game stays paused until a press comes in.
        paused = true;
        audio.stop();
    }

    public final void showNotify() {
    }

    public final void keyPressed(int keyCode) {
        // Only queues the event. tick handles it on the loop thread.
        events.addElement(new int[] { 0, keyCode, 0 });
    }

    public final void keyReleased(int keyCode) {
        events.addElement(new int[] { 1, keyCode, 0 });
    }

    public final void pointerPressed(int x, int y) {
        events.addElement(new int[] { 2, x, y });
    }

    public final void pointerReleased(int x, int y) {
        events.addElement(new int[] { 3, x, y });
    }
}
