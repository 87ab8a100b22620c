/*
 * Runs the battle screen's command layer: a party status panel that slides in from the left, a
 * five-entry command bar, a six-row skill list and an item grid, all on top of a background that
 * can shake or flash. `state` is the hub: drawState dispatches on it every frame, and the key and
 * pointer handlers change it. States 6 and 8 are set by input and resolved during the next draw,
 * states 7 and 9 show a dialog until it finishes, and states 1 and 3 run restoreState or
 * resetState once. Input is ignored until `slideOffset` reaches 0, so nothing can be chosen while
 * the panel is still moving. Units for the other side come from the encounter table (random picks)
 * or the event table (fixed list), depending on storyFight.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FightScreen extends GameContext2 {
    /**
     * Vertical offset for the background while a shake runs; drawScreen switches it between 4 and
     * 0 on each frame.
     */
    public int shakeOffset;
    /**
     * Number of frames the current shake has run; drawScreen sets it back to 0 when the shake
     * ends.
     */
    public int shakeCount;
    /**
     * Screen mode. 0 is the command bar, 1 runs restoreState, 2 is the skill list, 3 runs
     * resetState, 4 is the item grid and 5 is the wait message. 6 and 8 confirm a skill or an
     * item, and 7 and 9 are their refusal dialogs.
     */
    public int state;
    /**
     * Highlighted skill row. It stays within 0..5 and wraps at both ends, matching the six rows
     * drawSkillMenu draws.
     */
    public int itemIndex;
    public StoryData fightData;
    /**
     * One label per command entry, indexed by menuIndex. drawBattleStatus shows the label for
     * entry 4 in red and the others in white.
     */
    public String[] menuLabels;
    /**
     * Horizontal slide of the status panel. It starts at minus the head image's width and rises by
     * 30 per frame until it is 0. Input handlers act only when it is exactly 0.
     */
    public int slideOffset;
    public TextRenderer textRenderer;
    /**
     * One row per hero classId, holding the clip width and height used when drawing that class's
     * head image.
     */
    public int[][] headSizes;
    /**
     * Inset of the blinking cursor rectangle. It steps through 0, 1, 2, 1, 0 and then holds 0 for
     * one extra frame, driven by blinkDirection.
     */
    public byte blinkPhase;
    /**
     * Selected command entry. It wraps within 0..3 normally and within 0..4 when
     * GameConfig.isCompact is set. It is reset to 2 by reset and on the first status draw.
     */
    public int menuIndex;
    /**
     * Vertical bob of the selected command frame. It swings between -2 and 2 one pixel per frame,
     * driven by bobDirection.
     */
    public int bobOffset;
    public Image topBarImage;
    public Image wordImage1;
    /**
     * Strip of five equal-width frames placed side by side; drawFrameImage shows one of them,
     * chosen by menuIndex.
     */
    public Image wordStripImage;
    public Image barImage;
    /**
     * Horizontal strip of 22-pixel-wide cells, one per classId, used for the small heads in the
     * side rows.
     */
    public Image headIconImage;
    public Image headImage;
    /**
     * Vertical strip of 13-pixel-high cells; a hero's statusRow picks the cell.
     */
    public Image flagImage;
    public Image uiWordImage;
    public Image numberImage3;
    public Image numberImage2;
    public Image moneyIcon;
    public Image wordsImage;
    public Image skillIconImage;
    public Image wordsImage1;
    public Dialog dialog;
    public Image bottomBarImage;
    public Cursor gridCursor;
    /**
     * Top of the 44-pixel status panel, placed just above the label strip at the bottom, which is
     * one font height plus 2 tall. Example: screen height 320 and font height 16 give 320 - 44 -
     * 18 = 258.
     */
    public int panelY = GameConfig.screenHeight - 44 - (GameConfig.font.getHeight() + 2);
    /**
     * Frame counter for the flash overlay, 0..8; it wraps to 0 after reaching 9.
     */
    public byte flashPhase;
    public boolean blinkDirection;
    public boolean bobDirection;

    /**
     * Loads every fixed image once, here. headImage is the exception: drawBattleStatus loads it
     * lazily so that it matches the current player's class.
     */
    public FightScreen(GameScreen canvas) {
        super(canvas);
        int[] headSize0 = new int[] { 134, 194 };
        int[] headSize2 = new int[] { 135, 204 };
        int[] headSize3 = new int[] { 131, 196 };
        // Rows are ordered by classId, so headSizes[classId] must exist for every class that can
        // be the current player; this holds classes 0 to 3.
        this.headSizes = new int[][] { headSize0, { 123, 184 }, headSize2, headSize3 };
        this.menuLabels = new String[] { "<C\u1eeda H\u00e0ng>", "<D\u00f9ng k\u0129 n\u0103ng>", "<T\u1ea5n c\u00f4ng>",
                "<D\u00f9ng thu\u1ed1c>", "<Di\u1ec7t H\u1ed3n C\u1eedu Thi\u00ean>" };
        this.state = 0;
        this.topBarImage = StringPool.loadImage("/fight/ui1");
        this.bottomBarImage = StringPool.loadImage("/fight/ui2");
        this.wordImage1 = StringPool.loadImage("/fight/word1");
        this.wordStripImage = StringPool.loadImage("/fight/word2");
        this.barImage = StringPool.loadImage("/fight/t");
        this.headIconImage = StringPool.loadImage("/fight/he");
        this.flagImage = StringPool.loadImage("/fight/fj");
        this.uiWordImage = StringPool.loadImage("/ui/word");
        this.numberImage3 = StringPool.loadImage("/ui/num3");
        this.numberImage2 = StringPool.loadImage("/ui/num2");
        this.moneyIcon = StringPool.loadImage("/ui/mon");
        this.wordsImage = StringPool.loadImage("/ui/words");
        this.skillIconImage = StringPool.loadImage("/ui/sicon");
        this.wordsImage1 = StringPool.loadImage("/ui/words1");
        this.textRenderer = new TextRenderer('/', '+', '#');
        this.dialog = new Dialog();
        this.gridCursor = new Cursor(GameConfig.originX + 36, GameConfig.originY + 64, 7, 4);
    }

    /**
     * Draws the skill list for the current player's class. It also resolves state 6 (confirming
     * the highlighted skill) and state 7 (the refusal dialog), so these states take effect during
     * drawing rather than during input.
     */
    private void drawSkillMenu(Graphics graphics, int left, int top) {
        int classId = this.heroes[playerIndex].classId;
        Background.drawBackdrop(graphics);
        StringPool.drawText(graphics, "<K\u1ef9 n\u0103ng>", GameConfig.originX + 153, GameConfig.originY + 17, 17,
                16777215, 0);
        // The panel is drawn with true before the rows and again with false at the end of the
        // list, so that second layer lies over the rows and the cursor.
        Background.drawPanel(graphics, left + 55, top + 64, 123, 131, true);

        // Six translucent rows with a 21-pixel pitch. This pitch matches the itemIndex range 0..5
        // and the cursor's y formula below.
        for (int row = 0; row < 6; ++row) {
            StringPool.fillTranslucentRect(graphics, left + 58, top + 67 + row * 21, 117, 20, 1811939328);
        }

        Battle.drawSkillList(graphics, classId, this.wordsImage, this.skillIconImage, this.wordsImage1,
                this.numberImage3, left + 58, top + 67);
        // The cursor sits on the highlighted row. Example: itemIndex 3 puts it at top + 67 + 63,
        // the fourth row.
        this.drawBlinkCursor(graphics, left + 58, top + 67 + this.itemIndex * 21, 117, 20);
        Background.drawPanel(graphics, left + 55, top + 64, 123, 131, false);
        Background.drawPanel(graphics, left + 23, top + 198, 194, 96, true);
        Battle.drawSkillCost(graphics, this.wordsImage1, this.numberImage3, classId, this.itemIndex, left + 33,
                top + 207, 5);
        // Title 8 is shown only while the highlighted skill passes canUseSkill for this class.
        if (Battle.canUseSkill(classId, SkillTable.skillTable[classId][this.itemIndex])) {
            Background.drawTitle(graphics, 8);
        }

        Background.drawHint(graphics, 0);
        int skillId;
        int cost;
        // Entered from input in state 6. The skill id is looked up from SkillTable by class and
        // row, and the state always leaves 6 within this one frame.
        if (this.state == 6) {
            skillId = SkillTable.skillTable[classId][this.itemIndex];
            cost = Battle.getSkillCost(classId, skillId);
            if (Battle.canUseSkill(classId, skillId)) {
                // The check uses getAdjustedCost against the class's current mp. spendCost then
                // receives `cost` as returned by getSkillCost. If mp is too low, state 7 shows the
                // refusal dialog instead.
                if (Battle.getAdjustedCost(skillId, classId, cost) > PartyStats.mps[classId]) {
                    this.state = 7;
                } else {
                    this.spendCost(cost);
                    this.state = 2;
                }
            } else {
                // A skill that fails canUseSkill returns to the list without spending anything.
                this.state = 2;
            }
        } else if (this.state == 7 && this.dialog.updateMessage("N\u1ed9i l\u1ef1c kh\u00f4ng \u0111\u1ee7!", graphics)) {
            this.dialog.dismiss();
            this.state = 2;
        }

    }

    /**
     * Clips to one fifth of the strip's width and shifts the image left by frame widths. Example:
     * a 100-pixel strip with frame 2 clips 20 pixels at x and draws the image at x - 40, so the
     * third frame lands in the clip. The clip is then restored to the full screen.
     */
    private void drawFrameImage(Graphics graphics, int x, int y, int frame) {
        graphics.setClip(x, y, this.wordStripImage.getWidth() / 5, this.wordStripImage.getHeight());
        graphics.drawImage(this.wordStripImage, x - this.wordStripImage.getWidth() / 5 * frame, y, 20);
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Advances blinkPhase once per call, then outlines the area in red, inset by the phase.
     * Starting from 0 going down, the phases run 0, 1, 2, 1, 0, 0, 1, ...
     */
    private void drawBlinkCursor(Graphics graphics, int x, int y, int width, int height) {
        if (this.blinkDirection) {
            ++this.blinkPhase;
            if (this.blinkPhase == 2) {
                this.blinkDirection = false;
            }
        } else {
            if (this.blinkPhase == 0) {
                this.blinkDirection = true;
            } else {
                --this.blinkPhase;
            }
        }

        graphics.setColor(16711680);
        // With width 117 and height 20: phase 0 draws at (x, y-1) with size 116 by 21, and phase 2
        // draws at (x+2, y+1) with size 112 by 17, so the outline shrinks symmetrically.
        graphics.drawRect(this.blinkPhase + x, y - 1 + this.blinkPhase, width - 1 - (this.blinkPhase << 1),
                height + 1 - (this.blinkPhase << 1));
    }

    /**
     * Sizes the unit array with a random count and picks each id independently from ids, so the
     * same id can appear more than once. Only counts 1 to 3 are given units; the positions match
     * createUnits.
     */
    private void createRandomUnits(int[] ids) {
        this.items = new ItemCatalog[StringPool.randomInt(1, 4)];
        if (this.items.length == 1) {
            // ids must not be empty, because it is indexed with a random position between 0 and
            // ids.length.
            this.items[0] = new ItemCatalog(this, ids[StringPool.randomInt(0, ids.length)], 55, 230);
        } else if (this.items.length == 2) {
            this.items[0] = new ItemCatalog(this, ids[StringPool.randomInt(0, ids.length)], 55, 200);
            this.items[1] = new ItemCatalog(this, ids[StringPool.randomInt(0, ids.length)], 55, 270);
        } else if (this.items.length == 3) {
            this.items[0] = new ItemCatalog(this, ids[StringPool.randomInt(0, ids.length)], 35, 195);
            this.items[1] = new ItemCatalog(this, ids[StringPool.randomInt(0, ids.length)], 65, 235);
            this.items[2] = new ItemCatalog(this, ids[StringPool.randomInt(0, ids.length)], 35, 280);
        }

    }

    /**
     * Draws the top image at (x, y), then three tiles side by side directly below it; y is the
     * shake offset from drawScreen.
     */
    private void drawBackground(Graphics graphics, int x, int y) {
        graphics.drawImage(this.backgroundTop, x, y, 20);

        for (int tile = 0; tile < 3; ++tile) {
            graphics.drawImage(this.backgroundTile, this.backgroundTile.getWidth() * tile + x,
                    this.backgroundTop.getHeight() + y, 20);
        }

    }

    /**
     * Builds one unit per id, in order, on the left side: one unit is centred, two are stacked,
     * and three form a zigzag with the middle one further right. The branches cover only arrays of
     * length 1 to 3; other lengths leave every slot null.
     */
    private void createUnits(int[] ids) {
        this.items = new ItemCatalog[ids.length];
        if (this.items.length == 1) {
            this.items[0] = new ItemCatalog(this, ids[0], 55, 230);
        } else if (this.items.length == 2) {
            this.items[0] = new ItemCatalog(this, ids[0], 55, 200);
            this.items[1] = new ItemCatalog(this, ids[1], 55, 270);
        } else if (this.items.length == 3) {
            this.items[0] = new ItemCatalog(this, ids[0], 35, 195);
            this.items[1] = new ItemCatalog(this, ids[1], 65, 235);
            this.items[2] = new ItemCatalog(this, ids[2], 35, 280);
        }

    }

    /**
     * Pointer version of onMainKey. Right and left hit areas step menuIndex with wraparound over 4
     * entries, or over 5 when isCompact is set; the fire area opens the selected entry.
     */
    private void onMainPointer(int x, int y) {
        if (StringPool.hitTest(x, y, GameConfig.touchRight, true)) {
            if (!GameConfig.isCompact) {
                ++this.menuIndex;
                if (this.menuIndex > 3) {
                    this.menuIndex = 0;
                }
            } else {
                ++this.menuIndex;
                if (this.menuIndex > 4) {
                    this.menuIndex = 0;
                }
            }
        } else if (StringPool.hitTest(x, y, GameConfig.touchLeft, true)) {
            if (!GameConfig.isCompact) {
                --this.menuIndex;
                if (this.menuIndex < 0) {
                    this.menuIndex = 3;
                }
            } else {
                --this.menuIndex;
                if (this.menuIndex < 0) {
                    this.menuIndex = 4;
                }
            }
        } else if (StringPool.hitTest(x, y, GameConfig.touchFire, true)) {
            // Entry n becomes state n + 1: entry 0 runs restoreState, 1 the skills, 2 resetState,
            // 3 the items and 4 the wait message. Since menuIndex reaches 4 only in compact mode,
            // state 5 is reachable only there.
            this.state = this.menuIndex + 1;
        }

    }

    /**
     * The cursor gets the pointer first, so a tap can move the selection before being checked as a
     * confirm. Confirming sets state 8 only when the bag's id list is non-empty, which is what
     * drawItemMenu relies on to read a valid item.
     */
    private void onItemPointer(int x, int y) {
        this.gridCursor.onPointer(x, y);
        if (StringPool.hitTest(x, y, GameConfig.touchSoftLeft, true)
                || StringPool.hitTest(x, y, GameConfig.touchFire, true)) {
            if (Bag.slots[0].size() != 0) {
                this.state = 8;
            }
        } else if (StringPool.hitTest(x, y, GameConfig.touchBackArea, true)) {
            this.state = 0;
        }

    }

    /**
     * Pointer version of onActionKey: down and up move itemIndex with wraparound over 0..5,
     * confirm sets state 6, and the back area returns to the command bar.
     */
    private void onActionPointer(int x, int y) {
        if (StringPool.hitTest(x, y, GameConfig.touchDown, true)) {
            ++this.itemIndex;
            if (this.itemIndex > 5) {
                this.itemIndex = 0;
            }
        } else if (StringPool.hitTest(x, y, GameConfig.touchUp, true)) {
            --this.itemIndex;
            if (this.itemIndex < 0) {
                this.itemIndex = 5;
            }
        } else if (StringPool.hitTest(x, y, GameConfig.touchSoftLeft, true)
                || StringPool.hitTest(x, y, GameConfig.touchFire, true)) {
            this.state = 6;
        } else if (StringPool.hitTest(x, y, GameConfig.touchBackArea, true)) {
            this.state = 0;
        }

    }

    /**
     * Right or 6 and left or 4 step menuIndex exactly as onMainPointer does; fire, 5 or the left
     * soft key opens the entry through state = menuIndex + 1.
     */
    private void onMainKey(int key) {
        if (key == GameConfig.keyRight || key == GameConfig.keyNum6) {
            if (!GameConfig.isCompact) {
                ++this.menuIndex;
                if (this.menuIndex > 3) {
                    this.menuIndex = 0;
                }
            } else {
                ++this.menuIndex;
                if (this.menuIndex > 4) {
                    this.menuIndex = 0;
                }
            }
        } else if (key == GameConfig.keyLeft || key == GameConfig.keyNum4) {
            if (!GameConfig.isCompact) {
                --this.menuIndex;
                if (this.menuIndex < 0) {
                    this.menuIndex = 3;
                }
            } else {
                --this.menuIndex;
                if (this.menuIndex < 0) {
                    this.menuIndex = 4;
                }
            }
        } else if (key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft) {
            this.state = this.menuIndex + 1;
        }

    }

    private void onDialogPointer(int x, int y) {
        // Dialog input is dropped while GameScreen.locked is set. drawWaitMessage skips the
        // dialog in that case.
        if (!GameScreen.locked) {
            this.dialog.onPointer(x, y);
        }

    }

    /**
     * Updates the bob, draws the status panel and label strip, then overlays the selected command
     * frame. In state 5 it also runs the wait message on top.
     */
    private void drawMainMenu(Graphics graphics) {
        if (this.bobDirection) {
            ++this.bobOffset;
            if (this.bobOffset == 2) {
                this.bobDirection = false;
            }
        } else {
            --this.bobOffset;
            if (this.bobOffset == -2) {
                this.bobDirection = true;
            }
        }

        this.drawBattleStatus(graphics);
        if (!GameConfig.isCompact) {
            // The frame moves 18 pixels per entry with the panel's slide and the bob. Example:
            // entry 2 in non-compact mode sits at x 58, in compact mode at x 47.
            this.drawFrameImage(graphics, this.menuIndex * 18 + 22,
                    this.panelY + 7 - this.slideOffset + this.bobOffset, this.menuIndex);
        } else {
            this.drawFrameImage(graphics, this.menuIndex * 18 + 11,
                    this.panelY + 7 - this.slideOffset + this.bobOffset, this.menuIndex);
        }

        if (this.state == 5) {
            this.drawWaitMessage(graphics);
        }

    }

    /**
     * The cursor handles the key first. Back returns to the command bar; confirm keys set state 8
     * only when the bag has items.
     */
    private void onItemKey(int key) {
        this.gridCursor.onKey(key);
        if (key == GameConfig.keyBack) {
            this.state = 0;
        } else if (key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft) {
            if (Bag.slots[0].size() != 0) {
                this.state = 8;
            }
        }

    }

    /**
     * Draws the item grid and the selected item's details and gold. It also resolves state 8
     * (using the item) and state 9 (the refusal dialog).
     */
    private void drawItemMenu(Graphics graphics) {
        Background.drawBackdrop(graphics);
        StringPool.drawText(graphics, "<D\u01b0\u1ee3c ph\u1ea9m>", GameConfig.originX + 153, GameConfig.originY + 17,
                17, 16777215, 0);
        Background.drawPanel(graphics, GameConfig.originX + 23, GameConfig.originY + 163, 194, 131, true);
        StringPool.fillTranslucentRect(graphics, GameConfig.originX + 23 + 3, GameConfig.originY + 163 + 3, 188, 21,
                1677721600);
        this.gridCursor.draw(graphics);
        this.gridCursor.drawSelection(graphics);
        this.gridCursor.drawFrame(graphics);
        int itemId = 0;
        if (Bag.slots[0].size() != 0) {
            // Bag.slots[0] holds item ids and Bag.slots[1] the matching counts, as elements whose
            // text is parsed as integers. Both are read at the grid cursor's index, so the two
            // lists must stay aligned.
            itemId = Integer.parseInt(Bag.slots[0].elementAt(this.gridCursor.index).toString());
            int itemCount = Integer.parseInt(Bag.slots[1].elementAt(this.gridCursor.index).toString());
            Bag.drawItem(graphics, GameConfig.originX + 30, GameConfig.originY + 167, this.uiWordImage,
                    this.numberImage3, itemId, itemCount);
        } else {
            // With an empty bag, itemId stays 0 and a red notice is drawn in place of the item
            // details.
            StringPool.drawText(graphics, "<T\u00fai d\u01b0\u1ee3c hi\u1ec7n \u0111ang tr\u1ed1ng>",
                    GameConfig.screenWidth >> 1, GameConfig.originY + 210, 17, 16711680, 0);
        }

        Background.drawPanel(graphics, GameConfig.originX + 23, GameConfig.originY + 163, 194, 131, false);
        // extraY shifts the gold line along with the layout below the panel.
        graphics.drawImage(this.moneyIcon, GameConfig.originX + 66, GameConfig.originY + 293 + GameConfig.extraY, 20);
        StringPool.drawNumber(this.numberImage2, graphics, PartyStats.gold, GameConfig.originX + 118,
                GameConfig.originY + 302 + GameConfig.extraY, 7, 10, true, false, 0);
        Background.drawTitle(graphics, 8);
        Background.drawHint(graphics, 0);
        // State 8 comes only from confirming with a non-empty bag, so itemId here was read from
        // the bag in this same frame.
        if (this.state == 8) {
            // The last registry entry cannot be used in battle
            if (itemId != ItemRegistry.entries.length - 1) {
                this.useItem(itemId);
                // After use, or after the refusal dialog, the screen goes back to the grid in
                // state 4 rather than to the command bar.
                this.state = 4;
            } else {
                this.state = 9;
            }
        } else if (this.state == 9
                && this.dialog.updateMessage("Hi\u1ec7n t\u1ea1i kh\u00f4ng th\u1ec3 s\u1eed d\u1ee5ng!", graphics)) {
            this.dialog.dismiss();
            this.state = 4;
        }

    }

    /**
     * Down or 8 and up or 2 move itemIndex with wraparound over 0..5. The left soft key, 5 or fire
     * confirm with state 6. Of the remaining keys, only back has an effect, returning to state 0.
     */
    private void onActionKey(int key) {
        if (key == GameConfig.keyDown || key == GameConfig.keyNum8) {
            ++this.itemIndex;
            if (this.itemIndex > 5) {
                this.itemIndex = 0;
            }
        } else if (key == GameConfig.keyUp || key == GameConfig.keyNum2) {
            --this.itemIndex;
            if (this.itemIndex < 0) {
                this.itemIndex = 5;
            }
        } else if (key != GameConfig.keySoftLeft && key != GameConfig.keyNum5 && key != GameConfig.keyFire) {
            if (key == GameConfig.keyBack) {
                this.state = 0;
            }
        } else {
            this.state = 6;
        }

    }

    /**
     * Shown for menu entry 4 (state 5). When GameScreen.locked is set, no message is shown:
     * event 7 is triggered and the main menu resumes at once.
     */
    private void drawWaitMessage(Graphics graphics) {
        if (!GameScreen.locked) {
            if (this.dialog.updateMessage("Th\u1eddi c\u01a1 ch\u01b0a \u0111\u1ebfn, ch\u01b0a th\u1ec3 s\u1eed d\u1ee5ng!", graphics)) {
                this.dialog.dismiss();
                this.state = 0;
            }
        } else {
            GameScreen.playEffect(7, GameScreen.effectLevel, GameScreen.effectLevel, false);
            this.state = 0;
        }

    }

    /**
     * Key counterpart of onDialogPointer, with the same GameScreen.locked rule.
     */
    private void onDialogKey(int key) {
        if (!GameScreen.locked) {
            this.dialog.onKey(key);
        }

    }

    /**
     * Draws the current player's head and bottom panel (HP and MP numbers and bars, plus a status
     * flag), then one side row for each other visible hero. It also advances the slide-in, so it
     * must run once per frame for the panel to settle and for input to be accepted.
     */
    private void drawBattleStatus(Graphics graphics) {
        // On the first call after construction or reset, the head image is loaded for the player's
        // class and nothing is drawn for the head this frame. The slide then starts from the
        // image's full width off screen, and the command selection returns to entry 2.
        if (this.headImage == null) {
            this.menuIndex = 2;
            this.headImage = StringPool
                    .loadImage(new StringBuffer().append("/head/").append(this.heroes[playerIndex].classId).toString());
            this.slideOffset = -this.headImage.getWidth();
            this.initHeadLayout();
        } else {
            // The head is clipped to the class's headSizes entry and anchored to the bottom of the
            // screen.
            graphics.setClip(this.slideOffset, GameConfig.screenHeight - this.headImage.getHeight(),
                    this.headSizes[this.heroes[playerIndex].classId][0],
                    this.headSizes[this.heroes[playerIndex].classId][1]);
            graphics.drawImage(this.headImage, this.slideOffset, GameConfig.screenHeight - this.headImage.getHeight(),
                    20);
            graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }

        // Slide the panel in from the left
        if (this.slideOffset < 0) {
            // Example with a 134-pixel head: the offset starts at -134 and goes -104, -74, -44,
            // -14, then 16 on one frame. The next frame sets it to 0, which re-enables input.
            this.slideOffset += 30;
        } else {
            this.slideOffset = 0;
        }

        graphics.drawImage(this.topBarImage, 0, this.panelY - this.slideOffset, 20);
        int row;
        if (!GameConfig.isCompact) {
            graphics.setClip(28, this.panelY + 13 - this.slideOffset, 70, this.wordImage1.getHeight());
            graphics.drawImage(this.wordImage1, 28, this.panelY + 13 - this.slideOffset, 20);
            graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        } else {
            graphics.drawImage(this.wordImage1, 17, this.panelY + 13 - this.slideOffset, 20);
        }

        graphics.setColor(0);
        // A black strip 222 pixels wide along the bottom holds the selected command's label,
        // centred at x 120.
        graphics.fillRect(11,
                GameConfig.screenHeight - GameConfig.font.getHeight() - 2 - this.slideOffset, 222,
                GameConfig.font.getHeight() + 2);
        if (this.menuIndex == 4) {
            graphics.setColor(16711680);
        } else {
            graphics.setColor(16777215);
        }

        graphics.drawString(this.menuLabels[this.menuIndex], 120, GameConfig.screenHeight
                - GameConfig.font.getHeight() - 2 - this.slideOffset + 1, 17);
        row = 0;

        int index;
        // Heroes whose classId equals the current player's fill the bottom panel. Every other hero
        // that is not hidden takes the next side row.
        for (index = 0; index < heroes.length; ++index) {
            if (this.heroes[index].classId == this.heroes[playerIndex].classId) {
                StringPool.drawNumber(this.numberImage1, graphics, PartyStats.hps[this.heroes[playerIndex].classId],
                        178, this.panelY + 19 - this.slideOffset, 6, 7, false, false, 0);
                StringPool.drawNumber(this.numberImage1, graphics,
                        PartyStats.getMaxHp(this.heroes[playerIndex].classId), 189,
                        this.panelY + 19 - this.slideOffset, 6, 7, true, false, 0);
                StringPool.drawNumber(this.numberImage1, graphics, PartyStats.mps[this.heroes[playerIndex].classId],
                        178, this.panelY + 19 - this.slideOffset + 11, 6, 7, false, false, 0);
                StringPool.drawNumber(this.numberImage1, graphics,
                        PartyStats.getMaxMp(this.heroes[playerIndex].classId), 189,
                        this.panelY + 19 - this.slideOffset + 11, 6, 7, true, false, 0);
                // Bar length is hp / (maxHp / 63) pixels, out of 63. Example: hp 315 of 630 gives
                // 315 / 10 = 31. Because of integer division, a maximum below 63 gives a zero
                // divisor, so maxima are expected to be at least 63.
                graphics.setClip(155, this.panelY + 26 - this.slideOffset,
                        PartyStats.hps[this.heroes[playerIndex].classId]
                                / (PartyStats.getMaxHp(this.heroes[playerIndex].classId) / 63),
                        2);
                graphics.drawImage(this.barImage, 155, this.panelY + 26 - this.slideOffset, 20);
                graphics.setClip(155, this.panelY + 26 - this.slideOffset + 11,
                        PartyStats.mps[this.heroes[playerIndex].classId]
                                / (PartyStats.getMaxMp(this.heroes[playerIndex].classId) / 63),
                        2);
                // The MP clip starts 11 pixels lower, but the image is drawn only 9 lower. This
                // shows rows 2–3 of barImage for MP, where the HP clip shows rows 0–1.
                graphics.drawImage(this.barImage, 155, this.panelY + 26 - this.slideOffset + 11 - 2, 20);
                if (this.heroes[playerIndex].statusType != 0) {
                    // A non-zero statusType shows one 13-pixel cell of flagImage; statusRow 2, for
                    // example, shifts the image up by 26 pixels.
                    graphics.setClip(129, this.panelY - this.slideOffset - 1, 13, 13);
                    graphics.drawImage(this.flagImage, 129,
                            this.panelY - this.slideOffset - 1
                                    - this.heroes[playerIndex].statusRow * 13,
                            20);
                    graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                }
            } else {
                if (!this.heroes[index].hidden) {
                    // Side rows are 35 pixels apart below the top margin. Example: with font
                    // height 16 they sit at y 26, 61 and 96.
                    int rowY = GameConfig.font.getHeight() + 10 + row * 35;
                    graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                    int panelX = GameConfig.screenWidth - this.bottomBarImage.getWidth();
                    graphics.drawImage(this.bottomBarImage, panelX - this.slideOffset, rowY, 20);
                    graphics.setClip(panelX + 4 - this.slideOffset, rowY - 3, 22, 31);
                    // Shifting by classId * 22 places that class's head cell inside the 22 by 31
                    // clip.
                    graphics.drawImage(this.headIconImage,
                            panelX + 4 - this.heroes[index].classId * 22 - this.slideOffset, rowY - 3, 20);
                    StringPool.drawNumber(this.numberImage1, graphics,
                            PartyStats.hps[this.heroes[index].classId], panelX + 52 - this.slideOffset, rowY + 5, 6, 7,
                            false, false, 0);
                    StringPool.drawNumber(this.numberImage1, graphics,
                            PartyStats.getMaxHp(this.heroes[index].classId), panelX + 52 + 11 - this.slideOffset,
                            rowY + 5, 6, 7, true, false, 0);
                    StringPool.drawNumber(this.numberImage1, graphics,
                            PartyStats.mps[this.heroes[index].classId], panelX + 52 - this.slideOffset, rowY + 5 + 11,
                            6, 7, false, false, 0);
                    StringPool.drawNumber(this.numberImage1, graphics,
                            PartyStats.getMaxMp(this.heroes[index].classId), panelX + 52 + 11 - this.slideOffset,
                            rowY + 5 + 11, 6, 7, true, false, 0);
                    graphics.setClip(panelX + 29 - this.slideOffset, rowY + 12,
                            PartyStats.hps[this.heroes[index].classId]
                                    / (PartyStats.getMaxHp(this.heroes[index].classId) / 63), 2);
                    graphics.drawImage(this.barImage, panelX + 29 - this.slideOffset, rowY + 12, 20);
                    graphics.setClip(panelX + 29 - this.slideOffset, rowY + 12 + 11,
                            PartyStats.mps[this.heroes[index].classId]
                                    / (PartyStats.getMaxMp(this.heroes[index].classId) / 63), 2);
                    graphics.drawImage(this.barImage, panelX + 29 - this.slideOffset, rowY + 12 + 11 - 2, 20);
                    // The row advances only for drawn heroes, so hidden heroes and the current
                    // player leave no gap.
                    ++row;
                    if (this.heroes[index].statusType != 0) {
                        graphics.setClip(panelX - this.slideOffset - 13, rowY + 10, 13, 13);
                        graphics.drawImage(this.flagImage, panelX - this.slideOffset - 13,
                                rowY + 10 - this.heroes[index].statusRow * 13, 20);
                        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                    }
                }
            }
        }

        // Leaves the clip at full screen for whatever is drawn after the panel.
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // Fills the screen red, white and black in turn, three frames each
    private void drawFlashBackground(Graphics graphics) {
        if (this.flashPhase >= 0 && this.flashPhase < 3) {
            graphics.setColor(16711680);
        }

        if (this.flashPhase >= 3 && this.flashPhase < 6) {
            graphics.setColor(16777215);
        }

        if (this.flashPhase >= 6 && this.flashPhase < 9) {
            graphics.setColor(0);
        }

        graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        ++this.flashPhase;
        // One cycle takes nine frames, after which the colours repeat until flashActive is cleared
        // elsewhere.
        if (this.flashPhase == 9) {
            this.flashPhase = 0;
        }

    }

    /**
     * Runs for command entry 2. It clears the target, restarts the action at step 1, moves the
     * actor back to its home position and drops any effect, then returns to the command bar.
     */
    private void resetState() {
        currentTarget = null;
        actionStep = 1;
        moveX = homeX;
        moveY = homeY;
        actionFinished = false;
        if (actionEffect != null) {
            actionEffect = null;
        }

        this.state = 0;
    }

    /**
     * Runs for command entry 0. It puts GameConfig.screenState and GameScreen.currentScreen back
     * to their defaults and returns this screen to state 0.
     */
    private void restoreState() {
        GameConfig.screenState = GameConfig.defaultScreenState;
        GameScreen.currentScreen = GameScreen.defaultScreen;
        this.state = 0;
    }

    /**
     * Finds the encounter-table row whose first column equals getAreaId() and returns the rest of
     * that row; if no row matches, row 0 is used.
     */
    private int[] getAreaEnemyIds() {
        int row = 0;

        int index;
        for (index = 0; index < StoryData.getEncounterTable().length; ++index) {
            if (this.getAreaId() == StoryData.getEncounterTable()[index][0]) {
                row = index;
                break;
            }
        }

        // Example: a matching row {5, 12, 14, 20} yields {12, 14, 20}. A row holding only the key
        // yields an empty array, which createRandomUnits cannot pick from.
        int[] ids = new int[StoryData.getEncounterTable()[row].length - 1];

        for (index = 0; index < ids.length; ++index) {
            ids[index] = StoryData.getEncounterTable()[row][index + 1];
        }

        return ids;
    }

    /**
     * Same lookup as getAreaEnemyIds, on the event table keyed by GameState.progress. With no match it
     * falls back to row 0.
     */
    private int[] getEventEnemyIds() {
        int row = 0;

        int index;
        for (index = 0; index < StoryData.getEventTable().length; ++index) {
            if (GameState.progress == StoryData.getEventTable()[index][0]) {
                row = index;
                break;
            }
        }

        int[] ids = new int[StoryData.getEventTable()[row].length - 1];

        for (index = 0; index < ids.length; ++index) {
            ids[index] = StoryData.getEventTable()[row][index + 1];
        }

        return ids;
    }

    @Override
    public final void initStrings() {
        this.fightData = new StoryData();
        this.setStrings("Th\u1eafng b\u1ea1i l\u00e0 chuy\u1ec7n th\u01b0\u1eddng trong ch\u1ed1n v\u00f5 l\u00e2m, \u0111\u1ea1i hi\u1ec7p h\u00e3y l\u00e0m l\u1ea1i t\u1eeb \u0111\u1ea7u nh\u00e9~",
                new String[] { "\u0110\u00e0o tho\u00e1t th\u00e0nh c\u00f4ng!", "\u0110\u00e0o tho\u00e1t th\u1ea5t b\u1ea1i!", "null" },
                new String[] { "Kinh nghi\u1ec7m:", "H\u1ed3n l\u1ef1c:", "B\u1ea1c:", "Thu \u0111\u01b0\u1ee3c" },
                new String[] { "null", "null" }, new String[] { "null", "N\u1ed9i l\u1ef1c kh\u00f4ng \u0111\u1ee7!" },
                new String[] { "\u0110ang h\u00e0nh \u0111\u1ed9ng", "Ch\u1ecdn m\u1ee5c ti\u00eau", "T\u1ea5n c\u00f4ng",
                        "Ph\u1ea3n k\u00edch", "Ph\u1ea3n k\u00edch tr\u01b0\u1edbc", "<Th\u1eafng l\u1ee3i>", "<Th\u1ea5t b\u1ea1i>" },
                new String[] { "Th\u0103ng c\u1ea5p", "C\u1ea5p" }, "Li\u00ean k\u00edch");
    }

    @Override
    public final void onPointerPressed(int x, int y) {
        // Pointer input is dropped while the panel slides and in states 6 and 8, which the next
        // draw resolves. States 1 and 3 also fall to the default case, because drawState handles
        // them.
        if (this.slideOffset == 0 && this.state != 6 && this.state != 8) {
            switch (this.state) {
            case 0:
                this.onMainPointer(x, y);
                break;
            case 2:
                this.onActionPointer(x, y);
                break;
            case 4:
                this.onItemPointer(x, y);
                break;
            case 5:
                this.onDialogPointer(x, y);
                break;
            case 7:
            case 9:
                // Both refusal dialogs take input directly; unlike state 5, they ignore
                // GameScreen.locked.
                this.dialog.onPointer(x, y);
                break;
            default:
                break;
            }

        }
    }

    @Override
    public final void drawScreen(Graphics graphics) {
        // Screen shake alternates the background between offset 4 and 0
        if (this.shakeCountActive) {
            // A shake lasts five frames: the count runs 0 to 4, and on the frame where the
            // previous value exceeds 3 it ends. The background meanwhile alternates offsets 4, 0,
            // 4, 0, 4.
            int previousCount = this.shakeCount;
            ++this.shakeCount;
            if (previousCount > 3) {
                this.shakeCount = 0;
                this.shakeCountActive = false;
            }

            if (this.shakeOffset == 0) {
                this.shakeOffset = 4;
                this.drawBackground(graphics, 0, this.shakeOffset);
            } else {
                this.shakeOffset = 0;
                this.drawBackground(graphics, 0, -this.shakeOffset);
            }
        } else {
            this.drawBackground(graphics, 0, 0);
        }

        // The flash fills the whole screen, so while active it hides the background drawn just
        // before it.
        if (this.flashActive) {
            this.drawFlashBackground(graphics);
        }

    }

    @Override
    public final int getBackgroundId() {
        // The background follows the current area through StoryData.
        return StoryData.getBackgroundId(this.getAreaId());
    }

    @Override
    public final void initUnits() {
        this.heroes = new Hero[world.party.size()];
        if (this.heroes.length == 1) {
            this.heroes[0] = new Hero(this, world.party.first, 200, 230);
        } else if (this.heroes.length == 2) {
            this.heroes[0] = new Hero(this, world.party.first, 200, 200);
            this.heroes[1] = new Hero(this, world.party.second, 200, 270);
        } else if (this.heroes.length == 3) {
            this.heroes[0] = new Hero(this, world.party.first, 185, 235);
            this.heroes[1] = new Hero(this, world.party.second, 215, 275);
            this.heroes[2] = new Hero(this, world.party.third, 215, 195);
        }

    }

    @Override
    public final void drawState(Graphics graphics) {
        // States without their own draw code (1 and 3) are carried out here on the next frame, and
        // both end in state 0.
        switch (this.state) {
        case 0:
        case 5:
            this.drawMainMenu(graphics);
            break;
        case 1:
            this.restoreState();
            break;
        case 2:
        case 6:
        case 7:
            this.drawSkillMenu(graphics, GameConfig.originX, GameConfig.originY);
            break;
        case 3:
            this.resetState();
            break;
        case 4:
        case 8:
        case 9:
            this.drawItemMenu(graphics);
        }

    }

    @Override
    public final String getMusicKey() {
        String key;
        // storyFight selects which of the two music keys is used.
        if (storyFight) {
            key = "bszd";
        } else {
            key = "puzd";
        }

        return key;
    }

    @Override
    public final void onKeyPressed(int key) {
        // Same gating as onPointerPressed. Case 0 falls into the default break, so it ends after
        // onMainKey like the other cases.
        if (this.slideOffset == 0 && this.state != 6 && this.state != 8) {
            switch (this.state) {
            case 0:
                this.onMainKey(key);
            default:
                break;
            case 2:
                this.onActionKey(key);
                break;
            case 4:
                this.onItemKey(key);
                break;
            case 5:
                this.onDialogKey(key);
                break;
            case 7:
            case 9:
                this.dialog.onKey(key);
            }

        }
    }

    @Override
    public final int[] getEnemyIds() {
        // Returns the event ids straight from StoryData; loadUnits builds its lists through
        // getEventEnemyIds and getAreaEnemyIds instead.
        return StoryData.getEventIds();
    }

    @Override
    public final boolean isSpecialFight() {
        // True when GameState.progress equals any listed final event id. The loop scans the whole
        // list even after a match, which gives the same result.
        boolean special = false;

        for (int index = 0; index < StoryData.getFinalEventIds().length; ++index) {
            if (GameState.progress == StoryData.getFinalEventIds()[index]) {
                special = true;
            }
        }

        return special;
    }

    @Override
    public final void releaseResources() {
        int index;
        if (this.headSizes != null) {
            for (index = 0; index < this.headSizes.length; ++index) {
                this.headSizes[index] = null;
            }

            this.headSizes = null;
        }

        if (this.menuLabels != null) {
            for (index = 0; index < this.menuLabels.length; ++index) {
                this.menuLabels[index] = null;
            }

            this.menuLabels = null;
        }

        if (this.textRenderer != null) {
            this.textRenderer = null;
        }

        if (this.dialog != null) {
            this.dialog = null;
        }

        if (this.gridCursor != null) {
            // The grid cursor is disposed before its reference is dropped.
            this.gridCursor.dispose();
            this.gridCursor = null;
        }

        if (this.topBarImage != null) {
            this.topBarImage = null;
        }

        if (this.bottomBarImage != null) {
            this.bottomBarImage = null;
        }

        if (this.wordImage1 != null) {
            this.wordImage1 = null;
        }

        if (this.wordStripImage != null) {
            this.wordStripImage = null;
        }

        if (this.barImage != null) {
            this.barImage = null;
        }

        if (this.headIconImage != null) {
            this.headIconImage = null;
        }

        if (this.headImage != null) {
            this.headImage = null;
        }

        if (this.flagImage != null) {
            this.flagImage = null;
        }

        if (this.uiWordImage != null) {
            this.uiWordImage = null;
        }

        if (this.numberImage3 != null) {
            this.numberImage3 = null;
        }

        if (this.numberImage2 != null) {
            this.numberImage2 = null;
        }

        if (this.moneyIcon != null) {
            this.moneyIcon = null;
        }

        if (this.wordsImage != null) {
            this.wordsImage = null;
        }

        if (this.skillIconImage != null) {
            this.skillIconImage = null;
        }

        if (this.wordsImage1 != null) {
            this.wordsImage1 = null;
        }

        if (this.fightData != null) {
            this.fightData = null;
        }

    }

    @Override
    public final void loadUnits() {
        // With storyFight set, the fixed enemy list for the current event is used. Otherwise
        // enemies are drawn at random from the area's encounter row.
        if (storyFight) {
            this.createUnits(this.getEventEnemyIds());
        } else {
            this.createRandomUnits(this.getAreaEnemyIds());
        }

    }

    @Override
    public final void setupGrid() {
        // Fourteen rows, each holding its own index 0 to 13.
        this.initActionTable(new int[][] { { 0 }, { 1 }, { 2 }, { 3 }, { 4 }, { 5 }, { 6 }, { 7 }, { 8 }, { 9 },
                { 10 }, { 11 }, { 12 }, { 13 } });
    }

    @Override
    public final void reset() {
        this.gridCursor.reset();
        this.itemIndex = 0;
        this.menuIndex = 2;
        if (this.headImage != null) {
            this.headImage = null;
        }

        this.state = 0;
    }

    @Override
    public final void loadData() {
        // The opening lines, shown before the first turn, and the taunt shown on a defeat.
        if (StoryData.getDialogues() != null) {
            this.setOpening(StoryData.getDialogues());
        }

        if (StoryData.getEndDialogues() != null) {
            this.setDefeatTaunt(StoryData.getEndDialogues());
        }

    }
}
