package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The fight's rules on hero skills (list, cost, required level) and damage.
 */
public final class Battle {
    /** The six skills of hero classId, 21 px apart; those not yet learnt in grey. */
    public static void drawSkillList(Graphics g, int classId, Image words, Image icons, Image words1, Image digits,
            int x, int y) {
        for (int i = 0; i < 6; i++) {
            int skillId = SkillTable.skillTable[classId][i];
            g.setColor(canUseSkill(classId, skillId) ? 0xFFFFFF : 0x808080);
            g.drawString(SkillTable.skills[skillId][1], x + 4, y + i * 21 + 2, Graphics.LEFT | Graphics.TOP);
        }
    }

    /** The name, MP cost and required level of the skill in slot index. */
    public static void drawSkillCost(Graphics g, Image words1, Image digits, int classId, int index, int x, int y,
            int gap) {
        int skillId = SkillTable.skillTable[classId][index];
        int lineH = GameConfig.font.getHeight() + gap;
        int anchor = Graphics.LEFT | Graphics.TOP;
        StringPool.drawText(g, SkillTable.skills[skillId][1], x, y, anchor, 0xFFCC00, 0);
        StringPool.drawText(g, "N\u1ed9i l\u1ef1c " + getSkillCost(classId, skillId), x, y + lineH, anchor,
                0xFFFFFF, 0);
        StringPool.drawText(g, "C\u1ea5p " + requiredLevel(skillId), x, y + 2 * lineH, anchor,
                canUseSkill(classId, skillId) ? 0xFFFFFF : 0xFF0000, 0);
    }

    /** True when the hero's level reaches the skill's required level. */
    public static boolean canUseSkill(int classId, int skillId) {
        return PartyStats.getLevel(classId) >= requiredLevel(skillId);
    }

    /** The skill's MP cost: the third value of its "/scope/power/cost/" field. */
    public static int getSkillCost(int classId, int skillId) {
        return Integer.parseInt(Sprite.split(SkillTable.skills[skillId][2], '/')[2]);
    }

    public static int getAdjustedCost(int skillId, int classId, int cost) {
        return cost;
    }

    private static int requiredLevel(int skillId) {
        String[] row = SkillTable.skills[skillId];
        return Integer.parseInt(row[row[0].equals(StringPool.get(1)) ? 5 : 4]);
    }

    /**
     * attack * power / 100 - defense, at least 1; doubled at the critical chance, 0 at the evasion
     * chance (percent).
     */
    public static int damage(int attack, int power, int defense, int critical, int evasion) {
        if (StringPool.randomInt(0, 100) < evasion) {
            return 0;
        }
        int damage = Math.max(1, attack * power / 100 - defense);
        return StringPool.randomInt(0, 100) < critical ? damage * 2 : damage;
    }
}
