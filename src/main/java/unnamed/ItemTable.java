/*
 * Builds the fixed item catalogue and hands it to ItemRegistry in one call. populateItems
 * assembles a jagged String table of 68 rows and a parallel 68-row int table, then passes both to
 * ItemRegistry.register. Each String row holds a leading pool string, a display name, a
 * slash-separated stat string and trailing pool strings. The int row at the same index holds a
 * display color and three numbers. Both tables are rebuilt locally on every call, so the class
 * keeps no state of its own.
 */
package unnamed;

// Bảng dữ liệu vật phẩm.
public final class ItemTable {

    // Mỗi hàng: tên và chỉ số dạng "a/b/..." xen giữa các chuỗi lấy từ StringPool.
    // Thứ tự gọi StringPool.get được giữ nguyên theo thứ tự các hàng.
    public static void populateItems() {
        // Rows come in two shapes, told apart by their first element. Rows opened by
        // StringPool.get(1) carry a two-part stat string and one trailing pool string; six of them
        // add a literal "x", giving five elements instead of four. Rows opened by
        // StringPool.get(2) have as many trailing pool strings as stat parts: "1/45/100" is
        // followed by get(0), get(0), get(2), while "30/300/3/2400" adds get(6). Names are not
        // unique, since "Tàn Tuyết" appears twice. Java evaluates initializers left to right, row
        // by row, so moving a row or element changes the StringPool.get call sequence.
        String[][] items = {
                {StringPool.get(1), "Phấn Chỉ Huyết", "500/50", StringPool.get(1)},
                {StringPool.get(1), "Rượu Hoa Quả", "300/50", StringPool.get(2)},
                {StringPool.get(1), "Hồi Huyết Thảo", "800/100", StringPool.get(1)},
                {StringPool.get(1), "Khí Huyết Đan", "400/100", StringPool.get(2)},
                {StringPool.get(1), "Thanh Tâm Tán", "1500/250", StringPool.get(1)},
                {StringPool.get(1), "Long Hổ Hoàn", "800/250", StringPool.get(2)},
                {StringPool.get(1), "Hồi Hồn Đan", "3000/360", StringPool.get(1)},
                {StringPool.get(1), "Thanh Trần Tán", "1200/360", StringPool.get(2)},
                {StringPool.get(1), "Sâm Lộ Hoàn", "5000/500", StringPool.get(1)},
                {StringPool.get(1), "Tảo Lộn Hoàn", "2000/500", StringPool.get(2)},
                {StringPool.get(1), "Thủ Ô Hoàn", "30/400", StringPool.get(4), "x"},
                {StringPool.get(1), "Linh Chi Tán", "30/400", StringPool.get(5), "x"},
                {StringPool.get(1), "Đảng Sâm Lộ", "60/600", StringPool.get(4), "x"},
                {StringPool.get(1), "Hổ Cốt Tửu", "60/600", StringPool.get(5), "x"},
                {StringPool.get(1), "Xác Huyền Vũ", "90/800", StringPool.get(4), "x"},
                {StringPool.get(1), "Phượng Hoàng Lệ", "90/800", StringPool.get(5), "x"},
                {StringPool.get(2), "Đề Hồ Kiếm", "1/45/100", StringPool.get(0), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Toát Nguyệt Kiếm", "10/80/800", StringPool.get(0), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Liễu Ảnh Kiếm", "20/150/1600", StringPool.get(0), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Sương Vũ Kiếm", "30/300/3/2400", StringPool.get(0), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Trấn Hồn", "40/500/5/3200", StringPool.get(0), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Ly Ca", "50/800/8/4000", StringPool.get(0), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Tình Sầu", "60/1200/10/5000", StringPool.get(0), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Bân Thiết", "1/40/100", StringPool.get(1), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Linh Phong", "10/70/800", StringPool.get(1), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Tàn Tuyết", "20/120/1600", StringPool.get(1), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Hàn Thiết", "30/280/3/2400", StringPool.get(1), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Vô Ảnh", "40/450/5/3200", StringPool.get(1), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Ly Mị", "50/750/8/4000", StringPool.get(1), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Nghịch Lân", "60/1000/10/5000", StringPool.get(1), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Liễu Diệp Đao", "10/90/800", StringPool.get(2), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Đại Hoàn Đao", "20/160/1600", StringPool.get(2), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Trảm Hồn Đao", "30/320/3/2400", StringPool.get(2), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Tàn Tuyết", "40/530/5/3200", StringPool.get(2), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Phần Nguyệt", "50/850/8/4000", StringPool.get(2), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Tịch Diệt", "60/1350/10/5000", StringPool.get(2), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Liệt Dương Liêm", "10/100/800", StringPool.get(3), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Thanh Phong Nhận", "20/170/1600", StringPool.get(3), StringPool.get(0), StringPool.get(2)},
                {StringPool.get(2), "Minh Nguyệt Nhận", "30/330/3/2400", StringPool.get(3), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Khát Huyết", "40/550/5/3200", StringPool.get(3), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Ly Hồn", "50/900/8/4000", StringPool.get(3), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Đoạt Thiên", "60/1400/10/5000", StringPool.get(3), StringPool.get(0), StringPool.get(2), StringPool.get(6)},
                {StringPool.get(2), "Tiêu Dao Cân", "10/200/100/500", StringPool.get(6), StringPool.get(1), StringPool.get(0), StringPool.get(1)},
                {StringPool.get(2), "Mũ Da Dê", "20/500/250/1000", StringPool.get(6), StringPool.get(1), StringPool.get(0), StringPool.get(1)},
                {StringPool.get(2), "Nhật Nguyệt Quan", "30/800/400/1500", StringPool.get(6), StringPool.get(1), StringPool.get(0), StringPool.get(1)},
                {StringPool.get(2), "Phượng Duyệt Mão", "40/1200/600/2000", StringPool.get(6), StringPool.get(1), StringPool.get(0), StringPool.get(1)},
                {StringPool.get(2), "Hàn Băng Khôi", "50/2000/1000/2500", StringPool.get(6), StringPool.get(1), StringPool.get(0), StringPool.get(1)},
                {StringPool.get(2), "Long Nha Khôi", "60/3000/1500/3000", StringPool.get(6), StringPool.get(1), StringPool.get(0), StringPool.get(1)},
                {StringPool.get(2), "Chi Cẩm Y", "10/40/700", StringPool.get(6), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(2), "Minh Viêm Khải", "20/80/1400", StringPool.get(6), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(2), "Nhuyễn Giáp Tơ", "30/150/2100", StringPool.get(6), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(2), "Lam Nguyệt Y", "40/250/500/2800", StringPool.get(6), StringPool.get(2), StringPool.get(3), StringPool.get(0)},
                {StringPool.get(2), "Xích Diễm Giáp", "50/400/1000/3500", StringPool.get(6), StringPool.get(2), StringPool.get(3), StringPool.get(0)},
                {StringPool.get(2), "Minh Vương Khải", "60/600/1500/4500", StringPool.get(6), StringPool.get(2), StringPool.get(3), StringPool.get(0)},
                {StringPool.get(2), "Trường Uyển", "10/10/400", StringPool.get(6), StringPool.get(3), StringPool.get(10)},
                {StringPool.get(2), "Trúc Mộc Hài", "20/25/800", StringPool.get(6), StringPool.get(3), StringPool.get(10)},
                {StringPool.get(2), "Trục Phong Ngoa", "30/35/3/1200", StringPool.get(6), StringPool.get(3), StringPool.get(10), StringPool.get(5)},
                {StringPool.get(2), "Đạp Nguyệt Ngoa", "40/50/5/1600", StringPool.get(6), StringPool.get(3), StringPool.get(10), StringPool.get(5)},
                {StringPool.get(2), "Cản Vân Ngoa", "50/70/8/2000", StringPool.get(6), StringPool.get(3), StringPool.get(10), StringPool.get(5)},
                {StringPool.get(2), "Thủy Vô Vân", "60/120/10/2600", StringPool.get(6), StringPool.get(3), StringPool.get(10), StringPool.get(5)},
                {StringPool.get(2), "Tụy Mộc Giới", "10/50/600", StringPool.get(6), StringPool.get(4), StringPool.get(2)},
                {StringPool.get(2), "Tuất Tâm Giới", "20/100/1200", StringPool.get(6), StringPool.get(4), StringPool.get(2)},
                {StringPool.get(2), "Định Thần Hoàn", "30/150/75/1800", StringPool.get(6), StringPool.get(4), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(2), "Lam Điền Ngọc", "40/200/100/2400", StringPool.get(6), StringPool.get(4), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(2), "Huyết Linh Ngọc", "50/400/200/3000", StringPool.get(6), StringPool.get(4), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(2), "Song Cực Bội", "60/600/300/3600", StringPool.get(6), StringPool.get(4), StringPool.get(2), StringPool.get(3)},
                {StringPool.get(1), "Triển Nhan Hoa", "100/400", StringPool.get(0)},
                {StringPool.get(1), "Chu Tước Thạch", "50000/100", StringPool.get(0)},
        };

        // Mỗi hàng: màu hiển thị (RGB) và ba thuộc tính số của vật phẩm cùng vị trí.
        int[][] itemMeta = {
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1},
                {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1},
                {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1},
                {0xff00, 0, 6, 2}, {0xff00, 0, 6, 2}, {0x99ff, 0, 7, 2}, {0x99ff, 0, 7, 2},
                {0xcc00ff, 0, 8, 2}, {0xcc00ff, 0, 8, 2}, {0xff6600, 0, 9, 3},
                {0xff00, 1, 6, 2}, {0xff00, 1, 6, 2}, {0x99ff, 1, 7, 2}, {0x99ff, 1, 7, 2},
                {0xcc00ff, 1, 8, 2}, {0xcc00ff, 1, 8, 2}, {0xff6600, 1, 9, 4},
                {0xff00, 2, 6, 2}, {0x99ff, 2, 7, 2}, {0x99ff, 2, 7, 2},
                {0xcc00ff, 2, 8, 2}, {0xcc00ff, 2, 8, 2}, {0xff6600, 2, 9, 5},
                {0xff00, 3, 6, 2}, {0x99ff, 3, 7, 2}, {0x99ff, 3, 7, 2},
                {0xcc00ff, 3, 8, 2}, {0xcc00ff, 3, 8, 2}, {0xff6600, 3, 9, 6},
                {0xff00, 6, 6, 2}, {0x99ff, 6, 7, 2}, {0x99ff, 6, 7, 2},
                {0xcc00ff, 6, 8, 2}, {0xcc00ff, 6, 8, 2}, {0xff6600, 6, 9, 7},
                {0xff00, 7, 6, 2}, {0x99ff, 7, 7, 2}, {0x99ff, 7, 7, 2},
                {0xcc00ff, 7, 8, 2}, {0xcc00ff, 7, 8, 2}, {0xff6600, 7, 9, 8},
                {0xff00, 8, 6, 2}, {0x99ff, 8, 7, 2}, {0x99ff, 8, 7, 2},
                {0xcc00ff, 8, 8, 2}, {0xcc00ff, 8, 8, 2}, {0xff6600, 8, 9, 9},
                {0xff00, 9, 6, 2}, {0x99ff, 9, 7, 2}, {0x99ff, 9, 7, 2},
                {0xcc00ff, 9, 8, 2}, {0xcc00ff, 9, 8, 2}, {0xff6600, 9, 9, 10},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
        };

        // Nothing here checks that the two tables line up, so every added or removed row needs its
        // partner at the same index. Rows opened by get(1), the first 16 and last 2, pair with
        // {color, 10, -1, 1}. Rows opened by get(2) pair with 0 to 9 in the second slot. Within
        // each group of those, the color climbs 0xff00, 0x99ff, 0xcc00ff, 0xff6600 as the stat
        // string's first number rises (1 or 10, then 20–30, 40–50, 60). The third value follows as
        // 6, 7, 8, 9, and only each group's last row swaps the fourth value 2 for a count rising
        // from 3 to 10.
        ItemRegistry.register(items, itemMeta);
    }
}
