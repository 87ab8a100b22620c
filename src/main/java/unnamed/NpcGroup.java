package unnamed;

/**
 * The seven actors of a map. Their art is missing, so each is a blank placeholder sprite.
 */
public final class NpcGroup {
    public Sprite[] actors = new Sprite[7];

    public NpcGroup() {
        for (int i = 0; i < actors.length; i++) {
            actors[i] = new Sprite("/npc/100.sprite", "/npc/100.png");
            actors[i].setAction(4);
        }
    }

    public final void setVisible(int i, boolean on) {
        actors[i].visible = on;
    }
}
