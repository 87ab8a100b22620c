package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The battle engine under FightScreen: the start of a fight, its opening lines, rounds of turns by
 * agility, the heroes' attacks, skills and items, the enemies' turns, and the end with its rewards
 * or the defeat. The fight ends itself through world.changeState.
 */
public abstract class GameContext2 {
    /** Phases: the opening lines, the turns, the defeat taunt, the result, done. */
    static final int OPENING = 0;
    static final int TURNS = 1;
    static final int TAUNT = 2;
    static final int RESULT = 3;
    static final int DONE = 4;

    public GameScreen world;
    public Hero[] heroes;
    public BaseMenu[] items;
    /** The hero whose turn it is. */
    public int playerIndex;
    /** The place of the acting unit in the round's order. */
    public int turn;
    public boolean over;
    public boolean won;
    /** The revive service was offered in this fight. */
    boolean reviveOffered;
    public Image backgroundTop;
    public Image backgroundTile;
    public Image numberImage1;
    public boolean shakeCountActive;
    public boolean flashActive;
    /** A story fight; ItemCatalog reads firstStage while the enemies are built. */
    public boolean storyFight;
    public boolean firstStage;
    public boolean actionFinished;
    /** The unit the action goes to: a Hero or a BaseMenu. */
    public Object currentTarget;
    /** The skill row in use. */
    public String[] actionEffect;
    /** 0 command, 1 target choice, 2 moving to the target, 3 the hit, 4 moving back, 5 a skill's flash. */
    public int actionStep;
    public int moveX;
    public int moveY;
    public int homeX;
    public int homeY;
    /** The line under the label: the target's entry or the skill in use. */
    public String caption;

    String defeatText;
    String[] rewardTexts;
    String[] labels;
    String[] levelTexts;
    int[][] actionTable;
    String[][] opening;
    String[][] taunt;
    /** The living units of this round, fastest first: hero i as i, enemy i as -1 - i. */
    int[] order;
    int actor;
    int phase;
    private int line;
    private int wait;
    private int flashFrames;
    private String resultTitle;
    private String resultText;
    /** Numbers rising over the units: {x, y, value, frames left, colour}. */
    private final Vector popups = new Vector();
    private final Dialog box = new Dialog();
    private final TextRenderer renderer = new TextRenderer('/', '+', '#');

    public GameContext2(GameScreen world) {
        this.world = world;
        this.numberImage1 = StringPool.loadImage("/ui/num1");
    }

    /** A new fight, ready to run: a story fight (the event's enemies) when story is set. */
    public final void start(boolean story) {
        storyFight = firstStage = story;
        initStrings();
        setupGrid();
        initUnits();
        loadUnits();
        loadData();
        backgroundTop = StringPool.loadImage("/fight/top" + getBackgroundId());
        backgroundTile = StringPool.loadImage("/fight/tile" + getBackgroundId());
        world.audio.play(getMusicKey(), true);
        phase = opening == null ? TURNS : OPENING;
        actionFinished = true;
    }

    /** One frame of the fight. */
    public void frame(Graphics g) {
        if (over && phase == TURNS) {
            end();
        }
        drawScreen(g);
        if (flashActive && ++flashFrames == 9) {
            flashActive = false;
            flashFrames = 0;
        }
        drawUnits(g);
        if (phase == OPENING || phase == TAUNT) {
            String[][] rows = phase == OPENING ? opening : taunt;
            if (box.dismissed) {
                box.dismiss();
                line++;
            }
            if (line < rows.length) {
                Dialog.drawBox(g, renderer, rows[line][1], rows[line][0]);
            } else {
                phase = phase == OPENING ? TURNS : RESULT;
            }
        } else if (phase == TURNS) {
            act(g);
        } else if (phase == RESULT) {
            if (box.dismissed) {
                finish();
            } else {
                Dialog.drawBox(g, renderer, resultText, resultTitle);
            }
        }
    }

    public void keyPressed(int key) {
        if (phase != TURNS) {
            box.onKey(key);
        } else if (actor >= 0 && !actionFinished && actionStep == 0) {
            onKeyPressed(key);
        } else if (actor >= 0 && actionStep == 1) {
            onTargetKey(key);
        }
    }

