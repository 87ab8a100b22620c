package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The party's bag: slots[0] and slots[1] hold the medicine ids and counts, slots[2] and slots[3]
 * the equipment ids and counts, all as strings.
 */
public final class Bag {
    /** Kinds of item a bag holds, as the fight's 7 x 4 item grid shows them. */
    public static final int CAPACITY = 28;
    public static Vector[] slots = { new Vector(), new Vector(), new Vector(), new Vector() };

    /** The first slot vector of the item's kind: 0 medicine, 2 equipment. */
    private static int kind(String id) {
        return ItemRegistry.entries[Integer.parseInt(id)][0].equals(StringPool.get(1)) ? 0 : 2;
    }

    /** Adds one of item id; false when the bag has no room for a new kind. */
    public static boolean addItem(String id) {
        int k = kind(id);
        int at = slots[k].indexOf(id);
        if (at >= 0) {
            slots[k + 1].setElementAt(String.valueOf(Integer.parseInt((String) slots[k + 1].elementAt(at)) + 1), at);
            return true;
        }
        if (slots[k].size() >= CAPACITY) {
            return false;
        }
        slots[k].addElement(id);
        slots[k + 1].addElement(StringPool.get(1));
        return true;
    }

    /** Takes one of item id out; its slot goes when none is left. */
    public static void removeItem(String id) {
        int k = kind(id);
        int at = slots[k].indexOf(id);
        int count = Integer.parseInt((String) slots[k + 1].elementAt(at)) - 1;
        if (count > 0) {
            slots[k + 1].setElementAt(String.valueOf(count), at);
        } else {
            slots[k].removeElementAt(at);
            slots[k + 1].removeElementAt(at);
        }
    }

    /** How many of item id the bag holds. */
    public static int count(String id) {
        int k = kind(id);
        int at = slots[k].indexOf(id);
        return at < 0 ? 0 : Integer.parseInt((String) slots[k + 1].elementAt(at));
    }

    /** The item's name in its meta colour and its count. */
    public static void drawItem(Graphics g, int x, int y, Image words, Image digits, int itemId, int count) {
        g.setColor(ItemRegistry.meta[itemId][0]);
        g.drawString(ItemRegistry.entries[itemId][1], x, y, Graphics.LEFT | Graphics.TOP);
        g.setColor(0xFFFFFF);
        g.drawString("x" + count, GameConfig.screenWidth - x, y, Graphics.RIGHT | Graphics.TOP);
    }

    public static void clear() {
        for (int i = 0; i < slots.length; i++) {
            slots[i].removeAllElements();
        }
    }

    public static void save(DataOutputStream out) throws IOException {
        for (int i = 0; i < slots.length; i++) {
            out.writeInt(slots[i].size());
            for (int j = 0; j < slots[i].size(); j++) {
                out.writeUTF((String) slots[i].elementAt(j));
            }
        }
    }

    public static void load(DataInputStream in) throws IOException {
        clear();
        for (int i = 0; i < slots.length; i++) {
            for (int n = in.readInt(); n > 0; n--) {
                slots[i].addElement(in.readUTF());
            }
        }
    }
}
