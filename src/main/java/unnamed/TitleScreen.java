/*
 * Draws and drives the title menu. showMenu fills the inherited menu with labels, options and
 * prompts, loads the banner and reads the link property; paint then draws the banner, four centred
 * verse lines, a scrolling credit line and two corner captions. Key presses and taps go through
 * the same two branches: the left key finishes or opens the link, and back either finishes or
 * returns to the default view. paint reads banner's height, so showMenu must have run and
 * unloadBanner must not have cleared it since.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import kuleGame.main.GameMidlet;

public final class TitleScreen
extends MenuScreen {
    public Image banner;
    public int scrollX;

    public TitleScreen(GameMidlet gameMidlet, boolean exitMode) {
        super(gameMidlet, exitMode);
        // Starting at the screen width puts the credit text just past the right edge, so it slides
        // in from there.
        this.scrollX = GameConfig.screenWidth;
    }

    @Override
    public final void initScreen() {
        super.loadingScreen = new LoadingScreen();
    }

    @Override
    public final void onSoftKey(int action) {
        if (action == GameConfig.keySoftLeft) {
            if (super.isMain) {
                super.finished = true;
            } else {
                super.midlet.openUrl(super.url);
            }
        } else if (action == GameConfig.keyBack) {
            // With exitMode, back finishes with isMain cleared, which tells it apart from the
            // left-key finish; otherwise the scroll restarts and the default view returns.
            if (super.exitMode) {
                super.isMain = false;
                super.finished = true;
            } else {
                this.scrollX = GameConfig.screenWidth;
                super.screen = super.defaultScreen;
            }
        }
    }

    @Override
    public final void onPointerPressed(int x, int y) {
        // Taps mirror onSoftKey branch for branch using hit areas instead of key codes, so a
        // change to one handler belongs in both.
        if (StringPool.hitTestArea(x, y, GameConfig.touchSoftLeft)) {
            if (super.isMain) {
                super.finished = true;
            } else {
                super.midlet.openUrl(super.url);
            }
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchBackArea)) {
            if (super.exitMode) {
                super.isMain = false;
                super.finished = true;
            } else {
                this.scrollX = GameConfig.screenWidth;
                super.screen = super.defaultScreen;
            }
        }
    }

    @Override
    public final void paint(Graphics g) {
        String credits = "Translator: Game dịch by mình, xài jl-mod chơi game ok nhất, j2me loader nếu lỗi sms thì có cách fix ở translator.example";
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.drawImage(this.banner, GameConfig.screenWidth >> 1, 20, 17);
        g.setColor(0xFFFFFF);
        String[] lines = new String[]{"Giang hồ chém giết, khói lửa không dứt，", "Trời xanh có mắt, chính nghĩa muôn đời bất diệt", "Hồng tụ thêm hương, huynh đệ thâm tình.", "Tay cầm trường kiếm, cười hỏi thiên hạ: Ai xứng danh anh hùng?"};
        int line = 0;
        do {
            if (line < lines.length) {
                // Verse rows sit 30 pixels below the banner, one font height plus 2 apart; anchor
                // 17 centres each line horizontally on its top edge.
                g.drawString(lines[line], GameConfig.screenWidth >> 1, this.banner.getHeight() + 30 + (GameConfig.font.getHeight() + 2) * line, 17);
            } else {
                // the credit line scrolls left and wraps once it has left the screen
                int minX = -(GameConfig.font.charWidth('\u56fd') * credits.length() + 30);
                // minX is one fixed glyph's width times the character count plus 30, negated; with
                // a 12-pixel glyph and 100 characters it is -1230, and scrollX, moving 2 pixels
                // per paint, resets below that. The credit uses row 6, leaving rows 4 and 5 empty.
                g.setColor(13369344);
                g.drawString(credits, this.scrollX, this.banner.getHeight() + 30 + (GameConfig.font.getHeight() + 2) * 6, 20);
                this.scrollX -= 2;
                if (this.scrollX < minX) {
                    this.scrollX = GameConfig.screenWidth;
                }
                g.setColor(0xFFFFFF);
                // Anchor 36 pins text bottom-left and 40 bottom-right, two pixels in from the
                // corners.
                g.drawString("Chơi miễn phí, Do Not Reup!!!", 2, GameConfig.screenHeight - 2, 36);
                if (super.exitMode) {
                    g.drawString("Thoát Game", GameConfig.screenWidth - 2, GameConfig.screenHeight - 2, 40);
                } else {
                    g.drawString("trở lại", GameConfig.screenWidth - 2, GameConfig.screenHeight - 2, 40);
                }
                return;
            }
            ++line;
        } while (true);
    }

    @Override
    public final void showMenu() {
        super.isMain = true;
        new GameNavigator(super.midlet);
        String author = GameNavigator.getAuthor();
        String shownAuthor = author;
        // The label is always "Translator", since a differing value is replaced; author must be
        // non-null for equals.
        if (!author.equals("Translator")) {
            shownAuthor = "Translator";
        }
        this.initMenu(2, new int[]{50, 50}, new int[]{0xFF9100, 0}, new String[]{"Trò chơi mới", "Tiếp tục", "Trợ Giúp", "Tùy chỉnh", "Giới thiệu", shownAuthor, "Thoát Game"}, GameConfig.screenHeight - (GameConfig.font.getHeight() + 15), 0, 0xFFFFFF, 0, GameNavigator.getVersion(), new String[]{"Có muốn bật nhạc game không?", "Có", "Không"}, new String[]{"Xác nhận thoát game", "Xác nhận", "Trở lại"});
        this.initOptions(new String[]{"Âm nhạc", "<Dùng phím mũi tên hoặc phím số để điều chỉnh>", "Thiên Ma Kiếp – Chân Ái Vô Song"}, new String[]{"<Gợi ý>", "Dữ liệu đã lưu sẽ bị thay thế", "Bạn muốn thực hiện thao tác này?"});
        super.ready = true;
        this.banner = StringPool.loadImage("/push");
        super.url = super.midlet.getAppProperty("Tj1Url");
    }

    @Override
    public final void unloadBanner() {
        // paint must not run again until showMenu reloads the banner.
        if (this.banner != null) {
            this.banner = null;
        }
    }
}