    public void pointerPressed(int x, int y) {
        if (phase != TURNS) {
            box.onPointer(x, y);
        } else if (actor >= 0 && !actionFinished && actionStep == 0) {
            onPointerPressed(x, y);
        } else if (actor >= 0 && actionStep == 1) {
            for (int i = 0; i < items.length; i++) {
                Sprite s = items[i].sprite;
                if (!items[i].dead && StringPool.hitTestArea(x, y, new int[] { s.x, s.y - s.frameHeight,
                        s.frameWidth, s.frameHeight })) {
                    currentTarget = items[i];
                    onTargetKey(GameConfig.keyFire);
                    return;
                }
            }
            if (StringPool.hitTestArea(x, y, GameConfig.touchBackArea)) {
                onTargetKey(GameConfig.keyBack);
            }
        }
    }

    /** The acting unit's turn, one frame of it; a new turn when the last one is finished. */
    private void act(Graphics g) {
        if (actionFinished) {
            checkEnd();
            if (over && !won && !reviveOffered) {
                // A fallen party is offered the revive service once; paid, runAction wins the fight.
                reviveOffered = true;
                GameScreen.playEffect(4, GameScreen.effectLevel, GameScreen.effectLevel, false);
            }
            if (over) {
                return;
            }
            nextTurn();
        }
        if (actionStep == 0) {
            drawState(g);
            if (actionStep == 1) {
                int i = 0;
                while (items[i].dead) {
                    i++;
                }
                currentTarget = items[i];
                items[i].openMenu();
            }
            return;
        }
        if (actionStep == 2 || actionStep == 4) {
            int tx = homeX;
            int ty = homeY;
            if (actionStep == 2 && currentTarget instanceof Hero) {
                tx = ((Hero) currentTarget).x - items[-1 - actor].sprite.frameWidth - 4;
                ty = ((Hero) currentTarget).y;
            } else if (actionStep == 2) {
                tx = ((BaseMenu) currentTarget).x + ((BaseMenu) currentTarget).sprite.frameWidth + 4;
                ty = ((BaseMenu) currentTarget).y;
            }
            moveX += Math.max(-24, Math.min(24, tx - moveX));
            moveY += Math.max(-24, Math.min(24, ty - moveY));
            if (moveX == tx && moveY == ty && actionStep == 4) {
                actionFinished = true;
            } else if (moveX == tx && moveY == ty) {
                hit(currentTarget, 100);
                shakeCountActive = true;
                wait = 6;
                actionStep = 3;
            }
        } else if (actionStep == 3 && --wait <= 0) {
            actionStep = 4;
        } else if (actionStep == 5 && !flashActive) {
            useSkill();
            wait = 8;
            actionStep = 3;
        }
        int lineH = GameConfig.font.getHeight() + 2;
        if (actionStep == 1) {
            StringPool.drawText(g, labels[1], GameConfig.screenWidth >> 1, 4, Graphics.HCENTER | Graphics.TOP,
                    0xFFFFFF, 0);
            Sprite s = ((BaseMenu) currentTarget).sprite;
            g.setColor(0xFF0000);
            g.fillTriangle(s.x + s.frameWidth / 2 - 5, s.y - s.frameHeight - 10, s.x + s.frameWidth / 2 + 5,
                    s.y - s.frameHeight - 10, s.x + s.frameWidth / 2, s.y - s.frameHeight - 3);
        }
        if (caption != null) {
            StringPool.drawText(g, caption, GameConfig.screenWidth >> 1, 4 + lineH, Graphics.HCENTER | Graphics.TOP,
                    0xFFCC00, 0);
        }
    }

