package unnamed;

/**
 * Start values set by GameBootstrap.
 */
public final class EntityData {
    public static int initMode;
    public static int initValue;
}
