package unnamed;

/** One party slot as the play view shows it. */
public final class PlayerSlot {
    public Sprite actor;
}
