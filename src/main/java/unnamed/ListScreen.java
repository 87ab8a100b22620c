package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A shop: its title, the items on sale (name, level of equipment, price), buying a quantity at its
 * total, selling from the bag at half the price, and Back to the state it was opened from. Made
 * by createCategories it lists the shop categories instead, each opening its shop.
 */
public class ListScreen {
    /** Pages: the actions (or the categories), the items on sale, the kinds sold, the bag's items of one. */
    public static final int ACTIONS = 0, BUY = 1, KINDS = 2, SELL = 3;
    public static final int MAX_QUANTITY = 99;
    /** The kinds sold: medicine (Bag.slots[0]) and equipment (Bag.slots[2]). */
    public static final String[] KIND_NAMES = { "Dược phẩm", "Trang bị" };
    private static final int LIST_Y = 40;

    public GameScreen game;
    /** The state the shop returns to. */
    public int returnState;
    public String title;
    public int[] ids;
    /** The shop categories, null in a shop. */
    public String[] categories;
    public int page;
    public int selected;
    /** The kind sold: 0 medicine, 1 equipment. */
    public int kind;
    /** The quantity being bought or sold, 0 while none is chosen. */
    public int quantity;
    /** The message shown over the page, null for none. */
    public String message;
    private int firstRow;
    private int listTop = LIST_Y;
    private final TextRenderer renderer = new TextRenderer('/', '+', '#');

    public ListScreen(GameScreen game) {
        this.game = game;
    }

    /** The shop categories of the fight's shop entry: entry i opens shop i + 2. */
    public static ListScreen createCategories(GameScreen game) {
        ListScreen list = new ListScreen(game);
        list.title = GameConfig.shopActions[1];
        list.categories = game.texts.equipmentCategories;
        return list;
    }

    public final void setItems(String title, int[] ids) {
        this.title = title;
        this.ids = ids;
    }

    /** The price of item id: the last value of its stats. */
    public static int price(int id) {
        String stats = ItemRegistry.entries[id][2];
        return Integer.parseInt(stats.substring(stats.lastIndexOf('/') + 1));
    }

    /** The level equipment id needs (the first value of its stats), 0 for medicine. */
    public static int level(int id) {
        String[] row = ItemRegistry.entries[id];
        return row[0].equals(StringPool.get(2)) ? Integer.parseInt(row[2].substring(0, row[2].indexOf('/'))) : 0;
    }

    /** The price of item id on this page: the full price to buy, half of it to sell. */
    private int unitPrice(int id) {
        return page == SELL ? price(id) / 2 : price(id);
    }

    /** What quantity items of the selected row cost or fetch. */
    public final int total() {
        return quantity * unitPrice(listIds()[selected]);
    }

    /** The ids on sale, or those of the bag's kind sold. */
    private int[] listIds() {
        if (page != SELL) {
            return ids;
        }
        Vector slot = Bag.slots[kind * 2];
        int[] list = new int[slot.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = Integer.parseInt((String) slot.elementAt(i));
        }
        return list;
    }

