package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The heroes' stats, indexed by hero id 0 to 3, with the party's silver and soul power.
 */
public final class PartyStats {
    public static int[] hps = new int[4];
    public static int[] mps = new int[4];
    public static int[] maxHp = new int[4];
    public static int[] maxMp = new int[4];
    public static int[] attack = new int[4];
    public static int[] defense = new int[4];
    public static int[] agility = new int[4];
    public static int[] levels = new int[4];
    public static int[] exp = new int[4];
    public static int gold;
    public static int soul;
    public static int maxLevel = 60;

    /** Every hero at level 1 with full HP and MP, no silver and no soul power. */
    public static void reset() {
        for (int i = 0; i < 4; i++) {
            levels[i] = 1;
            exp[i] = 0;
            maxHp[i] = hps[i] = 300;
            maxMp[i] = mps[i] = 100;
            attack[i] = 30;
            defense[i] = 10;
            agility[i] = 20;
        }
        gold = 0;
        soul = 0;
    }

    public static int getMaxHp(int hero) {
        return maxHp[hero];
    }

    public static int getMaxMp(int hero) {
        return maxMp[hero];
    }

    public static int getLevel(int hero) {
        return levels[hero];
    }

    /** One level more, with its stat gains and full HP and MP. */
    public static void levelUp(int hero) {
        levels[hero]++;
        maxHp[hero] += 30;
        maxMp[hero] += 10;
        attack[hero] += 3;
        defense[hero] += 2;
        agility[hero] += 1;
        hps[hero] = maxHp[hero];
        mps[hero] = maxMp[hero];
    }

    /** Adds exp; the hero levels up while it reaches level * 100, below maxLevel. True on a level-up. */
    public static boolean addExp(int hero, int amount) {
        exp[hero] += amount;
        boolean up = false;
        while (levels[hero] < maxLevel && exp[hero] >= levels[hero] * 100) {
            levelUp(hero);
            up = true;
        }
        return up;
    }

    /** The per-hero tables a save keeps. */
    private static int[][] savedTables() {
        return new int[][] { hps, mps, maxHp, maxMp, attack, defense, agility, levels, exp };
    }

    public static void save(DataOutputStream out) throws IOException {
        int[][] tables = savedTables();
        for (int t = 0; t < tables.length; t++) {
            for (int i = 0; i < 4; i++) {
                out.writeInt(tables[t][i]);
            }
        }
        out.writeInt(gold);
        out.writeInt(soul);
    }

    public static void load(DataInputStream in) throws IOException {
        int[][] tables = savedTables();
        for (int t = 0; t < tables.length; t++) {
            for (int i = 0; i < 4; i++) {
                tables[t][i] = in.readInt();
            }
        }
        gold = in.readInt();
        soul = in.readInt();
    }
}
