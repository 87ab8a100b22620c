/*
 * Holds fixed story data as arrays: a background number chosen from an id, encounter rows, event
 * rows with two lists of event ids, and dialogue lines. Each getter builds and returns a new array
 * on every call, so a caller can change its result without affecting later calls. The two dialogue
 * getters take no argument and branch on the shared static GameState.progress, so that value must
 * be set to the current event id before they are called. getEventIds lists the same ids, in the
 * same order, as the first column of getEventTable.
 */
package unnamed;

/**
 * Static story tables: encounter and event rows, the event id lists, and dialogue lines keyed by
 * the event id in GameState.progress.
 */
public final class StoryData {

    /**
     * Returns 1 for ids 15, 18, 19 and 21 and 2 for any other int, negatives included; for example
     * id 19 gives 1 and id 17 gives 2.
     */
    public static int getBackgroundId(int id) {
        // Starts at 2 so that any id with no matching case, and the ids that only break, keep that
        // value.
        int flag = 2;
        switch (id) {
            case 15:
            case 18:
            case 19:
            case 21:
                flag = 1;
                break;
            // Ids 16, 17 and 20 only break, so they get the same result, 2, as an id with no case
            // at all.
            case 16:
            case 17:
            case 20:
                break;
        }
        return flag;
    }

    /**
     * Each row is a leading value followed by three or four more ints; only the row led by 9 has
     * four, so readers must use each row's own length. The leading values are not in ascending
     * order (22 and 23 come before 20 and 21), so a lookup by leading value has to scan every row.
     */
    public static int[][] getEncounterTable() {
        return new int[][]{
                {2, 21, 22, 23},
                {3, 21, 22, 23},
                {7, 24, 25, 26},
                {9, 24, 25, 26, 27},

                {10, 28, 29, 30},
                {12, 28, 29, 30},
                {14, 31, 32, 33},
                {15, 31, 32, 33},

                {18, 34, 35, 36},
                {22, 40, 41, 43},
                {23, 40, 41, 43},
                {20, 37, 38, 39},

                {21, 37, 38, 39}
        };
    }

    /**
     * Each row starts with an event id and is followed by one to three ints, for example {4, 1, 1,
     * 1} has three and {14, 4} has one. Its 21 rows have the same leading ids, in the same order,
     * as getEventIds, so index i in that array names row i here, and adding an event means
     * changing both.
     */
    public static int[][] getEventTable() {
        return new int[][]{
                {4, 1, 1, 1},
                {8, 3, 2, 3},
                {14, 4},

                {22, 5},

                {28, 6},
                {34, 6, 6, 6},
                {50, 8, 8, 8},

                {54, 9},
                {62, 10, 10, 10},

                {74, 11},
                {90, 12, 13},
                {92, 4},

                {102, 15, 14, 15},
                {106, 17, 16, 17},

                {114, 18},
                {122, 12, 13},
                {130, 4},
                {136, 12, 13},

                {142, 19},
                {144, 20},

                {-497, 90}
        };
    }

    /**
     * Holds 21 ids, from 4 up to 144 in ascending order, with -497 last. The same values appear as
     * the case labels of getDialogues and getEndDialogues, so an id added here gets null dialogue
     * until a case is written for it.
     */
    public static int[] getEventIds() {
        return new int[]{4, 8, 14, 22, 28, 34, 50, 54, 62, 74, 90, 92, 102, 106, 114, 122, 130, 136, 142, 144, -497};
    }

    /**
     * Both ids also appear in getEventIds: 122 is in the middle of that list and -497 is its last
     * entry. Neither has a case in getEndDialogues.
     */
    public static int[] getFinalEventIds() {
        return new int[]{122, -497};
    }

    // dialogues

