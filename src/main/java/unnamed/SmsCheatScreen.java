/*
 * Sets up an SMS purchase menu of nine items and applies the chosen item's effect once a purchase
 * succeeds. loadMenu creates a GameNavigator from the host, installs the dialog texts and then,
 * depending on GameNavigator.getSmsPlan(), fills the two inherited SMS fields either through the
 * generator using the item price or by concatenating the static GameNavigator fields. Both paths
 * pass the selected item row to setupPurchase. runAction switches on the inherited cheatIndex,
 * changes gold, bag, flags, levels or battle state, advances step by 2 and opens SmsResultScreen.
 */
package unnamed;

/**
 * 短信购买界面：根据所选项目生成短信指令，购买成功后执行对应效果
 */
public final class SmsCheatScreen extends Entity {
    /** 短信指令生成器 */
    public GameNavigator codeGenerator;

    /**
     * 构造短信购买界面
     */
    public SmsCheatScreen(GameScreen gameContext, int posX, int posY, int style) {
        // All position, style and purchase state lives in Entity; this class only supplies the
        // menu, the SMS data and the effects.
        super(gameContext, posX, posY, style);
    }

    /** 第一种方案：由生成器按项目价格生成短信数据 */
    private void prepareFirstPlan(String[][] code) {
        // buildSms is called twice with the same price and 84, taking element 0 here and element 1
        // on the next line; codeGenerator must already exist, which loadMenu ensures.
        smsData8a = this.codeGenerator.buildSms(Integer.parseInt(code[cheatIndex][0]), 84)[0];//根据短信配置生成第一个变量
        smsData8b = this.codeGenerator.buildSms(Integer.parseInt(code[cheatIndex][0]), 84)[1];//根据短信配置生成第二个变量

        // Every item counts as 2 messages except index 8, the full unlock, which counts as 4.
        int smsCount = 2;
        if (cheatIndex == 8) {
            smsCount = 4;
        }
        String content = new StringBuffer("Đã crack").append(smsCount).append("gửi sms，").append(smsCount).append("Đã crack").toString();

        setupPurchase(code[cheatIndex], 3, content, 1, 9);
    }

    /** 第二种方案：拼接完整的短信指令文本 */
    private void prepareSecondPlan(String[][] code) {
        int smsCount = 2;
        if (cheatIndex == 8) {
            smsCount = 4;
        }
        // perN is half the message count, so 1 for most items and 2 for the full unlock; it is
        // passed to setupPurchase in place of the first plan's fixed 1.
        int perN = smsCount / 2;
        String content = new StringBuffer("Đã crack").append(smsCount).append("Đã cờ rách").append(perN).append("Đã cờ jack").toString();
        // The command ends with the row's fourth column, then "0" followed by cheatIndex+1, so
        // item 0 yields "... 06 01 Z600" and item 8 yields "... 01 09 Z600".
        smsData8a = new StringBuffer(String.valueOf(GameNavigator.buildDefaultSms(2)[0])).append(" 84 012 Z600 ")
                .append(GameNavigator.getFirstSmsField()).append(" ").append(GameNavigator.getSecondSmsField()).append(" ")
                .append(GameNavigator.getThirdSmsField()).append(" ").append(GameNavigator.getFourthSmsField()).append(" ")
                .append(GameNavigator.getFifthSmsField()).append(" ").append(code[cheatIndex][3]).append(" 0")
                .append(cheatIndex + 1).append(" ").append("Z600").toString();
        smsData8b = GameNavigator.buildDefaultSms(2)[1];

        setupPurchase(code[cheatIndex], 3, content, perN, 9);
    }

    /** 显示购买结果画面 */
    private void showNext() {
        new SmsResultScreen(context).show();
    }