    /** Starts the next living unit's turn; a new round, ordered by agility, after the last one. */
    private void nextTurn() {
        actionFinished = false;
        currentTarget = null;
        actionEffect = null;
        caption = null;
        do {
            if (order == null || ++turn >= order.length) {
                order = roundOrder();
                turn = 0;
            }
        } while (!alive(order[turn]));
        actor = order[turn];
        if (actor >= 0) {
            Hero hero = heroes[actor];
            if (hero.statusType != 0 && --hero.statusTurns <= 0) {
                hero.statusType = 0;
            }
            playerIndex = actor;
            actionStep = 0;
            reset();
            return;
        }
        BaseMenu enemy = items[-1 - actor];
        homeX = moveX = enemy.x;
        homeY = moveY = enemy.y;
        Vector living = new Vector();
        for (int i = 0; i < heroes.length; i++) {
            if (!heroes[i].hidden) {
                living.addElement(heroes[i]);
            }
        }
        currentTarget = living.elementAt(StringPool.randomInt(0, living.size()));
        if (enemy.skills != null && StringPool.randomInt(0, 2) == 0) {
            actionEffect = SkillTable.enemySkills[enemy.skills[StringPool.randomInt(0, enemy.skills.length)]];
            cast();
        } else {
            actionStep = 2;
        }
    }

    /** The living units, fastest first (agility for heroes, speed for enemies); heroes first on a tie. */
    int[] roundOrder() {
        int[] units = new int[heroes.length + items.length];
        int n = 0;
        for (int i = 0; i < units.length; i++) {
            int unit = i < heroes.length ? i : heroes.length - 1 - i;
            if (alive(unit)) {
                int k = n++;
                while (k > 0 && speed(units[k - 1]) < speed(unit)) {
                    units[k] = units[k - 1];
                    k--;
                }
                units[k] = unit;
            }
        }
        int[] living = new int[n];
        System.arraycopy(units, 0, living, 0, n);
        return living;
    }

    private boolean alive(int unit) {
        return unit >= 0 ? !heroes[unit].hidden : !items[-1 - unit].dead;
    }

    private int speed(int unit) {
        return unit >= 0 ? PartyStats.agility[heroes[unit].classId] : items[-1 - unit].speed;
    }

    /** Left and right choose among the living enemies, fire attacks, back returns to the menu. */
    private void onTargetKey(int key) {
        int step = 0;
        if (key == GameConfig.keyLeft || key == GameConfig.keyUp || key == GameConfig.keyNum4
                || key == GameConfig.keyNum2) {
            step = items.length - 1;
        } else if (key == GameConfig.keyRight || key == GameConfig.keyDown || key == GameConfig.keyNum6
                || key == GameConfig.keyNum8) {
            step = 1;
        } else if (key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft) {
            caption = null;
            actionStep = 2;
        } else if (key == GameConfig.keyBack) {
            caption = null;
            currentTarget = null;
            actionStep = 0;
        }
        if (step != 0) {
            int i = 0;
            while (items[i] != currentTarget) {
                i++;
            }
            do {
                i = (i + step) % items.length;
            } while (items[i].dead);
            currentTarget = items[i];
            items[i].openMenu();
        }
    }

    private void cast() {
        caption = actionEffect[1];
        flashActive = true;
        flashFrames = 0;
        actionStep = 5;
    }

    /** The skill in use hits (or heals) up to its scope of living units, the target first. */
    private void useSkill() {
        String[] row = actionEffect;
        boolean heal = row[0].equals(StringPool.get(4));
        boolean onHeroes = heal || actor < 0;
        int scope;
        int power;
        if (actor >= 0) {
            String[] values = Sprite.split(row[2], '/');
            scope = Integer.parseInt(values[0]);
            power = Integer.parseInt(values[1]);
        } else {
            scope = Integer.parseInt(row[3]);
            power = Integer.parseInt(row[4]);
        }
        Vector targets = new Vector();
        if (currentTarget != null) {
            targets.addElement(currentTarget);
        }
        for (int i = 0; i < (onHeroes ? heroes.length : items.length) && targets.size() < scope; i++) {
            Object unit = onHeroes ? heroes[i] : items[i];
            if (alive(onHeroes ? i : -1 - i) && !targets.contains(unit)) {
                targets.addElement(unit);
            }
        }
        for (int i = 0; i < targets.size(); i++) {
            Object unit = targets.elementAt(i);
            if (heal) {
                int id = ((Hero) unit).classId;
                PartyStats.hps[id] = Math.min(PartyStats.getMaxHp(id), PartyStats.hps[id] + power);
                popup(((Hero) unit).sprite, power, 0x40FF40);
            } else {
                hit(unit, power);
                // An enemy's status skill marks the hero at its chance.
                if (actor < 0 && row[0].equals(StringPool.get(1)) && !((Hero) unit).hidden
                        && StringPool.randomInt(0, 100) < Integer.parseInt(row[5])) {
                    ((Hero) unit).statusType = Integer.parseInt(row[8]);
                    ((Hero) unit).statusTurns = Integer.parseInt(row[9]);
                    ((Hero) unit).statusRow = Integer.parseInt(row[10]);
                }
            }
        }
    }