    public static String[][] getDialogues() {
        // Stays null for any GameState.progress not listed below, such as the event ids 8, 22 and
        // 74. Callers must handle null.
        String[][] dialogues = null;

        // Each row is {speaker, line, flag}. The flag is a digit string, "0" or "1" in every row
        // here, so a caller must parse it. Cases hold one to three rows.
        switch (GameState.progress) {
            // -497 is the only negative id. Like 122, the other id in getFinalEventIds, it yields
            // a single row with flag "0".
            case -497:
                dialogues = new String[][]{
                        {"Độc Cô Cầu Bại", "Hoa dại ven đường, ngươi không chọc vào nổi đâu！！！", "0"}
                };
                break;
            case 4:
                dialogues = new String[][]{
                        {"Côn đồ", "Hừ! Cái bộ xương khô như ngươi mà cũng đòi chơi dao chơi kiếm với bọn ta à?", "0"},
                        {"Lục Vân Khinh", "Các ngươi chán sống rồi à！", "1"}
                };
                break;
            case 14:
                dialogues = new String[][]{
                        {"Bách Lý Trích Tinh", "Lão đối thủ, ân oán giữa chúng ta cũng đến lúc phải kết thúc rồi！", "0"},
                        {"Lục Vân Khinh", "Ta cũng có ý đó！", "1"}
                };
                break;
            case 28:
                dialogues = new String[][]{
                        {"Lục Vân Khinh", "Hừ! Tên tiểu tặc từ đâu chui ra, đến mặt mũi cũng không dám lộ！", "1"},
                        {"Hắc Y Nhân", "Hừ, đối phó với ngươi mà còn cần lộ mặt sao? Chỉ để lộ đôi mắt đã là nể mặt ngươi lắm rồi！", "0"}
                };
                break;
            case 34:
                dialogues = new String[][]{
                        {"Hắc Y Nhân", "Lên, phế hắn cho ta！", "0"},
                        {"Lục Vân Khinh", "Chỉ dựa vào đám các ngươi? Còn kém xa lắm！", "1"}
                };
                break;
            case 50:
                dialogues = new String[][]{
                        {"Bộ Đầu", "Lần này các ngươi đừng hòng thoát!！", "0"},
                        {"Bách Lý Trích Tinh", "Cút ngay cho lão tử！", "1"}
                };
                break;
            case 54:
                dialogues = new String[][]{
                        {"Bộ Đầu", "Lục Vân Khinh，đến đây là hết rồi！", "0"},
                        {"Lục Vân Khinh", "Vậy còn phải xem ngươi có bản lĩnh đó hay không！", "1"}
                };
                break;
            case 62:
                dialogues = new String[][]{
                        {"Lục Vân Khinh", "Cút đi! Gia gia đây không rảnh chơi với các ngươi！", "1"},
                        {"Tiêu Sư", "Đừng có mà ngông cuồng！", "0"}
                };
                break;
            // The only case with three rows. The first two rows both carry flag "0", so one flag
            // value can appear on consecutive rows.
            case 90:
                dialogues = new String[][]{
                        {"Đại Hổ", "手下败将，又来找死啊？", "0"},
                        {"Nhị Hổ", "Đại ca, đối phó với loại tép riu này, mỗi người giơ một ngón tay là đủ rồi！", "0"},
                        {"Bách Lý Trích Tinh", "Lão tử không rảnh lắm lời với các ngươi...chịu chết đi!！", "1"}
                };
                break;
            case 92:
                dialogues = new String[][]{
                        {"Lục Vân Khinh", "Đồ vong ân bội nghĩa! Xem chiêu đây！", "1"},
                        {"Bách Lý Trích Tinh", "Lải nhải mãi không thấy mệt à? Muốn đánh thì xông lên đi, ai sợ ai chứ？", "0"}
                };
                break;
            case 102:
                dialogues = new String[][]{
                        {"Thủ Sơn Vệ", "Hai đứa này coi bộ ngon đấy, ngoan ngoãn hầu hạ đại gia một phen, có khi ta lại tha cho mấy đứa.！", "0"},
                        {"Triệu Hoả Oanh", "Vô liêm sỉ! Miệng chó chẳng phun ra được ngà voi！", "1"}
                };
                break;
            case 106:
                dialogues = new String[][]{
                        {"Lục Vân Khinh", "Ta khuyên ngươi tốt nhất đừng ra tay。", "1"},
                        {"Dương Tiêu", "Ngươi không có tư cách quản ta！", "0"}
                };
                break;
            case 114:
                dialogues = new String[][]{
                        {"Hoả Lô Quỷ", "Phàm nhân các ngươi, dám cả gan xông vào thánh địa của thần linh, tội đáng muôn chết！", "0"}
                };
                break;
            // Gives one opening row. getEndDialogues has no case for 122, so it returns null for
            // this id.
            case 122:
                dialogues = new String[][]{
                        {"Đại Hổ", "Tiểu tử, lần này ngươi đừng hòng thoát！", "0"}
                };
                break;
            case 130:
                dialogues = new String[][]{
                        {"Bách Lý Trích Tinh", "Lão đối thủ, lần này ta sẽ tiễn ngươi lên đường！", "0"},
                        {"Lục Vân Khinh", "Hừ, tiểu tử, ngươi ngông cuồng cái rắm gì chứ！", "1"}
                };
                break;
            case 136:
                dialogues = new String[][]{
                        {"Lục Vân Khinh", "Kẻ cản đường...chết！！！", "1"},
                        {"Đại Hổ", "Tiểu tử, đừng có cuồng quá！", "0"}
                };
                break;
            case 142:
                dialogues = new String[][]{
                        {"Hà Tranh", "Không ngờ các ngươi lại có thể đến được đây。", "0"},
                        {"Lục Vân Khinh", "Người tính không bằng trời tính... đỡ chiêu！", "1"}
                };
                break;
            case 144:
                dialogues = new String[][]{
                        {"Bách Lý Trích Tinh", "Lục Vân Khinh, khi xưa còn đấu ngang tay, giờ ta đã lên tiên cảnh. coi như ban ơn, cho ngươi chết nhẹ nhàng!！", "0"}
                };
                break;

        }
        // A new array is built on each call that matches a case, or null when none matches.
        return dialogues;
    }

