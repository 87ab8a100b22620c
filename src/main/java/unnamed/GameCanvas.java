package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The play state: the current map (a blank placeholder, the maps themselves are missing), the
 * party leader walking on it, the map's seven actors, the cutscene of GameState.sceneId, NPC talk
 * and the story counter.
 */
public final class GameCanvas {
    /** Where actors 0 to 3 stand on every map: along the top. */
    public static final int[][] NPC_SPOTS = { { 32, 100 }, { 88, 100 }, { 144, 100 }, { 200, 100 } };
    /** The area maps, one map id of each layout of WorldMapScreen. */
    public static final int[] LAYOUTS = { 1, 4, 10, 14, 17, 20, 22 };

    public GameScreen world;
    public NpcGroup npcGroup = new NpcGroup();
    public PlayerView playerView = new PlayerView();
    public boolean darkScreen;
    public boolean sceneDone;
    public int mapId;
    /** Camera offset, at most 0: screen = world + camera. */
    public int cameraX;
    public int cameraY;
    public SceneBase scene;
    public DialogBase script;
    public GameMenu menu;
    public Image mapImage = StringPool.loadImage("/map/map");
    public boolean flying;
    /** The direction held: -1 none, else 0 down, 1 up, 2 left, 3 right. */
    public int walkDir = -1;
    public int stepsToBattle = StringPool.randomInt(30, 90);
    /** The maps of StoryData.getEncounterTable, where random fights happen. */
    private final int[] encounterAreas = encounterAreas();
    /** The map was entered from the big map slot whose alert lists the story counter. */
    public boolean bigMapGoal;

    public GameCanvas(GameScreen world) {
        this.world = world;
        this.script = new DialogScript(this);
        this.menu = new GameMenu(world);
    }

    /** Enters map at entry (1 the top edge, any other the bottom) and checks the story. */
    public final void enterMap(int map, int entry) {
        place(map, GameConfig.screenWidth / 2 - 8, entry == 1 ? 60 : GameConfig.screenHeight - 20);
    }

    private void place(int map, int x, int y) {
        mapId = map;
        world.party.member1.setPosition(x, y);
        standActors();
        checkStory();
        bigMapGoal = false;
    }

    /** The play view as walking shows it: no camera, the leader alone, actors 0 to 3 at their spots. */
    private void standActors() {
        cameraX = cameraY = 0;
        Party party = world.party;
        party.member1.visible = true;
        party.member2.visible = party.member3.visible = false;
        for (int i = 0; i < npcGroup.actors.length; i++) {
            npcGroup.actors[i].visible = i < NPC_SPOTS.length;
            if (i < NPC_SPOTS.length) {
                npcGroup.actors[i].setPosition(NPC_SPOTS[i][0], NPC_SPOTS[i][1]);
                npcGroup.actors[i].setAction(4);
            }
        }
    }

    /** Plays cutscene id. */
    public final void startScene(int id) {
        GameState.sceneId = id;
        walkDir = -1;
        scene = new CutsceneScene(this);
        scene.update();
    }

    /** Ends the running scene and enters map at entry. */
    public final void gotoScene(int map, int entry) {
        world.enterMap(map, entry);
        sceneDone = true;
    }

    private void endScene() {
        scene = null;
        sceneDone = false;
        darkScreen = false;
        GameState.progress = GameState.sceneId + 1;
        if (world.targetMap != 0) {
            int map = world.targetMap;
            world.targetMap = 0;
            enterMap(map, world.targetEntry);
        } else {
            keepInside(world.party.member1);
            standActors();
            checkStory();
        }
    }

    /**
     * The story rules after a scene, a fight or on entering a map: a story battle starts, a goal
     * waits for its map, else the scene after the counter plays when it exists.
     */
    public final void checkStory() {
        int p = GameState.progress;
        if (contains(StoryData.getEventIds(), p)) {
            world.startFight(true);
            return;
        }
        for (int i = 0; i < world.data.dialogues.length; i++) {
            if (world.data.dialogues[i][0].equals(String.valueOf(p))) {
                int node = goalNode(p);
                if (node == mapId || (node == -1 && bigMapGoal)) {
                    startScene(p + 1);
                }
                return;
            }
        }
        if (hasScene(p)) {
            // a story fight has just moved the counter on to its scene
            startScene(p);
        } else if (hasScene(p + 1)) {
            startScene(p + 1);
        }
    }