    /** The acting unit hits target with power percent of its attack. */
    private void hit(Object target, int power) {
        int attack = actor >= 0 ? PartyStats.attack[heroes[actor].classId] : items[-1 - actor].attack;
        int critical = actor >= 0 ? 5 : items[-1 - actor].critical;
        if (target instanceof Hero) {
            Hero hero = (Hero) target;
            int id = hero.classId;
            int damage = Battle.damage(attack, power, PartyStats.defense[id], critical, 5);
            PartyStats.hps[id] = Math.max(0, PartyStats.hps[id] - damage);
            hero.hidden = PartyStats.hps[id] == 0;
            popup(hero.sprite, damage, 0xFF4040);
        } else {
            BaseMenu enemy = (BaseMenu) target;
            int damage = Battle.damage(attack, power, enemy.defense, critical, enemy.evasion);
            enemy.damageTaken = Math.min(enemy.maxHp, enemy.damageTaken + damage);
            enemy.dead = enemy.damageTaken == enemy.maxHp;
            popup(enemy.sprite, damage, 0xFFFFFF);
        }
    }

    private void popup(Sprite s, int value, int colour) {
        popups.addElement(new int[] { s.x + s.frameWidth / 2, s.y - s.frameHeight, value, 12, colour });
    }

    private void drawUnits(Graphics g) {
        for (int i = 0; i < heroes.length; i++) {
            boolean moving = actor == i && actionStep >= 2;
            Sprite s = heroes[i].sprite;
            s.visible = !heroes[i].hidden;
            s.setAction(actionTable[moving ? (actionStep == 4 ? 3 : 2) : 6][0]);
            s.setPosition(moving ? moveX : heroes[i].x, moving ? moveY : heroes[i].y);
            s.draw(g);
        }
        for (int i = 0; i < items.length; i++) {
            boolean moving = actor == -1 - i && actionStep >= 2;
            Sprite s = items[i].sprite;
            if (s != null) {
                s.visible = !items[i].dead;
                s.setPosition(moving ? moveX : items[i].x, moving ? moveY : items[i].y);
                s.nextFrame();
                s.draw(g);
            }
        }
        for (int i = popups.size() - 1; i >= 0; i--) {
            int[] p = (int[]) popups.elementAt(i);
            StringPool.drawText(g, String.valueOf(p[2]), p[0], p[1] - (12 - p[3]) * 2,
                    Graphics.HCENTER | Graphics.BOTTOM, p[4], 0);
            if (--p[3] == 0) {
                popups.removeElementAt(i);
            }
        }
    }

    /** Every enemy dead is a win, every hero down a loss. */
    private void checkEnd() {
        boolean heroLeft = false;
        boolean enemyLeft = false;
        for (int i = 0; i < heroes.length; i++) {
            heroLeft |= !heroes[i].hidden;
        }
        for (int i = 0; i < items.length; i++) {
            enemyLeft |= !items[i].dead;
        }
        if (!heroLeft || !enemyLeft) {
            over = true;
            won = !enemyLeft;
        }
    }

    /** The rewards and level-ups of a win, or the defeat taunt and text. */
    private void end() {
        box.dismiss();
        line = 0;
        caption = null;
        if (!won) {
            resultTitle = labels[6];
            resultText = defeatText;
            phase = taunt != null ? TAUNT : RESULT;
            return;
        }
        int reward = 0;
        for (int i = 0; i < items.length; i++) {
            reward += items[i].reward;
        }
        int exp = world.doubleExp ? reward * 2 : reward;
        PartyStats.gold += reward;
        PartyStats.soul += reward / 2;
        StringBuffer text = new StringBuffer(rewardTexts[0]).append(' ').append(exp).append('/')
                .append(rewardTexts[1]).append(' ').append(reward / 2).append('/').append(rewardTexts[2])
                .append(' ').append(reward);
        for (int i = 0; i < heroes.length; i++) {
            int id = heroes[i].classId;
            if (PartyStats.addExp(id, exp)) {
                text.append('/').append(GameConfig.npcNames[id]).append(' ').append(levelTexts[0]).append(", ")
                        .append(levelTexts[1]).append(' ').append(PartyStats.getLevel(id));
            }
        }
        resultTitle = labels[5];
        resultText = text.toString();
        phase = RESULT;
    }