    /**
     * Returns a new array with one row, flag "0", for the ten ids 54, 62, 90, 102, 106, 114, 130,
     * 136, 142 and 144, and null otherwise. Every id with a case here also has one in
     * getDialogues. Ids 4, 14, 28, 34, 50, 92, 122 and -497 have opening lines but return null
     * here.
     */
    public static String[][] getEndDialogues() {
        String[][] dialogues = null;

        // Reads the same GameState.progress as getDialogues, so the result depends on that value at
        // the time of the call.
        switch (GameState.progress) {
            case 54:
                dialogues = new String[][]{
                        {"Bộ Đầu", "Hừ! Thì ra ‘Đạo Thánh’ cũng chỉ có từng ấy bản lĩnh. Gia còn chưa khởi động xong mà ngươi đã gục rồi. Đúng là vô dụng！", "0"}
                };
                break;
            case 62:
                dialogues = new String[][]{
                        {"Tiêu Sư", "Dám vào Lý phủ trộm đồ? Chán sống rồi à！", "0"}
                };
                break;
            case 90:
                dialogues = new String[][]{
                        {"Đại Hổ", "Ha ha! Tiểu tử, về nhà chui vào lòng mẹ mà khóc đi！", "0"}
                };
                break;
            case 102:
                dialogues = new String[][]{
                        {"Thủ Sơn Vệ", "Hừ, tưởng các ngươi ghê gớm lắm, hóa ra chỉ là một lũ phế vật！", "0"}
                };
                break;
            case 106:
                dialogues = new String[][]{
                        {"Dương Tiêu", "Ha ha ha! Bổn công tử quả nhiên thần công cái thế! Đám hạ tiện các ngươi, muốn báo thù thì đợi kiếp sau đi！", "0"}
                };
                break;
            case 114:
                dialogues = new String[][]{
                        {"Hoả Lô Quỷ", "Hừ! Phàm nhân thì mãi cũng chỉ là phàm nhân, vô dụng đến đáng thương！", "0"}
                };
                break;
            case 130:
                dialogues = new String[][]{
                        {"Bách Lý Trích Tinh", "Mới vậy mà đã chịu không nổi? Lục Vân Khinh, mẹ kiếp ngươi còn là đàn ông không hả？", "0"}
                };
                break;
            case 136:
                dialogues = new String[][]{
                        {"Đại Hổ", "Phì! Với chút bản lĩnh cỏn con đó mà cũng bày đặt mạnh miệng！", "0"}
                };
                break;
            case 142:
                dialogues = new String[][]{
                        {"Hà Tranh", "Đáng tiếc thật đấy, chỉ còn một bước nữa thôi. Nhưng tiếc là... các ngươi vẫn còn non lắm, ha ha！", "0"}
                };
                break;
            case 144:
                dialogues = new String[][]{
                        {"Bách Lý Trích Tinh", "Trên trời dưới đất, chỉ ta là tôn! Lục Vân Khinh, ngươi chết dưới tay ta… cũng coi như có chốn về rồi。", "0"}
                };
                break;

        }
        // Null for any progress value without a case, for example 4 or 122, so callers must check
        // before indexing.
        return dialogues;
    }
}
