/*
 * World-map scene that lets the player pick one of seven map locations and leave for gameplay with
 * it. The inherited selected index (0 to 6) chooses the row used in every per-location table. Key
 * and pointer handlers only move selected or set selectionPending, and paint does the actual work
 * on the next frame: it draws the map, alerts and current icon, then either opens the popup or
 * calls context.enterMap and requests playState. While popupOpen is true, input goes to the popup
 * and no new selection is made.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BigMapScreen extends GameScene
{
    public Image mapImage = null;
    public Image iconImage = null;
    public Image alertImage = null;
    public Dialog popup = null;
    public boolean popupOpen = false;

    /**
     * Row i holds the flag list for location i; when GameState.checkFlags passes for it, the icon
     * is drawn frozen and choosing the location opens the popup.
     */
    public int[][] conditions = {{16, 18, 44, 70, 98, 126}, {16, 18, 44, 70, 126, 134, 138}, {16, 44, 70, 98}, {16, 18, 44}, {16, 18, 70}, {-1}, {-1}};
    /**
     * Row i decides whether the blinking alert at alertPositions[i] is drawn; the rows are
     * independent of which location is selected.
     */
    public int[][] alertConditions = {{54, -1}, {98}, {18, 126}, {70}, {44}, {16}, {-1}};
    /**
     * Top-left corners for the animated icon; activeIconPositions holds the corners used when the
     * icon is frozen instead.
     */
    public int[][] iconPositions = {{155, 62}, {33, 73}, {130, 120}, {65, 153}, {167, 148}, {50, 195}, {161, 217}};
    public int[][] activeIconPositions = {{155, 65}, {33, 78}, {130, 130}, {65, 163}, {162, 153}, {50, 205}, {161, 227}};
    public int[][] alertPositions = {{150, 75}, {23, 95}, {130, 143}, {60, 178}, {160, 173}, {41, 215}, {166, 235}};
    /**
     * Slot 0 animates the selected icon and slot 1 is shared by every visible alert, so with two
     * alerts showing the alert animation advances twice per paint.
     */
    public int[] animFrames = new int[2];
    public int[] animCounters = new int[2];

    /**
     * Set by input and consumed by paint, so a choice takes effect on the next frame rather than
     * inside the key handler.
     */
    public boolean selectionPending = false;

    public BigMapScreen(GameScreen context)
    {
        super(context);
        // Images load in the constructor, so they exist before the first paint.
        loadImages();
        this.popup = new Dialog();
    }

    // Draws one frame of a horizontal strip; the frame advances every 5 calls.
    private void drawAnimFrame(Image image, int x, int y, int w, int h, Graphics g, int totalFrames, int idx)
    {
        g.setClip(x, y, w, h);
        // The clip shows a w-wide window, and shifting the strip left by frame*w brings frame k
        // into it; with 3 frames each frame is shown for 5 calls, a 15-call cycle.
        g.drawImage(image, x - animFrames[idx] * w, y, 20);
        animCounters[idx]++;
        if (animCounters[idx] == 5) {
            animFrames[idx]++;
            animCounters[idx] = 0;
        }
        if (animFrames[idx] == totalFrames) {
            animFrames[idx] = 0;
        }
        // Restoring the full-screen clip keeps later drawing from being cut to this small window.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    private void loadImages()
    {
        mapImage = StringPool.loadImage("/bigmap/bigmap");
        iconImage = StringPool.loadImage("/bigmap/ch");
        alertImage = StringPool.loadImage("/bigmap/bigalert");
        context.audio.play("bei", true);
    }

    private void drawAlerts(Graphics g)
    {
        for (int i = 0; i < alertConditions.length; i++)
        {
            if (GameState.checkFlags(alertConditions[i]))
                drawAnimFrame(alertImage, alertPositions[i][0], alertPositions[i][1], 38, 32, g, 3, 1);
        }
    }

    private void drawCurrentIcon(Graphics g)
    {
        // The frozen frame is taken from strip columns 46 to 74; the animated frames use the
        // 23-wide columns 0 to 45.
        if (GameState.checkFlags(conditions[selected]))
        {
            // location that cannot be entered yet: fixed frame of the icon strip
            g.setClip(activeIconPositions[selected][0], activeIconPositions[selected][1], 29, 49);
            g.drawImage(iconImage, activeIconPositions[selected][0] - 46, activeIconPositions[selected][1], 20);
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        else
            drawAnimFrame(iconImage, iconPositions[selected][0], iconPositions[selected][1], 23, 49, g, 2, 0);
    }

    @Override
    public final void onKey(int keyCode)
    {
        if (popupOpen) {
            popup.onKey(keyCode);
        } else if (!selectionPending) {
            if (keyCode == GameConfig.keyDown || keyCode == GameConfig.keyRight || keyCode == GameConfig.keyNum8 || keyCode == GameConfig.keyNum6)
            {
                // Clamps to 6: from 6 the increment gives 7, which is reset to 6.
                selected++;
                if (selected > 5)
                    selected = 6;
            }
            else if (keyCode == GameConfig.keyLeft || keyCode == GameConfig.keyUp || keyCode == GameConfig.keyNum4 || keyCode == GameConfig.keyNum2)
            {
                selected--;
                // Clamps to 0: from 0 the decrement gives -1, which is reset to 0.
                if (selected < 1)
                    selected = 0;
            }
            else if (keyCode == GameConfig.keyFire || keyCode == GameConfig.keyNum5 || keyCode == GameConfig.keySoftLeft)
                selectionPending = true;
        }
    }

    @Override
    public final void onPointer(int x, int y)
    {
        if (popupOpen) {
            popup.onPointer(x, y);
        } else if (!selectionPending) {
            // Touch regions mirror the key groups in onKey: down/right, left/up, then fire/left
            // soft key.
            if (StringPool.hitTest(x, y, GameConfig.touchDown, true) || StringPool.hitTest(x, y, GameConfig.touchRight, true))
            {
                selected++;
                if (selected > 5)
                    selected = 6;
            }
            else if (StringPool.hitTest(x, y, GameConfig.touchLeft, true) || StringPool.hitTest(x, y, GameConfig.touchUp, true))
            {
                selected--;
                if (selected < 1)
                    selected = 0;
            }
            else if (StringPool.hitTest(x, y, GameConfig.touchFire, true) || StringPool.hitTest(x, y, GameConfig.touchSoftLeft, true))
                selectionPending = true;
        }
    }

    @Override
    public final void release()
    {
        // Drops every reference so the images and tables can be collected; paint or input after
        // this would dereference null fields.
        if (mapImage != null)
            mapImage = null;
        if (iconImage != null)
            iconImage = null;
        if (alertImage != null)
            alertImage = null;
        if (popup != null)
            popup = null;
        if (iconPositions != null)
        {
            for (int i = 0; i < iconPositions.length; i++)
                iconPositions[i] = null;
            iconPositions = null;
        }
        if (activeIconPositions != null)
        {
            for (int i = 0; i < activeIconPositions.length; i++)
                activeIconPositions[i] = null;
            activeIconPositions = null;
        }
        if (alertPositions != null)
        {
            for (int i = 0; i < alertPositions.length; i++)
                alertPositions[i] = null;
            alertPositions = null;
        }
        if (conditions != null)
        {
            for (int i = 0; i < conditions.length; i++)
                conditions[i] = null;
            conditions = null;
        }
        if (alertConditions != null)
        {
            for (int i = 0; i < alertConditions.length; i++)
                alertConditions[i] = null;
            alertConditions = null;
        }
        if (animFrames != null)
            animFrames = null;
        if (animCounters != null)
            animCounters = null;
    }

    @Override
    public final void paint(Graphics g)
    {
        Background.drawBackdrop(g);
        g.drawImage(mapImage, 17, 59, 20);
        StringPool.drawText(g, "<Bản đồ>", 153, 17, 17, 16777215, 0);
        // The text call may leave a clip set, so it is reset before alerts and icons are drawn.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        drawAlerts(g);
        drawCurrentIcon(g);
        // The popup stays open until updateMessage returns true. dismiss readies it for the next
        // blocked choice.
        if (popupOpen && popup.updateMessage("Hiện chưa thể vào!", g)) {
            popupOpen = false;
            popup.dismiss();
        }

        // Each case checks that location's flags, then calls enterMap with that location's fixed
        // arguments, whether or not the popup was opened.
        if (selectionPending) {
            switch (selected) {
                case 0:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(22, 2);
                    break;
                case 1:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(20, 2);
                    break;
                case 2:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(10, 3);
                    break;
                case 3:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(17, 2);
                    break;
                case 4:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(14, 2);
                    break;
                case 5:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(4, 4);
                    break;
                case 6:
                    if (GameState.checkFlags(conditions[selected]))
                        popupOpen = true;
                    context.enterMap(3, 1);
                    break;
                default:
                    break;
            }
            // Cleared at once so the choice is handled only once, even if the popup stays open
            // over later frames.
            selectionPending = false;
            // The state change is requested only when no popup was opened; otherwise the map stays
            // up until the popup closes.
            if (!popupOpen) {
                context.changeState = true;
                context.nextState = context.playState;
            }
        }
    }
}
