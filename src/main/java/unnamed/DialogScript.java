/*
 * Maps game events to scripted dialog rows and shop openings. onEvent, the DialogBase override,
 * switches on the event type and hands the parameter to one dispatch method per type. Each
 * dispatch method switches on that id and calls a show method; for two shop ids it shows a line
 * and then calls openShop. Every show method builds a one-row, six-column String table and passes
 * it to showDialog, often after setDialogSpeakers. The class has no fields of its own, so the only
 * outside state it reads is GameState.progress and the random index from StringPool.
 */
package unnamed;

/**
 * Every helper is private, so onEvent is the only way in; adding a line means adding a show method
 * and a case in the matching dispatch method.
 */
public final class DialogScript extends DialogBase {

    /**
     * Only forwards the canvas to DialogBase; nothing is stored here.
     */
    public DialogScript(GameCanvas canvas) {
        super(canvas);
    }

    private void showLaterWarning() {
        // Wherever setDialogSpeakers is used in this class, it is called before showDialog, never
        // after.
        setDialogSpeakers(new int[]{ 2 });
        // Each row holds the text, the speaker name and four more strings; the last column is "6"
        // in every row of this class.
        showDialog(new String[][]{{ "Ch\u00fang ta mau r\u1eddi kh\u1ecfi n\u01a1i n\u00e0y th\u00ec h\u01a1n\u3002", "B\u00e1ch L\u00fd Tr\u00edch Tinh", "0", "-1", "-3", "6" }});
    }

    private void showThiefGodDialog() {
        // No setDialogSpeakers call here; like the shop and quote rows, it passes null in columns
        // three and four and a number of 100 or more in column five, while the rows after a
        // speaker call carry "0" and "-1".
        showDialog(new String[][]{{ "\u54e5\u4e0d\u505a\u8d3c\u597d\u591a\u5e74\uff0c\u54e5\u628a\u66fe\u7ecf\u5077\u6765\u7684\u5b9d\u7269\u90fd\u9501\u5728\u4e86\u8eab\u8fb9\u8fd9\u79cd\u5b9d\u7bb1\u91cc\uff0c\u5206\u5e03\u653e\u5728\u8fd9\u4e2a\u4e16\u754c\u7684\u5404\u4e2a\u89d2\u843d\uff0c\u6709\u80fd\u529b\u7684\u8bdd\u5c31\u53bb\u53d6\u5427\uff01", "\u76d7\u795e", null, null, "100", "6" }});
    }

