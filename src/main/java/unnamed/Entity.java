package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The page of one SMS service, row cheatIndex of the subclass's table: its description and price
 * and how many messages are needed and sent. Confirm sends them through SmsSender and runs the
 * service once paid; back cancels. The subclass gives the texts and the row in loadMenu.
 */
public abstract class Entity {
    public GameScreen context;
    public int cheatIndex;
    /** The two parts of the message to send. */
    public String smsData8a;
    public String smsData8b;
    /** 0 the page, 1 sending, 2 failed, 3 paid (runAction adds 2 to sending), 4 cancelled. */
    public int step;
    /**
     * Title, status, total to send, sent, still to send, messages, sent, failed, cancelled, the
     * price note and sending.
     */
    public String[] texts;
    /** {price, description, success text, code}. */
    public String[] row;
    public String prompt;
    public int needed;
    public int sent;
    public final TextRenderer renderer = new TextRenderer('*', '+', '#');
    /** The row's own texts hold '+' as a plain character. */
    private final TextRenderer plain = new TextRenderer('*', '\0', '\0');

    public Entity(GameScreen context, int cheatIndex, int a, int b) {
        this.context = context;
        this.cheatIndex = cheatIndex;
        loadMenu();
    }

    public final void setupTexts(String name, String[] texts) {
        this.texts = texts;
    }

    /** The row to buy with its prompt; count is the number of messages to send. */
    public final void setupPurchase(String[] row, int codeColumn, String prompt, int count, int rows) {
        this.row = row;
        this.prompt = prompt;
        this.needed = count;
    }

    public abstract void loadMenu();

    public abstract void releaseCodes();

    /** The service's effect, once paid; it shows SmsResultScreen. */
    public abstract void runAction();

    /** The page under the messages. */
    public final void drawPage(Graphics g) {
        int width = GameConfig.screenWidth - 16;
        Background.drawBackdrop(g);
        StringPool.drawText(g, texts[0], GameConfig.screenWidth >> 1, 6, Graphics.HCENTER | Graphics.TOP, 0xFFFFFF, 0);
        int y = 40 + (GameConfig.font.getHeight() + 2) * plain.draw(g, row[1] + '*' + prompt, 8, 40, width, 0xFFFFFF, 0);
        StringBuffer text = new StringBuffer(row[0]).append(' ').append(texts[9]).append("**").append(texts[1])
                .append('*').append(texts[2]).append(' ').append(needed).append(' ').append(texts[5]).append('*')
                .append(texts[3]).append(' ').append(sent).append(' ').append(texts[5]);
        if (sent > 0 && sent < needed) {
            text.append('*').append(texts[4]).append(' ').append(needed - sent).append(' ').append(texts[5]);
        }
        renderer.draw(g, text.toString(), 8, y, width, 0xFFFFFF, 0xFF9100);
        Background.drawHint(g, step);
    }

    /** The message of step. */
    public final String message(int step) {
        return new String[] { null, texts[10], texts[7], texts[6] + row[2], texts[8] }[step];
    }

    public void draw(Graphics g) {
        drawPage(g);
        if (step > 0) {
            Dialog.drawBox(g, renderer, message(step), null);
        }
        if (step == 1) {
            // one message a frame, once the sending text is drawn
            if (!SmsSender.send(smsData8a, smsData8b)) {
                step = 2;
            } else if (++sent == needed) {
                runAction();
                context.saveSettings();
            }
        }
    }

    public void onKey(int key) {
        boolean confirm = key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft;
        boolean back = key == GameConfig.keyBack || key == GameConfig.keyBackAlt;
        if (step == 0 && confirm) {
            step = 1;
        } else if (step == 0 && back) {
            step = 4;
        } else if (step > 1 && (confirm || back)) {
            close();
        }
    }

    public void onPointer(int x, int y) {
        if (StringPool.hitTestArea(x, y, GameConfig.touchBackArea)) {
            onKey(GameConfig.keyBack);
        } else if (StringPool.hitTestArea(x, y, GameConfig.touchSoftLeft)
                || StringPool.hitTestArea(x, y, GameConfig.touchFire)) {
            onKey(GameConfig.keyFire);
        }
    }

    /** Back to the state that opened the page. */
    public final void close() {
        releaseCodes();
        context.changeState = true;
        context.nextState = context.smsReturnState;
    }
}