    /**
     * Back to play after a win or a special fight's loss (a story fight moves the story on; a
     * fallen hero gets up with 1 HP), else to the title.
     */
    private void finish() {
        phase = DONE;
        releaseResources();
        world.audio.stop();
        world.changeState = true;
        if (won || isSpecialFight()) {
            if (storyFight) {
                GameState.progress++;
            }
            for (int i = 0; i < heroes.length; i++) {
                PartyStats.hps[heroes[i].classId] = Math.max(1, PartyStats.hps[heroes[i].classId]);
            }
            world.nextState = world.playState;
        } else {
            world.nextState = world.menuState;
        }
    }

    public int getAreaId() {
        return world.play.mapId;
    }

    public void setStrings(String defeat, String[] escapeTexts, String[] rewards, String[] unused, String[] mpTexts,
            String[] actionLabels, String[] levelUp, String comboText) {
        defeatText = defeat;
        rewardTexts = rewards;
        labels = actionLabels;
        levelTexts = levelUp;
    }

    /** The opening lines {speaker, line, side}, shown before the first turn. */
    public void setOpening(String[][] rows) {
        opening = rows;
    }

    /** The enemy's lines shown on a defeat. */
    public void setDefeatTaunt(String[][] rows) {
        taunt = rows;
    }

    /** Uses the chosen skill of the hero: its MP, then its flash and hits. */
    public void spendCost(int cost) {
        int id = heroes[playerIndex].classId;
        PartyStats.mps[id] -= cost;
        actionEffect = SkillTable.skills[SkillTable.skillTable[id][((FightScreen) this).itemIndex]];
        if (actionEffect[0].equals(StringPool.get(4))) {
            currentTarget = heroes[playerIndex];
        }
        cast();
    }

    /** Takes one item from the bag: HP (effect 1) or MP (effect 2) for the hero; the turn ends. */
    public void useItem(int itemId) {
        String[] row = ItemRegistry.entries[itemId];
        int amount = Integer.parseInt(Sprite.split(row[2], '/')[0]);
        Hero hero = heroes[playerIndex];
        int id = hero.classId;
        Bag.removeItem(StringPool.get(itemId));
        if (row[3].equals(StringPool.get(1))) {
            PartyStats.hps[id] = Math.min(PartyStats.getMaxHp(id), PartyStats.hps[id] + amount);
            popup(hero.sprite, amount, 0x40FF40);
        } else if (row[3].equals(StringPool.get(2))) {
            PartyStats.mps[id] = Math.min(PartyStats.getMaxMp(id), PartyStats.mps[id] + amount);
            popup(hero.sprite, amount, 0x4080FF);
        }
        actionFinished = true;
    }

    /** The hero whose portrait shows: its place is the home of its moves. */
    public void initHeadLayout() {
        homeX = moveX = heroes[playerIndex].x;
        homeY = moveY = heroes[playerIndex].y;
    }

    /** Row i gives the sprite action of a hero's pose i (6 standing, 2 moving out, 3 back). */
    public void initActionTable(int[][] table) {
        actionTable = table;
    }

    public abstract void initStrings();

    public abstract void onPointerPressed(int x, int y);

    public abstract void drawScreen(Graphics g);

    public abstract int getBackgroundId();

    public abstract void initUnits();

    public abstract void drawState(Graphics g);

    public abstract String getMusicKey();

    public abstract void onKeyPressed(int key);

    public abstract int[] getEnemyIds();

    public abstract boolean isSpecialFight();

    public abstract void releaseResources();

    public abstract void loadUnits();

    public abstract void setupGrid();

    public abstract void reset();

    public abstract void loadData();
}