    /** The labels of the page's rows. */
    private String[] rows() {
        String[] actions = GameConfig.shopActions;
        if (page == KINDS) {
            return KIND_NAMES;
        } else if (page == ACTIONS && categories == null) {
            return new String[] { actions[1], actions[2], actions[3] };
        } else if (page == ACTIONS) {
            String[] rows = new String[categories.length + 1];
            System.arraycopy(categories, 0, rows, 0, categories.length);
            rows[categories.length] = actions[3];
            return rows;
        }
        int[] list = listIds();
        String[] rows = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            rows[i] = ItemRegistry.entries[list[i]][1];
        }
        return rows;
    }

    public void draw(Graphics g) {
        Background.drawBackdrop(g);
        int cx = GameConfig.screenWidth >> 1;
        int lineH = GameConfig.font.getHeight() + 6;
        StringPool.drawText(g, page >= KINDS ? GameConfig.sellTexts[0] : title, cx, 6, Graphics.HCENTER | Graphics.TOP,
                0xFFFFFF, 0);
        Background.drawTitle(g, 8);
        listTop = LIST_Y;
        if (page == KINDS) {
            StringPool.drawText(g, GameConfig.sellTexts[3], cx, listTop, Graphics.HCENTER | Graphics.TOP, 0xFFCC00, 0);
            listTop += lineH;
        }
        String[] rows = rows();
        int[] list = listIds();
        int shown = (GameConfig.screenHeight - listTop - 2 * lineH) / lineH;
        firstRow = Math.max(0, selected - shown + 1);
        for (int i = firstRow; i < rows.length && i < firstRow + shown; i++) {
            int color = i == selected ? 0xFF9100 : 0xFFFFFF;
            int y = listTop + (i - firstRow) * lineH;
            if (page == BUY || page == SELL) {
                int id = list[i];
                String value = page == SELL ? "x" + Bag.count(StringPool.get(id))
                        : level(id) > 0 ? GameConfig.servicePrompts[6] + " " + level(id) : "";
                StringPool.drawText(g, rows[i], 8, y, Graphics.LEFT | Graphics.TOP, color, 0);
                StringPool.drawText(g, value + "  " + unitPrice(id), GameConfig.screenWidth - 8, y,
                        Graphics.RIGHT | Graphics.TOP, color, 0);
            } else {
                StringPool.drawText(g, rows[i], cx, y, Graphics.HCENTER | Graphics.TOP, color, 0);
            }
        }
        StringPool.drawText(g, "Bạc: " + PartyStats.gold, cx, GameConfig.screenHeight - 2,
                Graphics.HCENTER | Graphics.BOTTOM, 0xFFCC00, 0);
        Background.drawHint(g, message != null ? 1 : 0);
        if (message != null) {
            Dialog.drawBox(g, renderer, message, null);
        } else if (quantity > 0) {
            Dialog.drawBox(g, renderer, "< " + quantity + " >/" + GameConfig.totalLabel + ": +" + total() + "#",
                    rows[selected]);
        }
    }

    public void onKey(int key) {
        boolean confirm = key == GameConfig.keyFire || key == GameConfig.keyNum5 || key == GameConfig.keySoftLeft;
        boolean back = key == GameConfig.keyBack || key == GameConfig.keyBackAlt;
        int move = key == GameConfig.keyDown || key == GameConfig.keyNum8 ? 1
                : key == GameConfig.keyUp || key == GameConfig.keyNum2 ? -1 : 0;
        if (message != null) {
            if (confirm || back) {
                message = null;
                if (page == SELL && Bag.slots[kind * 2].isEmpty()) {
                    page = KINDS;
                    selected = kind;
                }
                selected = Math.min(selected, rows().length - 1);
            }
        } else if (quantity > 0) {
            int step = key == GameConfig.keyRight || key == GameConfig.keyNum6 ? 1
                    : key == GameConfig.keyLeft || key == GameConfig.keyNum4 ? -1 : -move;
            int most = page == SELL ? Bag.count(StringPool.get(listIds()[selected])) : MAX_QUANTITY;
            if (back) {
                quantity = 0;
            } else if (confirm) {
                trade();
            } else {
                quantity = Math.max(1, Math.min(most, quantity + step));
            }
        } else if (move != 0) {
            int n = rows().length;
            selected = (selected + move + n) % n;
        } else if (back && page == ACTIONS) {
            leave();
        } else if (back) {
            selected = page == SELL ? kind : page - 1;
            page = page == SELL ? KINDS : ACTIONS;
        } else if (confirm) {
            choose();
        }
    }

    /** A touch on a row chooses it, on the back area goes back; left and right change a quantity. */
    public void onPointer(int x, int y) {
        int key = GameConfig.keyFire;
        if (StringPool.hitTestArea(x, y, GameConfig.touchBackArea)) {
            key = GameConfig.keyBack;
        } else if (message == null && quantity > 0) {
            key = StringPool.hitTestArea(x, y, GameConfig.touchLeft) ? GameConfig.keyLeft
                    : StringPool.hitTestArea(x, y, GameConfig.touchRight) ? GameConfig.keyRight : key;
        } else if (message == null) {
            int i = firstRow + (y - listTop) / (GameConfig.font.getHeight() + 6);
            if (y < listTop || i >= rows().length) {
                return;
            }
            selected = i;
        }
        onKey(key);
    }

    private void choose() {
        if (page == ACTIONS && categories != null && selected < categories.length) {
            game.openShop(selected + 2);
        } else if (page == ACTIONS && (categories != null || selected == 2)) {
            leave();
        } else if (page == ACTIONS) {
            page = selected == 0 ? BUY : KINDS;
            selected = 0;
        } else if (page == KINDS) {
            kind = selected;
            if (Bag.slots[kind * 2].isEmpty()) {
                message = GameConfig.sellTexts[1 + kind];
            } else {
                page = SELL;
                selected = 0;
            }
        } else {
            quantity = 1;
        }
    }

    /** Buys or sells quantity items of the selected row. */
    private void trade() {
        String id = StringPool.get(listIds()[selected]);
        int total = total();
        if (page == SELL) {
            for (int i = 0; i < quantity; i++) {
                Bag.removeItem(id);
            }
            PartyStats.gold += total;
            message = GameConfig.sellTexts[4];
        } else if (PartyStats.gold < total) {
            message = GameConfig.buyResults[2];
        } else if (!Bag.addItem(id)) {
            message = GameConfig.buyResults[1];
        } else {
            for (int i = 1; i < quantity; i++) {
                Bag.addItem(id);
            }
            PartyStats.gold -= total;
            message = GameConfig.buyResults[0];
        }
        quantity = 0;
    }

    /** Back to the state the shop was opened from. */
    public final void leave() {
        game.changeState = true;
        game.nextState = returnState;
    }
}
