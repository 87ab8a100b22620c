/*
 * Builds a shop list from a shop number, which picks both a title from five labels and one of ten
 * item lists before setItems receives the pair.
 */
package unnamed;

public final class ShopScreen
extends ListScreen {
    public ShopScreen(GameScreen game, int shopId) {
        super(game);
        // For example, shop 1 keeps label 1; shop 2 shows label 4 when game.isVip and 3 otherwise;
        // shops 3 to 8 use 3, shop 9 uses 2, and any other number falls to 0.
        int titleIndex = 1;
        // Both lists hold 0 to 9, slot 0 keeping its default zero; they become the lists for shops
        // 1 and 8.
        int[] indexList = new int[10];
        indexList[1] = 1;
        indexList[2] = 2;
        indexList[3] = 3;
        indexList[4] = 4;
        indexList[5] = 5;
        indexList[6] = 6;
        indexList[7] = 7;
        indexList[8] = 8;
        indexList[9] = 9;
        int[] indexList2 = new int[10];
        indexList2[1] = 1;
        indexList2[2] = 2;
        indexList2[3] = 3;
        indexList2[4] = 4;
        indexList2[5] = 5;
        indexList2[6] = 6;
        indexList2[7] = 7;
        indexList2[8] = 8;
        indexList2[9] = 9;
        switch (shopId) {
            case 1: {
                break;
            }
            case 2: {
                titleIndex = game.isVip ? 4 : 3;
                break;
            }
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: {
                titleIndex = 3;
                break;
            }
            case 9: {
                titleIndex = 2;
                break;
            }
            default: {
                titleIndex = 0;
            }
        }
        String[] titles = new String[]{"<Thương nhân>", "<Dược phẩm>", "<Thợ Rèn>", "<Cửa hàng tùy thân>", "<Thần Khí>"};
        // itemLists is indexed by shopId directly, so only 0 to 9 are valid; shop 9 gets the
        // sixteen-entry merge of the lists for shops 3 and 4.
        int[][] itemLists = new int[][]{{10, 11, 12, 13, 14, 15}, indexList, {22, 29, 41, 47, 53, 59, 65}, {17, 24, 30, 36, 42, 48, 54, 60}, {18, 25, 31, 37, 43, 49, 55, 61}, {19, 26, 32, 38, 44, 50, 56, 62}, {20, 27, 33, 39, 45, 51, 57, 63}, {21, 28, 34, 40, 46, 52, 58, 64}, indexList2, {17, 24, 30, 36, 42, 48, 54, 60, 18, 25, 31, 37, 43, 49, 55, 61}};
        super.setItems(titles[titleIndex], itemLists[shopId]);
    }
}
