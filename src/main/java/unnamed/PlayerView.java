package unnamed;

/**
 * The party as the play view shows it: slot i holds the sprite of party slot i + 1.
 */
public final class PlayerView {
    public PlayerSlot[] slots = { new PlayerSlot(), new PlayerSlot(), new PlayerSlot() };

    public final void update(Party party) {
        slots[0].actor = party.member1;
        slots[1].actor = party.member2;
        slots[2].actor = party.member3;
    }
}
