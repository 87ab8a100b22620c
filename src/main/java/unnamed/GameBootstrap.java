/*
 * Sets up a new game by writing a fixed set of values into static GameConfig fields (and two
 * EntityData fields), then constructs a GameScreen. initGame sets the version string and sound
 * defaults, then runs nine private static helpers in a fixed order. The helpers supply layout
 * numbers, palette arrays, store names, NPC, sprite, hitbox and frame tables, and the Vietnamese
 * pause, service, chest and shop texts. GameScreen is constructed only after every one of those
 * writes has run.
 */
package unnamed;

/**
 * Initialises game assets and GameConfig state.
 */
public final class GameBootstrap {

    /**
     * Each call rewrites the same static values and constructs another GameScreen, so a second
     * call repeats the whole setup.
     */
    public final void initGame() {
        GameConfig.setVersion("N73");

        // Sound starts on while music and the FPS display start off, and these are set before any
        // table helper runs.
        GameConfig.soundOn = true;
        GameConfig.musicOn = false;
        GameConfig.showFps = false;
        initTables();
        initPauseTexts();
        initServiceTexts();
        initNpcData();
        initSpriteData();
        initHitboxData();
        initFrameData();
        initChestTexts();
        initShopTexts();

        // Start level and screen tile sizes are written after every helper and just before
        // GameScreen is constructed.
        GameConfig.startLevel = 9;
        GameConfig.screenTileW = 32;
        GameConfig.screenTileH = 45;
        new GameScreen();
    }

    /**
     * Sets two EntityData fields and the GameConfig layout integers, two store names and two
     * colour arrays, each passed as a fresh array literal.
     */
    private static void initTables() {
        EntityData.initMode = 1;
        EntityData.initValue = 65;
        GameConfig.marginSize = 4;
        GameConfig.spacing = 3;
        GameConfig.offset = 0;
        GameConfig.lineHeight = 16;
        GameConfig.barHeight = 45;
        GameConfig.recordStoreName = "dsrms";
        GameConfig.settingsStoreName = "dssms";
        GameConfig.setPalette(new int[] { 2727557, 8975313, 4840118, -1945141403 });
        GameConfig.setAccentColors(new int[] { 16777215, 0, 538412, 16777215, 2759706 });
    }

    private static void initPauseTexts() {
        // Tạm dừng
        GameConfig.setPauseMessages(new String[] { "<Tạm dừng>", "<Trò chơi hiện đang tạm dừng>", "Nhấn phím bất kỳ" });
    }

    private static void initServiceTexts() {
        // Dịch vụ
        GameConfig.setServiceMenu("<Dịch vụ>", "Hiện không có dịch vụ.",
                new String[][] { { "5", "x2 kinh nghiệm" }, { "0", "Đổi lấy ngân lượng" },
                                { "1", "*Chu Tước Thạch*" }, { "6", "Tăng 5 Level" }, { "2", "Tường Thiên Dực" } });
    }

    /**
     * The four path pairs, the four names and the last int table each hold four entries. The five
     * box tables before them hold two rows of four ints each, and 21 is passed as a lone int
     * between them.
     */
    private static void initNpcData() {
        GameConfig.setNpcData(
                new int[][] { {-8, -16, 16, 5}, {-8, -16, 16, 5} },
                new int[][] { {-8, 3, 16, 5}, {-8, 3, 16, 5} },
                new int[][] { {-13, -11, 5, 14}, {-13, -11, 5, 14} },
                new int[][] { {8, -11, 5, 14}, {8, -11, 5, 14} },
                new int[][] { {-9, -7, 18, 7}, {-9, -40, 18, 40} },
                new String[][] { {"/npc/101.sprite", "/npc/101.png"}, {"/npc/103.sprite", "/npc/103.png"},
                                 {"/npc/100.sprite", "/npc/100.png"}, {"/npc/102.sprite", "/npc/102.png"} },
                new String[] { "Lục Vân Khinh", "Thủy Linh Yên", "Bách Lý Trích Tinh", "Triệu Hoả Oanh" },
                21,
                new int[][] { {3, -1,-1,-1,-1}, {3, -1,-1,-1,-1}, {3, -1,-1,-1,-1}, {3, -1,-1,-1,-1} }
        );
        // The facing and the -1 target index are written after setNpcData returns.
        GameConfig.npcFacing = 2;
        GameConfig.npcTargetIndex = -1;
    }

    private static void initSpriteData() {
        // Passes four rows of nine ints. The third value is negative in every row and the last
        // value is 4 in every row.
        GameConfig.setSpriteSizes(new int[][]{
            {134, 194, -79, 41, 55, 41, 38, 48, 4},
            {123, 184, -69, 40, 54, 40, 41, 46, 4},
            {135, 204, -79, 52, 56, 52, 39, 51, 4},
            {131, 196, -70, 43, 61, 43, 42, 49, 4}
        });
    }

    private static void initHitboxData() {
        // Passes six int arrays: five of length four and a final one of length five.
        GameConfig.setHitboxData(new int[]{3, 19, 10, 3}, new int[]{3, 29, 10, 3}
        , new int[]{0, 22, 3, 7}, new int[]{13, 22, 3, 7}
        , new int[]{0, 17, 16, 15}, new int[]{16, 32, 4, 80, 80});
    }

    private static void initFrameData() {
        // Passes five int arrays of lengths 3, 7, 2, 3 and 3, followed by three plain ints: 100,
        // 10 and 200.
        GameConfig.setFrameData(
            new int[]{16, 32, 3},
            new int[]{24, 48, 3, 0, 19, 24, 24},
            new int[]{-5, -23},
            new int[]{22, 40, 2},
            new int[]{18, 21, 3},
            100, 10, 200
        );
    }

    private static void initChestTexts() {
        // Rương
        GameConfig.setChestData(
            new int[]{32, 30, 0, 14, 32, 18}, new int[]{0, -20},
            new int[]{32, 26, 0, 14, 24, 10}, new int[]{0, -20},
            new int[]{7, 7, 3, 10, 3},
            new String[]{"Rương đã mở.", "Nhận được", "Rương báu", "Rương báu nhưng vip hơn", "Túi đầy rồi, vứt bớt rác đê!"}
        );
    }

    private static void initShopTexts() {
        // Cửa hàng
        GameConfig.totalLabel = "Tổng";
        // Passes four string arrays holding 5, 19, 3 and 5 entries. totalLabel is assigned
        // directly on the field rather than through this call.
        GameConfig.setShopTexts(
            new String[]{"Hợp thành", "Mua", "Bán", "Trở về", "Kiểm tra"},
            new String[]{"Quảng cáo tàu khựa", "Hồi phục toàn bộ", "Lưu Game", "Tăng cấp",
                "Được", "Không", "Cấp", "Lên cấp cần", "Có muốn thăng cấp?", 
                "Không cần hồi phục.", "Dưới lvl 10 miễn phí.", "Hồi phục toàn đội cần:", 
                "Có muôn hồi phục bằng bạc?", "Hồi phục toàn đội thành công!", 
                "Không đủ bạc -cheat đê-!", "Lưu thành công!", "Thăng đến", 
                "Đã đạt cấp tối đa!", "Đã đạt cấp cao nhất!"},
            new String[]{"(∩_∩)Mua thành công!", "Túi đầy rồi, mua không được!", "Bạc không đủ -Cheat đê-!"},
            new String[]{"<Bán đồ>", "<trống>", "<trống>", "<Chọn loại vật phẩm>", "(∩_∩)Bán thành công!"}
        );
    }
}
