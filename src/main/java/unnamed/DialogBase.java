package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * NPC talk on the play state: the rows a script shows one after another in the dialog box (the
 * speaker's name, the portrait of the hero its speaker index picks, the text), and the shop a
 * script opens once they are closed.
 */
public abstract class DialogBase {
    public GameCanvas canvas;
    /** A dialog is showing. */
    public boolean open;
    /** Rows {text, name, speaker index or null, second or null, actor code, "6"} and the one shown. */
    public String[][] rows;
    public int line;
    /** The hero ids whose portraits the speaker indexes pick. */
    public int[] speakers;
    /** The portrait of the row shown, null for none. */
    public Image head;
    /** The shop opened when the dialog closes, -1 for none. */
    public int shopId = -1;
    private final TextRenderer renderer = new TextRenderer('/', '+', '#');

    public DialogBase(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void setDialogSpeakers(int[] heroIds) {
        speakers = heroIds;
    }

    public final void showDialog(String[][] dialog) {
        rows = dialog;
        line = 0;
        open = true;
        loadHead();
    }

    /** Opens shop id once the dialog is closed. */
    public final void openShop(int id) {
        shopId = id;
    }

    private void loadHead() {
        String speaker = rows[line][2];
        head = speaker == null ? null : StringPool.loadImage("/head/" + speakers[Integer.parseInt(speaker)]);
    }

    public void draw(Graphics g) {
        if (head != null) {
            g.drawImage(head, 0, GameConfig.screenHeight - head.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
        Dialog.drawBox(g, renderer, rows[line][0], rows[line][1]);
    }

    /** Fire or 5 shows the next row, or closes the dialog after the last. */
    public void onKey(int key) {
        if (key != GameConfig.keyFire && key != GameConfig.keyNum5) {
            return;
        }
        if (++line < rows.length) {
            loadHead();
            return;
        }
        open = false;
        if (shopId >= 0) {
            canvas.world.openShop(shopId);
            shopId = -1;
        }
    }

    /** Fire next to actor id of map mapId. */
    public abstract void onEvent(int mapId, int id);
}
