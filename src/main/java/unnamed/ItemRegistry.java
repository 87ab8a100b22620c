package unnamed;

/**
 * The item table filled by ItemTable: each row of entries with its meta row {colour, category,
 * grade, kind}.
 */
public final class ItemRegistry {
    public static String[][] entries;
    public static int[][] meta;

    public static void register(String[][] items, int[][] itemMeta) {
        entries = items;
        meta = itemMeta;
    }
}