    /** The value of the area map node whose goals list goal: its map, or -1 for the big map. */
    public final int goalNode(int goal) {
        for (int l = 0; l < LAYOUTS.length; l++) {
            WorldMapScreen layout = new WorldMapScreen(world, LAYOUTS[l]);
            for (int i = 0; i < layout.values.length; i++) {
                if (contains(layout.levelReqs[i], goal)) {
                    return layout.values[i];
                }
            }
        }
        return 0;
    }

    /** True when CutsceneScene plays id. */
    public static boolean hasScene(int id) {
        return id == -498 || id == -496 || id == -199 || id == -99 || id == -8 || id == 372
                || (id > 0 && id <= 147 && id % 2 == 1 && id != 59);
    }

    public static boolean contains(int[] ids, int id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return true;
            }
        }
        return false;
    }

    /** One frame of the play state. */
    public final void frame(Graphics g) {
        if (scene != null) {
            drawMap(g);
            scene.drawForeground(g);
            scene.paint(g);
            if (sceneDone) {
                endScene();
            }
            return;
        }
        if (!menu.open) {
            walk();
        }
        drawMap(g);
        drawActors(g);
        if (script.open) {
            script.draw(g);
        }
        if (menu.open) {
            menu.draw(g);
        }
    }

    /** Moves the leader one step the held way, and follows the map's edges. */
    private void walk() {
        Sprite leader = world.party.member1;
        if (walkDir < 0) {
            leader.setAction(leader.action < 4 ? leader.action + 4 : leader.action);
            return;
        }
        int step = flying ? GameConfig.walkStep * 2 : GameConfig.walkStep;
        leader.setAction(walkDir);
        leader.nextFrame();
        leader.moveBy(walkDir == 2 ? -step : walkDir == 3 ? step : 0, walkDir == 1 ? -step : walkDir == 0 ? step : 0);
        int dir = -1;
        if (leader.x < 0) {
            dir = 2;
        } else if (leader.x + leader.frameWidth > GameConfig.screenWidth) {
            dir = 3;
        } else if (leader.y - leader.frameHeight < 0) {
            dir = 0;
        } else if (leader.y > GameConfig.screenHeight) {
            dir = 1;
        }
        if (dir >= 0) {
            leaveMap(leader, dir);
        } else if (!flying && contains(encounterAreas, mapId) && --stepsToBattle <= 0) {
            stepsToBattle = StringPool.randomInt(30, 90);
            walkDir = -1;
            world.startFight(false);
        }
    }

    private static int[] encounterAreas() {
        int[][] table = StoryData.getEncounterTable();
        int[] areas = new int[table.length];
        for (int i = 0; i < table.length; i++) {
            areas[i] = table[i][0];
        }
        return areas;
    }

    /**
     * Follows the area map from this map's node dir (SelectionMenu's dirUp to dirRight): the
     * node next to it, when a connector joins them, is entered from the opposite edge; value -1
     * opens the big map. Without one the leader stays inside.
     */
    private void leaveMap(Sprite leader, int dir) {
        int next = neighbour(mapId, dir);
        if (next == -1) {
            walkDir = -1;
            keepInside(leader);
            world.changeState = true;
            world.nextState = world.bigMapState;
        } else if (next > 0) {
            int x = dir == 2 ? GameConfig.screenWidth - leader.frameWidth : dir == 3 ? 0 : leader.x;
            int y = dir == 0 ? GameConfig.screenHeight : dir == 1 ? leader.frameHeight : leader.y;
            place(next, x, y);
        } else {
            keepInside(leader);
        }
    }

    /** Puts the leader back inside the screen. */
    private static void keepInside(Sprite leader) {
        leader.setPosition(Math.max(0, Math.min(leader.x, GameConfig.screenWidth - leader.frameWidth)),
                Math.max(leader.frameHeight, Math.min(leader.y, GameConfig.screenHeight)));
    }

    /** The value of the node next to map's node in direction dir when joined, else 0. */
    public final int neighbour(int map, int dir) {
        WorldMapScreen layout = new WorldMapScreen(world, map);
        if (layout.values == null) {
            return 0;
        }
        int[] dx = { 0, 0, -1, 1 };
        int[] dy = { -1, 1, 0, 0 };
        int[] opposite = { 1, 0, 3, 2 };
        for (int i = 0; i < layout.values.length; i++) {
            if (layout.values[i] != map) {
                continue;
            }
            for (int j = 0; j < layout.values.length; j++) {
                if (layout.positions[j][0] == layout.positions[i][0] + dx[dir]
                        && layout.positions[j][1] == layout.positions[i][1] + dy[dir]
                        && (contains(layout.connectors[i], dir) || contains(layout.connectors[j], opposite[dir]))) {
                    return layout.values[j];
                }
            }
        }
        return 0;
    }

    /** The map under the actors; black while the screen is dark. */
    public final void drawMap(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        if (!darkScreen && mapImage != null) {
            g.drawImage(mapImage, cameraX, cameraY, Graphics.LEFT | Graphics.TOP);
            g.setColor(0xFFFFFF);
            g.drawString(String.valueOf(mapId), 2, 2, Graphics.LEFT | Graphics.TOP);
        }
    }

    /** The map's actors and the party. */
    public final void drawActors(Graphics g) {
        if (darkScreen) {
            return;
        }
        for (int i = 0; i < npcGroup.actors.length; i++) {
            npcGroup.actors[i].draw(g);
        }
        Party party = world.party;
        playerView.update(party);
        party.member3.draw(g);
        party.member2.draw(g);
        party.member1.draw(g);
    }

    /** Key (kind 0 pressed, 1 released) and pointer (2 pressed, 3 released) input. */
    public final void input(int kind, int a, int b) {
        if (kind >= 2) {
            a = kind == 3 ? walkKey() : touchKey(a, b);
            kind -= 2;
            if (a == 0) {
                return;
            }
        }
        if (scene != null) {
            if (kind == 0) {
                scene.onKey(a);
            }
            return;
        }
        if (script.open || menu.open) {
            if (kind == 0 && script.open) {
                script.onKey(a);
            } else if (kind == 0) {
                menu.onKey(a);
            }
            return;
        }
        int dir = direction(a);
        if (kind == 1) {
            if (dir == walkDir) {
                walkDir = -1;
            }
        } else if (dir >= 0) {
            walkDir = dir;
        } else if (a == GameConfig.keyFire || a == GameConfig.keyNum5) {
            talk();
        } else if (a == Canvas.KEY_NUM7) {
            world.changeState = true;
            world.nextState = world.areaMapState;
        } else if (a == 57 && world.canFly) {
            flying = !flying;
        } else if (a == GameConfig.keySoftLeft) {
            walkDir = -1;
            menu.open = true;
            menu.page = GameMenu.LIST;
        }
    }

    private int walkKey() {
        int[] keys = { GameConfig.keyDown, GameConfig.keyUp, GameConfig.keyLeft, GameConfig.keyRight };
        return walkDir < 0 ? 0 : keys[walkDir];
    }

    /** The key a touch stands for, 0 for none. */
    private static int touchKey(int x, int y) {
        int[][] rects = { GameConfig.touchUp, GameConfig.touchDown, GameConfig.touchLeft, GameConfig.touchRight,
                GameConfig.touchFire, GameConfig.touchSoftLeft, GameConfig.touchBackArea };
        int[] keys = { GameConfig.keyUp, GameConfig.keyDown, GameConfig.keyLeft, GameConfig.keyRight,
                GameConfig.keyFire, GameConfig.keySoftLeft, GameConfig.keyBack };
        for (int i = 0; i < rects.length; i++) {
            if (StringPool.hitTestArea(x, y, rects[i])) {
                return keys[i];
            }
        }
        return 0;
    }

    /** 0 down, 1 up, 2 left, 3 right for the arrows and 8, 2, 4, 6; else -1. */
    private static int direction(int key) {
        if (key == GameConfig.keyDown || key == GameConfig.keyNum8) {
            return 0;
        } else if (key == GameConfig.keyUp || key == GameConfig.keyNum2) {
            return 1;
        } else if (key == GameConfig.keyLeft || key == GameConfig.keyNum4) {
            return 2;
        } else if (key == GameConfig.keyRight || key == GameConfig.keyNum6) {
            return 3;
        }
        return -1;
    }

    /** Fire next to actor i (0 to 3) runs the NPC script's event i on this map. */
    private void talk() {
        Sprite leader = world.party.member1;
        for (int i = 0; i < NPC_SPOTS.length; i++) {
            Sprite npc = npcGroup.actors[i];
            if (npc.visible && Math.abs(npc.x - leader.x) <= 24 && Math.abs(npc.y - leader.y) <= 40) {
                script.onEvent(mapId, i);
                return;
            }
        }
    }
}
