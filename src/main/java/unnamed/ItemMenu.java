package unnamed;

/**
 * Shows an enemy's entry (name, level, HP left) as the fight's caption while it is the target.
 */
public final class ItemMenu {
    private final BaseMenu entry;

    public ItemMenu(BaseMenu entry) {
        this.entry = entry;
    }

    public void show() {
        entry.context.caption = entry.name + "  C\u1ea5p " + entry.level + "  " + (entry.maxHp - entry.damageTaken)
                + "/" + entry.maxHp;
    }
}
