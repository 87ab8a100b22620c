/*
 * Stages and plays scripted cutscenes through two switches on GameState.sceneId. update calls an
 * enter method that places the party, cast, dialog, props and flags, and paint calls the matching
 * run method once per frame. The enter and run methods share the inherited step, dialogLine, props
 * and pathsActive fields, plus canvas flags such as darkScreen and sceneDone. A scene ends by
 * raising canvas.sceneDone, calling canvas.gotoScene or finishScene, or writing a new id into
 * GameState.sceneId. Some ids written that way (59, 370, -101, -201, -500) appear in neither
 * switch, so both dispatchers take their default branch while such an id holds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Scripted cutscenes chosen by GameState.sceneId. update runs an enter method that sets the
 * camera, cast, party slots, dialog and props for the id. paint runs a run method, a state machine
 * on step, which moves on only when the call it waits on returns true. Enter and run methods are
 * named by the scene id; the two switches at the end of the class pair them with the ids.
 */
public final class CutsceneScene extends SceneBase {
    // sprite drawn at every row of points by runScene139 step -3
    public Sprite sprite;
    /**
     * Rows are {x, y}. Only enterScene139 sets them and only releaseAssets clears them, together
     * with sprite. runScene139 step -3 reads both fields, so that step relies on enterScene139 having
     * run for the same id, 139.
     */
    public int[][] points;

    /**
     * Only forwards gameCanvas to SceneBase. The fields sprite and points keep Java's default null
     * here and stay null until enterScene139 assigns them.
     */
    public CutsceneScene(GameCanvas gameCanvas) {
        super(gameCanvas);
    }

