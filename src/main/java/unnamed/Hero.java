package unnamed;

/**
 * A hero in a fight: its hero id (classId, the PartyStats index), its place and map sprite, the
 * status an enemy skill left on it, and hidden while it is down.
 */
public final class Hero {
    public int classId;
    public int x;
    public int y;
    public Sprite sprite;
    /** Status category 101 to 103, 0 for none; statusRow is its flag. */
    public int statusType;
    public int statusRow;
    /** The hero's turns the status still lasts. */
    public int statusTurns;
    public boolean hidden;

    public Hero(GameContext2 context, int heroId, int x, int y) {
        this.classId = heroId;
        this.x = x;
        this.y = y;
        this.sprite = new Sprite(GameConfig.npcSprites[heroId][0], GameConfig.npcSprites[heroId][1]);
        this.hidden = PartyStats.hps[heroId] <= 0;
    }

    /** Back on its feet with full HP and MP and no status. */
    public void revive() {
        PartyStats.hps[classId] = PartyStats.getMaxHp(classId);
        PartyStats.mps[classId] = PartyStats.getMaxMp(classId);
        hidden = false;
        statusType = 0;
    }
}
