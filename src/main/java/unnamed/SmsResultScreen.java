package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * SKELETON (issue 7 fills it): the result of a paid service.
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
    }

    public final void onKey(int key) {
    }
}
