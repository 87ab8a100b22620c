/*
 * Lays out a small location map for a map number: the constructor writes a two-line legend, then
 * picks one of seven layouts. Each layout passes init parallel arrays with one entry per location:
 * a name, a grid position, a location number, the dialogue keys tied to it and a direction list,
 * plus two sizes. Unlisted map numbers skip init, leaving only the legend set.
 */
package unnamed;

public final class WorldMapScreen
extends SelectionMenu {

    public WorldMapScreen(GameScreen game, int mapId) {
        super(game, mapId);
        titleLines[0] = "Màu vàng: đích đến";
        titleLines[1] = "Màu đỏ: Vị trí hiện tại";
        // Map 25 shares the sixth layout with 20 and 21 and sits between them in that layout's
        // number list.
        switch (mapId) {
            case 1: 
            case 2: 
            case 3: {
                this.initStage1();
                return;
            }
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: {
                this.initStage2();
                return;
            }
            case 10: 
            case 11: 
            case 12: 
            case 13: {
                this.initStage3();
                return;
            }
            case 14: 
            case 15: 
            case 16: {
                this.initStage4();
                return;
            }
            case 17: 
            case 18: 
            case 19: {
                this.initStage5();
                return;
            }
            case 20: 
            case 21: 
            case 25: {
                this.initStage6();
                return;
            }
            case 22: 
            case 23: 
            case 24: {
                this.initStage7();
                return;
            }
        }
    }

    private void initStage1() {
        // The last two arguments are one more than the largest x and y among the positions: here x
        // is always 0 and y reaches 3, giving 1 and 4. Every layout ends with a map entry numbered
        // -1.
        super.init(new String[]{"Lạc Mã Lâm", "Tịch Lâm", "Ẩm mã khê", "Bản Đồ"}, new int[][]{{0, 3}, {0, 2}, {0, 1}, {0, 0}}, new int[]{1, 2, 3, -1}, new int[][]{{2}, {6, 10}, {12, -499}, {16}}, new int[][]{{super.dirUp}, {super.dirUp}, {super.dirUp}, {-1}}, 1, 4);
    }

    private void initStage2() {
        // Key lists reuse GameData's dialogue keys, negative ones such as -200 included; positions
        // here reach (2, 3), giving sizes 3 and 4.
        super.init(new String[]{"Tân An Thành", "Túy Giang Lầu", "Phòng", "Xuân Huy Các", "phòng", "Lý Phủ", "Bản Đồ"}, new int[][]{{1, 2}, {0, 2}, {0, 1}, {1, 1}, {1, 0}, {2, 2}, {1, 3}}, new int[]{4, 5, 6, 7, 8, 9, -1}, new int[][]{{30, 32, 96}, {-1}, {26}, {-1}, {38, 60}, {-200, 64}, {18, 44, 70, 98, 126}}, new int[][]{{super.dirUp, super.dirDown, super.dirRight, super.dirLeft}, {super.dirUp}, {-1}, {super.dirUp}, {-1}, {-1}, {-1}}, 3, 4);
    }

    private void initStage3() {
        // Positions reach (1, 2), so the sizes are 2 and 3; the third location lists dirLeft then
        // dirUp.
        super.init(new String[]{"Thiết Nhạn Sơn Trang", "Nội Đường", "Nội đình", "Thượng phòng", "Bản đồ"}, new int[][]{{0, 1}, {0, 0}, {1, 1}, {1, 0}, {0, 2}}, new int[]{10, 11, 12, 13, -1}, new int[][]{{20}, {-1}, {128}, {120}, {-1}}, new int[][]{{super.dirUp}, {-1}, {super.dirLeft, super.dirUp}, {-1}, {super.dirUp}}, 2, 3);
    }

    private void initStage4() {
        super.init(new String[]{"Thiết Nhạn Sơn Trang", "Toả Kiếm Quật", "Mật thất", "Bản đồ"}, new int[][]{{0, 2}, {0, 1}, {0, 0}, {0, 3}}, new int[]{14, 15, 16, -1}, new int[][]{{48, 52, 88}, {46, 84}, {82}, {-1}}, new int[][]{{super.dirUp}, {super.dirUp}, {-1}, {super.dirUp}}, 1, 4);
    }

    private void initStage5() {
        super.init(new String[]{"Lục Phiến Môn", "Địa Lao tầng 1", "Địa Lao tầng 2",
                                "Bản đồ"}, new int[][]{{0, 2}, {0, 1}, {0, 0}, {0, 3}},
                                new int[]{17, 18, 19, -1},
                                new int[][]{{-1}, {70, 72}, {76}, {-1}},
                                new int[][]{{super.dirUp}, {super.dirUp}, {-1}, {super.dirUp}}, 1, 4);
    }

    private void initStage6() {
        super.init(new String[]{"Kiếm Trủng Sơn", "Đạp Vân Đỉnh", "Chu Tước Lô", "Bản đồ"}, new int[][]{{0, 2}, {0, 1}, {0, 0}, {0, 3}}, new int[]{20, 25, 21, -1}, new int[][]{{100}, {104, -100, -9}, {112, 110}, {-1}}, new int[][]{{super.dirUp}, {-1}, {-1}, {super.dirUp}}, 1, 4);
    }

    private void initStage7() {
        super.init(new String[]{"Lạc Hà Giản", "Cửu Thiên Giới", "Quán Thần Đài", "Bản đồ"}, new int[][]{{0, 2}, {0, 1}, {0, 0}, {0, 3}}, new int[]{22, 23, 24, -1}, new int[][]{{134}, {138}, {-1}, {-1}}, new int[][]{{super.dirUp}, {super.dirUp}, {-1}, {super.dirUp}}, 1, 4);
    }
}
