package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The base of the scripted cutscenes: the dialog box, waits, fades, narration, the camera, the
 * party and NPC actors, bubbles, props and effects that a scene's step machine drives one frame
 * at a time. Positions given to it are world coordinates; the x and y of the actors and props
 * hold screen positions (screen = world + camera), so a camera change moves them all.
 */
public abstract class SceneBase {
    /** Flags kept in the save. */
    public static int sceneFlags;
    private static final int BUBBLE_FRAMES = 12;
    private static final int CAPTION_FRAMES = 45;

    public GameCanvas canvas;
    public int step;
    public int dialogLine;
    public Sprite[] props;
    /** The props are drawn at the switched on points of their paths. */
    public boolean pathsActive = true;

    private final TextRenderer renderer = new TextRenderer('/', '+', '#');
    private final Image[] heads = new Image[4];
    private final boolean[] npcLocked = new boolean[7];
    /** Rows {speaker index into the cast, text}. */
    private String[][] dialog;
    private int[] cast;
    /** A dialog line was drawn and waits for fire. */
    private boolean waiting;
    private String[] narration;
    private int scroll;
    private int caption;
    private int wait;
    private int bubble;
    private int sequence;
    private int[][] propPoints;
    private boolean[][] propOn;
    private Sprite[] effects;
    private int pathPoint;
    private boolean overlay;
    private Image cg;
    private int cgY;
    private int delay;

    public SceneBase(GameCanvas canvas) {
        this.canvas = canvas;
        canvas.playerView.update(canvas.world.party);
    }

    public static void setSceneFlag(int n) {
        sceneFlags |= 1 << n;
    }

    /** Fire or 5 moves the dialog on by the line drawn last. */
    public void onKey(int key) {
        if (waiting && (key == GameConfig.keyFire || key == GameConfig.keyNum5)) {
            waiting = false;
            dialogLine++;
        }
    }

    public abstract void update();

    public abstract void paint(Graphics g);

    /** The play view follows the party as the scene set it up. */
    public final void prepareScene() {
        canvas.playerView.update(canvas.world.party);
    }

    // dialog

    /** Reads dialog file id: one line per dialog line, the speaker index, a space, the text. */
    public final String[][] loadDialog(int id, int k) {
        String[] lines = Sprite.split(Sprite.readText("/dialog/" + id + ".txt"), '\n');
        String[][] rows = new String[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            int space = lines[i].indexOf(' ');
            rows[i] = new String[] { lines[i].substring(0, space), lines[i].substring(space + 1).trim() };
        }
        return rows;
    }

    public final void setDialog(String[][] lines) {
        dialog = lines;
        dialogLine = 0;
    }

    /**
     * The hero ids whose portraits and names the speaker indexes pick; without a cast the text
     * shows alone.
     */
    public final void setCast(int[] heroIds) {
        cast = heroIds;
    }

