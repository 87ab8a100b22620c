package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The result of a paid SMS service: the service page with the message of its step, the success
 * text of the row; a key returns to the state that opened the service.
 */
public final class SmsResultScreen {
    public GameScreen context;

    public SmsResultScreen(GameScreen context) {
        this.context = context;
    }

    public final void show() {
        context.smsResult = this;
    }

    public final void draw(Graphics g) {
        Entity page = context.sms;
        page.drawPage(g);
        Dialog.drawBox(g, page.renderer, page.message(page.step), null);
    }

    public final void onKey(int key) {
        if (key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft
                || key == GameConfig.keyBack || key == GameConfig.keyBackAlt) {
            context.sms.close();
        }
    }
}
