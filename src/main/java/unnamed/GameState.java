package unnamed;

/**
 * The story counter and the cutscene to play.
 */
public final class GameState {
    /** Story counter: scene ids are odd, story battles and goals even. */
    public static int progress;
    public static int sceneId;

    /** True when ids holds the story counter. */
    public static boolean checkFlags(int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == progress) {
                return true;
            }
        }
        return false;
    }
}
