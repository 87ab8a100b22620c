package unnamed;

/**
 * An enemy of a fight, built by type id: loadItems gives its entry (sprite, name, level, skills),
 * setStats its stats. It dies when damageTaken reaches maxHp.
 */
public abstract class BaseMenu {
    public GameContext2 context;
    public int typeId;
    public int level;
    public int attack;
    public int defense;
    public int health;
    public int speed;
    public int accuracy;
    /** Percent chances of dodging a hit and of a double hit. */
    public int evasion = 5;
    public int critical = 5;
    public int reward;
    public int maxHp;
    public int damageTaken;
    public boolean dead;
    public int x;
    public int y;
    public String name;
    /** Enemy skill ids (rows of SkillTable.enemySkills). */
    public int[] skills;
    public Sprite sprite;

    public BaseMenu(GameContext2 context, int typeId, int x, int y) {
        this.context = context;
        this.typeId = typeId;
        this.x = x;
        this.y = y;
        loadItems();
        // A type the catalog gives no entry takes no part.
        dead = maxHp == 0;
    }

    /** The entry: sprite /monster/spriteId, name, level and skills; stats grow with level. */
    public final void addEntry(String spriteId, String name, int level, int[] skills, boolean shown) {
        this.sprite = new Sprite("/monster/" + spriteId + ".sprite", "/monster/" + spriteId + ".png");
        this.name = name;
        this.level = level;
        this.skills = skills;
        setStats(10, 10, 60, 10, 90, -1, -1, 50);
        maxHp = health;
    }

    /** Sets attack, defense, health, speed, accuracy, evasion, critical and reward from a base row. */
    public abstract void setStats(int attack, int defense, int health, int speed, int accuracy, int evasion,
            int critical, int reward);

    public abstract void loadItems();

    public abstract void openMenu();
}
