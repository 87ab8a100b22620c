package unnamed;

/**
 * The party: the hero ids in slots 1 to 3 (-1 when empty) and their sprites. The sprites always
 * exist, so scenes can move a slot before it is filled; member1 is the leader.
 */
public final class Party {
    public int first = -1;
    public int second = -1;
    public int third = -1;
    public Sprite member1;
    public Sprite member2;
    public Sprite member3;
    /** The leader's sprite, the same one as member1. */
    public Sprite leaderAnim;
    /** A scene moves the leader by hand. */
    public boolean manualMove;

    public Party() {
        member1 = leaderAnim = heroSprite(0);
        member2 = heroSprite(0);
        member3 = heroSprite(0);
        member1.visible = member2.visible = member3.visible = false;
    }

    private static Sprite heroSprite(int hero) {
        return new Sprite(GameConfig.npcSprites[hero][0], GameConfig.npcSprites[hero][1]);
    }

    /** The number of filled slots. */
    public final int size() {
        return (first != -1 ? 1 : 0) + (second != -1 ? 1 : 0) + (third != -1 ? 1 : 0);
    }

    /** Puts hero into slot 1, 2 or 3; its sprite takes the place of the old one. */
    public final void assignMember(int slot, int hero) {
        Sprite old = member(slot);
        Sprite s = heroSprite(hero);
        s.setPosition(old.x, old.y);
        s.setAction(old.action);
        s.visible = old.visible;
        if (slot == 1) {
            first = hero;
            member1 = leaderAnim = s;
        } else if (slot == 2) {
            second = hero;
            member2 = s;
        } else {
            third = hero;
            member3 = s;
        }
    }

    /** Empties slot 1, 2 or 3; the other slots keep their places. */
    public final void removeMember(int slot) {
        member(slot).visible = false;
        if (slot == 1) {
            first = -1;
        } else if (slot == 2) {
            second = -1;
        } else {
            third = -1;
        }
    }

    public final Sprite member(int slot) {
        return slot == 1 ? member1 : slot == 2 ? member2 : member3;
    }

    public final void setManualMove(boolean on) {
        manualMove = on;
    }
}