    /** Draws line dialogLine; true once every line has been shown. */
    public final boolean showDialog(Graphics g) {
        if (dialogLine >= dialog.length) {
            return true;
        }
        if (overlay) {
            g.setColor(0);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        if (cg != null && canvas.darkScreen) {
            g.drawImage(cg, GameConfig.screenWidth / 2, cgY, Graphics.HCENTER | Graphics.TOP);
        }
        if (delay > 0) {
            delay--;
            return false;
        }
        String name = null;
        if (cast != null) {
            int hero = cast[Integer.parseInt(dialog[dialogLine][0])];
            if (heads[hero] == null) {
                heads[hero] = StringPool.loadImage("/head/" + hero);
            }
            g.drawImage(heads[hero], 0, GameConfig.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
            name = GameConfig.npcNames[hero];
        }
        Dialog.drawBox(g, renderer, dialog[dialogLine][1], name);
        waiting = true;
        return false;
    }

    /** Shows the dialog until line n is reached, then moves on to the next step. */
    public final boolean runEvent(Graphics g, int n) {
        if (dialogLine == n) {
            step++;
            return true;
        }
        showDialog(g);
        return false;
    }

    /** A black layer behind the dialog while on. */
    public final void setOverlay(boolean on) {
        overlay = on;
    }

    /** Picture name, top at y, shown over the dark screen behind the dialog. */
    public final void showCg(String name, int y) {
        cg = StringPool.loadImage("/cg/" + name);
        cgY = y;
    }

    /** The next frames of the dialog show only the picture. */
    public final void setDelay(int frames) {
        delay = frames;
    }

    // timing and screens

    /** Fades out and ends the scene; true once it has ended. */
    public final boolean finishScene(Graphics g) {
        if (!canvas.sceneDone && StringPool.fadeOut(g)) {
            canvas.sceneDone = true;
        }
        return canvas.sceneDone;
    }

    /** True on the n-th call, then counts again. */
    public final boolean waitFrames(int n) {
        if (++wait < n) {
            return false;
        }
        wait = 0;
        return true;
    }

    public final void drawFlash(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public final void setNarration(String[] texts) {
        narration = texts;
        scroll = 0;
    }

    /** The narration scrolling up over black; true once it has left the screen. */
    public final boolean showScrollText(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        int lineH = GameConfig.font.getHeight() + 2;
        int y = GameConfig.screenHeight - scroll;
        for (int i = 0; i < narration.length; i++) {
            int lines = renderer.draw(g, narration[i], 8, y, GameConfig.screenWidth - 16, 0xFFFFFF, 0xFF6600);
            y += (lines + 1) * lineH;
        }
        scroll += 2;
        if (y > 0) {
            return false;
        }
        scroll = 0;
        return true;
    }

    /** The narration centred on black; true after a pause. */
    public final boolean showCaption(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        int lineH = GameConfig.font.getHeight() + 4;
        int y = (GameConfig.screenHeight - narration.length * lineH) / 2;
        for (int i = 0; i < narration.length; i++) {
            StringPool.drawText(g, narration[i], GameConfig.screenWidth / 2, y + i * lineH,
                    Graphics.HCENTER | Graphics.TOP, 0xFFFFFF, 0);
        }
        if (++caption < CAPTION_FRAMES) {
            return false;
        }
        caption = 0;
        return true;
    }

    /** The map. */
    public final void drawBackground(Graphics g) {
        canvas.drawMap(g);
    }

    /** The actors and props over the map; each frame moves their animations on. */
    public final void drawForeground(Graphics g) {
        canvas.drawActors(g);
        Party party = canvas.world.party;
        party.member1.nextFrame();
        party.member2.nextFrame();
        party.member3.nextFrame();
        for (int i = 0; i < npcLocked.length; i++) {
            if (!npcLocked[i]) {
                canvas.npcGroup.actors[i].nextFrame();
            }
        }
        for (int i = 0; props != null && i < props.length; i++) {
            Sprite p = props[i];
            p.draw(g);
            if (pathsActive && propPoints[i] != null) {
                int x = p.x;
                int y = p.y;
                boolean visible = p.visible;
                p.visible = true;
                for (int k = 0; k < propOn[i].length; k++) {
                    if (propOn[i][k]) {
                        p.setPosition(propPoints[i][2 * k] + canvas.cameraX,
                                propPoints[i][2 * k + 1] + canvas.cameraY);
                        p.draw(g);
                    }
                }
                p.setPosition(x, y);
                p.visible = visible;
            }
            p.nextFrame();
        }
    }

    // camera

    public final void setCamera(int x, int y) {
        int dx = x - canvas.cameraX;
        int dy = y - canvas.cameraY;
        canvas.cameraX = x;
        canvas.cameraY = y;
        Party party = canvas.world.party;
        party.member1.moveBy(dx, dy);
        party.member2.moveBy(dx, dy);
        party.member3.moveBy(dx, dy);
        for (int i = 0; i < canvas.npcGroup.actors.length; i++) {
            canvas.npcGroup.actors[i].moveBy(dx, dy);
        }
        for (int i = 0; props != null && i < props.length; i++) {
            props[i].moveBy(dx, dy);
        }
    }

    public final void scrollCameraX(int target, int speed) {
        setCamera(approach(canvas.cameraX, target, speed), canvas.cameraY);
    }

    public final void scrollCameraY(int target, int speed) {
        setCamera(canvas.cameraX, approach(canvas.cameraY, target, speed));
    }

    /** True when the camera is already at x, else one cameraStep toward it. */
    public final boolean panCameraX(int x) {
        if (canvas.cameraX == x) {
            return true;
        }
        scrollCameraX(x, GameConfig.cameraStep);
        return false;
    }

    public final boolean panCameraY(int y) {
        if (canvas.cameraY == y) {
            return true;
        }
        scrollCameraY(y, GameConfig.cameraStep);
        return false;
    }

    /** One cameraStep toward (x, y) on both axes; true on arrival. */
    public final boolean moveCameraTo(int x, int y) {
        int speed = GameConfig.cameraStep;
        setCamera(approach(canvas.cameraX, x, speed), approach(canvas.cameraY, y, speed));
        return canvas.cameraX == x && canvas.cameraY == y;
    }

    private static int approach(int value, int target, int speed) {
        return value < target ? Math.min(value + speed, target) : Math.max(value - speed, target);
    }

    // actors: party slots 1 to 3 and NPCs 0 to 6

    /** Actor code: -1 to -3 party slots 1 to 3, else the NPC index. */
    private Sprite actor(int code) {
        return code < 0 ? canvas.world.party.member(-code) : canvas.npcGroup.actors[code];
    }

    private void place(Sprite s, int x, int y, int action) {
        s.setPosition(x + canvas.cameraX, y + canvas.cameraY);
        s.setAction(action);
        s.visible = true;
    }

    /** Shows party slot at world (x, y) with action (0 to 3 walk, 4 to 7 stand, 8 on poses). */
    public final void placeMember(int slot, int x, int y, int action) {
        place(canvas.world.party.member(slot), x, y, action);
    }

    public final void placeNpc(int i, int x, int y, int action) {
        place(canvas.npcGroup.actors[i], x, y, action);
    }

    public final void setMemberPosition(int slot, int x, int y) {
        canvas.world.party.member(slot).setPosition(x + canvas.cameraX, y + canvas.cameraY);
    }

    public final void setMemberAction(int slot, int action) {
        canvas.world.party.member(slot).setAction(action);
    }

    public final void setNpcAction(int i, int action) {
        canvas.npcGroup.actors[i].setAction(action);
    }

    public final void setMemberVisible(int slot, boolean on) {
        canvas.world.party.member(slot).visible = on;
    }

    public final void setNpcVisible(int i, boolean on) {
        canvas.npcGroup.setVisible(i, on);
    }

    /** Freezes the animation of NPC i while on. */
    public final void setNpcLocked(int i, boolean on) {
        npcLocked[i] = on;
    }

    /**
     * Walks s one moveStep toward the world coordinate target, along the y axis for the walking
     * actions 0 and 1, else the x axis; true once it is there.
     */
    private boolean move(Sprite s, int action, int target) {
        boolean vertical = action < 2;
        int at = vertical ? s.y - canvas.cameraY : s.x - canvas.cameraX;
        if (at == target) {
            return true;
        }
        int d = approach(at, target, GameConfig.moveStep) - at;
        s.moveBy(vertical ? 0 : d, vertical ? d : 0);
        s.setAction(action);
        return at + d == target;
    }

    public final boolean moveMemberDown(int slot, int y) {
        return move(canvas.world.party.member(slot), 0, y);
    }

    public final boolean moveMemberUp(int slot, int y) {
        return move(canvas.world.party.member(slot), 1, y);
    }

    public final boolean moveMemberLeft(int slot, int x) {
        return move(canvas.world.party.member(slot), 2, x);
    }

    public final boolean moveMemberRight(int slot, int x) {
        return move(canvas.world.party.member(slot), 3, x);
    }

    public final boolean moveNpcDown(int i, int y) {
        return move(canvas.npcGroup.actors[i], 0, y);
    }

    public final boolean moveNpcUp(int i, int y) {
        return move(canvas.npcGroup.actors[i], 1, y);
    }

    public final boolean moveNpcLeft(int i, int x) {
        return move(canvas.npcGroup.actors[i], 2, x);
    }

    public final boolean moveNpcRight(int i, int x) {
        return move(canvas.npcGroup.actors[i], 3, x);
    }

    /**
     * Walks an actor off the screen in dir (0 down, 1 up, 2 left, 3 right): code 100 + k is party
     * slot k + 1, any other code an NPC. True once it is off.
     */
    public final boolean exitActor(int code, int dir) {
        Sprite s = code >= 100 ? canvas.world.party.member(code - 99) : canvas.npcGroup.actors[code];
        if (!offScreen(s, dir)) {
            int d = GameConfig.moveStep;
            s.moveBy(dir == 2 ? -d : dir == 3 ? d : 0, dir == 1 ? -d : dir == 0 ? d : 0);
            s.setAction(dir);
        }
        return offScreen(s, dir);
    }

    private static boolean offScreen(Sprite s, int dir) {
        return dir == 0 ? s.y - s.frameHeight >= GameConfig.screenHeight : dir == 1 ? s.y <= 0
                : dir == 2 ? s.x + s.frameWidth <= 0 : s.x >= GameConfig.screenWidth;
    }

    // bubbles over actors, drawn even when the actor is hidden

    public final boolean showEmote(Graphics g, int actor) {
        return bubbles(g, new int[] { actor }, '!');
    }

    public final boolean showReaction(Graphics g, int actor) {
        return bubbles(g, new int[] { actor }, '?');
    }

    public final boolean showGroupEmote(Graphics g, int[] actors) {
        return bubbles(g, actors, '!');
    }

    public final boolean showGroupReaction(Graphics g, int[] actors) {
        return bubbles(g, actors, '?');
    }

    /** Pairs {actor, variant} one after another; the variants' art is missing, so they look alike. */
    public final boolean showEmoteSequence(Graphics g, int[][] pairs) {
        return sequence(g, pairs, '!');
    }

    public final boolean showReactionSequence(Graphics g, int[][] pairs) {
        return sequence(g, pairs, '?');
    }

    private boolean sequence(Graphics g, int[][] pairs, char mark) {
        if (bubbles(g, new int[] { pairs[sequence][0] }, mark) && ++sequence == pairs.length) {
            sequence = 0;
            return true;
        }
        return false;
    }

    /** A bubble over each actor; true when its time is up, then counts again. */
    private boolean bubbles(Graphics g, int[] actors, char mark) {
        int h = GameConfig.font.getHeight() + 2;
        for (int i = 0; i < actors.length; i++) {
            Sprite s = actor(actors[i]);
            int x = s.x + s.frameWidth / 2 - h / 2;
            int y = s.y - s.frameHeight - h - 2;
            g.setColor(0xFFFFFF);
            g.fillRoundRect(x, y, h, h, 6, 6);
            g.setColor(0);
            g.drawRoundRect(x, y, h, h, 6, 6);
            g.drawChar(mark, x + h / 2, y + 1, Graphics.HCENTER | Graphics.TOP);
        }
        if (++bubble < BUBBLE_FRAMES) {
            return false;
        }
        bubble = 0;
        return true;
    }

    // props and effects

    private static Sprite sprite(String path) {
        return new Sprite(path + ".sprite", path + ".png");
    }

    /** Sprites at world positions xy, shown when visible. */
    public final void addProps(String[] paths, int[][] xy, boolean[] visible) {
        props = new Sprite[paths.length];
        propPoints = new int[paths.length][];
        propOn = new boolean[paths.length][];
        for (int i = 0; i < paths.length; i++) {
            props[i] = sprite(paths[i]);
            props[i].setPosition(xy[i][0] + canvas.cameraX, xy[i][1] + canvas.cameraY);
            props[i].visible = visible[i];
        }
    }

    /** Rows {prop, x1, y1, x2, y2, ...} of world points, and whether each point is on. */
    public final void setPropPaths(int[][] rows, boolean[][] on) {
        for (int r = 0; r < rows.length; r++) {
            int[] points = new int[rows[r].length - 1];
            System.arraycopy(rows[r], 1, points, 0, points.length);
            propPoints[rows[r][0]] = points;
            propOn[rows[r][0]] = on[r];
        }
    }

    /** Draws prop at point entry of its path while on. */
    public final void setPropActive(int prop, int entry, boolean on) {
        propOn[prop][entry] = on;
    }

    /** Rewinds the animation of prop to frame. */
    public final void resetProp(int prop, int frame) {
        props[prop].frame = frame;
    }

    public final boolean propAnimationDone(int prop) {
        return props[prop].frame == props[prop].frameCount() - 1;
    }

    public final void loadEffects(String[] paths) {
        effects = new Sprite[paths.length];
        for (int i = 0; i < paths.length; i++) {
            effects[i] = sprite(paths[i]);
        }
    }

    /**
     * Draws effect e on its way through the screen points {x1, y1, x2, y2, ...}, one moveStep a
     * frame, from the first point when fromStart, else from where it is; true at the last point.
     */
    public final boolean walkPath(Graphics g, int e, int[] points, boolean fromStart) {
        Sprite s = effects[e];
        if (pathPoint == 0 && fromStart) {
            s.setPosition(points[0], points[1]);
            pathPoint = 1;
        }
        if (2 * pathPoint < points.length) {
            int x = points[2 * pathPoint];
            int y = points[2 * pathPoint + 1];
            s.setPosition(approach(s.x, x, GameConfig.moveStep), approach(s.y, y, GameConfig.moveStep));
            if (s.x == x && s.y == y) {
                pathPoint++;
            }
        }
        s.draw(g);
        s.nextFrame();
        if (2 * pathPoint < points.length) {
            return false;
        }
        pathPoint = 0;
        return true;
    }
}