    private void showEscapePrisonDialog() {
        // new int[1] is a one-element array holding 0, the same as new int[]{ 0 }; the other
        // speaker calls in this class pass 1, 2 or 3.
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "\u73b0\u5728\u8fd8\u662f\u5feb\u53bb+\u5730\u7262#\u6551\u51cc\u70df\u5427\uff01", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Handles event type 17: id 0 shows the row with nulls, ids 100 and 101 share one line, and
     * any other id shows nothing.
     */
    private void dispatchEscape(int id) {
        switch (id) {
            case 0: showThiefGodDialog(); break;
            case 100:
            case 101: showEscapePrisonDialog(); break;
        }
    }

    private void showFlowerDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "\u522b\u4e71\u8dd1\u4e86\uff0c\u5feb\u53bb\u62ff+\u5c55\u989c\u82b1#\u5427\u3002", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Event type 9 has a single case, so any id other than 100 is a no-op.
     */
    private void dispatchFlower(int id) {
        switch (id) {
            case 100: showFlowerDialog(); break;
        }
    }

    private void showWeaponStealDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "+\u4f55\u94ee#\u548c+\u6e05\u7fce\u5200#\u5c31\u5728\u8fd9\u4e0a\u9762\uff0c\u8d76\u7d27\u53bb\u593a\u5200\u5427\uff01", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Handles event type 22. For id 0 the dialog is requested before openShop(2) is called, and
     * ids 200 and 201 share one line.
     */
    private void dispatchWeaponShop(int id) {
        switch (id) {
            case 0:
                showDialog(new String[][]{{ "\u795e\u5668\u4e13\u5356\uff0c\u5c31\u662f\u6709\u70b9\u8d35\u3002", "\u795e\u5668\u5546", null, null, "100", "6" }});
                openShop(2);
                break;
            case 200:
            case 201: showWeaponStealDialog(); break;
        }
    }

    private void showCrowdRushDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "\u90fd\u6765\u5230\u8fd9\u513f\u4e86\uff0c\u8fd8\u662f\u4e00\u9f13\u4f5c\u6c14\u51b2\u4e0a\u53bb\u5427\uff01", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Ids 200, 201 and 202 all lead to the same line, so which id in that range arrives does not
     * change the result; 199 or 203 show nothing.
     */
    private void dispatchCrowd(int id) {
        switch (id) {
            case 200:
            case 201:
            case 202: showCrowdRushDialog(); break;
        }
    }

    /**
     * Uses speaker 3 with "-3", matching the iron cliff row, whereas the speaker-2 rows use either
     * "-3" or "-1".
     */
    private void showLaterBackDialog() {
        setDialogSpeakers(new int[]{ 3 });
        showDialog(new String[][]{{ "\u65e2\u7136\u77e5\u9053+\u6e05\u7fce\u5200#\u5728\u8fd9\u91cc\uff0c\u8fd8\u56de\u53bb\u505a\u4ec0\u4e48\uff1f", "\u8d75\u706b\u83ba", "0", "-1", "-3", "6" }});
    }

    /**
     * Handles event type 14. Unlike the crowd and escape dispatchers, where a run of ids collapses
     * to one line, each of its four ids picks a different line.
     */
    private void dispatchLevelEvent(int id) {
        switch (id) {
            case 100: showSwordTrapDialog(); break;
            case 101: showDeadEndDialog(); break;
            case 200: showExplosionDialog(); break;
            case 201: showLaterBackDialog(); break;
        }
    }

    private void showExplosionDialog() {
        setDialogSpeakers(new int[]{ 2 });
        showDialog(new String[][]{{ "\u7206\u70b8\u58f0\u662f\u4ece\u5c71\u4e0a+\u9501\u5251\u7a9f#\u65b9\u5411\u4f20\u8fc7\u6765\u7684\uff0c\u5feb\u53bb\u770b\u770b\u5427\u3002", "B\u00e1ch L\u00fd Tr\u00edch Tinh", "0", "-1", "-1", "6" }});
    }

    /**
     * An if-else chain rather than a switch, with the same effect: any id other than 100, 200 or
     * 201 shows nothing.
     */
    private void dispatchEnd(int id) {
        if (id == 100) showNoLeadDialog();
        else if (id == 200) showMessDialog();
        else if (id == 201) showIronCliffDialog();
    }

    /**
     * Speaker 1 appears only here and in showSwordTrapDialog, and both pass "-2" in column five.
     */
    private void showDeadEndDialog() {
        setDialogSpeakers(new int[]{ 1 });
        showDialog(new String[][]{{ "+\u9501\u5251\u7a9f#\u91cc\u662f\u6761\u6b7b\u8def\uff0c\u8fd8\u662f\u5148\u4e0b\u5c71\u8eb2\u4e00\u8eb2\u5427\uff01", "\u6c34\u51cc\u70df", "0", "-1", "-2", "6" }});
    }

    /**
     * Handles event type 4 and is the largest dispatcher. Ids 0 and 1 show a merchant line and
     * then open shop 9 or shop 1. Ids 2 and 3 are the quote and credit rows. Ids 100 to 113 plus
     * 200 map runs of consecutive ids onto shared lines, so 105, 106 and 107 all give the same
     * line.
     */
    private void dispatchShop(int id) {
        switch (id) {
            case 0:
                showDialog(new String[][]{{ "\u6211\u8fd9\u513f\u5168\u662f\u4e0a\u597d\u7684\u6b66\u5668\u548c\u88c5\u5907\uff0c\u4e00\u5b9a\u6709\u60a8\u4e2d\u610f\u7684\uff01", "\u88c5\u5907\u5546", null, null, "100", "6" }});
                openShop(9);
                break;
            case 1:
                // Column five is "101" here against "100" for id 0, so the two merchant rows
                // differ in that column as well as in the text.
                showDialog(new String[][]{{ "\u5c45\u5bb6\u65c5\u884c\uff0c\u6740\u4eba\u5fc5\u5907\u3002\u4ef7\u683c\u516c\u9053\uff0c\u7ae5\u53df\u65e0\u6b3a\u3002", "\u836f\u54c1\u5546", null, null, "101", "6" }});
                openShop(1);
                break;
            case 2: showRandomQuote(); break;
            case 3: showBlogCredit(); break;
            case 100:
            case 101: showNanDialog(); break;
            case 102:
            case 103:
            case 104: showKhachDialog(); break;
            case 105:
            case 106:
            case 107: showBlackRobeDialog(); break;
            case 108:
            case 109: showBlackRobeNameDialog(); break;
            case 110: showKiemQuatDialog(); break;
            case 111:
            case 112: showNamHuyDialog(); break;
            case 113: showLiPhuDialog(); break;
            case 200: showHoaOanhDialog(); break;
        }
    }

    private void showSwordTrapDialog() {
        setDialogSpeakers(new int[]{ 1 });
        showDialog(new String[][]{{ "+\u6e05\u7fce\u5200#\u7684\u4e0b\u843d\u4e0d\u662f\u5728+\u9501\u5251\u7a9f#\u5417\uff1f\u4e71\u8f6c\u60a0\u53ef\u4e0d\u662f\u4f60\u7684\u98ce\u683c\u54df\uff5e\uff5e", "\u6c34\u51cc\u70df", "0", "-1", "-2", "6" }});
    }

    /**
     * Only id 0 is tested, so every other value, including negative ones, reaches
     * showOfficialDialog; this dispatcher is the only one with no silent fall-through.
     */
    private void dispatchTrapChoice(int id) {
        if (id == 0) showLoDialog();
        else showOfficialDialog();
    }

    /**
     * Reached from dispatchEnd with id 201.
     */
    private void showIronCliffDialog() {
        setDialogSpeakers(new int[]{ 3 });
        showDialog(new String[][]{{ "\u5feb\u53bb\u67e5\u63a2\u8fd9+\u94c1\u96c1\u5c71\u5e84#\u91cc\u5230\u5e95\u53d1\u751f\u4e86\u4ec0\u4e48\uff0c\u522b\u4e71\u8dd1\u4e86\u3002", "\u8d75\u706b\u83ba", "0", "-1", "-3", "6" }});
    }

    /**
     * Event type 8 handles only id 0.
     */
    private void dispatchIron(int id) {
        switch (id) {
            case 0: showTrienNhanDialog(); break;
        }
    }

    /**
     * Reached from dispatchEnd with id 200.
     */
    private void showMessDialog() {
        setDialogSpeakers(new int[]{ 2 });
        showDialog(new String[][]{{ "\u597d\u4e0d\u5bb9\u6613\u6df7\u4e86\u8fdb\u6765\uff0c\u73b0\u5728\u51fa\u53bb\u53ef\u5c31\u524d\u529f\u5c3d\u5f03\u4e86\uff01", "B\u00e1ch L\u00fd Tr\u00edch Tinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Event type 15 handles only id 100, which leads to showLaterWarning.
     */
    private void dispatchDialogA(int id) {
        switch (id) {
            case 100: showLaterWarning(); break;
        }
    }

    /**
     * Reached from dispatchEnd with id 100.
     */
    private void showNoLeadDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "V\u1eabn ch\u01b0a tra ra \u0111\u01b0\u1ee3c g\u00ec, kh\u00f4ng th\u1ec3 b\u1ecf cu\u1ed9c gi\u1eefa ch\u1eebng", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    private void showRandomQuote() {
        // The index goes straight into a two-entry array. This stays in bounds only while
        // randomInt(0, 2) yields 0 or 1. Adding a quote means changing the bound and the array
        // together.
        int idx = StringPool.randomInt(0, 2);
        final String[] quotes = {
            "\u0110\u1eddi ph\u1ee5 n\u1eef ch\u1ec9 th\u00edch hai \u0111\u00f3a hoa: m\u1ed9t l\u00e0 c\u00f3 ti\u1ec1n x\u00e0i, hai l\u00e0 x\u00e0i cho \u0111\u00e3",
            "Haizz, b\u00e2y gi\u1edd d\u1ecbch game c\u0169ng ch\u1eb3ng d\u1ec5 d\u00e0ng g\u00ec"
        };
        // Only column one changes with the random index; the rest of the row is fixed, and "102"
        // appears in column five of no other row.
        showDialog(new String[][]{{ quotes[idx], "M\u1ef9 N\u1eef", null, null, "102", "6" }});
    }

    private void showBlogCredit() {
        // Has no speaker call and uses "103" in column five, which no other row uses.
        showDialog(new String[][]{{ "Nh\u1edb \u1ee6ng H\u1ed9 TeamDich \u1edf +teamdich.example# nh\u00e9", "TeamDich", null, null, "103", "6" }});
    }

    /**
     * Reached from dispatchShop with id 113 only.
     */
    private void showLiPhuDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "Gi\u1edd v\u1eabn n\u00ean \u0111\u1ebfn +L\u00fd ph\u1ee7# tr\u01b0\u1edbc, l\u1ea5y \u0111\u01b0\u1ee3c +Tri\u1ec3n Nhan Hoa# \u0111\u00e3 r\u1ed3i t\u00ednh ti\u1ebfp.", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Shared by dispatchShop ids 111 and 112.
     */
    private void showNamHuyDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "Mau \u0111\u1ebfn ch\u1ed7 +Nam Huy Ng\u1ecdc# h\u1ecfi th\u0103m tin t\u1ee9c \u0111i, \u0111\u1eebng \u0111\u1ec3 l\u1ee1 th\u1eddi gian", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    private void showHoaOanhDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "Tr\u01b0\u1edbc ti\u00ean mau \u0111i g\u1eb7p +Tri\u1ec7u H\u1ecfa Oanh# \u0111\u00e3, ch\u1ecdc gi\u1eadn n\u00e0ng ta l\u00e0 ch\u1eb3ng c\u00f3 k\u1ebft c\u1ee5c g\u00ec t\u1ed1t \u0111\u00e2u\uff01", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Shared by dispatchShop ids 100 and 101.
     */
    private void showNanDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "\u0110\u1eebng n\u1ea5n n\u00e1 trong th\u00e0nh n\u1eefa, mau \u0111\u1ebfn +Thi\u1ebft Nh\u1ea1n S\u01a1n Trang# d\u00f2 x\u00e9t t\u00ecnh h\u00ecnh \u0111i\u3002", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Shared by dispatchShop ids 102, 103 and 104.
     */
    private void showKhachDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "\u0110\u1eebng ch\u1ea1y lung tung n\u1eefa, quay v\u1ec1 +kh\u00e1ch \u0111i\u1ebfm# ngh\u1ec9 ng\u01a1i ch\u00fat \u0111\u00e3\u3002", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    private void showBlackRobeDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "Mau \u0111u\u1ed5i theo k\u1ebb \u00e1o \u0111en ngay \u0111i\uff01", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Shared by ids 108 and 109, while the near-identical line before it serves 105 to 107.
     */
    private void showBlackRobeNameDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "Mau \u0111u\u1ed5i theo t\u00ean \u00e1o \u0111en ngay\uff01", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    /**
     * Reached from dispatchShop with id 110 only.
     */
    private void showKiemQuatDialog() {
        setDialogSpeakers(new int[1]);
        showDialog(new String[][]{{ "\u0110\u1eebng ch\u1ea1y lung tung n\u1eefa, mau t\u1edbi +To\u1ea3 Ki\u1ebfm Qu\u1eadt# ngay \u0111i!", "L\u1ee5c V\u00e2n Khinh", "0", "-1", "-1", "6" }});
    }

    private void showLoDialog() {
        // Same rule as the random quote: two entries, so randomInt(0, 2) must stay within
        // 0..1.
        int idx = StringPool.randomInt(0, 2);
        final String[] fortuneArr = {
            "Th\u1ec9nh tho\u1ea3ng ch\u1ecdc qu\u00ea cu\u1ed9c \u0111\u1eddi th\u00ec th\u1ea5y vui, ch\u1ee9 \u0111\u1ec3 cu\u1ed9c \u0111\u1eddi ch\u1ecdc qu\u00ea l\u1ea1i th\u00ec th\u1ea3m l\u1eafm\u2026",
            "K\u1ebb l\u00e0m b\u1ebfp m\u00e0 kh\u00f4ng m\u01a1 l\u00e0m ch\u01b0\u1edfng qu\u1ea7y th\u00ec ch\u01b0a ph\u1ea3i \u0111\u1ea7u b\u1ebfp gi\u1ecfi\u3002"
        };
        // Both quotes carry "100" in column five, the same value as the thief god and iron rows.
        showDialog(new String[][]{{ fortuneArr[idx], "L\u1ecf", null, null, "100", "6" }});
    }

    private void showOfficialDialog() {
        // Reached through dispatchTrapChoice for every id except 0, and passes "101" in column
        // five.
        showDialog(new String[][]{{ "Haizz, l\u00e0m quan ch\u1ee9c b\u00e2y gi\u1edd c\u0169ng ch\u1eb3ng d\u1ec5 s\u1ed1ng g\u00ec", "B\u1ed9 \u0110\u1ea7u", null, null, "101", "6" }});
    }

    private void showTrienNhanDialog() {
        final String[] trienQuotes = {
            "V\u1eabn ch\u01b0a l\u1ea5y \u0111\u01b0\u1ee3c +Tri\u1ec3n Nhan Hoa# \u00e0?",
            "\u2026\u2026\u2026\u2026"
        };
        // From progress 70 on, the second line is shown
        int idx = 0;
        // GameState.progress is read each time the row is built and nothing is cached, so progress
        // 69 gives index 0 and a later call at 70 gives index 1.
        if (GameState.progress >= 70) idx = 1;
        showDialog(new String[][]{{ trienQuotes[idx], "Ng\u1ecdc Huy Ng\u1ecdc", null, null, "100", "6" }});
    }

    @Override
    public final void onEvent(int eventType, int param) {
        // Ten event types are handled; any type without a case, such as 6 or 16, leaves the switch
        // with nothing shown.
        switch (eventType) {
            case 4: dispatchShop(param); break;
            case 5: dispatchTrapChoice(param); break;
            case 8: dispatchIron(param); break;
            case 9: dispatchFlower(param); break;
            case 10: dispatchEnd(param); break;
            case 14: dispatchLevelEvent(param); break;
            case 15: dispatchDialogA(param); break;
            case 17: dispatchEscape(param); break;
            case 20: dispatchCrowd(param); break;
            case 22: dispatchWeaponShop(param); break;
        }
    }
}
