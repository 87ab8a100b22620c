/*
 * Holds fixed tables built in the constructor: a six-row table of int pairs, two scalar ints, a
 * ten-row table of four ints each, and a list of objective texts keyed by numeric strings. The
 * keys are the same numbers WorldMapScreen lists for each location. clearArrays releases
 * everything by nulling inner rows before the outer references, after which all three table fields
 * read null.
 */
package unnamed;

public final class GameData {
    public int[][] levelStats;
    public int baseTime;
    public int maxGold;
    public int[][] tileData;
    public String[][] dialogues;

    public GameData() {
        int[] row = new int[]{10, 1000};
        int[] row2 = new int[]{15, 1500};
        // Rows 1 and 2 are the arrays held by row and row2, so reassigning row below does not
        // change levelStats[1], which stays {10, 1000}.
        this.levelStats = new int[][]{{1, 1}, row, row2, {20, 2000}, {30, 2500}, {40, 3000}};
        this.baseTime = 350;
        this.maxGold = 2000;
        // row is reused for tileData's last entry {500, 250, 4, 4}; the last two columns are 1 up
        // to index 6, then 2, then 4 here.
        row = new int[]{500, 250, 4, 4};
        this.tileData = new int[][]{{60, 30, 1, 1}, {100, 50, 1, 1}, {160, 80, 1, 1}, {200, 100, 1, 1}, {240, 120, 1, 1}, {300, 150, 1, 1}, {340, 170, 1, 1}, {380, 190, 2, 2}, {420, 210, 2, 2}, row};
        // Each pair is {key, text}, where the key is a decimal string that may be negative; some
        // texts wrap phrases in '+' and '#' while others, such as key 12's, carry the same wording
        // without them.
        String[] goal2 = new String[]{"2", "Đuổi kịp đoàn người của +Thiết Nhạn Sơn Trang#."};
        String[] goal6 = new String[]{"6", "Đuổi kịp đoàn người của +Thiết Nhạn Sơn Trang#."};
        String[] goal12 = new String[]{"12", "Đuổi theo nhóm người của Thiết Nhạn Sơn Trang."};
        String[] goal16 = new String[]{"16", "Đến Tân An Thành"};
        String[] goalNeg499 = new String[]{"-499", "Lên đường đến +Tân An Thành# thôi."};
        String[] goal18 = new String[]{"18", "Tới +Thiết Nhạn Sơn Trang# điều tra."};
        String[] goal20 = new String[]{"20", "Thử dò xét quanh."};
        String[] goal26 = new String[]{"26", "Quay về khách điếm nghỉ ngơi."};
        String[] goal30 = new String[]{"30", "Đuổi theo +Hắc y nhân#!"};
        String[] goal46 = new String[]{"46", "Tiến về +Toả Kiếm Quật#."};
        String[] goal48 = new String[]{"48", "Dẫn +Bách Lý Trích Tinh# rời đi."};
        String[] goal52 = new String[]{"52", "Lập tức thoát khỏi nơi này!"};
        String[] goal60 = new String[]{"60", "Đến +Xuân Huy Các# tìm +Nam Huy Ngọc#."};
        String[] goal64 = new String[]{"64", "Lén vào +Lý phủ# lấy trộm +Triển Nhan Hoa#."};
        String[] goal70 = new String[]{"70", "Tới +Lục Phiến Môn# cứu +Thuỷ Linh Yên#."};
        String[] goal76 = new String[]{"76", "Thâm nhập vào +Địa Lao#."};
        String[] goal82 = new String[]{"82", "Tiến vào Toả Kiếm Quật"};
        String[] goal84 = new String[]{"84", "Nhanh chóng thoát khỏi Toả Kiếm Quật."};
        String[] goal96 = new String[]{"96", "Tới cổng +Tân An Thành# gặp lại +Triệu Hỏa Oanh#."};
        String[] goalNeg100 = new String[]{"-100", "Tìm +Chu Tước Thạch# để phá vỡ +Âm Dương Toả#."};
        String[] goal112 = new String[]{"112", "Dò xét xung quanh"};
        String[] goal120 = new String[]{"120", "dò xét xung quanh"};
        String[] goal126 = new String[]{"126", "Tới Thiết Nhạn Sơn Trang điều tra."};
        String[] goal138 = new String[]{"138", "Tiếp tục thâm nhập, tiến về +Quán Thần Đài#."};
        // Rows are not in numeric key order: -499 follows 16 and -200 follows 60, so a lookup must
        // compare keys rather than rely on position. All 38 keys are distinct, while keys 2 and 6,
        // and 100 and 104, share texts.
        this.dialogues = new String[][]{goal2, goal6, {"10", "Đuổi kịp nhóm người của Thiết Nhạn Sơn Trang"}, goal12, goal16, goalNeg499, goal18, goal20, goal26, goal30, {"32", "Đuổi theo Hắc Y Nhân"}, {"38", "Thăm dò +Xuân Huy Các#."}, {"44", "Tiến Vào Toả Kiếm Quật"}, goal46, goal48, goal52, goal60, {"-200", "Đến Lý Phủ trộm Triển Nhan Hoa."}, goal64, goal70, {"72", "Tiến sâu vào địa lao"}, goal76, goal82, goal84, {"88", "Tiến về +Toả Kiếm Quật#."}, goal96, {"98", "Tiến vào Kiếm Trủng Sơn."}, {"100", "Tiến sâu vào +Kiếm Trủng Sơn#."}, {"104", "Tiến sâu vào +Kiếm Trủng Sơn#."}, {"-9", "Tiến vào +Chu Tước Lô#."}, {"110", "Tiến vào Chu Tước Lô."}, goalNeg100, goal112, goal120, goal126, {"128", "Tiến vào Nội Đình điều tra\u3002"}, {"134", "Lặn sâu vào Lạc Hà Giản"}, goal138};
    }

    /**
     * Each block checks its field for null first, so a second call does nothing; afterwards any
     * reader of levelStats, tileData or dialogues must expect null.
     */
    public final void clearArrays() {
        int i;
        if (this.levelStats != null) {
            i = 0;
            while (true) {
                if (i >= this.levelStats.length) {
                    this.levelStats = null;
                    break;
                }
                this.levelStats[i] = null;
                ++i;
            }
        }
        if (this.tileData != null) {
            i = 0;
            while (true) {
                if (i >= this.tileData.length) {
                    this.tileData = null;
                    break;
                }
                this.tileData[i] = null;
                ++i;
            }
        }
        // dialogues is cleared two levels deep, nulling each string before its row; every row must
        // be non-null here because its length is read.
        if (this.dialogues != null) {
            i = 0;
            do {
                if (i >= this.dialogues.length) {
                    this.dialogues = null;
                    // Returning ends the method, since dialogues is the last table cleared.
                    return;
                }
                int j = 0;
                while (true) {
                    if (j >= this.dialogues[i].length) {
                        this.dialogues[i] = null;
                        break;
                    }
                    this.dialogues[i][j] = null;
                    ++j;
                }
                ++i;
            } while (true);
        }
    }
}
