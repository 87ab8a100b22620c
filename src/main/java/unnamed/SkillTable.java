package unnamed;

/**
 * The skill tables filled by GameDataLoader.
 */
public final class SkillTable {
    /** Hero skills, one row per skill id. */
    public static String[][] skills;
    /** skillTable[hero][slot] is the skill id of that slot. */
    public static int[][] skillTable;
    /** Enemy skills, one row per skill id. */
    public static String[][] enemySkills;
    /** Effect rows. */
    public static int[][] itemGroups;

    public static void setSkills(String[][] rows) {
        skills = rows;
    }

    public static void setSkillGroups(int[][] groups) {
        skillTable = groups;
    }

    public static void setEnemySkills(String[][] rows) {
        enemySkills = rows;
    }

    public static void setItemGroups(int[][] groups) {
        itemGroups = groups;
    }
}
