/*
 * Holds the game's Vietnamese UI strings in nine public String arrays, all filled when an instance
 * is created. Other code reads entries by index, so the array order is part of each field's
 * contract. releaseTexts empties every array element by element and then sets each field to null.
 * After that call, reading any entry through these fields fails.
 */
package unnamed;

/** Game UI text resources. */
public class GameTexts {
    public String[] categoryNames = {"Nhân vật", "Kỹ năng", "Vật phẩm", "Tinh Vân", "Hệ thống"};
    /**
     * Entries 5 and 7 hold the same text, so callers pick between them by index alone.
     */
    public String[] equipMessages = {"Chưa đủ cấp độ!", "Túi đầy!", "Chọn", "Gỡ", "Trở về", "<Không có trang bị>", "<Chọn trang bị>", "<Không có trang bị>"};
    /**
     * Holds 17 entries, and indices 12 and 14 repeat the same message. Appending keeps the
     * existing index positions intact.
     */
    public String[] cultivateTexts = {"Cần cấp độ:", "Cần hồn lực:", "Có tu luyện không?", "Tu luyện", "Trạng thái", "Cấp", "Tăng lên đến", "Yêu cầu", "Hồn lực", "Có nâng cấp không?", "Nâng cấp kĩ năng", "Cấp độ chưa đủ!", "Hồn lực không đủ!", "Kỹ năng tu luyện thành công!", "Hồn lực không đủ!", "Kỹ năng nâng cấp thành công!", "Hồn lực không đủ! (Trong hành trang của bạn hiện có Chu Tước Thạch, có thể sử dụng nhé~)"};
    public String[] itemTexts = {"<Chọn loại vật phẩm>", "<Kho thuốc hiện đang trống>", "<Kho trang bị hiện đang trống>", "Sử dụng", "Bán", "Trở về", "Cấp độ chưa đủ!", "Trong đội không có ai có thể ra trận!", "Túi trang bị đầy!", "Bán thành công!", "Thể lực nhân vật đã đầy!", "Nội lực nhân vật đã đầy!"};
    public String[] combatStatNames = {"Tấn công", "Phòng ngự", "Bạo kích", "Né tránh"};
    public String[] breakthroughTexts = {"***Thứ", "Cấp***", "+", "Cần", "Hồn lực", "Và*miễn nhiễm với tất cả trạng thái bất thường!", "Có muốn tu luyện không?", "Hồn lực không đủ!", "Tu luyện Tinh Vận thành công!", "Hồn lực không đủ! (Trong túi của bạn hiện có Chu Tước Thạch, có thể sử dụng nhé)"};
    public String[] menuItems = {"Nhiệm vụ", "Cửa hàng di động", "Lưu Game", "Đọc dữ liệu", "Âm thanh", "Trợ giúp", "Menu chính"};
    public String[] equipmentCategories = {"**Thần khí**", "Trang bị cấp 10", "Trang bị cấp 20", "Trang bị cấp 30", "Trang bị cấp 40", "Trang bị cấp 50", "**Dược phẩm**"};
    public String[] shopAndSystemTexts = {"Mua", "Bán", "Lưu thành công!", "Chưa có dữ liệu, không thể đọc!", "Nhạc", "<Dùng phím điều hướng trái --- phải>", "Xác nhận thoát game?", "Xác nhận lưu game?", "Xác nhận tải game?"};

    /** Giải phóng toàn bộ văn bản. */
    public final void releaseTexts() {
        // One loop index is shared by all nine blocks and reset by each for statement.
        int i;
        // The null check makes a second call to releaseTexts a no-op. Clearing the elements before
        // dropping the field also empties the array for any other holder of the same array
        // reference.
        if (categoryNames != null) {
            for (i = 0; i < categoryNames.length; i++) {
                categoryNames[i] = null;
            }
            categoryNames = null;
        }

        if (equipMessages != null) {
            for (i = 0; i < equipMessages.length; i++) {
                equipMessages[i] = null;
            }
            equipMessages = null;
        }

        if (cultivateTexts != null) {
            for (i = 0; i < cultivateTexts.length; i++) {
                cultivateTexts[i] = null;
            }
            cultivateTexts = null;
        }

        if (itemTexts != null) {
            for (i = 0; i < itemTexts.length; i++) {
                itemTexts[i] = null;
            }
            itemTexts = null;
        }

        if (combatStatNames != null) {
            for (i = 0; i < combatStatNames.length; i++) {
                combatStatNames[i] = null;
            }
            combatStatNames = null;
        }

        if (breakthroughTexts != null) {
            for (i = 0; i < breakthroughTexts.length; i++) {
                breakthroughTexts[i] = null;
            }
            breakthroughTexts = null;
        }

        if (menuItems != null) {
            for (i = 0; i < menuItems.length; i++) {
                menuItems[i] = null;
            }
            menuItems = null;
        }

        if (equipmentCategories != null) {
            for (i = 0; i < equipmentCategories.length; i++) {
                equipmentCategories[i] = null;
            }
            equipmentCategories = null;
        }

        if (shopAndSystemTexts != null) {
            for (i = 0; i < shopAndSystemTexts.length; i++) {
                shopAndSystemTexts[i] = null;
            }
            shopAndSystemTexts = null;
        }
    }
}
