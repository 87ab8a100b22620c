/*
 * Shows a loading screen with a progress bar, an animated sprite riding the bar's end and a
 * randomly chosen tip under a title. The constructor registers the screen as its own drawer, loads
 * the sprite and picks the sprite action and tip index. Each paint redraws everything and then
 * raises the inherited progress value by 3, capped at 100. release drops the tips, title and
 * sprite image so they can be reclaimed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 加载屏幕
 */
public final class LoadingScreen extends BaseScreen implements Drawable {

    /**
     * Loaded from the "che" sprite and image in the constructor; paint moves it every frame, so it
     * must be non-null until release.
     */
    public Sprite sprite;
    /**
     * Index into tips chosen once at construction; paint reads tips[tipIndex] on every frame.
     */
    public int tipIndex;
    /** 提示列表 */
    public String[] tips = {
            "7: mở bản đồ.", "9: triệu hoán cảnh.", "Tắt nhạc nếu thấy ồn.",
            "Tinh Vận cấp 10 miễn mọi trạng thái bất thường.", "Kỹ năng cấp càng cao càng pro vip.",
            "Tinh Vận, có như không.", "Thân pháp càng cao ra càng nhanh",
            "Thay đồ ngon hơn để đi tiếp.",
            "Thần khí pro nhất.", "Diệt Hồn Cửu Thiên 1sms diệt địch."};
    /** 标题 */
    public String title = " ";

    /** 构造加载画面：挂接绘制代理，载入精灵，随机选择一个提示 */
    public LoadingScreen() {
        setDrawable(this);
        int loadingindex = StringPool.randomInt(0, 2);//加载动画索引
        sprite = new Sprite("/other/che.sprite", "/other/che.png");
        // Each animation variant starts at a multiple of 8 plus 3, so loadingindex 1 selects
        // action 11.
        sprite.setAction(loadingindex * 8 + 3);
        tipIndex = StringPool.randomInt(0, tips.length);
    }

    /**
     * 释放画面
     */
    @Override
    public final void release() {
        // Clearing the drawer reference unhooks this screen from its own drawing delegation set in
        // the constructor.
        if (drawable != null) {
            drawable = null;
        }
        if (this.tips != null) {
            for (int i = 0; i < this.tips.length; i++) {
                this.tips[i] = null;
            }
            this.tips = null;
        }
        if (title != null) {
            title = null;
        }
        if (sprite != null) {
            // The image is dropped before the sprite so the bitmap is not kept alive by any other
            // holder of the sprite.
            sprite.image = null;
            sprite = null;
        }
    }

    /**
     * 绘制加载画面：进度条、精灵、提示文字与百分比
     */
    @Override
    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

        g.setColor(0x333333);
        g.fillRect(0, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5, GameConfig.screenWidth, 1);
        g.fillRect(0, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 3, GameConfig.screenWidth, 1);

        // Integer division plus one keeps the step at least 1 pixel; a 176-pixel screen gives
        // 176/100+1 = 2 pixels per percent.
        int pixelsPerPercent = GameConfig.screenWidth / 100 + 1;
        g.setColor(0x999999);
        g.fillRect(0, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 1, pixelsPerPercent * progress, 1
        );
        g.setColor(0xCCCCCC);
        g.fillRect(0, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 2, pixelsPerPercent * progress, 1
        );
        // Offsetting by 16 pixels puts the sprite just behind the bar's leading edge, 2 pixels
        // above the brighter line.
        sprite.setPosition(pixelsPerPercent * progress - 16, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 2 - 2);
        sprite.nextFrame();
        sprite.draw(g);
        g.setColor(0xFFFFFF);
        drawText(g, title, tips[tipIndex], 5, 5);
        // Progress grows per paint rather than per loaded resource: from 0 it reads 99 after 33
        // paints and is clamped from 102 to 100 on the 34th.
        progress += 3;
        if (progress > 100) {
            progress = 100;
        }
        // Anchor 40 is Graphics.RIGHT|BOTTOM, so the percentage text ends 8 pixels from the right
        // and bottom edges.
        g.drawString("加载中..." + progress + "%", GameConfig.screenWidth - 8, GameConfig.screenHeight - 8, 40);
    }
}
