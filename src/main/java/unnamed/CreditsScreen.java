/*
 * Credits scene run as a four-step state machine by paint: clear the screen to black, type the
 * credits text one character at a time, fade out, then ask the game to switch to the menu state.
 * Typed characters are never redrawn, so each paint adds to what earlier paints left on screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CreditsScreen extends StoryScene
{
    public GameScreen game = null;
    public int state = 0;
    /**
     * Each '/' marks a line break during typing and is not drawn.
     */
    public String creditsText = "***Kết thúc trò chơi***/***Cám ơn bạn đã chơi bản dịch của***/NhomDich";
    public int cursorX = 3;
    public int cursorY = 5;
    /**
     * Persists across page clears, so typing continues where it stopped.
     */
    public int charIndex = 0;
    public int tickCounter = 0;
    public boolean pageFull = false;
    public boolean endPending = false;
    public int frameCounter = 0;

    public CreditsScreen(GameScreen game)
    {
        game.audio.play("bei", true);
        this.game = game;
    }

    // Types one character every few frames; '/' starts a new line.
    private boolean typeText(Graphics g, String text)
    {
        g.setColor(16777215);
        // Gate passes on every fourth call (counter values 0 to 2 return early); only the typing
        // branch resets it, so the waiting branches run on every call.
        if (frameCounter++ < 3)
            return false;

        if (endPending)
        {
            // tickCounter reaches 51 on the 52nd waiting call, so the finished text stays on
            // screen that long before returning true.
            if (tickCounter++ > 50)
            {
                tickCounter = 0;
                endPending = false;
                return true;
            }
            return false;
        }
        else if (pageFull)
        {
            if (tickCounter++ > 50)
            {
                tickCounter = 0;
                pageFull = false;
                cursorX = 3;
                cursorY = 5;
                // Setting state 0 makes the next paint clear the screen, giving the new page an
                // empty background.
                state = 0;
            }
            return false;
        }
        else
        {
            frameCounter = 0;
            if (text.charAt(charIndex) != '/')
                g.drawChar(text.charAt(charIndex), cursorX, cursorY, 20);
            cursorX += GameConfig.font.charWidth(text.charAt(charIndex));
            // Wraps either when the line nears the right edge or on '/'.
            if (cursorX > GameConfig.screenWidth - 30 || (text.charAt(charIndex) == '/' && cursorX != 3))
            {
                cursorY += GameConfig.font.getHeight() + 2;
                cursorX = 3;
            }
            if (cursorY > GameConfig.screenHeight - GameConfig.font.getHeight() - 10)
                pageFull = true;
            // At the last character the index is held on it and endPending starts the final wait,
            // so charAt never goes past the end.
            if (charIndex++ == text.length() - 1)
            {
                charIndex = text.length() - 1;
                endPending = true;
            }
            return false;
        }
    }

    @Override
    public final void release()
    {
        if (creditsText != null)
            creditsText = null;
        if (game != null)
            game = null;
    }

    @Override
    public final void paint(Graphics g)
    {
        switch (state)
        {
            case 0:
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                // The clear happens once; state 1 then draws over it without clearing again.
                state = 1;
                break;
            case 1:
                if (typeText(g, creditsText))
                    state = 2;
                break;
            case 2:
                if (StringPool.fadeOut(g))
                    state = 3;
                break;
            case 3:
                // Repeated on every paint in state 3 until the owner switches scenes.
                game.changeState = true;
                game.nextState = game.menuState;
                break;
        }
    }
}