    private void enterScene115() {
        // Setup for sceneId 115; paint drives it with runScene115. It places
        // three members and loads narration, one prop and one effect, then raises the index-0
        // stats.
        setCamera(-88, -111);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 256, 292, 6);
        placeMember(2, 272, 324, 6);
        placeMember(3, 292, 304, 6);
        // loadDialog(58, 3) is installed before the narration. runScene115 first waits for
        // dialogLine 7 through showDialog, and only replaces this narration at its step 21.
        setDialog(loadDialog(58, 3));
        setNarration(new String[] {
            "\u0110\u00eam h\u00f4m \u0111\u00f3, d\u1ecb quang b\u1ed1c l\u00ean ng\u00fat tr\u1eddi t\u1eeb Ki\u1ebfm Tr\u1ee7ng S\u01a1n, qu\u1ef7 kh\u00f3c vang v\u1ecdng kh\u00f4ng d\u1ee9t. Chim th\u00fa trong v\u00f2ng m\u1ea5y ch\u1ee5c d\u1eb7m \u0111\u1ec1u n\u00e1o lo\u1ea1n b\u1ea5t an, ng\u01b0\u1eddi ng\u01b0\u1eddi \u0111\u1ed3n r\u1eb1ng thi\u00ean b\u1ea3o \u0111\u00e3 b\u1ecb \u0111\u00e1nh c\u1eafp, n\u00ean tr\u0103m qu\u1ef7 c\u00f9ng kh\u00f3c trong \u0111\u00eam",
            "Nhi\u1ec1u n\u0103m sau, c\u00f3 ng\u01b0\u1eddi nghe \u0111\u1ed3n v\u1ec1 truy\u1ec1n thuy\u1ebft Khai Thi\u00ean M\u00f4n, b\u00e8n \u0111\u1ebfn \u0111\u00e2y \u0111i\u1ec1u tra, nh\u01b0ng ch\u1eb3ng thu \u0111\u01b0\u1ee3c manh m\u1ed1i n\u00e0o",
            "Chu T\u01b0\u1edbc L\u00f4 t\u1ef1a nh\u01b0 \u0111\u00e3 bi\u1ebfn m\u1ea5t v\u00e0o t\u1eadn s\u00e2u trong d\u00f2ng ch\u1ea3y l\u1ecbch s\u1eed",
            "Th\u1ebf nh\u01b0ng ch\u1ec9 c\u00f3 L\u1ee5c V\u00e2n Khinh v\u00e0 nh\u1eefng ng\u01b0\u1eddi b\u00ean c\u1ea1nh h\u1eafn bi\u1ebft r\u1eb1ng, h\u1ecd \u0111\u00e3 v\u00f4 t\u00ecnh kh\u1ea3y l\u00ean d\u00e2y \u0111\u00e0n c\u1ee7a l\u1ecbch s\u1eed",
            "Nh\u01b0ng \u0111\u00f3 c\u00f3 th\u1ef1c s\u1ef1 l\u00e0 m\u1ee5c \u0111\u00edch ban \u0111\u1ea7u c\u1ee7a h\u1ecd kh\u00f4ng?",
            "D\u00f9 h\u1ecd \u0111\u1ec1u kh\u00f4ng hi\u1ec3u r\u00f5, nh\u01b0ng giang h\u1ed3 v\u1eabn m\u00e3i ti\u1ebfp di\u1ec5n" });
        // prepareScene runs after the party is placed but before the prop and effects are loaded.
        // enterScene105, enterScene91 and enterScene21 use the same order, while enterScene141 and
        // enterScene5 add their props before prepareScene.
        prepareScene();
        // One prop, from /monster/18, starts visible at (202, 294).
        addProps(new String[]{"/monster/18"}, new int[][]{{202, 294}}, new boolean[]{true});
        // The path row's leading 0 matches the prop's place in the list. It is followed by one x,y
        // pair equal to the start point (202, 294), and the single false flag pairs with that
        // point. runScene115 switches this entry on at step 14 and off at step 16.
        setPropPaths(new int[][]{
            {0, 202, 294}
        },
        new boolean[][]{
            {false}
        });
        loadEffects(new String[]{"/xg/14"});
        // The five stat raises are plain += on index 0 with no guard, so each call of
        // enterScene115 adds them again. For example, two calls raise maxHp[0] by 1000 and
        // agility[0] by 100.
        PartyStats.maxHp[0] += 500;
        PartyStats.maxMp[0] += 300;
        PartyStats.attack[0] += 5;
        PartyStats.defense[0] += 5;
        PartyStats.agility[0] += 50;
    }
    /**
     * Per-frame script for sceneId 125 (set up by enterScene125). The order is 0, 1, 3, then 4 to 8.
     * Steps 3 to 6 never assign step in their branches, and nothing in this method sets 4, 5 or 6,
     * so leaving them rests on runEvent or other code.
     */
    private void runScene125(Graphics g) {
        if (step == 0) {
            // Dialog gate: while dialogLine is not 18, each frame calls showDialog. On the first
            // frame it equals 18, the step moves to 1 and showDialog is skipped for that frame.
            // This method never changes dialogLine, so reaching 18 depends on showDialog or other
            // code.
            if (dialogLine == 18) {
                 step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            // setMemberAction(1, 5) runs only on the frame showEmote(g, 0) reports done, together
            // with the jump to 3. There is no step 2 branch.
            if (showEmote(g, 0)) {
                setMemberAction(1, 5);
                step = 3;
            }
        } else
        if (step == 3) {
            // Because step is not reassigned here, setMemberAction(3, 7) runs again on every frame
            // that runEvent(g, 19) returns true.
            if (runEvent(g, 19)) {
                setMemberAction(3, 7);
            }
        } else
        if (step == 4) {
            if (runEvent(g, 26)) {
                setMemberAction(3, 4);
                setNpcAction(0, 4);
            }
        } else
        if (step == 5) {
            if (runEvent(g, 29)) {
                setMemberAction(2, 6);
            }
        } else
        if (step == 6) {
            if (runEvent(g, 30)) {
                setMemberAction(1, 7);
            }
        } else
        if (step == 7) {
            // Step 7 is the last full dialog pass. In this method, showDialog returning true is
            // the only way to reach step 8.
            if (showDialog(g)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (StringPool.fadeOut(g)) {
                // sceneDone is raised and slot 1's action is set on each frame fadeOut returns
                // true. step stays 8, so this branch stays selected on later frames.
                canvas.sceneDone = true;
                setMemberAction(1, 4);
            }
        }
    }

    private void enterScene109() {
        // Setup for sceneId 109; paint drives it with runScene109. The camera, cast and positions
        // match enterSceneMinus8; only the dialog loaded differs.
        setCamera(-80, 0);
        setCast(new int[]{0, 3});
        placeMember(1, 215, 176, 5);
        placeMember(2, 195, 190, 5);
        placeMember(3, 235, 190, 5);
        setDialog(loadDialog(54, 1));
    }
    /**
     * Per-frame script for sceneId 123 (set up by enterScene123). The order is 0, -1, 1, 20, then 21
     * to 23; negative steps slot between positive ones. Steps 20 and 21 never assign step here,
     * and nothing in this method sets 21 or 22.
     */
    private void runScene123(Graphics g) {
        if (step == -1) {
            if (dialogLine == 7) {
                 step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 0) {
            if (dialogLine == 5) {
                setNpcAction(2, 4);
                step = -1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showEmote(g, 0)) {
                step = 20;
            }
        } else
        if (step == 20) {
            // step is left at 20, so both npc actions are set again on every frame that
            // runEvent(g, 8) returns true.
            if (runEvent(g, 8)) {
                setNpcAction(1, 4);
                setNpcAction(3, 4);
            }
        } else
        if (step == 21) {
            // The result of runEvent(g, 24) is discarded, so this branch only drives the event
            // each frame.
            runEvent(g, 24);
        } else
        if (step == 22) {
            if (showDialog(g)) {
                step = 23;
            }
        } else
        if (step == 23) {
            if (StringPool.fadeOut(g)) {
                // gotoScene(5, 1) is called on each frame fadeOut returns true, and step is not
                // changed afterwards.
                canvas.gotoScene(5, 1);
            }
        }

    }

    private void enterScene111() {
        // Setup for sceneId 111; paint drives it with runScene111. All three members are placed,
        // then hidden before prepareScene.
        setCamera(-170, -304);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 328, 472, 4);
        placeMember(2, 308, 492, 5);
        placeMember(3, 348, 492, 5);
        setDialog(loadDialog(56, 1));
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setMemberVisible(3, false);
        // prepareScene sees all three members already hidden. runScene111 has no setMemberVisible
        // call, so they stay hidden for the whole scene unless other code shows them.
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 117 (set up by enterScene117, which raises darkScreen). Step 0
     * clears darkScreen after the caption, and step 1 fades in.
     */
    private void runScene117(Graphics g) {
        if (step == 0) {
            if (showCaption(g)) {
                canvas.darkScreen = false;
                 step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            // After the fade-in, one group emote over -1, -2 and -3 runs. step then jumps from 2
            // to 5, and there are no branches for 3 and 4.
            if (showGroupEmote(g, new int[]{-1, -2, -3})) {
                 step = 5;
            }
        } else
        if (step == 5) {
            if (dialogLine == 9) {
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            // showReaction(g, -3) plays once dialogLine hits 9. Step 9 then runs the rest of the
            // dialog with showDialog until it returns true.
            if (showReaction(g, -3)) {
                step = 9;
            }
        } else
        if (step == 9) {
            if (showDialog(g)) {
                step = 10;
            }
        } else
        if (step == 10) {
            if (StringPool.fadeOut(g)) {
                // The scene leaves through gotoScene(12, 1) rather than sceneDone, and step stays
                // 10.
                canvas.gotoScene(12, 1);
            }
        }
    }

    /**
     * Nine ints in three rows. Slots 2 and 3 share y 250 and sit 24 to either side of slot 1's x
     * 215, at 191 and 239.
     */
    private static final int[] SCENE107_SPOTS = {
        215, 238, 5,
        191, 250, 5,
        239, 250, 5
    };
    /**
     * Setup for sceneId 107; paint drives it with runScene107.
     */
    private void enterScene107() {
        setCamera(-65, 0);
        setCast(new int[]{0, 1, 3});
        // SCENE107_SPOTS rows are {x, y, last placeMember value}, and row r goes to slot r + 1. The
        // length must stay a multiple of 3 or the i + 2 read overruns. For example, i = 6 places
        // slot 3 at (239, 250).
        for (int i = 0; i < SCENE107_SPOTS.length; i += 3) {
            placeMember(i/3 + 1, SCENE107_SPOTS[i], SCENE107_SPOTS[i + 1], SCENE107_SPOTS[i + 2]);
        }
        setDialog(loadDialog(53, 3));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 121 (set up by enterScene121). The play order is 0, 1, -1, 2 to
     * 10, -11, -12, -13, 11 to 17, -18, -19, 18, 19, 22, 23; branch order in the source is not
     * play order.
     */
    private void runScene121(Graphics g) {
        if (step == -19) {
            // drawFlash is called on every frame of this step, not just once, until waitFrames(15)
            // returns true. Step 16 uses the same flash-then-wait shape.
            drawFlash(g);
            if (waitFrames(15)) {
                step = 18;
            }
        } else
        if (step == -18) {
            // scrollCameraY(0, 4) runs every frame alongside walkPath, so the camera and the walk
            // advance together. Only walkPath's result moves the step to -19.
            scrollCameraY(0, 4);
            if (walkPath(g, 0, new int[] {120, 245}, false)) {
                step = -19;
            }
        } else
        if (step == -13) {
            if (dialogLine == 30) {
                step = 11;
                setNpcAction(1, 5);
            }
            else { showDialog(g); }
        } else
        if (step == -12) {
            if (showEmote(g, -1)) {
                step = -13;
            }
        } else
        if (step == -11) {
            if (showReaction(g, -1)) {
                step = -12;
                // The new position is member1's current x with its y reduced by 15; for example,
                // member1 at (125, 194) gives (125, 179). It reads live coordinates, so the result
                // depends on where earlier steps left member1.
                setMemberPosition(1, canvas.world.party.member1.x, canvas.world.party.member1.y - 15);
            }
        } else
        if (step == -1) {
            if (dialogLine == 4) {
                 step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 0) {
            // The scene opens by walking slot 1 up to y 214 with no dialog. Dialog starts at step
            // 1, once moveMemberUp returns true.
            if (moveMemberUp(1, 214)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (dialogLine == 3) {
                step = -1;
                setMemberAction(1, 4);
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            if (showReaction(g, -1)) {
                // Slot 1 is placed again at (125, 194) with value 4 only after the reaction
                // finishes, so the jump happens between steps 2 and 3.
                placeMember(1, 125, 194, 4);
                step = 3;
            }
        } else
        if (step == 3) {
            // The result of moveNpcUp(1, 208) is ignored, and only npc 0 reaching 208 ends step 3.
            // npc 1 is moved only while step is 3, so if it has not arrived by then, this method
            // does not move it further.
            moveNpcUp(1, 208);
            if (moveNpcUp(0, 208)) {
                setNpcAction(1, 6);
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 5) {
                setNpcAction(0, 7);
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (dialogLine == 12) {
                 step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            // npc 0's walk down is split at y 200, where npc 1's action is set. It continues to
            // 400 in step 7, where npc 0 is hidden.
            if (moveNpcDown(0, 200)) {
                setNpcAction(1, 4);
                step = 7;
            }
        } else
        if (step == 7) {
            if (moveNpcDown(0, 400)) {
                setNpcVisible(0, false);
                step = 8;
            }
        } else
        if (step == 8) {
            if (dialogLine == 13) {
                step = 9;
            }
            else { showDialog(g); }
        } else
        if (step == 9) {
            if (showEmote(g, -1)) {
                step = 10;
            }
        } else
        if (step == 10) {
            if (dialogLine == 29) {
                step = -11;
            }
            else { showDialog(g); }
        } else
        if (step == 11) {
            if (dialogLine == 35) {
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            // Slot 1 walks left to x 115, then down to y 250 in step 13. npc 1's action is set at
            // the corner between the two walks.
            if (moveMemberLeft(1, 115)) {
                setNpcAction(1, 4);
                step = 13;
            }
        } else
        if (step == 13) {
            if (moveMemberDown(1, 250)) {
                setMemberAction(1, 4);
                step = 14;
            }
        } else
        if (step == 14) {
            if (dialogLine == 36) {
                setMemberAction(1, 5);
                step = 15;
            }
            else { showDialog(g); }
        } else
        if (step == 15) {
            if (dialogLine == 43) {
                setMemberAction(1, 4);
                step = 16;
            }
            else { showDialog(g); }
        } else
        if (step == 16) {
            drawFlash(g);
            // Steps 16 and -19 use the same flash-and-wait pair. Step 16 leads into a reaction and
            // a new placement, while -19 follows the walk of step -18.
            if (waitFrames(15)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (showReaction(g, -1)) {
                // Slot 1 jumps to (126, 148) after the reaction. Step -18 then calls walkPath(g,
                // 0, ...) while the camera scrolls to y 0.
                placeMember(1, 126, 148, 4);
                step = -18;
            }
        } else
        if (step == 18) {
            if (showEmote(g, -1)) {
                step = 19;
            }
        } else
        if (step == 19) {
            // The group emote covers 2 and 3. npc 1's action then changes before the final
            // showDialog at step 22.
            if (showGroupEmote(g, new int[]{2, 3})) {
                setNpcAction(1, 5);
                step = 22;
            }
        } else
        if (step == 22) {
            if (showDialog(g)) {
                step = 23;
            }
        } else
        if (step == 23) {
            // finishScene's result is not checked, so step stays 23 and finishScene is called on
            // every later frame.
            finishScene(g);
        }
    }

    private void enterScene105() {
        // Setup for sceneId 105; paint drives it with runScene105. The prop starts at (309, 370),
        // and its path has two x,y pairs, (152, 208) and (278, 208), one per flag.
        setCamera(-65, 0);
        setCast(new int[]{0, 3});
        placeMember(1, 215, 238, 5);
        placeMember(2, 191, 250, 5);
        placeMember(3, 239, 250, 5);
        setDialog(loadDialog(52, 1));
        prepareScene();
        // The prop is added visible, while both path flags start false. runScene105 step 1 turns
        // entries 0 and 1 on after a flash.
        addProps(new String[] {"/xg/14"}, new int[][] {{309, 370}}, new boolean[]{true});
        setPropPaths(new int[][] {
            {0, 152, 208, 278, 208}
        }, new boolean[][] { {false, false}});
    }
    /**
     * Per-frame script for sceneId 119 (set up by enterScene119). props[0] must exist, and
     * enterScene119 adds exactly one.
     */
    private void runScene119(Graphics g) {
        if (step == 0) {
            if (moveNpcRight(0, 372)) {
                // props[0] is shown on the frame npc 0 reaches x 372. enterScene119 added the prop
                // hidden at (372, 572), which has the same x.
                props[0].visible = true;
                step = 1;
            }
        } else
        if (step == 1) {
            if (dialogLine == 1) {
                 step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            // Step 2 ends only on a frame where moveNpcLeft(0, 164) returns false and actors[0].x
            // is below -20; for example, x -24 passes and x -20 does not. Because &&
            // short-circuits, actors[0].x is read only on frames where moveNpcLeft returned false.
            if (!moveNpcLeft(0, 164) && canvas.npcGroup.actors[0].x < -20) {
                setNpcVisible(0, false);
                step = 5;
            }
        } else
        if (step == 5) {
            if (dialogLine == 2) {
                // At dialogLine 2, slot 1 is placed again at (372, 552): the prop's x, with y 20
                // less than the prop's 572. This happens before the emote of step 6.
                placeMember(1, 372, 552, 4);
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            if (showEmote(g, -1)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (showDialog(g)) {
                 step = 8;
            }
        } else
        if (step == 8) {
            if (StringPool.fadeOut(g)) {
                setMemberAction(1, 6);
                // setMemberAction(1, 6) comes before sceneDone in the same frame.
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene101() {
        // Setup for sceneId 101; paint drives it with runScene101. Three props from one resource sit
        // at (309,370), (439,370) and (374,328); runScene101 shows all three at its step 9.
        setCamera(-230, -192);
        setCast(new int[]{0, 3});
        placeMember(1, 374, 386, 5);
        placeMember(2, 394, 405, 5);
        placeMember(3, 354, 405, 5);
        setDialog(loadDialog(50, 1));
        prepareScene();
        // All three props start hidden. runScene101 shows them by setting props[i].visible
        // directly rather than through setPropActive, and no setPropPaths call is made for them
        // here.
        addProps(new String[] {"/xg/13", "/xg/13", "/xg/13"},
                new int[][] {{309, 370}, {439, 370}, {374, 328}},
                new boolean[] {false, false, false});
    }
    /**
     * Per-frame script for sceneId 113 (set up by enterScene113, which adds two props). Steps run 0
     * to 8; flashes at 0, 3 and 5 each hold for waitFrames(15) before the next prop entry is
     * switched on.
     */
    private void runScene113(Graphics g) {
        if (step == 0) {
            drawFlash(g);
            if (waitFrames(15)) {
                // Prop 0 has one path entry and prop 1 has three. Entry 0 of prop 0 goes on here,
                // entry 0 of prop 1 at step 3, and entries 1 and 2 of prop 1 at step 5.
                setPropActive(0, 0, true);
                setMemberAction(1, 6);
                setMemberAction(2, 6);
                setMemberAction(3, 6);
                step = 1;
            }
        } else
        if (step == 1) {
            if (waitFrames(15)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 8) {
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 4;
                setPropActive(1, 0, true);
            }
        } else
        if (step == 4) {
            // The scroll target -78 is the x that enterScene113 gave setCamera. The scroll runs
            // only while step is 4 or 6, each time until waitFrames(15) returns true.
            scrollCameraX(-78, 4);
            if (waitFrames(15)) {
                step = 5;
            }
        } else
        if (step == 5) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 6;
                setPropActive(1, 1, true);
                setPropActive(1, 2, true);
            }
        } else
        if (step == 6) {
            scrollCameraX(-78, 4);
            if (waitFrames(15)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (showDialog(g)) {
                step = 8;
            }
        } else
        if (step == 8) {
            // finishScene's result is not checked, so step stays 8.
            finishScene(g);
        }
    }

    private void enterScene103() {
        // Setup for sceneId 103; paint drives it with runScene103.
        setCamera(-230, -192);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 374, 386, 5);
        placeMember(2, 354, 396, 5);
        placeMember(3, 394, 396, 5);
        // Same camera as enterScene101, but with no prepareScene call and no props.
        setDialog(loadDialog(51, 1));
    }
    /**
     * Per-frame script for sceneId 115 (set up by enterScene115). The order is 0, 2 to 6, -7, 7, 9,
     * 12, -12, -13, -14, -15, -16, then 13 to 22.
     */
    private void runScene115(Graphics g) {
        // This check runs before the step chain, so while step is 18, 19 or 20 the camera scroll
        // happens every frame in addition to that step's own branch. Steps -13 to -15 call the
        // same scroll inside their branches.
        if (step == 18 || step == 19 || step == 20) {
            scrollCameraY(-111, 4);
        }
        if (step == -16) {
            // After the three walks, a 15-frame wait ends the detour: step returns to the positive
            // track at 13, and slot 1's action is set.
            if (waitFrames(15)) {
                step = 13;
                setMemberAction(1, 4);
            }
        } else
        if (step == -15) {
            scrollCameraY(-111, 4);
            if (walkPath(g, 0, new int[]{150, 235}, false)) {
                step = -16;
            }
        } else
        if (step == -14) {
            scrollCameraY(-111, 4);
            if (walkPath(g, 0, new int[]{130, 205}, false)) {
                step = -15;
            }
        } else
        if (step == -13) {
            scrollCameraY(-111, 4);
            // The three walks on walkPath index 0 run in the order -13, -14, -15, with targets
            // {170, 205}, {130, 205} and {150, 235}. Only the first passes true as the last
            // argument.
            if (walkPath(g, 0, new int[]{170, 205}, true)) {
                step = -14;
            }
        } else
        if (step == -12) {
            if (dialogLine == 16) {
                step = -13;
            }
            else { showDialog(g); }
        } else
        if (step == -7) {
            if (dialogLine == 12) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == 0) {
           if (dialogLine == 7) {
               step = 2;
           }
           else {showDialog(g);}
        } else
        if (step == 2) {
            // Slot 3 walks up to y 250 alone, and slots 1 and 2 switch action once it arrives.
            if (moveMemberUp(3, 250)) {
                setMemberAction(1, 5);
                setMemberAction(2, 5);
                step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 10) {
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            // The result of moveMemberUp(2, 282) is ignored, and only slot 1 reaching 250 ends
            // step 4. After that, this method no longer moves slot 2.
            moveMemberUp(2, 282);
            if (moveMemberUp(1, 250)) {
                step = 5;
            }
        } else
        if (step == 5) {
            // exitActor(100, 0) is polled each frame until it returns true.
            if (exitActor(100, 0)) {
                step = 6;
            }
        } else
        if (step == 6) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = -7;
            }
        } else
        if (step == 7) {
            if (StringPool.fadeOut(g)) {
                step = 9;
                // The overlay switched on after the fade stays on through step 9's dialog. It is
                // switched off when dialogLine reaches 15.
                setOverlay(true);
            }
        } else
        if (step == 9) {
            if (dialogLine == 15) {
                setOverlay(false);
                setMemberAction(3, 6);
                setMemberAction(1, 4);
                setNpcAction(0, 1);
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            drawFlash(g);
            if (waitFrames(15)) {
                // Slot 1 gets action 16 after the flash. The walk detour from -12 to -16 follows,
                // and step -16 sets slot 1 back to 4.
                setMemberAction(1, 16);
                step = -12;
            }
        } else
        if (step == 13) {
            if (dialogLine == 23) {
                step = 14;
            }
            else { showDialog(g); }
        } else
        if (step == 14) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 15;
                setPropActive(0, 0, true);
            }
        } else
        if (step == 15) {
            if (dialogLine == 24) {
                step = 16;
                setMemberAction(1, 6);
                setMemberAction(2, 6);
                setMemberAction(3, 6);
            }
            else { showDialog(g); }
        } else
        if (step == 16) {
            if (dialogLine == 32) {
                step = 17;
                setPropActive(0, 0, false);
            }
            else { showDialog(g); }
        } else
        if (step == 17) {
            if (dialogLine == 35) {
                step = 18;
            }
            else { showDialog(g); }
        } else
        if (step == 18) {
            if (waitFrames(15)) {
                step = 19;
            }
        } else
        if (step == 19) {
            if (showDialog(g)) {
                step = 20;
            }
        } else
        if (step == 20) {
            drawFlash(g);
            if (waitFrames(15)) {
                // darkScreen is raised after the last flash and is not cleared anywhere in this
                // method before gotoScene(20, 1).
                canvas.darkScreen = true;
                step = 21;
            }
        } else
        if (step == 21) {
            if (showScrollText(g)) {
                // The narration from enterScene115 is replaced only after showScrollText returns
                // true. Step 22's showCaption therefore runs with the three new strings set here.
                setNarration(new String[] {
                    "Ch\u01b0\u01a1ng 2",
                    "",
                    "K\u1ebft th\u00fac"
                });
                step = 22;
            }
        } else
        if (step == 22) {
            if (showCaption(g)) {
                // gotoScene(20, 1) repeats on every frame that showCaption returns true, since
                // step stays 22.
                canvas.gotoScene(20, 1);
            }
        }
    }

    private void enterScene99() {
        // Setup for sceneId 99; paint drives it with runScene99.
        setCamera(-182, -320);
        setCast(new int[]{0, 3});
        placeMember(1, 348, 574, 5);
        placeMember(2, 326, 554, 5);
        placeMember(3, 366, 554, 5);
        setDialog(loadDialog(49, 1));
    }
    /**
     * Per-frame script for sceneId 109 (set up by enterScene109). npc 0's action changes after a
     * waitFrames(10) pause at dialogLine 2.
     */
    private void runScene109(Graphics g) {
        if (step == 0) {
            if (dialogLine == 2) {
                step = 1;
            }
            else {
                showDialog(g);
            }
        } else
        if (step == 1) {
            if (waitFrames(10)) {
                // npc 0's action changes once, after the 10-frame pause. The rest of the dialog
                // then runs to its end at step 2.
                setNpcAction(0, 1);
                step = 2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                // The scene leaves with gotoScene(21, 1) rather than sceneDone.
                canvas.gotoScene(21, 1);
            }
        }
    }

    /**
     * One row: x 187, y 500 and value 7 for slot 2. Slot 1 is placed with literal values at (202,
     * 480), 15 further right and with a y 20 smaller.
     */
    private static final int[] SCENE97_SPOT = new int[]{187, 500, 7};
    /**
     * Setup for sceneId 97; paint drives it with runScene97.
     */
    private void enterScene97() {
        setCamera(-42, -320);
        setCast(new int[]{0, 3});
        placeMember(1, 202, 480, 7);
        // SCENE97_SPOT is {x, y, last placeMember value} for slot 2.
        placeMember(2, SCENE97_SPOT[0], SCENE97_SPOT[1], SCENE97_SPOT[2]);
        setDialog(loadDialog(48, 1));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 111 (set up by enterScene111). The order is 0, -1, then 1 to 4.
     */
    private void runScene111(Graphics g) {
        // Step -1 is tested first but runs second. Step 0's group emote hands over to it, and it
        // waits for dialogLine 5 before setting slot 2's action and moving to 1.
        if (step == -1) {
            if (dialogLine == 5) {
                setMemberAction(2, 7);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 0) {
            if (showGroupEmote(g, new int[] {-1, -2, -3})) {
                step = -1;
            }
        } else
        if (step == 1) {
            if (dialogLine == 6) {
                setMemberAction(3, 6);
                step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            if (dialogLine == 8) {
                setMemberAction(2, 5);
                setMemberAction(3, 5);
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (showDialog(g)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene95() {
        // Setup for sceneId 95; paint drives it with runScene95. setSceneFlag(1) is set on every
        // entry.
        setCamera(-16, -32);
        setCast(new int[]{0, 1});
        placeMember(1, 150, 193, 7);
        placeMember(2, 218, 193, 6);
        setDialog(loadDialog(47, 2));
        // setSceneFlag is called through SceneBase as a static method, so the flag is not held by
        // this instance. The same form sets flags 1 to 4 in other enter methods.
        SceneBase.setSceneFlag(1);
    }
    /**
     * Per-frame script for sceneId 107 (set up by enterScene107). The order is 0 to 6, 8 to 14, -14,
     * then 15 to 18. Step -14 sets three member actions and moves straight to 15 in one frame
     * without drawing.
     */
    private void runScene107(Graphics g) {
        if (step == -14) {
            setMemberAction(1, 6);
            setMemberAction(2, 6);
            setMemberAction(3, 6);
            step = 15;
        } else
        if (step == 0) {
            if (dialogLine == 5) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showReaction(g, -1)) {
                // After the reaction, slot 1 jumps to (225, 155). Step 4 later puts it back at
                // (215, 238), the first row of SCENE107_SPOTS used by enterScene107.
                placeMember(1, 225, 155, 4);
                step = 2;
            }
        } else
        if (step == 2) {
            if (showEmote(g, -1)) {
                setNpcAction(0, 5);
                step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 7) {
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            if (showReaction(g, -1)) {
                placeMember(1, 215, 238, 5);
                step = 5;
            }
        } else
        if (step == 5) {
            if (showReaction(g, 5)) {
                // npc 5 is placed at (193, 217) with value 0 right after its reaction. Its actions
                // are then driven at steps 8, 9 and 10.
                placeNpc(5, 193, 217, 0);
                step = 6;
            }
        } else
        if (step == 6) {
            if (showEmote(g, -1)) {
                setNpcAction(0, 4);
                // There is no step 7. After this emote, npc 0's action changes and step jumps to
                // 8.
                step = 8;
            }
        } else
        if (step == 8) {
            if (showEmote(g, 5)) {
                setNpcAction(5, 0);
                step = 9;
            }
        } else
        if (step == 9) {
            if (dialogLine == 9) {
                // setNpcAction(5, 1) starts the action that step 10 watches frame by frame.
                setNpcAction(5, 1);
                step = 10;
            }
            else { showDialog(g); }
        } else
        if (step == 10) {
            // wait for the last frame of the animation
            if (canvas.npcGroup.actors[5].frame == canvas.npcGroup.actors[5].frameCount() - 1) {
                // The test is an exact match with frameCount() - 1. With a frameCount of 6, step
                // 10 ends on the frame whose index is 5, and npc 5 then switches to action 2.
                setNpcAction(5, 2);
                step = 11;
            }
        } else
        if (step == 11) {
            if (dialogLine == 12) {
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            if (showReaction(g, 0)) {
                step = 13;
                // npc 0 is placed again at (166, 230) with value 7 in the same frame that step
                // becomes 13.
                placeNpc(0, 166, 230, 7);
            }
        } else
        if (step == 13) {
            if (showEmote(g, 0)) {
                step = 14;
            }
        } else
        if (step == 14) {
            if (dialogLine == 14) {
                step = -14;
            }
            else { showDialog(g); }
        } else
        if (step == 15) {
            if (dialogLine == 27) {
                step = 16;
            }
            else { showDialog(g); }
        } else
        if (step == 16) {
            if (showReaction(g, 0)) {
                setMemberAction(1, 4);
                setMemberAction(3, 6);
                setMemberAction(2, 7);
                step = 17;
            }
        } else
        if (step == 17) {
            if (showDialog(g)) {
                 step = 18;
            }
        } else
        if (step == 18) {
            if (StringPool.fadeOut(g)) {
                // Rewrites sceneId to 109 before raising sceneDone. If the next dispatch reads it,
                // update runs enterScene109 and paint runs runScene109.
                GameState.sceneId = 109;
                // Slot 1 goes to (220, 226), the same spot runSceneMinus8 uses at its end.
                placeMember(1, 220, 226, 5);
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene93() {
        // Setup for sceneId 93; paint drives it with runScene93. assignMember fills slots 2 and 3
        // before setCast and placement.
        setCamera(-180, 0);
        canvas.world.party.assignMember(2, 1);
        canvas.world.party.assignMember(3, 3);
        // setCast runs only after the two assignMember calls, and member 1 is hidden at the end.
        // runScene93 has no setMemberVisible call, so member 1 stays hidden there.
        setCast(new int[]{2, 0, 1, 3});
        setDialog(loadDialog(46, 2));
        placeMember(1, 332, 144, 4);
        placeMember(2, 312, 124, 4);
        placeMember(3, 352, 124, 4);
        prepareScene();
        setNarration(new String[]{
            "L\u1ee5c V\u00e2n Khinh v\u00e0 m\u1ea5y ng\u01b0\u1eddi \u0111\u1ed3ng h\u00e0nh quay v\u1ec1 T\u00e2n An th\u00e0nh",
            "3 ng\u00e0y sau..."
        });
        loadEffects(new String[]{
            "/xg/8",
            "/xg/10"
        });
        setMemberVisible(1, false);
    }
    /**
     * Per-frame script for sceneId 105 (set up by enterScene105). Steps 0 to 4.
     */
    private void runScene105(Graphics g) {
        // This runs ahead of the chain only while step is 2, scrolling toward -65, the x
        // enterScene105 gave setCamera. Step 2's own branch is only a 15-frame wait.
        if (step == 2) {
            scrollCameraX(-65, 4);
        }
        if (step == 0) {
            if (dialogLine == 9) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                // Entries 0 and 1 match the two x,y pairs in enterScene105's path, and both go on
                // in the same frame.
                setPropActive(0, 0, true);
                setPropActive(0, 1, true);
                step = 2;
            }
        } else
        if (step == 2) {
            if (waitFrames(15)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (showDialog(g)) {
                step = 4;
            }
        } else
        if (step == 4) {
            finishScene(g);
        }
    }

    /**
     * Only (380, 564) and value 5 are read. Slots 2 and 3 are placed 20 to either side, at x 360
     * and 400, with y 584.
     */
    private static final int[] SCENE85_SPOT = new int[] {
        0,  380,  564, 5
    };
    /**
     * Setup for sceneId 85; paint drives it with runScene85.
     */
    private void enterScene85() {
        setCamera(-240, -320);
        setCast(new int[]{0, 1, 3});
        // Only indices 1 to 3 of SCENE85_SPOT are read; index 0 is skipped.
        placeMember(1, SCENE85_SPOT[1], SCENE85_SPOT[2], SCENE85_SPOT[3]);
        placeMember(2, 360, 584, 5);
        placeMember(3, 400, 584, 5);
        setDialog(loadDialog(42, 1));
    }
    /**
     * Per-frame script for sceneId 101 (set up by enterScene101). The order is 0, 1, then 6 to 12.
     */
    private void runScene101(Graphics g) {
        if (step == 0) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 1;
            }
        } else
        if (step == 1) {
            // The group emote covers 0 to 4, and step then jumps from 1 to 6; there are no
            // branches for 2 to 5.
            if (showGroupEmote(g, new int[] {0, 1, 2, 3, 4})) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (dialogLine == 3) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == 7) {
            // The results of exitActor(101, 0) and exitActor(102, 0) are ignored. Only
            // exitActor(100, 0) returning true ends step 7.
            exitActor(101, 0);
            exitActor(102, 0);
            if (exitActor(100, 0)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (dialogLine == 4) {
                step = 9;
            }
            else { showDialog(g); }
        } else
        if (step == 9) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 10;
                // props[0] to props[2] must exist, and enterScene101 adds exactly three.
                props[0].visible = true;
                props[1].visible = true;
                props[2].visible = true;
            }
        } else
        if (step == 10) {
            // The scroll target -192 is the y enterScene101 gave setCamera. The scroll runs only
            // during this 15-frame step, after the props appear.
            scrollCameraY(-192, 4);
            if (waitFrames(15)) {
                step = 11;
            }
        } else
        if (step == 11) {
            if (showDialog(g)) {
                step = 12;
            }
        } else
        if (step == 12) {
            finishScene(g);
        }
    }

    private void enterScene83() {
        // Setup for sceneId 83; paint drives it with runScene83.
        setCamera(0, 0);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 152, 364, 5);
        placeMember(2, 142, 384, 5);
        placeMember(3, 162, 404, 5);
        setDialog(loadDialog(41, 1));
    }
    /**
     * Per-frame script for sceneId 103 (set up by enterScene103). Member actions are keyed to dialog
     * lines 1, 2 and 4.
     */
    private void runScene103(Graphics g) {
        if (step == 0) {
            if (dialogLine == 1) {
                setMemberAction(2, 7);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (dialogLine == 2) {
                setMemberAction(3, 6);
                step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            if (dialogLine == 4) {
                setMemberAction(1, 4);
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (showDialog(g)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                // sceneDone is raised before slot 1's action is set to 5, both in the same frame.
                setMemberAction(1, 5);
            }
        }
    }

    private void enterScene81() {
        // Setup for sceneId 81; paint drives it with runScene81. All three members are hidden
        // before prepareScene.
        setCamera(-172, -320);
        setCast(new int[]{0, 3});
        placeMember(1, 324, 508, 5);
        placeMember(2, 304, 528, 5);
        placeMember(3, 344, 528, 5);
        setDialog(loadDialog(40, 1));
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setMemberVisible(3, false);
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 99 (set up by enterScene99).
     */
    private void runScene99(Graphics g) {
        if (step == 0) {
            if (dialogLine == 1) {
                // At dialogLine 1, slots 2 and 3 get action 4, and the remaining dialog then runs
                // in step 1.
                setMemberAction(2, 4);
                setMemberAction(3, 4);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene91() {
        // Setup for sceneId 91; paint drives it with runScene91. assignMember(2, 0) comes before
        // placeMember(2, ...) and setMemberVisible(2, false), and flags 1, 2 and 4 are set.
        setCamera(-180, 0);
        setCast(new int[]{2, 0, 1, 3});
        setDialog(loadDialog(45, 2));
        placeMember(1, 332, 180, 5);
        prepareScene();
        // The one prop starts hidden at (337, 110). runScene91 shows it through props[0].visible
        // at dialogLine 5 and hides it after the flash of step 8.
        addProps(new String[]{
            "/other/zhayao"
        },
        new int[][]{
            {337, 110}
        },
        new boolean[]{
            false
        });
        setMemberVisible(1, false);
        loadEffects(new String[]{
            "/xg/1",
            "/xg/13",
            "/xg/3"
        });
        canvas.world.party.assignMember(2, 0);
        placeMember(2, 332, 140, 4);
        setMemberVisible(2, false);
        SceneBase.setSceneFlag(1);
        SceneBase.setSceneFlag(2);
        SceneBase.setSceneFlag(4);
    }
    /**
     * Per-frame script for sceneId 97 (set up by enterScene97). Step 0 goes straight to 2; there is
     * no step 1.
     */
    private void runScene97(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                setMemberAction(1, 4);
                canvas.world.party.assignMember(3, 3);
            }
        }
    }

    private void enterScene89() {
        // Setup for sceneId 89; paint drives it with runScene89.
        setCamera(-180, 0);
        setCast(new int[]{2});
        placeMember(1, 332, 194, 5);
        setDialog(loadDialog(44, 1));
        // Member 1 is hidden before prepareScene, and runScene89 does not show it.
        setMemberVisible(1, false);
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 95 (set up by enterScene95). The order is 0, then 3 to 13.
     */
    private void runScene95(Graphics g) {
        if (step == 0) {
            if (dialogLine == 9) {
                step = 3;
                setNpcVisible(0, true);
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            // npc 0, shown at dialogLine 9, walks up to 228 and right to 184. It later steps down
            // to 244, waits 7 frames, returns up to 228, and finally walks down to 376, where it
            // is hidden.
            if (moveNpcUp(0, 228)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (moveNpcRight(0, 184)) {
                setNpcAction(0, 5);
                setMemberAction(2, 4);
                setMemberAction(1, 4);
                step = 5;
            }
        } else
        if (step == 5) {
            if (dialogLine == 16) {
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            if (moveNpcDown(0, 244)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (waitFrames(7)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (moveNpcUp(0, 228)) {
                step = 9;
            }
        } else
        if (step == 9) {
            if (dialogLine == 21) {
                step = 10;
            }
            else { showDialog(g); }
        } else
        if (step == 10) {
            if (moveNpcDown(0, 376)) {
                setNpcVisible(0, false);
                setMemberAction(2, 6);
                setMemberAction(1, 7);
                step = 11;
            }
        } else
        if (step == 11) {
            if (dialogLine == 22) {
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            if (showDialog(g)) {
                step = 13;
            }
        } else
        if (step == 13) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                placeMember(1, 200, 225, 4);
            }
        }
    }

    private void enterScene87() {
        // Setup for sceneId 87; paint drives it with runScene87. Slot 1 is reassigned and slots 2
        // and 3 are removed before placement, so only slot 1 is placed.
        canvas.world.party.assignMember(1, 2);
        canvas.world.party.removeMember(2);
        canvas.world.party.removeMember(3);
        setCamera(-192, -320);
        setCast(new int[]{2});
        placeMember(1, 120, 538, 5);
        setDialog(loadDialog(43, 1));
        SceneBase.setSceneFlag(3);
    }
    /**
     * Per-frame script for sceneId 93 (set up by enterScene93). The order is 0, -1, -5, -2, -3, -4,
     * then 1 to 4.
     */
    private void runScene93(Graphics g) {
        if (step == -5) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = -2;
            }
        } else
        if (step == -4) {
            if (dialogLine == 14) {
                 step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == -3) {
            if (showEmote(g, -1)) {
                step = -4;
            }
        } else
        if (step == -2) {
            if (showEmote(g, 0)) {
                step = -3;
            }
        } else
        if (step == -1) {
            // This scroll and the one in step 0 pass GameConfig.moveStep as the second argument,
            // where most scenes here pass 4.
            scrollCameraX(-180, GameConfig.moveStep);
            if (walkPath(g, 1, new int[] {150, 150}, false)) {
                step = -5;
            }
        } else
        if (step == 0) {
            scrollCameraX(-180, GameConfig.moveStep);
            // Step 0 passes four values and true to walkPath index 0. Step -1 passes two values
            // and false to index 1, before the flash at -5.
            if (walkPath(g, 0, new int[] {150, 130, 190, 170}, true)) {
                step = -1;
            }
        } else
        if (step == 1) {
            if (showReaction(g, 0)) {
                setMemberAction(1, 5);
                step = 2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                // darkScreen is raised after the fade and stays up through step 4's scroll text.
                // That step clears it just before slot 3 is removed and gotoScene(5, 1) is called.
                canvas.darkScreen = true;
                step = 4;
            }
        } else
        if (step == 4) {
            if (showScrollText(g)) {
                canvas.darkScreen = false;
                canvas.world.party.removeMember(3);
                canvas.gotoScene(5, 1);
            }
        }
    }

    private void enterScene77() {
        // Setup for sceneId 77; paint drives it with runScene77.
        setCamera(0, 0);
        setCast(new int[]{0, 1, 3});
        // Here setCast runs before the assignMember calls, the reverse of enterScene93 and the
        // same order as enterScene11.
        canvas.world.party.assignMember(2, 1);
        canvas.world.party.assignMember(3, 3);
        // Member 1 is hidden before it is placed, and runScene77 never makes it visible again.
        setMemberVisible(1, false);
        placeMember(1, 146, 206, 5);
        placeMember(2, 126, 120, 7);
        placeMember(3, 166, 120, 6);
        setDialog(loadDialog(38, 5));
        prepareScene();
        SceneBase.setSceneFlag(1);
        SceneBase.setSceneFlag(2);
        SceneBase.setSceneFlag(4);
    }
    /**
     * Per-frame script for sceneId 85 (set up by enterScene85).
     */
    private void runScene85(Graphics g) {
        if (step == 0) {
            if (dialogLine == 5) {
                setMemberAction(1, 4);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                 step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                // gotoScene(14, 1) is called on each frame fadeOut returns true, and step stays 2.
                canvas.gotoScene(14, 1);
            }
        }
    }

    private void enterScene79() {
        // Setup for sceneId 79; paint drives it with runScene79. It calls no setCast or
        // placeMember: the three members are hidden and darkScreen is raised.
        setCamera(0, 0);
        setDialog(loadDialog(39, 3));
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setMemberVisible(3, false);
        setNarration(new String[]{
            "L\u1ee5c V\u00e2n Khinh v\u00e0 nh\u1eefng ng\u01b0\u1eddi \u0111i c\u00f9ng l\u00ean \u0111\u01b0\u1eddng \u0111\u1ebfn To\u1ea3 Ki\u1ebfm Qu\u1eadt",
            "C\u00f9ng l\u00fac \u0111\u00f3, t\u1ea1i Thi\u1ebft Nh\u1ea1n S\u01a1n Trang..."
        });
        canvas.darkScreen = true;
    }
    /**
     * Per-frame script for sceneId 83 (set up by enterScene83). The order is 0, 2, 3, 4, -5, 5, 6,
     * -6, 7, 8, 9.
     */
    private void runScene83(Graphics g) {
        if (step == -6) {
            if (dialogLine == 10) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == -5) {
            if (moveMemberUp(3, 160)) {
                step = 5;
            }
        } else
        if (step == 0) {
            // Only slot 1 reaching 180 ends step 0. Slots 2 and 3 are moved toward 200 and 220
            // only while step is 0.
            moveMemberUp(2, 200);
            moveMemberUp(3, 220);
            if (moveMemberUp(1, 180)) {
                setMemberAction(1, 4);
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 4) {
                setMemberAction(2, 5);
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (dialogLine == 5) {
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            // The second walk lowers each target by 50: 200 becomes 150, 220 becomes 170 and 180
            // becomes 130. Step -5 then walks slot 3 further, to 160.
            moveMemberUp(2, 150);
            moveMemberUp(3, 170);
            if (moveMemberUp(1, 130)) {
                step = -5;
            }
        } else
        if (step == 5) {
            if (dialogLine == 9) {
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            scrollCameraX(0, 4);
            if (waitFrames(15)) {
                step = -6;
            }
        } else
        if (step == 7) {
            // panCameraX(0) is polled until it returns true, after which all three members get
            // action 4.
            if (panCameraX(0)) {
                setMemberAction(1, 4);
                setMemberAction(2, 4);
                setMemberAction(3, 4);
                step = 8;
            }
        } else
        if (step == 8) {
            if (showDialog(g)) {
                step = 9;
            }
        } else
        if (step == 9) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene75() {
        // Setup for sceneId 75; paint drives it with runScene75.
        setCamera(-87, 0);
        setCast(new int[]{0});
        placeMember(1, 220, 170, 4);
        setDialog(loadDialog(37, 1));
    }
    /**
     * Per-frame script for sceneId 81 (set up by enterScene81). The order is 0, 1, 4.
     */
    private void runScene81(Graphics g) {
        if (step == 0) {
            if (showGroupEmote(g, new int[] {-1, -2, -3})) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                // There are no steps 2 and 3; the dialog ends straight into the fade at step 4.
                step = 4;
            }
        } else
        if (step == 4) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene73() {
        // Setup for sceneId 73; paint drives it with runScene73. Three props start at {-1, -1}
        // and get paths: row 0 has two x,y pairs and rows 1 and 2 have one each, matching the flag
        // rows.
        setCamera(-88, 0);
        setCast(new int[]{0});
        placeMember(1, 280, 170, 6);
        setDialog(loadDialog(36, 1));
        String[] names = new String[] {
            "/xg/3",
            "/monster/11",
            "/xg/3"
        };
        int[][] points = new int[][] {
            {-1, -1},
            {-1, -1},
            {-1, -1}
        };
        boolean[] visible = new boolean[] {
            true,
            true,
            true
        };
        // The three arrays are parallel, with three entries each, the same shape every addProps
        // call in this class uses.
        addProps(names, points, visible);
        // Row 0 has two x,y pairs, and rows 1 and 2 have one each. runScene73 switches on entries
        // 0 and 1 of prop 0 and entry 0 of props 1 and 2, which covers every pair.
        setPropPaths(new int[][]{
            {0, 169, 126, 259, 126},
            {1, 199, 170},
            {2, 209, 188}
        }, new boolean[][]{
            {false, false},
            {false},
            {false},
        });
    }
    /**
     * Per-frame script for sceneId 91 (set up by enterScene91). The order is 0, -1, -22, -23, -2,
     * -7, -3, -6, 1, 3 to 8, -9, 10, 11, 14 to 17.
     */
    private void runScene91(Graphics g) {
        // Because && short-circuits, panCameraX runs here only while step is 8. When the first
        // call returns true, a second call aims at -180 - cameraStep in the same frame. Steps -23,
        // -22, -9 and -1 repeat this shape inside their branches, using GameConfig.moveStep.
        if (step == 8 && panCameraX(GameConfig.cameraStep - 180)) {
            panCameraX(-180 - GameConfig.cameraStep);
        }
        if (step == -23) {
            if (panCameraX(GameConfig.moveStep - 180)) {
                panCameraX(-180 - GameConfig.moveStep);
            }
            // The walks on walkPath index 1 run at steps -1, -22 and -23, each ending when
            // walkPath returns true. Step -23 then hands over to index 2 at step -2.
            if (walkPath(g, 1, new int[]{160, 160}, false)) {
                step = -2;
            }
        } else
        if (step == -22) {
            if (panCameraX(GameConfig.moveStep - 180)) {
                panCameraX(-180 - GameConfig.moveStep);
            }
            if (walkPath(g, 1, new int[]{100, 130}, false)) {
                step = -23;
            }
        } else
        if (step == -9) {
            if (panCameraX(GameConfig.moveStep - 180)) {
                panCameraX(-180 - GameConfig.moveStep);
            }
            if (walkPath(g, 1, new int[]{160, 100}, false)) {
                // npc 4 is hidden when the last walk on index 1 ends.
                setNpcVisible(4, false);
                step = 10;
            }
        } else
        if (step == -7) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = -3;
            }
        } else
        if (step == -6) {
            if (dialogLine == 3) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == -3) {
            if (showGroupEmote(g, new int[]{-1, 0, 1})) {
                step = -6;
            }
        } else
        if (step == -2) {
            scrollCameraY(0, 4);
            if (walkPath(g, 2, new int[]{190, 160, 110, 160}, true)) {
                step = -7;
            }
        } else
        if (step == -1) {
            if (panCameraX(GameConfig.moveStep - 180)) {
                panCameraX(-180 - GameConfig.moveStep);
            }
            if (walkPath(g, 1, new int[]{220, 130}, true)) {
                step = -22;
            }
        } else
        if (step == 0) {
            scrollCameraY(0, 4);
            if (walkPath(g, 0, new int[] {160, 130, 130, 160, 190, 160}, true)) {
                step = -1;
            }
        } else
        if (step == 1) {
            if (showGroupReaction(g, new int[]{0, 1})) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (moveMemberUp(1, 132)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 5) {
                // props[0], added hidden by enterScene91, is shown at dialogLine 5 and hidden
                // again after the flash of step 8.
                props[0].visible = true;
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (dialogLine == 7) {
                step = 6;
            }
            else {showDialog(g);}
        } else
        if (step == 6) {
            if (moveMemberDown(1, 192)) {
                setMemberAction(1, 5);
                step = 7;
            }
        } else
        if (step == 7) {
            // A 20-frame pause before the flash of step 8.
            if (waitFrames(20)) {
                step = 8;
            }
        } else
        if (step == 8) {
            drawFlash(g);
            if (waitFrames(15)) {
                props[0].visible = false;
                step = -9;
            }
        } else
        if (step == 10) {
            if (dialogLine == 9) {
                step = 11;
            }
            else { showDialog(g); }
        } else
        if (step == 11) {
            if (showGroupEmote(g, new int[] {-2, 3, 2})) {
                step = 14;
            }
        } else
        if (step == 14) {
            if (dialogLine == 14) {
                step = 15;
            }
            else { showDialog(g); }
        } else
        if (step == 15) {
            // exitActor(101, 1) is polled until it returns true.
            if (exitActor(101, 1)) {
                step = 16;
            }
        } else
        if (step == 16) {
            if (showDialog(g)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (finishScene(g)) {
                // removeMember(2) and assignMember(1, 0) run only on frames where finishScene
                // returns true.
                canvas.world.party.removeMember(2);
                canvas.world.party.assignMember(1, 0);
            }
        }
    }

    /**
     * Only the last three values reach placeMember: (364, 572) with value 5. The leading 1 is not
     * read.
     */
    private static final int[] SCENE71_SPOT = new int[] {
        1, 364, 572, 5
    };
    /**
     * Setup for sceneId 71; paint drives it with runScene71.
     */
    private void enterScene71() {
        setCamera(-182, -320);
        setCast(new int[]{0});
        // Only indices 1 to 3 of SCENE71_SPOT are read; index 0 is skipped.
        placeMember(1, SCENE71_SPOT[1], SCENE71_SPOT[2], SCENE71_SPOT[3]);
        setDialog(loadDialog(35, 1));
    }
    /**
     * Per-frame script for sceneId 89 (set up by enterScene89). The order is 0 to 4, -4, 7, 8.
     */
    private void runScene89(Graphics g) {
        if (step == -4) {
            // Step -4 runs between 4 and 7. Once dialogLine is 4, exitActor(100, 0) is polled
            // until it returns true.
            if (exitActor(100, 0)) {
                step = 7;
            }
        } else
        if (step == 0) {
            if (dialogLine == 2) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
                setNpcAction(0, 4);
                setNpcAction(1, 4);
            }
        } else
        if (step == 2) {
            if (dialogLine == 3) {
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (showEmote(g, -1)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 4) {
                step = -4;
            }
            else {showDialog(g);}
        } else
        if (step == 7) {
            if (showDialog(g)) {
                step = 8;
            }
        } else
        if (step == 8) {
            finishScene(g);
        }
    }

    /**
     * Only (252, 172) and value 4 are read; the leading 1 is not.
     */
    private static final int[] SCENE69_SPOT = new int[] {
        1, 252, 172, 4
    };
    /**
     * Setup for sceneId 69; paint drives it with runScene69.
     */
    private void enterScene69() {
        setCamera(-128, 0);
        setCast(new int[]{0});
        // Only indices 1 to 3 of SCENE69_SPOT are read; index 0 is skipped.
        placeMember(1, SCENE69_SPOT[1], SCENE69_SPOT[2], SCENE69_SPOT[3]);
        setDialog(loadDialog(34, 1));
    }
    /**
     * Per-frame script for sceneId 87 (set up by enterScene87). The order is 0, 1, 2, -3, 3, 4, 5,
     * 6.
     */
    private void runScene87(Graphics g) {
        // This runs before the chain, so in steps -3 and 3 the camera is panned every frame beside
        // the branch's own work. The second pan, to -192 - cameraStep, runs only when the first
        // returns true.
        if (step == 3 || step == -3) {
            if (panCameraX(GameConfig.cameraStep - 192)) {
                panCameraX(-192 - GameConfig.cameraStep);
            }
        }
        if (step == -3) {
            if (waitFrames(10)) {
                step = 3;
            }
        } else
        if (step == 0) {
            // Slot 1 walks right to x 324, then up to y 504. enterScene87 placed it at (120, 538).
            if (moveMemberRight(1, 324)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (moveMemberUp(1, 504)) {
                setMemberAction(1, 4);
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 3) {
                step = -3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (dialogLine == 4) {
                setMemberAction(1, 5);
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            // panCameraX(-192) is polled until it returns true; -192 is the x given to setCamera
            // in enterScene87.
            if (panCameraX(-192)) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (showDialog(g)) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene67() {
        // Setup for sceneId 67; paint drives it with runScene67.
        setCamera(0, 0);
        setCast(new int[]{0});
        placeMember(1, 160, 120, 6);
        setDialog(loadDialog(33, 2));
        // The action is set directly on playerView slot 0's actor rather than through
        // setMemberAction. runScene67 sets it to 4 on the way out.
        canvas.playerView.slots[0].actor.setAction(7);
    }
    /**
     * Per-frame script for sceneId 77 (set up by enterScene77). The order is 0, 1, -2, 2, 3.
     */
    private void runScene77(Graphics g) {
        if (step == -2) {
            // Step -2 sits between 1 and 2. After the emote, slot 1 walks up to y 146, and dialog
            // resumes at step 2.
            if (moveMemberUp(1, 146)) {
                step = 2;
            }
        } else
        if (step == 0) {
            if (dialogLine == 21) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showEmote(g, -1)) {
                setMemberAction(2, 4);
                setMemberAction(3, 4);
                step = -2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                // gotoScene(11, 1) is called on each frame fadeOut returns true.
                canvas.gotoScene(11, 1);
            }
        }
    }

    private void enterScene63() {
        // Setup for sceneId 63; paint drives it with runScene63.
        setCamera(-200, 0);
        setCast(new int[]{0});
        placeMember(1, 344, 216, 5);
        setDialog(loadDialog(32, 1));
    }
    /**
     * Per-frame script for sceneId 79 (set up by enterScene79, which hides the members and raises
     * darkScreen). Step 0 clears darkScreen after the scroll text. Steps 2 and 3 never assign
     * step, and nothing here sets 3 or 4.
     */
    private void runScene79(Graphics g) {
        if (step == 0) {
            if (showScrollText(g)) {
                step = 1;
                canvas.darkScreen = false;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            // step is left at 2, so npc 2's action is set again on every frame that runEvent(g,
            // 20) returns true.
            if (runEvent(g, 20)) {
                setNpcAction(2, 5);
            }
        } else
        if (step == 3) {
            if (runEvent(g, 22)) {
                setNpcAction(2, 6);
            }
        } else
        if (step == 4) {
            if (showDialog(g)) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (StringPool.fadeOut(g)) {
                // All three members are shown again just before the scene change, undoing the
                // hiding done in enterScene79.
                setMemberVisible(1, true);
                setMemberVisible(2, true);
                setMemberVisible(3, true);
                canvas.gotoScene(14, 1);
            }
        }
    }

    private void enterScene61() {
        // Setup for sceneId 61; paint drives it with runScene61.
        setCamera(0, 0);
        setCast(new int[]{0});
        placeMember(1, 160, 120, 6);
        setDialog(loadDialog(30, 3));
        // As in enterScene67, playerView slot 0's actor is set to action 7 directly. runScene61
        // resets it to 4 when it finishes.
        canvas.playerView.slots[0].actor.setAction(7);
    }
    /**
     * Per-frame script for sceneId 75 (set up by enterScene75).
     */
    private void runScene75(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                 step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                setMemberAction(1, 5);
            }
        }
    }

    private void enterScene13() {
        // Setup for sceneId 13; paint drives it with runScene13. Slot 1 is reassigned and slot
        // 2 removed before the camera is set; npc 6 is hidden after setCast.
        canvas.world.party.assignMember(1, 2);
        canvas.world.party.removeMember(2);
        setCamera(-189, 0);
        setDialog(loadDialog(6, 2));
        placeMember(1, 335, 156, 4);
        setCast(new int[]{2, 0});
        // npc 6 is hidden after setCast, and runScene13 does not show it again.
        setNpcVisible(6, false);
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 3 (set up by enterScene3). The order is 0, 2, 5, 6, 7, 8.
     */
    private void runScene3(Graphics g) {
        if (step == 0) {
            // The scene opens with slot 1 walking up to y 190 from 379, where enterScene3 placed
            // it. There is no step 1.
            if (moveMemberUp(1, 190)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (showGroupEmote(g, new int[] {0, 1, 2})) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (dialogLine == 3) {
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            // exitActor(100, 0) is polled until it returns true, and the remaining dialog then
            // runs at step 7.
            if (exitActor(100, 0)) {
                 step = 7;
            }
        } else
        if (step == 7) {
            if (showDialog(g)) {
                 step = 8;
            }
        } else
        if (step == 8) {
            finishScene(g);
        }
    }

    private void enterScene17() {
        // Setup for sceneId 17; paint drives it with runScene17. The prop's path has five x,y
        // pairs, (232,415), (167,490), (297,490), (187,525) and (277,525), one per flag.
        setCamera(-80, -310);
        setDialog(loadDialog(8, 2));
        placeMember(2, 214, 498, 7);
        placeMember(1, 250, 498, 6);
        prepareScene();
        // setCast comes after prepareScene here, as in enterScene1 and enterScene21.
        setCast(new int[]{0, 1, 3});
        // The prop is added visible at (0, 0), unlike the {-1, -1} start used by most props in
        // this class that get a path.
        addProps(new String[] {"/xg/4"}, new int[][] {{0, 0}}, new boolean[] {true});
        int[][] points = new int[][] {
            {0, 232, 415, 167, 490, 297, 490, 187, 525, 277, 525}
        };
        setPropPaths(points, new boolean[][] {
            {false, false, false, false, false}
        });
        // runScene17 clears this again at its step 8.
        pathsActive = true;
    }
    /**
     * Per-frame script for sceneId 5 (set up by enterScene5, which adds the one prop used
     * here). It runs steps 0 to 13; steps 7 to 10 move props[0] by hand around a loop, one leg per
     * step.
     */
    private void runScene5(Graphics g) {
        if (step == 0) {
            if (dialogLine == 2) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showEmote(g, -2)) {
                 step = 2;
            }
        } else
        if (step == 2) {
            // Slot 2, placed hidden at (122, 115) by enterScene5, walks down to y 170 here. This
            // method never shows it.
            if (moveMemberDown(2, 170)) {
                setMemberAction(1, 6);
                setMemberAction(2, 7);
                step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 30) {
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            if (showEmote(g, 3)) {
                setMemberAction(1, 5);
                setMemberAction(2, 5);
                step = 5;
            }
        } else
        if (step == 5) {
            if (dialogLine == 33) {
                // At dialogLine 33, slot 1 and npc 3 are hidden and props[0] is shown with action
                // 6. Slot 1 is shown again at step 11, when the prop is hidden.
                setMemberVisible(1, false);
                setNpcVisible(3, false);
                props[0].visible = true;
                props[0].setAction(6);
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            if (waitFrames(10)) {
                setMemberAction(2, 6);
                step = 7;
            }
        } else
        if (step == 7) {
            // Each leg moves props[0] by GameConfig.moveStep per frame until a bound is met: left
            // while x > 42, down while y < 244, right while x < 158, and up while y > 170. A leg
            // stops on the first frame its test fails, so the final coordinate can pass the bound
            // by up to moveStep - 1. For example, from x 161 with a step of 5, x goes 161, 156,
            // ..., 46, 41 and stops at 41.
            if (props[0].x > 42) {
                props[0].moveBy(-GameConfig.moveStep, 0);
            } else {
                // Each corner sets a new prop action: 4 after the left leg, 7 after the down leg,
                // 5 after the right leg and 6 after the up leg. Slot 2's action also changes at
                // the first and third corners.
                props[0].setAction(4);
                setMemberAction(2, 4);
                step = 8;
            }
        } else
        if (step == 8) {
            if (props[0].y < 244) {
                props[0].moveBy(0 , GameConfig.moveStep);
            } else {
                props[0].setAction(7);
                step = 9;
            }
        } else
        if (step == 9) {
            if (props[0].x < 158) {
                props[0].moveBy(GameConfig.moveStep, 0);
            } else {
                props[0].setAction(5);
                setMemberAction(2, 7);
                step = 10;
            }
        } else
        if (step == 10) {
            if (props[0].y > 170) {
                props[0].moveBy(0, -GameConfig.moveStep);
            } else {
                props[0].setAction(6);
                step = 11;
            }
        } else
        if (step == 11) {
            if (waitFrames(10)) {
                props[0].visible = false;
                setMemberAction(1, 6);
                setMemberVisible(1, true);
                step = 12;
            }
        } else
        if (step == 12) {
            if (showDialog(g)) {
                step = 13;
            }
        } else
        if (step == 13) {
            if (StringPool.fadeOut(g)) {
                setMemberAction(1, 5);
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene19() {
        // Setup for sceneId 19; paint drives it with runScene19.
        setCamera(-28, -320);
        setDialog(loadDialog(9, 1));
        placeMember(1, 172, 564, 5);
        setCast(new int[]{0});
    }
    /**
     * Per-frame script for sceneId 7 (set up by enterScene7). The order is 0, 2, then 4 to 8.
     */
    private void runScene7(Graphics g) {
        if (step == 0) {
            if (dialogLine == 4) {
                step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            if (showGroupEmote(g, new int[] {-1, -2})) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 5) {
                setNpcAction(0, 4);
                setNpcAction(1, 4);
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (dialogLine == 6) {
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            // The result of exitActor(101, 0) is ignored; only exitActor(100, 0) returning true
            // ends step 6.
            exitActor(101, 0);
            if (exitActor(100, 0)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (showDialog(g)) {
                step = 8;
            }
        } else
        if (step == 8) {
            finishScene(g);
        }
    }

    private void runScene9(Graphics g) {
        // Per-frame script for sceneId 9 (set up by enterScene9). Step 1 sets two actions and
        // moves to 2 in one frame without drawing.
        if (step == 0) {
            if (dialogLine == 5) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            setMemberAction(1, 5);
            setMemberAction(2, 5);
            step = 2;
        } else
        if (step == 2) {
            if (showDialog(g)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void runScene11(Graphics g) {
        // Per-frame script for sceneId 11 (set up by enterScene11). The order is 0, 1, 8, -14,
        // -15, then 11 to 18.
        if (step == 10) {
            // props[0] is drawn before the chain whenever step is 10. No branch below matches 10,
            // so on such a frame this method draws only the prop.
            props[0].draw(g);
        }
        if (step == -15) {
            if (waitFrames(10)) {
                step = 11;
                setMemberAction(1, 5);
                // After the wait, slot 1 is moved to (147, 190) with setMemberPosition rather than
                // placed again with placeMember.
                setMemberPosition(1, 147, 190);
            }
        } else
        if (step == -14) {
            scrollCameraY(0, 4);
            // The camera scrolls to y 0 while walkPath index 0 runs. Once walkPath returns true,
            // npcs 1 and 4 get actions 8 and 9.
            if (walkPath(g, 0, new int[] {213, 145, 180, 125}, true)) {
                setNpcAction(1, 8);
                setNpcAction(4, 9);
                step = -15;
            }
        } else
        if (step == 0) {
            if (dialogLine == 1) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (panCameraY(0)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (dialogLine == 21) {
                step = -14;
            }
            else {showDialog(g);}
        } else
        if (step == 11) {
            if (showEmote(g, -1)) {
                step = 12;
            }
        } else
        if (step == 12) {
            if (dialogLine == 31) {
                step = 13;
            }
            else { showDialog(g); }
        } else
        if (step == 13) {
            if (showGroupReaction(g, new int[]{0, 2, 3})) {
                setMemberAction(1, 4);
                step = 14;
            }
        } else
        if (step == 14) {
            if (dialogLine == 34) {
                step = 15;
            }
            else { showDialog(g); }
        } else
        if (step == 15) {
            if (StringPool.fadeOut(g)) {
                // The fade-out covers a cut. The camera goes back to (0, -280), the value
                // enterScene11 used, undoing the pan of step 1. Slot 1 is hidden, and slots 2 and
                // 3 return to (122, 508) and (152, 508), where enterScene11 put them.
                setCamera(0, -280);
                setMemberVisible(1, false);
                placeMember(2, 122, 508, 5);
                placeMember(3, 152, 508, 5);
                step = 16;
            }
        } else
        if (step == 16) {
            if (StringPool.fadeIn(g)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (showDialog(g)) {
                step = 18;
            }
        } else
        if (step == 18) {
            if (StringPool.fadeOut(g)) {
                // The final fade reorders the party, removes slot 3 and places slot 1 at (122,
                // 508), slot 2's old spot, before sceneDone.
                canvas.world.party.assignMember(1, 0);
                canvas.world.party.assignMember(2, 1);
                canvas.world.party.removeMember(3);
                placeMember(1, 122, 508, 5);
                canvas.sceneDone = true;
            }
        }
    }

    private void runScene15(Graphics g) {
        // Per-frame script for sceneId 15 (set up by enterScene15). The order is 0, -2, -3, -4,
        // -5, -6, -1, 1, -8, 2 to 5, -10, -11, 6 to 13, 15, 16.
        if (step == -11) {
            if (dialogLine == 17) {
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == -10) {
            if (dialogLine == 16) {
                step = -11;
                setMemberAction(1, 6);
            }
            else { showDialog(g); }
        } else
        if (step == -8) {
            if (showReaction(g, -1)) {
                // npc 5's action switches with the move to step 2, where walkPath index 0 is used
                // again with {200, 240}.
                step = 2;
                setNpcAction(5, 4);
            }
        } else
        if (step == -6) {
            // The group emote covers -1 and 5. It comes after the three walks at -2, -3 and -4 and
            // a 5-frame pause at -5.
            if (showGroupEmote(g, new int[] {-1, 5})) {
                step = -1;
            }
        } else
        if (step == -5) {
            if (waitFrames(5)) {
                step = -6;
            }
        } else
        if (step == -4) {
            scrollCameraY(0, 4);
            // walkPath index 1 gets four values here and two at step -2. Index 2, at step -3, is
            // the only one in this detour that passes true.
            if (walkPath(g, 1, new int[] {110, 150, 175, 160}, false)) {
                step = -5;
            }
        } else
        if (step == -3) {
            scrollCameraX(-189, 4);
            if (walkPath(g, 2, new int[] {160, 130}, true)) {
                step = -4;
            }
        } else
        if (step == -2) {
            scrollCameraY(0, 4);
            if (walkPath(g, 1, new int[] {120, 203}, false)) {
                step = -3;
            }
        } else
        if (step == -1) {
            if (dialogLine == 4) {
                setMemberAction(1, 4);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 0) {
            scrollCameraX(-189, 4);
            if (walkPath(g, 0, new int[] {170, 200}, true)) {
                step = -2;
            }
        } else
        if (step == 1) {
            if (dialogLine == 5) {
                step = -8;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            scrollCameraY(0, 4);
            if (walkPath(g, 0, new int[] {200, 240}, false)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (showGroupEmote(g, new int[] {6, -1})) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 8) {
                setMemberAction(1, 6);
                setNpcAction(5, 7);
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (dialogLine == 11) {
                step = -10;
                setMemberAction(1, 4);
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            if (showReaction(g, -1)) {
                step = 7;
                setNpcAction(5, 4);
            }
        } else
        if (step == 7) {
            if (dialogLine == 18) {
                step = 8;
            }
            else { showDialog(g); }
        } else
        if (step == 8) {
            if (dialogLine == 19) {
                step = 9;
            }
            else { showDialog(g); }
        } else
        if (step == 9) {
            if (showReaction(g, 5)) {
                step = 10;
            }
        } else
        if (step == 10) {
            if (showReaction(g, 6)) {
                step = 11;
            }
        } else
        if (step == 11) {
            if (StringPool.fadeOut(g)) {
                setCamera(-240, -252);
                // During the fade, the camera jumps to (-240, -252) and npcs 6 and 5 are placed
                // side by side at y 386, 40 apart.
                placeNpc(6, 380, 386, 7);
                placeNpc(5, 420, 386, 6);
                step = 12;
            }
        } else
        if (step == 12) {
            if (StringPool.fadeIn(g)) {
                step = 13;
            }
        } else
        if (step == 13) {
            if (showGroupEmote(g, new int[]{5, 6})) {
                 step = 15;
            }
        } else
        if (step == 15) {
            if (showDialog(g)) {
                step = 16;
            }
        } else
        if (step == 16) {
            if (StringPool.fadeOut(g)) {
                canvas.world.party.assignMember(1, 0);
                canvas.world.party.assignMember(2, 1);
                setMemberAction(1, 5);
                canvas.sceneDone = true;
                // -500 matches no case in update or paint, so both switches do nothing while that
                // id holds. The party reassignment and sceneDone come first, in the same frame.
                GameState.sceneId = -500;
            }
        }
    }

    /**
     * The rows are read only by runScene13's step 5 loop, so adding a row places one more npc
     * index there.
     */
    private static final int[][] SCENE13_NPC_SPOTS = new int[][]{
        {372, 181},
        {333, 196},
        {297, 186},
        {385, 221},
        {329, 241}
    };
    /**
     * Per-frame script for sceneId 13 (set up by enterScene13). It runs steps 0 to 9, then 11
     * to 18.
     */
    private void runScene13(Graphics g) {
        if (step == 0) {
            if (dialogLine == 1) {
                setNpcAction(0, 4);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (dialogLine == 2) {
                setNpcAction(1, 6);
                setNpcAction(0, 7);
                step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            if (dialogLine == 5) {
                setNpcAction(0, 5);
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (dialogLine == 6) {
                setNpcAction(0, 4);
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            if (dialogLine == 7) {
                 step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (StringPool.fadeOut(g)) {
                // SCENE13_NPC_SPOTS rows are {x, y}, and row i places npc i, so the five rows cover
                // npcs 0 to 4, all with the value 8.
                for (int i = 0; i < SCENE13_NPC_SPOTS.length; i++) {
                    placeNpc(i, SCENE13_NPC_SPOTS[i][0], SCENE13_NPC_SPOTS[i][1], 8);
                }
                // darkScreen goes up in the fade frame and comes down after the 10-frame wait of
                // step 6, before the fade-in of step 7.
                canvas.darkScreen = true;
                // Slot 1 goes back to (335, 156), where enterScene13 first placed it.
                placeMember(1, 335, 156, 4);
                step = 6;
            }
        } else
        if (step == 6) {
            if (waitFrames(10)) {
                canvas.darkScreen = false;
                step = 7;
            }
        } else
        if (step == 7) {
            if (StringPool.fadeIn(g)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (dialogLine == 10) {
                step = 9;
            }
            else { showDialog(g); }
        } else
        if (step == 9) {
            // Slot 1 walks right to x 370 from 335; there is no step 10.
            if (moveMemberRight(1, 370)) {
                setMemberAction(1, 4);
                step = 11;
            }
        } else
        if (step == 11) {
            if (dialogLine == 12) {
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            if (showEmote(g, 5)) {
                setMemberAction(1, 6);
                 step = 13;
            }
        } else
        if (step == 13) {
            if (dialogLine == 21) {
                step = 14;
            }
            else { showDialog(g); }
        } else
        if (step == 14) {
            if (exitActor(100, 2)) {
                step = 15;
            }
        } else
        if (step == 15) {
            if (dialogLine == 23) {
                 step = 16;
            }
            else { showDialog(g); }
        } else
        if (step == 16) {
            if (exitActor(5, 3)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (showDialog(g)) {
                step = 18;
            }
        } else
        if (step == 18) {
            if (finishScene(g)) {
                // assignMember(1, 0) runs only on frames where finishScene returns true.
                canvas.world.party.assignMember(1, 0);
            }
        }
    }

    private void runScene17(Graphics g) {
        // Per-frame script for sceneId 17 (set up by enterScene17). The order is 0, 1, -22,
        // -33, -4, -5, -6, -7, 2, 7, 8, 10 to 28. Steps 1 through -5 switch on prop 0's entries in
        // the order 0, 1, 3, 4, 2, with waitFrames(10) between most of them.
        if (step == -33) {
            if (waitFrames(10)) {
                step = -4;
                // Each prop entry here goes on in the same frame its waitFrames(10) returns true,
                // and the step moves to the next wait.
                setPropActive(0, 3, true);
            }
        } else
        if (step == -22) {
            if (waitFrames(10)) {
                step = -33;
                setPropActive(0, 1, true);
            }
        } else
        if (step == -7) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
            }
        } else
        if (step == -6) {
            if (waitFrames(10)) {
                step = -7;
            }
        } else
        if (step == -5) {
            if (waitFrames(10)) {
                setPropActive(0, 2, true);
                step = -6;
            }
        } else
        if (step == -4) {
            if (waitFrames(10)) {
                setPropActive(0, 4, true);
                step = -5;
            }
        } else
        if (step == 0) {
            if (dialogLine == 8) {
                step = 1;
                setMemberAction(1, 5);
                setMemberAction(2, 5);
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = -22;
                setPropActive(0, 0, true);
            }
        } else
        if (step == 2) {
            if (showGroupEmote(g, new int[]{2, 0, 1, 3, 4})) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (dialogLine == 14) {
                step = 8;
            }
            else { showDialog(g); }
        } else
        if (step == 8) {
            drawFlash(g);
            if (waitFrames(15)) {
                props[0].visible = false;
                // Clears the pathsActive set by enterScene17, together with hiding props[0].
                pathsActive = false;
                step = 10;
                canvas.darkScreen = true;
            }
        } else
        if (step == 10) {
            // Step 10 runs in a single frame with no wait. It resets the camera, hides slots 1 and
            // 2, puts member1 under manual movement at (-60, 186) with leaderAnim action 3, hides
            // npcs 0 to 4, and sets the narration that step 11 scrolls.
            setCamera(-20, -56);
            setMemberVisible(1, false);
            setMemberVisible(2, false);
            canvas.world.party.setManualMove(true);
            canvas.world.party.leaderAnim.setAction(3);
            canvas.world.party.member1.setPosition(-60, 186);
            // The loop bound 5 is fixed, so npc indexes 5 and up keep their visibility.
            for (int i = 0; i < 5; i++) {
                canvas.npcGroup.setVisible(i, false);
            }
            setNarration(new String[] {"L\u1ee5c V\u00e2n Khinh th\u1ea5y t\u00ecnh th\u1ebf b\u1ea5t l\u1ee3i, v\u1ed9i v\u00e0ng thi tri\u1ec3n khinh c\u00f4ng chu\u1ed3n l\u1eb9 cho r\u1ed3i"});
            step = 11;
        } else
        if (step == 11) {
            if (showScrollText(g)) {
                canvas.darkScreen = false;
                step = 12;
            }
        } else
        if (step == 12) {
            if (StringPool.fadeIn(g)) {
                step = 13;
            }
        } else
        if (step == 13) {
            // member1 moves right by moveStep per frame from x -60 until x is at least 260, and
            // manual movement is then switched off. The test runs before each move, so the final x
            // lies between 260 and 259 + moveStep.
            if (canvas.world.party.member1.x < 260) {
                canvas.world.party.member1.moveBy(GameConfig.moveStep, 0);
            } else {
                canvas.world.party.setManualMove(false);
                placeMember(2, 156, 242, 7);
                setMemberVisible(2, false);
                step = 14;
            }
        } else
        if (step == 14) {
            if (showEmote(g, -2)) {
                step = 15;
            }
        } else
        if (step == 15) {
            if (dialogLine == 15) {
                step = 16;
            }
            else { showDialog(g); }
        } else
        if (step == 16) {
            if (showReaction(g, -2)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (StringPool.fadeOut(g)) {
                setCamera(-236, -142);
                placeMember(1, 422, 312, 6);
                placeMember(2, 388, 312, 7);
                setMemberVisible(1, false);
                step = 18;
            }
        } else
        if (step == 18) {
            if (StringPool.fadeIn(g)) {
                step = 19;
            }
        } else
        if (step == 19) {
            if (showEmote(g, -1)) {
                step = 20;
            }
        } else
        if (step == 20) {
            if (showEmote(g, -2)) {
                 step = 21;
            }
        } else
        if (step == 21) {
            if (dialogLine == 21) {
                // Manual movement is switched on again here. Step 22 then walks member1 left until
                // x is -38 or less and hides it; that step does not switch manual movement off.
                canvas.world.party.setManualMove(true);
                setMemberVisible(2, true);
                step = 22;
            }
            else { showDialog(g); }
        } else
        if (step == 22) {
            if (canvas.world.party.member1.x > -38) {
                canvas.world.party.member1.moveBy(-GameConfig.moveStep, 0);
            } else {
                canvas.world.party.member1.visible = false;
                setMemberAction(2, 6);
                step = 23;
            }
        } else
        if (step == 23) {
            if (dialogLine == 22) {
                step = 24;
            }
            else { showDialog(g); }
        } else
        if (step == 24) {
            if (StringPool.fadeOut(g)) {
                // The fade-out covers another cut. Slot 2 is removed, the camera moves to (-84,
                // -308), slot 1 is placed at (228, 472), and member1 starts at (144, 4) under
                // manual movement for step 26.
                canvas.world.party.removeMember(2);
                setCamera(-84, -308);
                placeMember(1, 228, 472, 4);
                canvas.world.party.setManualMove(true);
                canvas.world.party.member1.setPosition(144, 4);
                step = 25;
            }
        } else
        if (step == 25) {
            if (StringPool.fadeIn(g)) {
                step = 26;
            }
        } else
        if (step == 26) {
            // member1 moves down by moveStep per frame until y reaches at least 164. From y 4 that
            // is at least 160 pixels of travel, after which manual movement is switched off.
            if (canvas.world.party.member1.y < 164) {
                canvas.world.party.member1.moveBy(0, GameConfig.moveStep);
            } else {
                canvas.world.party.setManualMove(false);
                step = 27;
            }
        } else
        if (step == 27) {
            if (showDialog(g)) {
                step = 28;
            }
        } else
        if (step == 28) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void runScene19(Graphics g) {
        // Per-frame script for sceneId 19 (set up by enterScene19). Steps 0 to 4 in order.
        if (step == 0) {
            // Slot 1 walks up to y 492 from 564, where enterScene19 placed it.
            if (moveMemberUp(1, 492)) {
                step = 1;
            }
        }
        else
        if (step == 1) {
            if (waitFrames(15)) {
                // Two 15-frame waits switch slot 1 to action 7 and then back to 4 before the
                // dialog.
                setMemberAction(1, 7);
                step = 2;
            }
        }
        else
        if (step == 2) {
            if (waitFrames(15)) {
                setMemberAction(1, 4);
                step = 3;
            }
        }
        else
        if (step == 3) {
            if (showDialog(g)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (StringPool.fadeOut(g)) {
                setMemberAction(1, 7);
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene57() {
        // Setup for sceneId 57; paint drives it with runScene57. It raises darkScreen and sets
        // the chapter narration.
        setCamera(-28, -70);
        setCast(new int[]{0});
        placeMember(1, 174, 264, 4);
        setDialog(loadDialog(28, 2));
        setNarration(new String[]{
            "Ch\u01b0\u01a1ng 2",
            "Hai t\u1ea7ng m\u01b0u k\u1ebf, m\u00e2y tan tr\u0103ng t\u1ecf",
            "H\u1ee7y Thi\u00ean L\u00f4, m\u00f3n n\u1ee3 x\u01b0a \u0111\u01b0\u1ee3c \u0111\u00f2i l\u1ea1i"
        });
        canvas.darkScreen = true;
        // runScene57 clears darkScreen after its caption. Flag 1 is set through the static
        // SceneBase call.
        SceneBase.setSceneFlag(1);
    }
    /**
     * Per-frame script for sceneId 73 (set up by enterScene73, which adds three props). The order
     * is 0, 1, 2, -3, 3, 4.
     */
    private void runScene73(Graphics g) {
        if (step == -3) {
            drawFlash(g);
            // This flash waits 8 frames rather than the 15 used at step 0.
            if (waitFrames(8)) {
                step = 3;
            }
        } else
        if (step == 0) {
            drawFlash(g);
            if (waitFrames(15)) {
                setPropActive(1, 0, true);
                step = 1;
            }
        } else
        if (step == 1) {
            if (waitFrames(15)) {
                // props[1] is switched to action 2 after a second 15-frame wait. It goes back to
                // action 0 when propAnimationDone(1) returns true, and the path entries of props 0
                // and 2 go on in that same frame.
                props[1].setAction(2);
                step = 2;
            }
        } else
        if (step == 2) {
            if (propAnimationDone(1)) {
                props[1].setAction(0);
                step = -3;
                setPropActive(0, 0, true);
                setPropActive(0, 1, true);
                setPropActive(2, 0, true);
            }
        } else
        if (step == 3) {
            if (showDialog(g)) {
                step = 4;
            }
        } else
        if (step == 4) {
            finishScene(g);
        }
    }

    private void enterScene53() {
        // Setup for sceneId 53; paint drives it with runScene53.
        setCamera(-140, -320);
        setCast(new int[]{0, 1});
        placeMember(1, 304, 520, 6);
        setDialog(loadDialog(26, 1));
        setMemberVisible(2, false);
        // npc 1 is made visible here while member 2 is hidden, and runScene53 changes neither.
        setNpcVisible(1, true);
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 71 (set up by enterScene71).
     */
    private void runScene71(Graphics g) {
        if (step == 0) {
            // Two steps only: the whole dialog through showDialog, then a fade that raises
            // sceneDone on each frame fadeOut returns true.
            if (showDialog(g)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene55() {
        // Setup for sceneId 55; paint drives it with runScene55.
        setCamera(-140, -320);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 292, 526, 6);
        placeMember(2, 312, 536, 6);
        setDialog(loadDialog(27, 1));
        setNarration(new String[]{
            "Bi\u1ebfn c\u1ed1 \u0111\u1ed9t ng\u1ed9t x\u1ea3y ra, m\u1ecdi ng\u01b0\u1eddi c\u00f3 m\u1eb7t \u0111\u1ec1u s\u1eefng s\u1edd.Th\u1ebf nh\u01b0ng L\u1ee5c V\u00e2n Khinh d\u00f9 sao c\u0169ng l\u00e0 \u0111\u1ea1o th\u00e1nh, ph\u1ea3n \u1ee9ng t\u1ea5t nhi\u00ean nhanh h\u01a1n ng\u01b0\u1eddi th\u01b0\u1eddng. Khi \u0111\u00e1m b\u1ed5 kho\u00e1i \u0111ang kinh h\u00f4 \u0111u\u1ed5i theo mau!, th\u00ec h\u1eafn \u0111\u00e3 phi th\u00e2n tho\u00e1t \u0111\u01b0\u1ee3c m\u1ed9t \u0111o\u1ea1n kh\u00e1 xa. C\u1ea3nh cu\u1ed1i c\u00f9ng c\u00f2n in \u0111\u1eadm trong t\u00e2m tr\u00ed h\u1eafn \u2014 l\u00e0 \u0111\u00f4i m\u1eaft \u0111\u1eabm l\u1ec7 v\u1eeba ki\u00ean c\u01b0\u1eddng v\u1eeba b\u1ecbn r\u1ecbn kh\u00f4ng n\u1ee1 c\u1ee7a Thu\u1ef7 Linh Y\u00ean...",
            "",
            "\u0110\u1ed1i v\u1edbi nh\u1eefng k\u1ebb phi\u00eau b\u1ea1t giang h\u1ed3, v\u1eabn c\u00f2n m\u1ed9t lo\u1ea1i binh kh\u00ed l\u1ee3i h\u1ea1i nh\u1ea5t. Ch\u00ednh l\u00e0 t\u00ecnh. T\u00ecnh c\u00f3 th\u1ec3 l\u00e0m ng\u01b0\u1eddi b\u1ecb th\u01b0\u01a1ng, c\u0169ng c\u00f3 th\u1ec3 khi\u1ebfn b\u1ea3n th\u00e2n \u0111au \u0111\u1edbn. H\u01a1n n\u1eefa, t\u1ef1 th\u01b0\u01a1ng c\u00f2n \u0111au h\u01a1n c\u1ea3 l\u00e0m t\u1ed5n th\u01b0\u01a1ng ng\u01b0\u1eddi kh\u00e1c."
        });
        prepareScene();
        loadEffects(new String[]{"/xg/1", "/xg/2", "/xg/dj"});
        // Member 1 is hidden after the effects load. runScene55 shows it again only at its final
        // step, together with removing slot 2.
        setMemberVisible(1, false);
    }
    /**
     * Per-frame script for sceneId 69 (set up by enterScene69).
     */
    private void runScene69(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    /**
     * Two rows, four values wide. The leading 2 and 1 are not read, which leaves (340, 366) for
     * slot 1 and (340, 396) for slot 2, both with value 5.
     */
    private static final int[] SCENE47_SPOTS = new int[] {
        2, 340, 366, 5,
        1, 340, 396, 5
    };
    /**
     * Setup for sceneId 47; paint drives it with runScene47.
     */
    private void enterScene47() {
        setCamera(-200, 0);
        setCast(new int[]{2, 0, 1});
        // SCENE47_SPOTS rows are four wide. The first value is skipped, and row r goes to slot r +
        // 1, so the length must stay a multiple of 4. For example, i = 4 places slot 2 at (340,
        // 396).
        for (int i = 0; i < SCENE47_SPOTS.length; i += 4) {
            placeMember(i/4 + 1, SCENE47_SPOTS[i + 1], SCENE47_SPOTS[i + 2], SCENE47_SPOTS[i + 3]);
        }
        setDialog(loadDialog(23, 2));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 67 (set up by enterScene67).
     */
    private void runScene67(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                // playerView slot 0's actor goes back to action 4, undoing the 7 set in
                // enterScene67, before gotoScene(7, 1).
                canvas.playerView.slots[0].actor.setAction(4);
                canvas.gotoScene(7, 1);
            }
        }
    }

    private void enterScene51() {
        // Setup for sceneId 51; paint drives it with runScene51. Slots are placed in the order
        // 3, 1, 2.
        setCamera(0, -14);
        setCast(new int[]{2, 0, 1, 3});
        setDialog(loadDialog(25, 2));
        placeMember(3, 116, 178, 5);
        placeMember(1, 156, 178, 5);
        // Slots are placed in the order 3, 1, 2. Slot 2 sits at the middle x 136, with a y 10
        // smaller than slots 1 and 3.
        placeMember(2, 136, 168, 5);
        prepareScene();
        setNarration(new String[]{
            "L\u1ee5c V\u00e2n Khinh b\u1ebf l\u1ea5y Th\u1ee7y Linh Y\u00ean, thi tri\u1ec3n khinh c\u00f4ng lao ra kh\u1ecfi v\u00f2ng v\u00e2y"
        });
        // The one prop starts visible at (136, 145), and its single path point is the same spot.
        // runScene51 calls resetProp on it before switching the entry on.
        addProps(new String[] {"/xg/dj"}, new int[][]{{136, 145}}, new boolean[] {true});
        setPropPaths(new int[][]{
            {0, 136, 145,},
        },
        new boolean[][]{
            {false}
        });
    }
    /**
     * Per-frame script for sceneId 63 (set up by enterScene63).
     */
    private void runScene63(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                 step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene49() {
        // Setup for sceneId 49; paint drives it with runScene49.
        setCamera(0, -14);
        setCast(new int[]{2, 0, 3});
        setDialog(loadDialog(24, 1));
        placeMember(3, 116, 178, 4);
        placeMember(1, 156, 178, 4);
        // Same layout as enterScene51, with value 4 instead of 5 and no props or narration.
        placeMember(2, 136, 168, 4);
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 61 (set up by enterScene61).
     */
    private void runScene61(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                canvas.playerView.slots[0].actor.setAction(4);
                placeMember(1, 144, 196, 4);
                // -201 matches no case in update or paint. The player actor's action, slot 1's
                // position and sceneDone are all set first, in the same frame.
                GameState.sceneId = -201;
            }
        }
    }

    private void enterScene39() {
        // Setup for sceneId 39; paint drives it with runScene39.
        setCamera(0, 0);
        setCast(new int[]{0});
        setDialog(loadDialog(19, 5));
        showCg("cg2", 30);
        prepareScene();
        canvas.playerView.slots[0].actor.setAction(7);
        canvas.darkScreen = true;
        setMemberVisible(1, false);
        // Member 1 is hidden here and shown again only at runScene39's two exits, at steps 10 and
        // 23.
        setDelay(10);
    }
    /**
     * Per-frame script for sceneId 57 (set up by enterScene57, which raises darkScreen). Step 0
     * clears darkScreen after the caption.
     */
    private void runScene57(Graphics g) {
        if (step == 0) {
            if (showCaption(g)) {
                canvas.darkScreen = false;
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 3) {
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            // moveCameraTo(-70, -310) is polled until it returns true. Step 8's fade later resets
            // the camera to (-28, -70), the values enterScene57 used.
            if (moveCameraTo(-70, -310)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 9) {
                setNpcAction(4, 5);
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (dialogLine == 10) {
                setNpcAction(3, 4);
                step = 6;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            if (dialogLine == 14) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == 7) {
            // Only npc 4 reaching y 320 ends step 7. npc 3's result is ignored, and both npcs are
            // hidden together.
            moveNpcUp(3, 200);
            if (moveNpcUp(4, 320)) {
                setNpcVisible(3, false);
                setNpcVisible(4, false);
                step = 8;
            }
        } else
        if (step == 8) {
            if (StringPool.fadeOut(g)) {
                setCamera(-28, -70);
                // Slot 1 returns to x 174, but at y 284, 20 more than the 264 used by
                // enterScene57.
                placeMember(1, 174, 284, 4);
                step = 9;
            }
        } else
        if (step == 9) {
            if (StringPool.fadeIn(g)) {
                step = 10;
            }
        } else
        if (step == 10) {
            if (showDialog(g)) {
                step = 11;
            }
        } else
        if (step == 11) {
            if (StringPool.fadeOut(g)) {
                setMemberAction(1, 5);
                // 59 matches no case in update or paint, so both switches do nothing while that id
                // holds.
                GameState.sceneId = 59;
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene45() {
        // Setup for sceneId 45; paint drives it with runScene45. Slot 2 is reassigned before the
        // camera is set.
        canvas.world.party.assignMember(2, 1);
        setCamera(0, -320);
        setCast(new int[]{0, 1});
        placeMember(1, 98, 608, 5);
        placeMember(2, 158, 540, 6);
        setDialog(loadDialog(22, 1));
        prepareScene();
        SceneBase.setSceneFlag(2);
    }
    /**
     * Per-frame script for sceneId 53 (set up by enterScene53). Step 0 passes to 1 in one frame
     * without drawing.
     */
    private void runScene53(Graphics g) {
        if (step == 0) {
            // Step 0 only passes to 1, so the first frame of the scene draws nothing from this
            // method.
            step = 1;
        } else
        if (step == 1) {
            if (showEmote(g, 0)) {
                 step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 1) {
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (exitActor(100, 2)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (showDialog(g)) {
                step = 5;
            }
        } else
        if (step == 5) {
            finishScene(g);
        }
    }

    private void enterScene43() {
        // Setup for sceneId 43; paint drives it with runScene43.
        setCamera(0, 0);
        setCast(new int[]{0});
        placeMember(1, 130, 206, 4);
        setDialog(loadDialog(21, 1));
        setNarration(new String[]{"Ng\u00e0y h\u00f4m sau"});
        canvas.darkScreen = true;
    }
    /**
     * Per-frame script for sceneId 55 (set up by enterScene55). The order is 0, -1, -2, -4, 1,
     * 2, 10, 11, 12, -12, then 13 to 18.
     */
    private void runScene55(Graphics g) {
        if (step == -12) {
            if (showReaction(g, -1)) {
                placeMember(1, 192, 536, 7);
                step = 13;
            }
        } else
        if (step == -4) {
            if (dialogLine == 6) {
                 step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == -2) {
            // showEmoteSequence takes rows of two ints. This call has two rows, step 2's call has
            // five and step 10's has three.
            if (showEmoteSequence(g, new int[][]{{2, 0}, {-1, -1}})) {
                step = -4;
            }
        } else
        if (step == -1) {
            scrollCameraY(-320, 4);
            if (walkPath(g, 1, new int[]{120, 220}, false)) {
                step = -2;
            }
        } else
        if (step == 0) {
            scrollCameraX(-140, 4);
            if (walkPath(g, 0, new int[] {130, 190}, true)) {
                step = -1;
            }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (showEmoteSequence(g, new int[][] {{1, 0}, {0, 0}, {0, 1}, {0, 2}, {0, 3}})) {
                step = 10;
            }
        } else
        if (step == 10) {
            if (showEmoteSequence(g, new int[][]{{2, 1}, {3, 0}, {3, 1}})) {
                setMemberAction(1, 5);
                setMemberAction(2, 5);
                step = 11;
            }
        } else
        if (step == 11) {
            if (dialogLine == 19) {
                setMemberAction(2, 6);
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            // Here walkPath comes before scrollCameraX in the branch, the reverse of steps 0 and
            // -1. Both calls still run on every frame of step 12.
            if (walkPath(g, 2, new int[]{150, 190}, false)) {
                step = -12;
            }
            scrollCameraX(-140, 4);
        } else
        if (step == 13) {
            if (showEmote(g, -1)) {
                step = 14;
            }
        } else
        if (step == 14) {
            if (showDialog(g)) {
                step = 15;
            }
        } else
        if (step == 15) {
            if (showReaction(g, -1)) {
                step = 16;
            }
        } else
        if (step == 16) {
            if (StringPool.fadeOut(g)) {
                // darkScreen goes up after the fade and is cleared only at step 18, when the
                // caption ends.
                canvas.darkScreen = true;
                step = 17;
            }
        } else
        if (step == 17) {
            if (showScrollText(g)) {
                // The closing narration replaces the one shown by the scroll text before step 18
                // calls showCaption.
                setNarration(new String[] {
                    "Ch\u01b0\u01a1ng 1",
                    " ",
                    "K\u1ebft th\u00fac"
                });
                step = 18;
            }
        } else
        if (step == 18) {
            if (showCaption(g)) {
               canvas.darkScreen = false;
               setMemberVisible(1, true);
               // darkScreen is cleared, member 1 shown and slot 2 removed in the caption frame,
               // before gotoScene(4, 1).
               canvas.world.party.removeMember(2);
               canvas.gotoScene(4, 1);
            }
        }
    }

    private void enterScene41() {
        // Setup for sceneId 41; paint drives it with runScene41.
        setCamera(-118, 0);
        setCast(new int[]{0});
        placeMember(1, 248, 152, 4);
        setDialog(loadDialog(20, 1));
        // The narration is set, but darkScreen is not raised here. runScene41 raises it after the
        // dialog fades and clears it after the scroll text.
        setNarration(new String[]{"L\u1ee5c V\u00e2n Khinh quay v\u1ec1 kh\u00e1ch \u0111i\u1ebfm"});
    }
    /**
     * Per-frame script for sceneId 47 (set up by enterScene47). Step 1 passes straight to 2 in
     * one frame.
     */
    private void runScene47(Graphics g) {
        if (step == 0) {
            // Only slot 2 reaching y 200 ends step 0. Slot 1 is moved toward 180 only while step
            // is 0.
            moveMemberUp(1, 180);
            if (moveMemberUp(2, 200)) {
                setMemberAction(1, 6);
                setMemberAction(2, 6);
                step = 1;
            }
        } else
        if (step == 1) {
            // Step 1 only passes to 2, taking one frame without drawing anything from this method.
            step = 2;
        } else
        if (step == 2) {
            if (showEmote(g, 0)) {
                setMemberAction(1, 7);
                setMemberAction(2, 7);
                step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 1) {
                setMemberAction(2, 3);
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            // member2 moves left by GameConfig.walkStep per frame until x is 122 or less, and its
            // action then switches to 7.
            if (canvas.world.party.member2.x > 122) {
                canvas.world.party.member2.moveBy(-GameConfig.walkStep, 0);
            } else {
                setMemberAction(2, 7);
                step = 5;
            }
        } else
        if (step == 5) {
            if (showDialog(g)) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (StringPool.fadeOut(g)) {
                // The last fade assigns slots 1 to 3 the values 0, 1 and 2 before sceneDone.
                canvas.world.party.assignMember(1, 0);
                canvas.world.party.assignMember(2, 1);
                canvas.world.party.assignMember(3, 2);
                setMemberAction(1, 4);
                canvas.sceneDone = true;
            }
        }
    }

    /**
     * Only (250, 524) and value 5 are read; the leading 0 is not.
     */
    private static final int[] SCENE37_SPOT = new int[] {
        0, 250, 524, 5
    };
    /**
     * Setup for sceneId 37; paint drives it with runScene37.
     */
    private void enterScene37() {
        setCamera(-100, -320);
        setCast(new int[]{0});
        // Only indices 1 to 3 of SCENE37_SPOT are read; index 0 is skipped.
        placeMember(1, SCENE37_SPOT[1], SCENE37_SPOT[2], SCENE37_SPOT[3]);
        setDialog(loadDialog(18, 1));
        prepareScene();
        // Member 1 is hidden after prepareScene, and runScene37 has no setMemberVisible call.
        setMemberVisible(1, false);
    }
    /**
     * Per-frame script for sceneId 51 (set up by enterScene51, which adds one prop). The order
     * is 0, 1, 2 to 7, 11 to 17, 19, 20.
     */
    private void runScene51(Graphics g) {
        if (step == -2) {
            drawFlash(g);
            if (waitFrames(8)) {
                step = 2;
            }
        } else
        if (step == 0) {
            if (dialogLine == 5) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showReaction(g, -3)) {
                placeMember(3, 136, 268, 5);
                step = 2;
                // resetProp(0, 0) runs before entry 0 is switched on. Step 2 then waits for
                // propAnimationDone(0) while the camera scrolls to y -14, the y enterScene51 used.
                resetProp(0, 0);
                setPropActive(0, 0, true);
            }
        } else
        if (step == 2) {
            scrollCameraY(-14, 4);
            if (propAnimationDone(0)) {
                setMemberAction(2, 16);
                step = 3;
                // Entry 0 is switched off in the same frame that slot 2 gets action 16.
                setPropActive(0, 0, false);
            }
        } else
        if (step == 3) {
            if (showEmote(g, -3)) {
                setNpcAction(2, 4);
                setNpcAction(3, 4);
                setMemberAction(1, 4);
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 7) {
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (showReaction(g, -3)) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (dialogLine == 11) {
                step = 7;
            }
            else {showDialog(g);}
        } else
        if (step == 7) {
            // showReactionSequence gets four rows of two ints.
            if (showReactionSequence(g, new int[][]{{3, 1}, {2, 1}, {3, 0}, {2, 0}})) {
                step = 11;
            }
        } else
        if (step == 11) {
            if (dialogLine == 13) {
                setMemberAction(1, 5);
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            if (dialogLine == 14) {
                step = 13;
            }
            else { showDialog(g); }
        } else
        if (step == 13) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 14;
                // darkScreen goes up after the flash and stays up through the fade and the cut at
                // step 14. It is cleared when step 15's scroll text ends.
                canvas.darkScreen = true;
            }
        } else
        if (step == 14) {
            if (StringPool.fadeOut(g)) {
                // The cut moves the camera to (-176, -176) and places slots 1 and 2 side by side
                // at y 332, 30 apart, both hidden.
                setCamera(-176, -176);
                placeMember(1, 344, 332, 6);
                placeMember(2, 314, 332, 7);
                setMemberVisible(1, false);
                setMemberVisible(2, false);
                step = 15;
            }
        } else
        if (step == 15) {
            if (showScrollText(g)) {
                step = 16;
                canvas.darkScreen = false;
            }
        } else
        if (step == 16) {
            if (StringPool.fadeIn(g)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (showGroupEmote(g, new int[] {-1, -2})) {
                step = 19;
            }
        } else
        if (step == 19) {
            if (showDialog(g)) {
                 step = 20;
            }
        } else
        if (step == 20) {
            if (StringPool.fadeOut(g)) {
                // Slot 3 is removed in the final fade frame, before sceneDone.
                canvas.world.party.removeMember(3);
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene31() {
        // Setup for sceneId 31; paint drives it with runScene31.
        setCamera(-40, -320);
        setCast(new int[]{0});
        placeMember(1, 196, 490, 5);
        // Member 1 is hidden before the dialog and prepareScene, and runScene31 does not show it.
        setMemberVisible(1, false);
        setDialog(loadDialog(15, 1));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 49 (set up by enterScene49). The order is 0, 1, 2, 7, 11, 12,
     * 13.
     */
    private void runScene49(Graphics g) {
        if (step == 0) {
            if (dialogLine == 6) {
                 step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
            }
        } else
        if (step == 2) {
            // The first sequence matches step 2 of runScene55. The second has four rows, where
            // runScene55's step 10 has three.
            if (showEmoteSequence(g, new int[][] {{1, 0}, {0, 0}, {0, 1}, {0, 2}, {0, 3}})) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (showEmoteSequence(g, new int[][]{{2, 0}, {2, 1}, {3, 0}, {3, 1}})) {
                step = 11;
            }
        } else
        if (step == 11) {
            if (dialogLine == 7) {
                setMemberAction(1, 5);
                setMemberAction(2, 5);
                setMemberAction(3, 5);
                step = 12;
            }
            else { showDialog(g); }
        } else
        if (step == 12) {
            if (showDialog(g)) {
                step = 13;
            }
        } else
        if (step == 13) {
            finishScene(g);
        }
    }

    private void enterScene27() {
        // Setup for sceneId 27; paint drives it with runScene27.
        setCamera(0, 0);
        // Member 1 is hidden before setCast and is never placed; runScene27 moves npc 1 instead.
        setMemberVisible(1, false);
        setCast(new int[]{0});
        setDialog(loadDialog(13, 1));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 39 (set up by enterScene39). With effects on it runs 0 to 10
     * and ends in scene 7 with sceneId 370. With effects off it runs 0 to 8, then 11, 12 and 13 to
     * 23, and also ends in scene 7. Nothing in this method moves step from 12 to 13.
     */
    private void runScene39(Graphics g) {
        // Background and foreground are drawn before the chain only while step is 1 to 11. Step 0
        // and steps 12 and up skip them.
        if ((step > 0 && step < 12)) {
            drawBackground(g);
            drawForeground(g);
        }
        if (step == 0) {
            if (dialogLine == 1) {
                step = 1;
                // darkScreen, raised in enterScene39, is cleared when dialogLine first reaches 1,
                // before the fade-in of step 1.
                canvas.darkScreen = false;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 8) {
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (GameConfig.effectsEnabled && !canvas.world.fullUnlock) {
                // Steps 3, 5 and 7 each take one frame. playEffect runs only when effects are
                // enabled and fullUnlock is false, and the step advances either way.
                canvas.world.playEffect(8, canvas.world.effectLevel, canvas.world.effectLevel, false);
            }
            step = 4;
        } else
        if (step == 4) {
            if (dialogLine == 19) {
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (GameConfig.effectsEnabled && !canvas.world.fullUnlock) {
                canvas.world.playEffect(8, canvas.world.effectLevel, canvas.world.effectLevel, false);
            }
            step = 6;
        } else
        if (step == 6) {
            if (dialogLine == 24) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == 7) {
            if (GameConfig.effectsEnabled && !canvas.world.fullUnlock) {
                canvas.world.playEffect(8, canvas.world.effectLevel, canvas.world.effectLevel, false);
            }
            step = 8;
        } else
        if (step == 8) {
            if (GameConfig.effectsEnabled && !canvas.world.fullUnlock) {
                step = 9;
            }
            else {
                // skip the lines that belong to the effect branch
                step = 11;
                dialogLine+=3;
            }
        } else
        if (step == 9) {
            if (dialogLine == 27) {
                step = 10;
            }
            else { showDialog(g); }
        } else
        if (step == 10) {
            if (StringPool.fadeOut(g)) {
                canvas.gotoScene(7, 1);
                setMemberVisible(1, true);
                // 370 matches no case in update or paint, so after gotoScene(7, 1) both switches
                // do nothing while that id holds.
                GameState.sceneId = 370;
            }
        } else
        if (step == 11) {
            if (StringPool.fadeOut(g)) {
                step = 12;
                // The overlay goes on after the fade and off when runEvent(g, 28) returns true.
                // step stays 12 in this method.
                setOverlay(true);
            }
        } else
        if (step == 12) {
            if (runEvent(g, 28)) {
                setOverlay(false);
            }
        } else
        if (step == 13) {
            if (StringPool.fadeIn(g)) {
                step = 14;
            }
        } else
        if (step == 14) {
            if (dialogLine == 65) {
                // playerView slot 0's actor, set to 7 in enterScene39, goes back to 4 at
                // dialogLine 65 and again on the exit frame.
                canvas.playerView.slots[0].actor.setAction(4);
                step = 15;
            }
            else { showDialog(g); }
        } else
        if (step == 15) {
            // npc 0 walks left to 146 and down to 236. After more dialog, it walks down to 248,
            // left to 120 and down to 344, where it is hidden.
            if (moveNpcLeft(0, 146)) {
                step = 16;
            }
        } else
        if (step == 16) {
            if (moveNpcDown(0, 236)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (dialogLine == 66) {
                setNpcAction(0, 5);
                step = 18;
            }
            else { showDialog(g); }
        } else
        if (step == 18) {
            if (dialogLine == 69) {
                step = 19;
            }
            else { showDialog(g); }
        } else
        if (step == 19) {
            if (moveNpcDown(0, 248)) {
                step = 20;
            }
        } else
        if (step == 20) {
            if (moveNpcLeft(0, 120)) {
                step = 21;
            }
        } else
        if (step == 21) {
            if (moveNpcDown(0, 344)) {
                setNpcVisible(0, false);
                step = 22;
            }
        } else
        if (step == 22) {
            if (showDialog(g)) {
                step = 23;
            }
        } else
        if (step == 23) {
            if (StringPool.fadeOut(g)) {
                placeMember(1, 118, 128, 7);
                setMemberVisible(1, true);
                canvas.gotoScene(7, 1);
                canvas.playerView.slots[0].actor.setAction(4);
            }
        }
    }

    private void enterScene29() {
        // Setup for sceneId 29; paint drives it with runScene29.
        setCamera(0, 0);
        setCast(new int[]{0});
        placeMember(1, 164, 172, 12);
        setDialog(loadDialog(14, 1));
    }
    /**
     * Per-frame script for sceneId 45 (set up by enterScene45).
     */
    private void runScene45(Graphics g) {
        if (step == 0) {
            // Slot 1 walks up to y 540 from 608, then right to x 128 from 98, starting from the
            // spot enterScene45 gave it.
            if (moveMemberUp(1, 540)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (moveMemberRight(1, 128)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                 step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                setMemberAction(1, 7);
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene25() {
        // Setup for sceneId 25; paint drives it with runScene25.
        setCamera(-90, -320);
        setCast(new int[]{0});
        placeMember(1, 222, 518, 4);
        setDialog(loadDialog(12, 1));
        // Member 1 is hidden after placement, and runScene25 does not show it.
        setMemberVisible(1, false);
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 43 (set up by enterScene43, which raises darkScreen). Step 0
     * clears it after the scroll text.
     */
    private void runScene43(Graphics g) {
        if (step == 0) {
            if (showScrollText(g)) {
                canvas.darkScreen = false;
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene35() {
        // Setup for sceneId 35; paint drives it with runScene35. prepareScene is called both
        // before and after setCast.
        setCamera(-108, -10);
        placeMember(1, 250, 216, 5);
        setDialog(loadDialog(17, 1));
        prepareScene();
        setCast(new int[]{0});
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 41 (set up by enterScene41).
     */
    private void runScene41(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                 step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                // darkScreen is raised after the fade so that step 2's scroll text runs on a dark
                // screen. It is cleared before gotoScene(6, 1).
                canvas.darkScreen = true;
                step = 2;
            }
        } else
        if (step == 2) {
            if (showScrollText(g)) {
                canvas.darkScreen = false;
                canvas.gotoScene(6, 1);
            }
        }
    }

    /**
     * One row, {250, 216, 5}, the same spot at which enterScene35 places slot 1 with literal
     * values.
     */
    private static final int[] SCENE33_SPOT = new int[] {
            250, 216, 5
    };
    /**
     * Setup for sceneId 33; paint drives it with runScene33. The prop starts at {-1, -1}, and
     * its path has two x,y pairs.
     */
    private void enterScene33() {
        setCamera(-108, -10);
        setDialog(loadDialog(16, 1));
        // SCENE33_SPOT is {x, y, last placeMember value} for slot 1.
        placeMember(1, SCENE33_SPOT[0], SCENE33_SPOT[1], SCENE33_SPOT[2]);
        setMemberVisible(1, false);
        setCast(new int[]{0});
        prepareScene();
        // The prop starts at {-1, -1}. runScene33 switches both of its path entries on together at
        // step 8.
        addProps(new String[] {"/xg/3"}, new int[][] {{-1, -1}}, new boolean[] {true});
        setPropPaths(new int[][] {
                {0, 180, 206, 320, 206}
        }, new boolean[][] {
           {false, false}
        });
        // runScene33 leaves pathsActive set, unlike runScene17, which clears it.
        pathsActive = true;
    }
    /**
     * Per-frame script for sceneId 37 (set up by enterScene37); 37 is also the id that 372
     * redirects to. npc 0 is walked by hand: up while y > 166, right while x < 300, then hidden.
     */
    private void runScene37(Graphics g) {
        if (step == 0) {
            if (showEmote(g, 0)) {
                // npc 0's walk is done by hand. It moves up by moveStep while y > 166 with action
                // 1, then right while x < 300 with action 3, and is then hidden.
                setNpcAction(0, 1);
                step = 1;
            }
        } else
        if (step == 1) {
            if (canvas.npcGroup.actors[0].y > 166) {
                canvas.npcGroup.actors[0].moveBy(0, -GameConfig.moveStep);
            } else {
                setNpcAction(0, 3);
                step = 2;
            }
        } else
        if (step == 2) {
            if (canvas.npcGroup.actors[0].x < 300) {
                canvas.npcGroup.actors[0].moveBy(GameConfig.moveStep, 0);
            } else {
                setNpcVisible(0, false);
                step = 3;
            }
        } else
        if (step == 3) {
            if (showEmote(g, -1)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (showDialog(g)) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene23() {
        // Setup for sceneId 23; paint drives it with runScene23.
        setCamera(-165, -112);
        setDialog(loadDialog(11, 2));
        placeMember(1, 326, 276, 4);
        setCast(new int[]{0});
        prepareScene();
        loadEffects(new String[]{
            "/xg/1",
            "/xg/8",
            "/xg/3"
        });
    }
    /**
     * Per-frame script for sceneId 31 (set up by enterScene31).
     */
    private void runScene31(Graphics g) {
        if (step == 0) {
            if (showEmote(g, 0)) {
                step = 1;
            }
        } else
        if (step == 1) {
            // moveNpcRight(0, 230) is called twice per frame while step is 1, and only the second
            // call's result decides the move to 2. Step 2 does the same with moveNpcUp(0, 350).
            moveNpcRight(0, 230);
            if (moveNpcRight(0, 230)) {
                step = 2;
            }
        } else
        if (step == 2) {
            moveNpcUp(0, 350);
            if (moveNpcUp(0, 350)) {
                setNpcVisible(0, false);
                step = 3;
            }
        } else
        if (step == 3) {
            if (showEmote(g, -1)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (showDialog(g)) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene21() {
        // Setup for sceneId 21; paint drives it with runScene21.
        setCamera(-165, -112);
        setDialog(loadDialog(10, 1));
        placeMember(1, 356, 276, 5);
        prepareScene();
        setCast(new int[]{0});
        // The monster prop starts hidden at (250, 276); runScene21 shows it after the opening
        // flash.
        addProps(new String[] {"/monster/5"}, new int[][] {{250, 276}}, new boolean[] {false});
    }
    /**
     * Per-frame script for sceneId 27 (set up by enterScene27).
     */
    private void runScene27(Graphics g) {
        if (step == 0) {
            // npc 1 walks up to 228, right to 164 and up to 172 before the dialog starts.
            if (moveNpcUp(1, 228)) {
                 step = 1;
            }
        } else
        if (step == 1) {
            if (moveNpcRight(1, 164)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (moveNpcUp(1, 172)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 3) {
                setNpcAction(1, 4);
                step = 4;
            }
            else { showDialog(g); }
        } else
        if (step == 4) {
            if (dialogLine == 4) {
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (showEmote(g, 0)) {
                step = 6;
            }
        } else
        if (step == 6) {
            // exitActor(1, 1) is polled until it returns true.
            if (exitActor(1, 1)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (showDialog(g)) {
                step = 8;
            }
        } else
        if (step == 8) {
            finishScene(g);
        }
    }

    private void enterScene1() {
        // Setup for sceneId 1; paint drives it with runScene1. It raises darkScreen and sets
        // the chapter narration.
        setCamera(0, -280);
        setDialog(loadDialog(0, 2));
        placeMember(1, 136, 495, 4);
        prepareScene();
        setCast(new int[]{0});
        setMemberVisible(1, false);
        setNarration(new String[] {
            "Ch\u01b0\u01a1ng 1",
            "\u0110a t\u00ecnh ki\u1ebfm kh\u00e1ch, \u0111a t\u00ecnh ki\u1ebfm",
            "Giang h\u1ed3 toan t\u00ednh, giang h\u1ed3 to\u00e1n."
        });
        // runScene1 clears darkScreen after its caption. Member 1, hidden here, is not shown by
        // runScene1.
        canvas.darkScreen = true;
    }
    /**
     * Per-frame script for sceneId 29 (set up by enterScene29).
     */
    private void runScene29(Graphics g) {
        if (step == 0) {
            // As in runScene31, each move is called twice per frame and only the second result is
            // checked. npc 0 goes left to 120, then down to 368.
            moveNpcLeft(0, 120);
            if (moveNpcLeft(0, 120)) {
                step = 1;
            }
        } else
        if (step == 1) {
            moveNpcDown(0, 368);
            if (moveNpcDown(0, 368)) {
                setMemberAction(1, 4);
                step = 2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene3() {
        // Setup for sceneId 3; paint drives it with runScene3.
        setCamera(0, -15);
        placeMember(1, 126, 379, 5);
        setDialog(loadDialog(1, 1));
        setCast(new int[]{0});
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 25 (set up by enterScene25).
     */
    private void runScene25(Graphics g) {
        if (step == 0) {
            if (showEmote(g, -1)) {
                step = 1;
            }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                setMemberAction(1, 6);
            }
        }
    }

    private void enterScene5() {
        // Setup for sceneId 5; paint drives it with runScene5, which moves the prop added
        // here by hand. It sets world.cartScene, and nothing in this class clears it.
        setCamera(0, 0);
        setCast(new int[]{0, 1});
        placeMember(1, 162, 170, 5);
        canvas.world.party.assignMember(2, 1);
        placeMember(2, 122, 115, 4);
        setMemberVisible(2, false);
        setDialog(loadDialog(2, 3));
        // The one prop starts hidden at (161, 150). runScene5 shows it at dialogLine 33 and moves
        // it by hand.
        addProps(new String[] {
            "/other/che"
        },
        new int[][] {
            {161, 150}
        },
        new boolean[] {false});
        prepareScene();
        canvas.world.cartScene = true;
    }
    /**
     * Per-frame script for sceneId 35 (set up by enterScene35). The order is 0, 1, 4, 5, 6.
     */
    private void runScene35(Graphics g) {
        if (step == 0) {
            if (waitFrames(8)) {
                step = 1;
            }
        } else
        if (step == 1) {
            // The group reaction covers 1, 2 and 0 after an 8-frame wait. There are no steps 2 and
            // 3.
            if (showGroupReaction(g, new int[] {1, 2, 0})) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (showDialog(g)) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (moveMemberUp(1, 132)) {
                // Slot 1 walks up to 132 and is hidden on arrival, before the fade and
                // gotoScene(7, 1).
                setMemberVisible(1, false);
                step = 6;
            }
        } else
        if (step == 6) {
            if (StringPool.fadeOut(g)) {
                canvas.gotoScene(7, 1);
            }
        }
    }

    /**
     * Two rows of {x, y, value}, placing slots 1 and 2 at y 870, 30 apart.
     */
    private static final int[] SCENE7_SPOTS = new int[] {
        116, 870, 5,
        146, 870, 5
    };
    /**
     * Setup for sceneId 7; paint drives it with runScene7.
     */
    private void enterScene7() {
        setCamera(0, -640);
        setCast(new int[]{0});
        // SCENE7_SPOTS rows are {x, y, last placeMember value}; i = 3 places slot 2 at (146, 870).
        for (int i = 0; i < SCENE7_SPOTS.length; i += 3) {
            placeMember(i/3 + 1, SCENE7_SPOTS[i], SCENE7_SPOTS[i + 1], SCENE7_SPOTS[i + 2]);
        }
        // Both placed members start hidden, and runScene7 does not show them.
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setDialog(loadDialog(3, 1));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 33 (set up by enterScene33). The order is 0 to 4, 7, 6, 8,
     * -9, then 9 to 12; step 7 comes before 6.
     */
    private void runScene33(Graphics g) {
        if (step == -9) {
            if (waitFrames(15)) {
                step = 9;
            }
        } else
        if (step == 0) {
            if (dialogLine == 1) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showEmote(g, -1)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 3) {
                setNpcAction(0, 0);
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            // npc 0 moves up 2 per frame, a fixed value rather than GameConfig.moveStep, until y
            // is 154 or less.
            if (canvas.npcGroup.actors[0].y > 154) {
                canvas.npcGroup.actors[0].moveBy(0, -2);
            } else {
                setNpcAction(0, 4);
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 5) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == 6) {
            if (waitFrames(15)) {
                step = 8;
            }
        } else
        if (step == 7) {
            if (showGroupEmote(g, new int[] {1, 2})) {
                 step = 6;
            }
        } else
        if (step == 8) {
            drawFlash(g);
            if (waitFrames(15)) {
                // Both of prop 0's path entries go on after the flash; enterScene33 gave that path
                // two points.
                setPropActive(0, 0, true);
                setPropActive(0, 1, true);
                step = -9;
            }
        }
        else
        if (step == 9) {
            if (dialogLine == 7) {
                step = 10;
            }
            else { showDialog(g); }
        } else
        if (step == 10) {
            if (exitActor(100, 0)) {
                step = 11;
            }
        } else
        if (step == 11) {
            if (showDialog(g)) {
                step = 12;
            }
        } else
        if (step == 12) {
            finishScene(g);
        }
    }

    private void enterScene9() {
        // Setup for sceneId 9; paint drives it with runScene9.
        setCamera(0, -640);
        setCast(new int[]{0, 1});
        placeMember(1, 118, 868, 7);
        placeMember(2, 144, 868, 6);
        setDialog(loadDialog(4, 1));
    }
    /**
     * Per-frame script for sceneId 23 (set up by enterScene23). The order is 0 to 4, -5, 5, 8,
     * 9, 12, 13, -14, 14, then 17 to 22.
     */
    private void runScene23(Graphics g) {
        if (step == -14) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 14;
            }
        } else
        if (step == -5) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 5;
                // After the flash, slot 1 is placed again at (306, 265).
                placeMember(1, 306, 265, 6);
            }
        } else
        if (step == 0) {
            if (dialogLine == 3) {
                step = 1;
                setMemberAction(1, 5);
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (waitFrames(5)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (showReaction(g, -1)) {
                step = 3;
            }
        } else
        if (step == 3) {
            scrollCameraX(-165, 4);
            // The walks alternate camera axes. Steps 3 and 4 pair an x scroll with walkPath index
            // 0 and a y scroll with index 1, and steps 12 and 13 do the same with indexes 0 and 2.
            if (walkPath(g, 0, new int[] {161, 164} , true)) {
                step = 4;
            }
        } else
        if (step == 4) {
            scrollCameraY(-112, 4);
            if (walkPath(g, 1, new int[] { 161, 139}, false)) {
                step = -5;
            }
        } else
        if (step == 5) {
            if (showGroupEmote(g, new int[] {0, -1, 1})) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (waitFrames(15)) {
                step = 9;
            }
        } else
        if (step == 9) {
            if (showGroupReaction(g, new int[] {0, -1, 1})) {
                step = 12;
            }
        } else
        if (step == 12) {
            scrollCameraX(-165, 4);
            if (walkPath(g, 0, new int[] {161, 151}, true)) {
                step = 13;
            }
        } else
        if (step == 13) {
            scrollCameraY(-112, 4);
            if (walkPath(g, 2, new int[] {171, 171, 96, 171}, false)) {
                step = -14;
                // When the last walk ends, npcs 0 and 1 are placed 40 apart at y 256. Slot 1 goes
                // to (326, 296), midway between them in x and 40 further in y.
                placeNpc(0, 306, 256, 4);
                placeNpc(1, 346, 256, 4);
                placeMember(1, 326, 296, 5);
            }
        } else
        if (step == 14) {
            if (showGroupEmote(g, new int[] {0, -1, 1})) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (dialogLine == 14) {
                step = 18;
            }
            else { showDialog(g); }
        } else
        if (step == 18) {
            if (showReaction(g, -1)) {
                step = 19;
            }
        } else
        if (step == 19) {
            if (dialogLine == 15) {
                step = 20;
                setNpcAction(1, 6);
            }
            else { showDialog(g); }
        } else
        if (step == 20) {
            if (dialogLine == 16) {
                step = 21;
                setNpcAction(0, 7);
            }
            else { showDialog(g); }
        } else
        if (step == 21) {
            if (showDialog(g)) {
                step = 22;
            }
        } else
        if (step == 22) {
            if (StringPool.fadeOut(g)) {
                canvas.gotoScene(4, 1);
                // gotoScene(4, 1) is called before member 1 is made visible, within the same
                // frame.
                setMemberVisible(1, true);
            }
        }
    }

    private void enterScene11() {
        // Setup for sceneId 11; paint drives it with runScene11. Slots 1 to 3 are reassigned
        // to 2, 0 and 1 before placement.
        setCamera(0, -280);
        setCast(new int[]{2, 0, 1});
        canvas.world.party.assignMember(1, 2);
        canvas.world.party.assignMember(2, 0);
        canvas.world.party.assignMember(3, 1);
        placeMember(1, 105, 105, 4);
        placeMember(2, 122, 508, 5);
        placeMember(3, 152, 508, 5);
        // Slot 1, placed at (105, 105), starts hidden. runScene11 hides it again at its fade cut.
        setMemberVisible(1, false);
        setDialog(loadDialog(5, 4));
        prepareScene();
        loadEffects(new String[] {
            "/xg/1"});
    }
    /**
     * Per-frame script for sceneId 21 (set up by enterScene21, which adds the one prop used
     * here). props[0] is shown, plays action 2 until its animation is done, then goes back to
     * action 0.
     */
    private void runScene21(Graphics g) {
        if (step == 0) {
            drawFlash(g);
            if (waitFrames(15)) {
                props[0].visible = true;
                // The prop hidden by enterScene21 is shown after the flash, and slot 1's action
                // changes. There is no step 1.
                setMemberAction(1, 6);
                step = 2;
            }
        } else
        if (step == 2) {
            if (waitFrames(10)) {
                step = 3;
                // props[0] plays action 2, and step 3 waits for propAnimationDone(0) before
                // setting action 0.
                props[0].setAction(2);
            }
        } else
        if (step == 3) {
            if (propAnimationDone(0)) {
                props[0].setAction(0);
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 1) {
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (exitActor(100, 2)) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (showDialog(g)) {
                step = 7;
            }
        } else
        if (step == 7) {
            finishScene(g);
        }
    }

    private void enterScene15() {
        // Setup for sceneId 15; paint drives it with runScene15. Slot 1 is reassigned before
        // the camera is set.
        canvas.world.party.assignMember(1, 2);
        setCamera(-189, 0);
        setDialog(loadDialog(7, 3));
        placeMember(1, 370, 156, 6);
        prepareScene();
        setCast(new int[]{2, 0, 1});
        loadEffects(new String[]{
            "/xg/1",
            "/xg/3",
            "/xg/10"
        });
        // Member 1 is hidden after the effects load, and runScene15 does not show it.
        setMemberVisible(1, false);
    }
    /**
     * Per-frame script for sceneId 1 (set up by enterScene1, which raises darkScreen). The
     * order is 0, 1, 3, 7, -8, 8, then 10 to 15; step 0 clears darkScreen after the caption.
     */
    private void runScene1(Graphics g) {
        if (step == -8) {
            if (waitFrames(15)) {
                step = 8;
            }
        } else
        if (step == 0) {
            if (showCaption(g)) {
                canvas.darkScreen = false;
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                 step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 9) {
                step = 7;
            }
            else { showDialog(g); }
        } else
        if (step == 7) {
            // Only npc 0 reaching y 242 ends step 7. npcs 1 to 4 are moved toward 242 or 272 only
            // during this step, and all five are hidden together.
            moveNpcUp(1, 242);
            moveNpcUp(2, 272);
            moveNpcUp(3, 272);
            moveNpcUp(4, 272);
            if (moveNpcUp(0, 242)) {
                setNpcVisible(0, false);
                setNpcVisible(1, false);
                setNpcVisible(2, false);
                setNpcVisible(3, false);
                setNpcVisible(4, false);
                step = -8;
            }
        } else
        if (step == 8) {
            if (showEmote(g, -1)) {
                 step = 10;
            }
        } else
        if (step == 10) {
            if (dialogLine == 13) {
                setMemberAction(1, 5);
                step = 11;
            }
            else { showDialog(g); }
        } else
        if (step == 11) {
            // The camera pans to y -10 at dialogLine 13 and to y -280 at dialogLine 14; -280 is
            // the y enterScene1 gave setCamera.
            if (panCameraY(-10)) {
                step = 12;
            }
        } else
        if (step == 12) {
            if (dialogLine == 14) {
                step = 13;
            }
            else { showDialog(g); }
        } else
        if (step == 13) {
            if (panCameraY(-280)) {
                step = 14;
            }
        } else
        if (step == 14) {
            if (showDialog(g)) {
                 step = 15;
            }
        } else
        if (step == 15) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    private void enterSceneMinus498() {
        // Setup for sceneId -498; paint drives it with runSceneMinus498.
        setCamera(0, 0);
        placeMember(1, 155, 155, 6);
        placeMember(2, 175, 140, 6);
        setCast(new int[]{0});
        setDialog(loadDialog(100, 1));
        // Slots 1 and 2 are placed, but setCast gets only {0}. runSceneMinus498 shows the dialog
        // and then calls finishScene.
        prepareScene();
    }

    private void enterSceneMinus496() {
        // Setup for sceneId -496; paint drives it with runSceneMinus496.
        setCamera(0, 0);
        placeMember(1, 155, 155, 6);
        placeMember(2, 175, 140, 6);
        setCast(new int[]{0, 1});
        setDialog(loadDialog(101, 2));
        prepareScene();
        // Same layout as enterSceneMinus498, with setCast {0, 1}, dialog 101 and flags 1 and 2.
        SceneBase.setSceneFlag(1);
        SceneBase.setSceneFlag(2);
    }

    private void enterScene65() {
        // Setup for sceneId 65; paint drives it with runScene65.
        setCamera(-200, 0);
        setCast(new int[]{0});
        placeMember(1, 344, 170, 4);
        setDialog(loadDialog(31, 1));
    }

    private void enterSceneMinus199() {
        // Setup for sceneId -199; paint drives it with runSceneMinus199, which switches on prop 0 entries
        // 0 and 1. The path here has two x,y pairs.
        setCamera(-200, 0);
        setCast(new int[]{0});
        placeMember(1, 344, 216, 5);
        setDialog(loadDialog(75, 1));
        prepareScene();
        addProps(new String[] {"/xg/13"}, new int[][] {{-1, -1}}, new boolean[] {true});
        setPropPaths(new int[][]{
            {0, 289, 186, 399, 186}
        },
        new boolean[][]{
            {false, false}
        });
        // pathsActive is set here, and runSceneMinus199 does not clear it.
        pathsActive = true;
    }

    private void enterSceneMinus8() {
        // Setup for sceneId -99 and -8; paint drives both with runSceneMinus8. The layout matches
        // enterScene109 apart from the dialog.
        setCamera(-80, 0);
        setCast(new int[]{0, 3});
        placeMember(1, 215, 176, 5);
        placeMember(2, 195, 190, 5);
        placeMember(3, 235, 190, 5);
        setDialog(loadDialog(55, 1));
    }

    private void enterScene147() {
        // Setup for sceneId 147; paint drives it with runScene147. Slots 2 and 3 are removed and
        // slot 1 is reassigned; darkScreen is raised, and runScene147 clears it after its scroll
        // text.
        setCamera(-20, -320);
        setCast(new int[]{0, 3});
        canvas.world.party.removeMember(2);
        canvas.world.party.removeMember(3);
        // Slots 2 and 3 are removed before slot 1 is assigned 3 and placed.
        canvas.world.party.assignMember(1, 3);
        placeMember(1, 162, 492, 7);
        setDialog(loadDialog(74, 2));
        setNarration(new String[] {
            "Ba ng\u00e0y sau..."
        });
        canvas.darkScreen = true;
    }

    private void enterScene139() {
        // Setup for sceneId 139; paint drives it with runScene139, whose step -3 draws sprite at
        // each row of points. Both fields are filled here and released at runScene139 step 19.
        setCamera(0, -15);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 144, 192, 5);
        placeMember(3, 124, 207, 5);
        placeMember(2, 164, 207, 5);
        setDialog(loadDialog(70, 2));
        prepareScene();
        addProps(new String[] {"/xg/4"}, new int[][] {{-1, -1}}, new boolean[] {true});
        // The sprite is built from a .sprite file and a .png under /xg/4, the same resource the
        // prop above uses, and starts at action 0.
        sprite = new Sprite("/xg/4.sprite", "/xg/4.png");
        sprite.setAction(0);
        // Five {x, y} rows. runScene139 step -3 draws the one sprite at each of them on every
        // frame of that step.
        points = new int[][] {
            {123, 120},
            {54, 202},
            {194, 202},
            {84, 264},
            {164, 264}
        };
    }

    private void releaseAssets() {
        // Drops the sprite and points used by runScene139. Its image is cleared before the field, so a
        // Sprite still held elsewhere loses its frame data too. The null checks make a second call
        // do nothing except call System.gc(), which only requests a collection.
        if (sprite != null) {
            sprite.image = null;
            sprite = null;
        }
        if (points != null) {
            // Each row is set to null before the field itself, so any other holder of the array
            // sees null rows.
            for (int i = 0; i < points.length; i += 1) {
                points[i] = null;
            }
            points = null;
        }
        System.gc();
    }
    /**
     * Per-frame script for sceneId -498 (set up by enterSceneMinus498). finishScene's result is not
     * checked, so step stays 1.
     */
    private void runSceneMinus498(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                step = 1;
            }
        } else
        if (step == 1) {
            finishScene(g);
        }
    }

    private void enterScene145() {
        // Setup for sceneId 145; paint drives it with runScene145. It turns
        // GameConfig.controlEnabled off, and nothing in this class turns it back on. The path has
        // five x,y pairs, and only the first two flags are true.
        setCamera(0, 0);
        setCast(new int[]{0, 3, 2});
        canvas.world.party.assignMember(2, 1);
        canvas.world.party.assignMember(3, 3);
        placeMember(1, 122, 202, 5);
        placeMember(3, 107, 217, 5);
        placeMember(2, 147, 219, 17);
        setDialog(loadDialog(73, 2));
        GameConfig.controlEnabled = false;
        addProps(new String[] {
            "/xg/3"
        },
        new int[][]{
            {-1, -1}
        },
        new boolean[]{true});
        // The five pairs begin with (52, 188) and (182, 188). Only those first two entries start
        // true, and runScene145 switches entries 2 to 4 on after its flash.
        setPropPaths(new int[][] {
            {0, 52, 188, 182, 188, 52, 268, 182, 268, 122, 268}
        }, new boolean[][]{
            {true, true, false, false, false}
        });
    }
    /**
     * Per-frame script for sceneId -496 (set up by enterSceneMinus496).
     */
    private void runSceneMinus496(Graphics g) {
        if (step == 0) {
            // runEvent(g, 12) is polled until it returns true; a reaction and the dialog follow.
            if (runEvent(g, 12)) {
                 step = 1;
            }
        } else
        if (step == 1) {
            if (showReaction(g, 0)) {
                 step = 2;
            }
        } else
        if (step == 2) {
            if (showDialog(g)) {
                 step = 3;
            }
        } else
        if (step == 3) {
            if (StringPool.fadeOut(g)) {
                // If the next dispatch reads 15, it selects enterScene15 and runScene15.
                GameState.sceneId = 15;
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene143() {
        // Setup for sceneId 143; paint drives it with runScene143, which switches on prop 0 entries
        // 0 to 4. The path here has five x,y pairs. It also turns controlEnabled off.
        setCamera(0, 0);
        setCast(new int[]{0, 1, 3, 2});
        placeMember(1, 122, 238, 5);
        placeMember(3, 107, 253, 5);
        placeMember(2, 137, 253, 5);
        setDialog(loadDialog(72, 4));
        prepareScene();
        GameConfig.controlEnabled = false;
        addProps(new String[]{
            "/xg/3"
        },
        new int[][] {
            {-1, -1}
        },
        new boolean[]{
            true
        });
        // Five x,y pairs, all with flags false. runScene143 switches all five on at step -2 and
        // off at step 3, and switches entries 3 and 4 on again at step -20.
        setPropPaths(new int[][]{
            {0, 70, 110, 167, 110, 122, 188, 52, 188, 182, 188}
        }, new boolean[][] {
            {false, false, false, false, false}
        });
        SceneBase.setSceneFlag(1);
    }
    /**
     * Per-frame script for sceneId 65 (set up by enterScene65).
     */
    private void runScene65(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                 step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeOut(g)) {
                // gotoScene(8, 1) is called on each frame fadeOut returns true.
                canvas.gotoScene(8, 1);
            }
        }
    }

    private void enterScene141() {
        // Setup for sceneId 141; paint drives it with runScene141. Props are added before
        // prepareScene here, and the members are hidden after it.
        setCamera(0, 0);
        setCast(new int[]{0, 3});
        placeMember(1, 122, 228, 5);
        placeMember(3, 104, 253, 5);
        placeMember(2, 140, 253, 5);
        setDialog(loadDialog(71, 1));
        addProps(new String[] {
            "/xg/13"
        },
        new int[][] {
            {-1, -1}
        },
        new boolean[] {
            true
        });
        setPropPaths(new int[][] {
            {0, 69, 195, 175, 195}
        }, new boolean[][] {
            {false, false}
        });
        prepareScene();
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setMemberVisible(3, false);
    }
    /**
     * Per-frame script for sceneId -199 (set up by enterSceneMinus199). The order is 0, 1, 2, -3, 3, then
     * 6 to 9.
     */
    private void runSceneMinus199(Graphics g) {
        if (step == -3) {
           drawFlash(g);
           if (waitFrames(15)) {
               step = 3;
           }
        } else
        if (step == 0) {
            if (dialogLine == 2) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                // Both path entries go on after the first flash; enterSceneMinus199 gave the path
                // two points.
                setPropActive(0, 0, true);
                setPropActive(0, 1, true);
                step = 2;
            }
        } else
        if (step == 2) {
            // The camera scroll to y 0 runs only during this 15-frame step, between two flashes.
            scrollCameraY(0, 4);
            if (waitFrames(15)) {
                step = -3;
            }
        } else
        if (step == 3) {
            if (showGroupEmote(g, new int[] {0, 1, 2})) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (dialogLine == 4) {
                step = 7;
            }
            else {showDialog(g);}
        } else
        if (step == 7) {
            if (exitActor(100, 0)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (showDialog(g)) {
                step = 9;
            }
        } else
        if (step == 9) {
            if (finishScene(g)) {
                // Set only once finishScene returns true. If the next dispatch reads 61, it
                // selects enterScene61 and runScene61.
                GameState.sceneId = 61;
            }
        }
    }

    private void enterScene129() {
        // Setup for sceneId 129; paint drives it with runScene129.
        setCamera(-175, 0);
        setCast(new int[]{0, 1, 3, 2});
        placeMember(1, 344, 164, 5);
        placeMember(2, 319, 174, 5);
        placeMember(3, 369, 174, 5);
        setDialog(loadDialog(65, 1));
        // The prop is added hidden at (344, 107) with no path, and runScene129 never touches
        // props[0].
        addProps(new String[] {
            "/xg/13"
        },
        new int[][] {
            {344, 107}
        },
        new boolean[] {
            false
        });
    }
    /**
     * Per-frame script for sceneId -99 and -8 (set up by enterSceneMinus8).
     */
    private void runSceneMinus8(Graphics g) {
        if (step == 0) {
            if (showDialog(g)) {
                step = 1;
            }
        } else
        if (step == 1) {
           if (StringPool.fadeOut(g)) {
               placeMember(1, 220, 226, 5);
               // -101 matches no case in update or paint. Slot 1 is placed at (220, 226) first,
               // the same spot runScene107 uses.
               GameState.sceneId = -101;
               canvas.sceneDone = true;
           }
        }
    }

    private void enterScene131() {
        // Setup for sceneId 131; paint drives it with runScene131.
        setCamera(-175, 0);
        setCast(new int[]{0, 1, 3, 2});
        placeMember(1, 344, 164, 5);
        placeMember(2, 319, 174, 5);
        placeMember(3, 369, 174, 5);
        setDialog(loadDialog(66, 2));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 147 (set up by enterScene147, which raises darkScreen). After the
     * epilogue scroll and the end caption it requests a quit with the menu as the next state.
     */
    private void runScene147(Graphics g) {
        if (step == 0) {
            if (showScrollText(g)) {
                canvas.darkScreen = false;
                step = 1;
            }
        } else
        if (step == 1) {
            if (StringPool.fadeIn(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (dialogLine == 16) {
                step = 3;
            }
            else { showDialog(g); }
        } else
        if (step == 3) {
            if (moveNpcRight(0, 232)) {
                setMemberAction(1, 4);
                step = 4;
            }
        } else
        if (step == 4) {
            if (moveNpcDown(0, 660)) {
                step = 5;
                setNpcVisible(0, false);
            }
        } else
        if (step == 5) {
            if (showDialog(g)) {
                 step = 6;
            }
        } else
        if (step == 6) {
            if (StringPool.fadeOut(g)) {
                String [] message = new String[] {
                    "C\u00f3 m\u1ed9t thanh \u0111ao nh\u01b0 th\u1ebf, th\u00e0nh b\u1edfi th\u1ea7n ti\u00ean, h\u1ee7y b\u1edfi ph\u00e0m nh\u00e2n",
                    "Ph\u00e0m nh\u00e2n kh\u00f4ng th\u1ec3 th\u00e0nh ti\u00ean, b\u1edfi v\u00ec ph\u00e0m nh\u00e2n c\u00f3 t\u00ecnh",
                    "Giang h\u1ed3 c\u00f3 ng\u00e0y th\u1ea7n binh v\u00e0 th\u1ea7n c\u00f4ng th\u1ea5t truy\u1ec1n, ch\u1ec9 c\u00f3 danh ti\u1ebfng l\u00e0 c\u00f2n m\u00e3i vang xa.",
                    "L\u1ee5c V\u00e2n Khinh ch\u00ednh l\u00e0 m\u1ed9t ng\u01b0\u1eddi nh\u01b0 th\u1ebf, m\u1ed9t ng\u01b0\u1eddi \u0111\u01b0\u1ee3c giang h\u1ed3 truy\u1ec1n t\u1ee5ng m\u00e3i kh\u00f4ng qu\u00ean",
                    "Kh\u00f4ng ph\u1ea3i v\u00ec h\u1eafn v\u00f5 c\u00f4ng c\u00e1i th\u1ebf, c\u0169ng ch\u1eb3ng ph\u1ea3i v\u00ec h\u1eafn tr\u1ed9m \u0111\u01b0\u1ee3c v\u00f4 s\u1ed1 k\u1ef3 tr\u00e2n b\u1ea3o v\u1eadt",
                    "Ch\u1ec9 b\u1edfi h\u1eafn phong l\u01b0u ti\u00eau s\u00e1i, nh\u01b0ng c\u1ea3 \u0111\u1eddi ch\u1eb3ng l\u1ea5y v\u1ee3",
                    "N\u1ebfu c\u00f3 th\u1ec3, ng\u01b0\u1eddi trong giang h\u1ed3 ai r\u1ed3i c\u0169ng mong \u0111\u01b0\u1ee3c r\u1eeda tay g\u00e1c ki\u1ebfm, an h\u01b0\u1edfng tu\u1ed5i gi\u00e0 nh\u01b0ng L\u1ee5c V\u00e2n Khinh th\u00ec kh\u00f4ng",
                    "H\u00e0nh tung c\u1ee7a h\u1eafn, s\u1ed1ng ch\u1ebft ra sao cu\u1ed1i c\u00f9ng \u0111\u1ec1u tr\u1edf th\u00e0nh m\u1ed9t b\u00ed \u1ea9n",
                    "V\u00ec v\u1eady v\u1ec1 sau, nhi\u1ec1u k\u1ebb l\u00e0m \u0103n m\u1edd \u00e1m \u0111\u1ec1u t\u00f4n h\u1eafn l\u00e0m \u0110\u1ea1o Th\u1ea7n Tinh",
                    "H\u1eafn kh\u00f4ng \u0111o\u1ea1t \u0111\u01b0\u1ee3c th\u1ea7n binh, nh\u01b0ng cu\u1ed1i c\u00f9ng c\u0169ng \u0111\u01b0\u1ee3c x\u1ebfp v\u00e0o h\u00e0ng th\u1ea7n ti\u00ean",
                    "Ch\u1ec9 l\u00e0, v\u1ed1n d\u0129 ch\u01b0a t\u1eebng l\u00e0 \u0111i\u1ec1u h\u1eafn mong mu\u1ed1n..."
                };
                // The eleven-line epilogue replaces the narration, and darkScreen goes up for step
                // 7's scroll text. A one-line closing narration then replaces it before step 8
                // calls showCaption.
                setNarration(message);
                canvas.darkScreen = true;
                step = 7;
             }
        } else
        if (step == 7) {
            if (showScrollText(g)) {
                setNarration(new String[]{
                    "---K\u1ebft th\u00fac---"
                });
                step = 8;
            }
        } else
        if (step == 8) {
            if (showCaption(g)) {
                // Once showCaption returns true, quitRequested is raised and nextState is set to
                // world.menuState. step stays 8, so both assignments repeat on every later frame
                // that showCaption returns true.
                canvas.world.quitRequested = true;
                canvas.world.nextState = canvas.world.menuState;
            }
        }
    }

    private void enterScene127() {
        // Setup for sceneId 127; paint drives it with runScene127.
        setCamera(-18, -314);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 172, 536, 5);
        placeMember(2, 152, 516, 4);
        placeMember(3, 192, 516, 4);
        setDialog(loadDialog(64, 1));
    }
    /**
     * Per-frame script for sceneId 139 (set up by enterScene139). The order is 0, 1, -2, -3, -4, 2,
     * 3, 5, 6, 7, 10, then 13 to 19.
     */
    private void runScene139(Graphics g) {
        if (step == -4) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
            }
        } else
        if (step == -3) {
            // Step -3 draws its own frame: the screen is filled black, member3 is drawn alone,
            // then the sprite is drawn at each row of points. sprite and points must be non-null
            // here, and only enterScene139 sets them.
            g.setColor(0x000000);
            // fillRect covers the whole screen using GameConfig.screenWidth and screenHeight, so
            // anything drawn earlier in the frame is hidden.
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            canvas.world.party.member3.draw(g);
            // draw the sprite at every stored position
            for (int i = 0; i < this.points.length; i += 1) {
                sprite.setPosition(this.points[i][0], this.points[i][1]);
                sprite.draw(g);
            }
            // The sprite advances one frame per painted frame, once for all five positions, so
            // every copy shows the same frame.
            sprite.nextFrame();
            if (waitFrames(30)) {
                step = -4;
            }
        } else
        if (step == -2) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = -3;
                // Slot 3 gets action 16 as step -3 begins; step 2 later sets it back to 7.
                setMemberAction(3, 16);
            }
        } else
        if (step == 0) {
            if (dialogLine == 2) {
                setMemberAction(1, 4);
                setMemberAction(2, 6);
                setMemberAction(3, 7);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (dialogLine == 9) {
                step = -2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            if (waitFrames(15)) {
                setMemberAction(3, 7);
                step = 3;
            }
        } else
        if (step == 3) {
            if (dialogLine == 16) {
                step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            if (moveMemberUp(2, 170)) {
                step = 6;
            }
        } else
        if (step == 6) {
            drawFlash(g);
            if (waitFrames(5)) {
                 step = 7;
                 setMemberAction(2, 1);
            }
        } else
        if (step == 7) {
            if (canvas.world.party.member2.y < 180) {
                // member2 moves down 8 per frame until y is 180 or more. From y 170 it goes 170,
                // 178, 186, so it stops at 186, 6 past the bound.
                canvas.world.party.member2.moveBy(0, 8);
            } else {
                step = 10;
                setMemberAction(2, 5);
                setMemberAction(1, 7);
            }
        } else
        if (step == 10) {
            if (dialogLine == 18) {
                 setMemberAction(2, 6);
                 step = 13;
            }
            else { showDialog(g); }
        } else
        if (step == 13) {
            if (dialogLine == 22) {
                step = 14;
            }
            else { showDialog(g); }
        } else
        if (step == 14) {
            moveMemberUp(2, 120);
            // Only slot 1 reaching 120 ends step 14. Slot 2 is moved toward 120 only while step is
            // 14.
            if (moveMemberUp(1, 120)) {
                 step = 15;
            }
        } else
        if (step == 15) {
            if (showGroupReaction(g, new int[]{-1, -2})) {
                 step = 16;
                 setMemberAction(3, 5);
            }
        } else
        if (step == 16) {
            if (showDialog(g)) {
                 step = 17;
            }
        } else
        if (step == 17) {
            if (moveMemberUp(3, 120)) {
                step = 18;
            }
        } else
        if (step == 18) {
            if (showReaction(g, -3)) {
                step = 19;
            }
        } else
        if (step == 19) {
            if (StringPool.fadeOut(g)) {
                // releaseAssets drops sprite and points before gotoScene(24, 1). step stays 19, so
                // a later true from fadeOut calls releaseAssets again, which its null checks
                // allow.
                releaseAssets();
                canvas.gotoScene(24, 1);
                setMemberVisible(1, true);
                setMemberVisible(2, true);
                setMemberVisible(3, true);
            }
        }
    }

    private void enterScene137() {
        // Setup for sceneId 137; paint drives it with runScene137.
        setCamera(-176, -42);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 320, 228, 5);
        placeMember(2, 300, 248, 5);
        placeMember(3, 340, 248, 5);
        setDialog(loadDialog(69, 1));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 145 (set up by enterScene145).
     */
    private void runScene145(Graphics g) {
        // Because && short-circuits, panCameraX(3) is called only once dialogLine passes 14, and
        // then on every frame regardless of step. When it returns true, panCameraX(-3) follows in
        // the same frame.
        if (dialogLine > 14 && panCameraX(3)) {
            panCameraX(-3);
        }
        if (step == 0) {
            if (dialogLine == 2) {
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
                // Entries 2 to 4 go on here; entries 0 and 1 were already set true by
                // enterScene145.
                setPropActive(0, 2, true);
                setPropActive(0, 3, true);
                setPropActive(0, 4, true);
            }
        } else
        if (step == 2) {
            if (waitFrames(15)) {
                step = 3;
            }
        } else
        if (step == 3) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 4;
            }
        } else
        if (step == 4) {
            if (dialogLine == 15) {
                 step = 5;
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 6;
            }
        } else
        if (step == 6) {
            if (showDialog(g)) {
                step = 7;
            }
        } else
        if (step == 7) {
            drawFlash(g);
            if (waitFrames(30)) {
                // darkScreen goes up after a 30-frame flash and is cleared in the fade frame,
                // before gotoScene(4, 1).
                canvas.darkScreen = true;
                step = 8;
            }
        } else
        if (step == 8) {
            if (StringPool.fadeOut(g)) {
                canvas.darkScreen = false;
                canvas.gotoScene(4, 1);
            }
        }
    }

    /**
     * Three rows, four values wide; the leading 0, 1 and 2 are not read. Slot 1 goes to (150,
     * 564), and slots 2 and 3 go to (130, 584) and (170, 584).
     */
    private static final int[] SCENE133_SPOTS = new int[]{
        0, 150, 564, 5,
        1, 130, 584, 5,
        2, 170, 584, 5
    };
    /**
     * Setup for sceneId 133; paint drives it with runScene133. Members are hidden, and flags 1, 2
     * and 4 are set.
     */
    private void enterScene133() {
        setCamera(0, -320);
        setCast(new int[]{0, 3});
        // SCENE133_SPOTS rows are four wide with the first value skipped; i = 8 places slot 3 at
        // (170, 584).
        for (int i = 0; i < SCENE133_SPOTS.length; i+=4) {
            placeMember(i / 4 + 1, SCENE133_SPOTS[i + 1], SCENE133_SPOTS[i + 2], SCENE133_SPOTS[i + 3]);
        }
        setDialog(loadDialog(67, 1));
        // All three members start hidden, and runScene133 does not show them.
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setMemberVisible(3, false);
        prepareScene();
        SceneBase.setSceneFlag(1);
        SceneBase.setSceneFlag(2);
        SceneBase.setSceneFlag(4);
    }

    /**
     * Per-frame script for sceneId 143 (set up by enterScene143). The order is 0, -1, -2, 1 to 19,
     * -20, -21, 20, 21, 22.
     */
    private void runScene143(Graphics g) {
        if (step == -21) {
            if (waitFrames(15)) {
                step = 20;
            }
        } else
        if (step == -20) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = -21;
                setPropActive(0, 3, true);
                setPropActive(0, 4, true);
            }
        } else
        if (step == -2) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 1;
                setPropActive(0, 0, true);
                setPropActive(0, 1, true);
                setPropActive(0, 2, true);
                setPropActive(0, 3, true);
                setPropActive(0, 4, true);
            }
        } else
        if (step == -1) {
            // Steps 0 and -1 both set npc 0's action to 8, at dialogLine 5 and again at 6, before
            // the flash of step -2.
            if (dialogLine == 6) {
                step = -2;
                setNpcAction(0, 8);
            }
            else { showDialog(g); }
        } else
        if (step == 0) {
            if (dialogLine == 5) {
                step = -1;
                setNpcAction(0, 8);
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (dialogLine == 9) {
                step = 2;
                setMemberAction(2, 1);
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            // member2 moves up 6 before the test, so it also moves on the final frame. For
            // example, from y 253, 13 frames bring it to 175, the first value under 180.
            canvas.world.party.member2.moveBy(0, -6);
            if (canvas.world.party.member2.y < 180) {
                step = 3;
                setMemberAction(2, 5);
            }
        } else
        if (step == 3) {
            drawFlash(g);
            if (waitFrames(15)) {
                 // After the flash, npc 0 is placed at (94, 179), slot 2 is moved to (147, 219)
                 // with action 17, npc 1 is shown, and all five prop entries go off.
                 placeNpc(0, 94, 179, 10);
                 setMemberAction(2, 17);
                 setMemberPosition(2, 147, 219);
                 setNpcVisible(1, true);
                 step = 4;
                 setPropActive(0, 0, false);
                 setPropActive(0, 1, false);
                 setPropActive(0, 2, false);
                 setPropActive(0, 3, false);
                 setPropActive(0, 4, false);
            }
        } else
        if (step == 4) {
            if (dialogLine == 10) {
                step = 5;
                setMemberAction(1, 1);
                setMemberAction(3, 1);
            }
            else { showDialog(g); }
        } else
        if (step == 5) {
            // member1 and member3 both move up 6 per frame, but only member1.y is tested. member3
            // therefore stops wherever it is when member1 drops below 208.
            canvas.world.party.member1.moveBy(0, -6);
            canvas.world.party.member3.moveBy(0, -6);
            if (canvas.world.party.member1.y < 208) {
                setMemberAction(1, 7);
                setMemberAction(3, 7);
                step = 6;
            }
        } else
        if (step == 6) {
            if (dialogLine == 25) {
                step = 7;
                setNpcAction(1, 2);
            }
            else { showDialog(g); }
        } else
        if (step == 7) {
            // This is an exact match on the last frame index of npc 1's current action, as in
            // runScene107 step 10. Steps 7 and 11 use it to chain npc 1's actions 2 then 3, and 4
            // then 5.
            if (canvas.npcGroup.actors[1].frame == canvas.npcGroup.actors[1].frameCount() - 1) {
                step = 8;
                setNpcAction(1, 3);
                setMemberAction(2, 18);
            }
        } else
        if (step == 8) {
            if (dialogLine == 26) {
                step = 9;
                setMemberAction(1, 5);
                setMemberAction(3, 5);
            }
            else { showDialog(g); }
        } else
        if (step == 9) {
            if (dialogLine == 27) {
                 step = 10;
            }
            else { showDialog(g); }
        } else
        if (step == 10) {
            if (waitFrames(15)) {
                 step = 11;
                 setMemberAction(2, 17);
                 setNpcAction(1, 4);
            }
        } else
        if (step == 11) {
            if (canvas.npcGroup.actors[1].frame == canvas.npcGroup.actors[1].frameCount() - 1) {
                setNpcAction(1, 5);
                step = 12;
            }
        } else
        if (step == 12) {
            if (waitFrames(15)) {
                step = 13;
                setNpcAction(1, 6);
            }
        } else
        if (step == 13) {
            if (waitFrames(15)) {
                step = 14;
                setNpcAction(1, 7);
            }
        } else
        if (step == 14) {
            if (dialogLine == 28) {
                step = 15;
            }
            else { showDialog(g); }
        } else
        if (step == 15) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 16;
            }
        } else
        if (step == 16) {
            if (showEmote(g, 2)) {
                step = 17;
            }
        } else
        if (step == 17) {
            if (dialogLine == 40) {
                step = 18;
            }
            else { showDialog(g); }
        } else
        if (step == 18) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 19;
                setNpcVisible(1, false);
                // npcs 1 and 2 are hidden and npc 3 is shown after the flash; npc 3's action is
                // set to 0 at step 20.
                setNpcVisible(2, false);
                setNpcVisible(3, true);
            }
        } else
        if (step == 19) {
            if (waitFrames(15)) {
                step = -20;
            }
        } else
        if (step == 20) {
            drawFlash(g);
            if (waitFrames(15)) {
                setNpcAction(3, 0);
                step = 21;
            }
        } else
        if (step == 21) {
            if (showDialog(g)) {
                step = 22;
            }
        } else
        if (step == 22) {
            if (finishScene(g)) {
                // removeMember(2) and removeMember(3) run only on frames where finishScene returns
                // true.
                canvas.world.party.removeMember(2);
                canvas.world.party.removeMember(3);
            }
        }
    }

    /**
     * Rows of {x, y, value}. Slot 1 is at (320, 228), and slots 2 and 3 are at y 253, 25 to either
     * side of x 320.
     */
    private static final int[] SCENE135_SPOTS = new int[]{
        320, 228, 5,
        345, 253, 5,
        295, 253, 5
    };
    /**
     * Setup for sceneId 135; paint drives it with runScene135.
     */
    private void enterScene135() {
        setCamera(-161, -42);
        setCast(new int[]{0});
        // SCENE135_SPOTS rows are {x, y, last placeMember value}; i = 3 places slot 2 at (345, 253).
        for (int i = 0; i < SCENE135_SPOTS.length; i+=3) {
            placeMember(i / 3 + 1, SCENE135_SPOTS[i], SCENE135_SPOTS[i + 1], SCENE135_SPOTS[i + 2]);
        }
        setDialog(loadDialog(68, 1));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 141 (set up by enterScene141). The order is 0, -1, then 1 to 4.
     */
    private void runScene141(Graphics g) {
        if (step == -1) {
            // Only exitActor(100, 0) decides the step. The calls for 102 and 101 run each frame
            // alongside it, and their results are ignored.
            exitActor(102, 0);
            exitActor(101, 0);
            if (exitActor(100, 0)) {
                step = 1;
            }
        } else
        if (step == 0) {
            if (showGroupEmote(g, new int[] {-1, -2, -3})) {
                step = -1;
            }
        } else
        if (step == 1) {
            if (dialogLine == 12) {
                step = 2;
            }
            else { showDialog(g); }
        } else
        if (step == 2) {
            drawFlash(g);
            if (waitFrames(15)) {
                setPropActive(0, 0, true);
                setPropActive(0, 1, true);
                step = 3;
            }
        } else
        if (step == 3) {
            if (showDialog(g)) {
                 step = 4;
            }
        } else
        if (step == 4) {
            finishScene(g);
        }
    }

    /**
     * Rows four values wide, with the leading 0, 1 and 2 unread. Slots 1 and 2 share y 540, 30
     * apart, and slot 3 sits at (125, 480) with value 4.
     */
    private static final int[] SCENE125_SPOTS = new int [] {
        0, 117, 540, 5,
        1, 147, 540, 5,
        2, 125, 480, 4
    };
    /**
     * Setup for sceneId 125; paint drives it with runScene125. Slots 1 to 3 are reassigned to 0, 1
     * and 3 before the placement loop.
     */
    private void enterScene125() {
        setCamera(0, -320);
        setCast(new int[]{0, 1, 3});
        canvas.world.party.assignMember(1, 0);
        canvas.world.party.assignMember(2, 1);
        canvas.world.party.assignMember(3, 3);
        // SCENE125_SPOTS rows are four wide with the first value skipped; i = 8 places slot 3 at
        // (125, 480).
        for (int i = 0; i < SCENE125_SPOTS.length; i+=4) {
            placeMember(i / 4 + 1, SCENE125_SPOTS[i + 1], SCENE125_SPOTS[i + 2], SCENE125_SPOTS[i + 3]);
        }
        setDialog(loadDialog(63, 3));
        prepareScene();
        SceneBase.setSceneFlag(1);
        SceneBase.setSceneFlag(2);
        SceneBase.setSceneFlag(4);
    }
    /**
     * Per-frame script for sceneId 129 (set up by enterScene129). Steps 1, 5 and 6 never assign step
     * in their branches, and nothing here sets 2, 6 or 7, so those moves rest on runEvent or other
     * code.
     */
    private void runScene129(Graphics g) {
        if (step == 0) {
            if (dialogLine == 2) {
                setNpcAction(0, 4);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            // The result of runEvent(g, 8) is discarded here.
            runEvent(g, 8);
        } else
        if (step == 2) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 3;
            }
        } else
        if (step == 3) {
            setNpcAction(0, 16);
            // Step 3 takes one frame: npc 0 gets action 16 and is locked. Step 5 unlocks it and
            // sets action 12 on a frame where runEvent(g, 9) returns true.
            setNpcLocked(0, true);
            step = 4;
        } else
        if (step == 4) {
            if (waitFrames(30)) {
                step = 5;
            }
        } else
        if (step == 5) {
            if (runEvent(g, 9)) {
                setNpcLocked(0, false);
                setNpcAction(0, 12);
            }
        } else
        if (step == 6) {
            runEvent(g, 10);
        } else
        if (step == 7) {
            if (moveMemberUp(1, 149)) {
                step = 8;
            }
        } else
        if (step == 8) {
            if (exitActor(100, 0)) {
                step = 9;
            }
        } else
        if (step == 9) {
            if (showDialog(g)) {
                step = 10;
            }
        } else
        if (step == 10) {
            finishScene(g);
        }
    }

    private void enterScene123() {
        // Setup for sceneId 123; paint drives it with runScene123.
        setCamera(0, 0);
        setCast(new int[]{2});
        placeMember(1, 126, 148, 4);
        setDialog(loadDialog(62, 2));
        prepareScene();
    }
    /**
     * Per-frame script for sceneId 131 (set up by enterScene131). Step 4 ignores runEvent's result,
     * and nothing here sets 5.
     */
    private void runScene131(Graphics g) {
        if (step == 0) {
            if (dialogLine == 16) {
                 step = 1;
            }
            else {
                showDialog(g);
            }
        } else
        if (step == 1) {
            if (showGroupReaction(g, new int[] {-1, -2, -3})) {
                step = 4;
            }
        } else
        if (step == 4) {
            // runEvent(g, 16) is called each frame, and its result is discarded.
            runEvent(g, 16);
        } else
        if (step == 5) {
            if (moveNpcDown(0, 150)) {
               step = 6;
            }
        } else
        if (step == 6) {
            if (showDialog(g)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (StringPool.fadeOut(g)) {
                canvas.gotoScene(22, 1);
            }
        }
    }

    private void enterScene117() {
        // Setup for sceneId 117; paint drives it with runScene117, which clears the darkScreen
        // raised here after its caption.
        setCamera(-10, -16);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 188, 192, 6);
        placeMember(2, 148, 192, 7);
        placeMember(3, 168, 172, 4);
        setMemberVisible(1, false);
        setMemberVisible(2, false);
        setMemberVisible(3, false);
        setDialog(loadDialog(59, 3));
        prepareScene();
        setNarration(new String[] {
            "Ch\u01b0\u01a1ng 3",
            "T\u00ecnh \u0111\u1ebfn \u0111\u1ed9 s\u00e2u, v\u00ec ch\u00e0ng m\u00e0 ti\u00eau tan",
            "H\u00e1 \u0111\u00e0nh c\u00fai m\u00ecnh tr\u01b0\u1edbc c\u00e1nh hoa r\u01a1i u\u1ed5ng ph\u00ed"
        });
        canvas.darkScreen = true;
    }
    /**
     * Per-frame script for sceneId 127 (set up by enterScene127).
     */
    private void runScene127(Graphics g) {
        if (step == 0) {
            if (dialogLine == 2) {
                setMemberAction(3, 7);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
            }
        }
    }

    /**
     * One row, {122, 284, 5}, for slot 1.
     */
    private static final int[] SCENE121_SPOT = new int[] {
        122, 284, 5
    };
    /**
     * Setup for sceneId 121; paint drives it with runScene121.
     */
    private void enterScene121() {
        setCamera(0, 0);
        setCast(new int[]{2});
        // SCENE121_SPOT is {x, y, last placeMember value} for slot 1.
        placeMember(1, SCENE121_SPOT[0], SCENE121_SPOT[1], SCENE121_SPOT[2]);
        setDialog(loadDialog(61, 4));
        prepareScene();
        loadEffects(new String[]{
            "/xg/1"
        });
    }
    /**
     * Per-frame script for sceneId 137 (set up by enterScene137).
     */
    private void runScene137(Graphics g) {
        if (step == 0) {
            if (dialogLine == 2) {
                setMemberAction(1, 4);
                step = 1;
            }
            else { showDialog(g); }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                setMemberAction(1, 5);
                canvas.sceneDone = true;
            }
        }
    }

    private void enterScene119() {
        // Setup for sceneId 119; paint drives it with runScene119, which shows props[0], the one
        // prop added here. The party is reshaped before the camera is set.
        canvas.world.party.assignMember(1, 2);
        canvas.world.party.removeMember(2);
        canvas.world.party.removeMember(3);
        setCamera(-240, -320);
        setCast(new int[]{2});
        placeMember(1, 392, 592, 4);
        setDialog(loadDialog(60, 1));
        setMemberVisible(1, false);
        prepareScene();
        addProps(new String[] {"/other/biandan"}, new int[][] {
            {372, 572}
        }, new boolean[]{false});
        SceneBase.setSceneFlag(3);
    }
    /**
     * Per-frame script for sceneId 133 (set up by enterScene133).
     */
    private void runScene133(Graphics g) {
        if (step == 0) {
            if (showGroupEmote(g, new int[]{-1, -2, -3})) {
                // Slot 1's action is set to 4 after the group emote and to 5 in the exit frame.
                setMemberAction(1, 4);
                step = 1;
            }
        } else
        if (step == 1) {
            if (showDialog(g)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (StringPool.fadeOut(g)) {
                canvas.sceneDone = true;
                setMemberAction(1, 5);
            }
        }
    }

    private void enterScene113() {
        // Setup for sceneId 113; paint drives it with runScene113. Prop 0's path has one x,y pair
        // and prop 1's has three, matching the flag rows.
        setCamera(-78, -111);
        setCast(new int[]{0, 1, 3});
        placeMember(1, 256, 292, 5);
        placeMember(2, 272, 324, 5);
        placeMember(3, 292, 304, 5);
        setDialog(loadDialog(57, 1));
        String[] paths = new String[] {
            "/monster/18",
            "/xg/3"
        };
        int[][] points = new int[][] {
            {-1, -1},
            {-1, -1}
        };
        boolean[] visible = new boolean[] {
            true,
            true
        };
        // paths, points and visible are parallel arrays of two entries; both props start visible
        // at {-1, -1}.
        addProps(paths, points, visible);
        setPropPaths(new int[][]{
            {0, 202, 324},
            {1, 283, 247, 157, 366, 253, 366}
        }, new boolean[][] {
         {false},
         {false, false, false}
        });
    }
    /**
     * Per-frame script for sceneId 135 (set up by enterScene135). The order is 0, 2, 6, 7, 8.
     */
    private void runScene135(Graphics g) {
        if (step == 0) {
            drawFlash(g);
            if (waitFrames(15)) {
                step = 2;
            }
        } else
        if (step == 2) {
            if (showGroupEmote(g, new int[]{0, 1})) {
                 step = 6;
            }
        } else
        if (step == 6) {
            // Only exitActor(100, 0) decides the step. The calls for 101 and 102 are made each
            // frame, and their results are ignored.
            exitActor(101, 0);
            exitActor(102, 0);
            if (exitActor(100, 0)) {
                step = 7;
            }
        } else
        if (step == 7) {
            if (showDialog(g)) {
                 step = 8;
            }
        } else
        if (step == 8) {
            finishScene(g);
        }
    }

    @Override
    public final void update() {
        // Each case calls only its enter method and leaves the id unchanged. Id 372 has no enter
        // method of its own and is handled inline below.
        switch (GameState.sceneId) {
            case -498: enterSceneMinus498(); break;
            case -496: enterSceneMinus496(); break;
            case -199: enterSceneMinus199(); break;
            // -99 and -8 share one setup, and paint sends both to runSceneMinus8.
            case -99:
            case -8: enterSceneMinus8(); break;
            case 1: enterScene1(); break;
            case 3: enterScene3(); break;
            case 5: enterScene5(); break;
            case 7: enterScene7(); break;
            case 9: enterScene9(); break;
            case 11: enterScene11(); break;
            case 13: enterScene13(); break;
            case 15: enterScene15(); break;
            case 17: enterScene17(); break;
            case 19: enterScene19(); break;
            case 21: enterScene21(); break;
            case 23: enterScene23(); break;
            case 25: enterScene25(); break;
            case 27: enterScene27(); break;
            case 29: enterScene29(); break;
            case 31: enterScene31(); break;
            case 33: enterScene33(); break;
            case 35: enterScene35(); break;
            case 37: enterScene37(); break;
            case 39: enterScene39(); break;
            case 41: enterScene41(); break;
            case 43: enterScene43(); break;
            case 45: enterScene45(); break;
            case 47: enterScene47(); break;
            case 49: enterScene49(); break;
            case 51: enterScene51(); break;
            case 53: enterScene53(); break;
            case 55: enterScene55(); break;
            case 57: enterScene57(); break;
            case 61: enterScene61(); break;
            case 63: enterScene63(); break;
            case 65: enterScene65(); break;
            case 67: enterScene67(); break;
            case 69: enterScene69(); break;
            case 71: enterScene71(); break;
            case 73: enterScene73(); break;
            case 75: enterScene75(); break;
            case 77: enterScene77(); break;
            case 79: enterScene79(); break;
            case 81: enterScene81(); break;
            case 83: enterScene83(); break;
            case 85: enterScene85(); break;
            case 87: enterScene87(); break;
            case 89: enterScene89(); break;
            case 91: enterScene91(); break;
            case 93: enterScene93(); break;
            case 95: enterScene95(); break;
            case 97: enterScene97(); break;
            case 99: enterScene99(); break;
            case 101: enterScene101(); break;
            case 103: enterScene103(); break;
            case 105: enterScene105(); break;
            case 107: enterScene107(); break;
            case 109: enterScene109(); break;
            case 111: enterScene111(); break;
            case 113: enterScene113(); break;
            case 115: enterScene115(); break;
            case 117: enterScene117(); break;
            case 119: enterScene119(); break;
            case 121: enterScene121(); break;
            case 123: enterScene123(); break;
            case 125: enterScene125(); break;
            case 127: enterScene127(); break;
            case 129: enterScene129(); break;
            case 131: enterScene131(); break;
            case 133: enterScene133(); break;
            case 135: enterScene135(); break;
            case 137: enterScene137(); break;
            case 139: enterScene139(); break;
            case 141: enterScene141(); break;
            case 143: enterScene143(); break;
            case 145: enterScene145(); break;
            case 147: enterScene147(); break;
            // 372 only raises darkScreen here. paint clears it again in the frame it redirects the
            // id to 37.
            case 372: canvas.darkScreen = true; break;
            default: break;
        }
    }

    @Override
    public final void paint(Graphics g) {
        // The cases match update's list one for one, except 372, which has an inline body here. A
        // run method that rewrites GameState.sceneId changes which case the next call takes.
        switch (GameState.sceneId) {
            case -498: runSceneMinus498(g); break;
            case -496: runSceneMinus496(g); break;
            case -199: runSceneMinus199(g); break;
            case -99:
            case -8: runSceneMinus8(g); break;
            case 1: runScene1(g); break;
            case 3: runScene3(g); break;
            case 5: runScene5(g); break;
            case 7: runScene7(g); break;
            case 9: runScene9(g); break;
            case 11: runScene11(g); break;
            case 13: runScene13(g); break;
            case 15: runScene15(g); break;
            case 17: runScene17(g); break;
            case 19: runScene19(g); break;
            case 21: runScene21(g); break;
            case 23: runScene23(g); break;
            case 25: runScene25(g); break;
            case 27: runScene27(g); break;
            case 29: runScene29(g); break;
            case 31: runScene31(g); break;
            case 33: runScene33(g); break;
            case 35: runScene35(g); break;
            case 37: runScene37(g); break;
            case 39: runScene39(g); break;
            case 41: runScene41(g); break;
            case 43: runScene43(g); break;
            case 45: runScene45(g); break;
            case 47: runScene47(g); break;
            case 49: runScene49(g); break;
            case 51: runScene51(g); break;
            case 53: runScene53(g); break;
            case 55: runScene55(g); break;
            case 57: runScene57(g); break;
            case 61: runScene61(g); break;
            case 63: runScene63(g); break;
            case 65: runScene65(g); break;
            case 67: runScene67(g); break;
            case 69: runScene69(g); break;
            case 71: runScene71(g); break;
            case 73: runScene73(g); break;
            case 75: runScene75(g); break;
            case 77: runScene77(g); break;
            case 79: runScene79(g); break;
            case 81: runScene81(g); break;
            case 83: runScene83(g); break;
            case 85: runScene85(g); break;
            case 87: runScene87(g); break;
            case 89: runScene89(g); break;
            case 91: runScene91(g); break;
            case 93: runScene93(g); break;
            case 95: runScene95(g); break;
            case 97: runScene97(g); break;
            case 99: runScene99(g); break;
            case 101: runScene101(g); break;
            case 103: runScene103(g); break;
            case 105: runScene105(g); break;
            case 107: runScene107(g); break;
            case 109: runScene109(g); break;
            case 111: runScene111(g); break;
            case 113: runScene113(g); break;
            case 115: runScene115(g); break;
            case 117: runScene117(g); break;
            case 119: runScene119(g); break;
            case 121: runScene121(g); break;
            case 123: runScene123(g); break;
            case 125: runScene125(g); break;
            case 127: runScene127(g); break;
            case 129: runScene129(g); break;
            case 131: runScene131(g); break;
            case 133: runScene133(g); break;
            case 135: runScene135(g); break;
            case 137: runScene137(g); break;
            case 139: runScene139(g); break;
            case 141: runScene141(g); break;
            case 143: runScene143(g); break;
            case 145: runScene145(g); break;
            case 147: runScene147(g); break;
            // Redirects in one frame: the id becomes 37, darkScreen is cleared and sceneDone is
            // raised. If the next dispatch still reads 37, update picks enterScene37 and paint
            // picks runScene37.
            case 372: GameState.sceneId = 37; canvas.darkScreen = false; canvas.sceneDone = true; break;
            default: break;
        }
    }
}