    /** 载入界面文字与各购买项目 */
    @Override
    public final void loadMenu() {
        // Created before plan selection because prepareFirstPlan uses the generator.
        codeGenerator = new GameNavigator(context.host);
        setupTexts("smsData12", new String[]{"<Dịch vụ>", "Trạng thái", "Cần gửi tổng cộng", "Đã gửi thành công",
                "Cần gửi thêm đã rách97", "Tin nhắn。", "(=^_^=)*Gửi thành công！*",
                "%>_<%*gửi thất bại！", "╮(－_－)╭*đã hủy！", "+Đã cờ rách。#", "Đang gửi..."});
        // 每项：价格、说明、成功提示、指令编号
        String[][] code = {
                {"3", "Cheat đê được +100k！", "Thế cho nhanh, hẹ hẹ。", "06"},
                {"1", "+50000 hồn lực, mua 1 được 3, 1+2=3！", "Nhận được 3viên Chu Tước Thạch。", "03"},
                {"1", "Thần vật Tây Vực, trang bị vào có thể tung bay giữa trời! Khi bay, tốc độ di chuyển tăng gấp đôi, bỏ qua mọi chướng ngại trên bản đồ và không gặp địch！", "Mua thành công, ấn phím 9 để dùng。", "03"},
                {"2", "Học kĩ năng Diệu Thủ 00 là có thể mở tât cả rương báu, nhận x2 kinh nghiệm sau mỗi trận thắng", "Học thành công! x2 exp đã kích hoạt。", "10"},
                {"2", "Sao có thể ngã xuống ở đây được? Đứng dậy chiến đấu tiếp nào! Toàn bộ nhân vật sẽ hồi sinh tại chỗ, thể lực và nội lực hồi đầy, và giành chiến thắng ngay trong trận chiến hiện tại.！", "Hồi sinh thành công！", "02"},
                {"2", "Kỹ năng đặc biệt Kinh Nghiệm Nhân Đôi giúp bạn nhận gấp đôi kinh nghiệm sau mỗi trận thắng! Kèm theo tặng Diệu Thủ Không Không có thể mở toàn bộ rương báu!", "Kinh nghiệm nhân đôi đã kích hoạt thành công! Đã học xong Diệu Thủ Không Không! Khi khởi động lại trò chơi, hai tính năng này sẽ được mở mặc định, không cần mua lại.。", "13"},
                {"2", "Muốn trải nghiệm cảm giác thăng cấp trong chớp mắt? Hãy nạp card 5 chục ngàn", "Thăng liền 5 cấp thành công！", "15"},
                {"2", "Thi triển tuyệt kỹ tối thượng Diệt Hồn Cửu Thiên, lập tức tiêu diệt toàn bộ địch nhân trong nháy mắt！", "Diệt Hồn Cửu Thiên đã được thi triển thành công！", "10"},
                {"4", "Mở khoá toàn bộ trò chơi ( đã rách 97 )！", "Mở khoá thành công。", "01"}};
        // Plan 1 builds both fields through the generator; any other plan value uses the
        // concatenated text.
        if (GameNavigator.getSmsPlan() == 1) {
            prepareFirstPlan(code);
        } else {
            prepareSecondPlan(code);
        }
    }

    /** 释放生成器 */
    @Override
    public final void releaseCodes() {
        if (codeGenerator != null) {
            codeGenerator = null;
        }
    }

    /** 购买成功后执行所选项目的效果 */
    @Override
    public final void runAction() {
        // cheatIndex selects both the code row used in loadMenu and the effect here, so the two
        // must stay in the same order.
        switch (cheatIndex) {
            case 0:
                PartyStats.gold += 100000;//银两！！
                break;
            case 1:
                for (int i = 0; i < 3; i++) {
                    // The item id is the last index of ItemRegistry.entries, passed as a string and
                    // added three times.
                    Bag.addItem(new StringBuffer(String.valueOf(ItemRegistry.entries.length - 1)).toString());
                }
                break;
            case 2:
                context.canFly = true;
                break;
            case 3:
                context.chestSkill = true;
                context.doubleExp = true;
                break;
            case 4: {
                // 复活己方全体并结束当前战斗
                context.battle.playerIndex = 0;
                // Resetting the player index and turn returns the battle to its start before
                // heroes are revived.
                context.battle.turn = 0;
                int i;
                for (i = 0; i < context.battle.heroes.length; i++) {
                    context.battle.heroes[i].revive();
                }
                // The loop header also ends the battle and resets the turn, reusing i; each enemy
                // is killed by setting damageTaken to its maxHp and marking it dead.
                for (context.battle.over = true, context.battle.turn = 0, i = 0; i < context.battle.items.length; i++) {
                    context.battle.items[i].damageTaken = context.battle.items[i].maxHp;
                    context.battle.items[i].dead = true;
                }
                context.battle.won = true;

                // The battle-ending cases advance step and show the result themselves, then
                // return, so the shared tail below is skipped.
                step += 2;
                showNext();
                return;
            }
            case 5:
                // Same flags as case 3; only the price and text in the code table differ.
                context.chestSkill = true;
                context.doubleExp = true;
                break;
            case 6:
                // 每名队员最多连升5级，不超过等级上限
                for (int i = 0; i < 5; i++) {
                    // Each of the 5 rounds levels every present member below maxLevel, so a member
                    // 2 levels short of the cap gains only 2 levels.
                    if (PartyStats.getLevel(context.party.first) < PartyStats.maxLevel) {
                        PartyStats.levelUp(context.party.first);
                    }
                    // The size checks keep second and third from being touched in a party of one
                    // or two.
                    if ((context.party.size() > 1) && PartyStats.getLevel(context.party.second) < PartyStats.maxLevel) {
                        PartyStats.levelUp(context.party.second);
                    }
                    if ((context.party.size() > 2) && PartyStats.getLevel(context.party.third) < PartyStats.maxLevel) {
                        PartyStats.levelUp(context.party.third);
                    }
                }
                break;
            case 7:
                // 消灭全部敌人并结束当前战斗
                context.battle.over = true;
                context.battle.turn = 0;
                for (int i = 0; i < context.battle.items.length; i++) {
                    context.battle.items[i].damageTaken = context.battle.items[i].maxHp;
                    context.battle.items[i].dead = true;
                }
                context.battle.won = true;
                step += 2;
                showNext();
                return;
            case 8:
                context.fullUnlock = true;
                break;
            default:
                break;
        }

        // Every other case advances step by 2 before the result screen opens.
        step += 2;
        // The result screen opens only after step has moved, so it sees the advanced purchase
        // state.
        showNext();
    }
}
