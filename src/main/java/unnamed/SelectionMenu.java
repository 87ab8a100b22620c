/*
 * Draws a scrollable diagram of labelled cells laid out on a grid and joined by connector lines,
 * and turns key and touch input into scroll flags. init copies the caller's parallel per-node
 * arrays (labels, grid positions, values, progress requirements, connector directions) and centres
 * the grid on screen. paint must then be called once per frame. Each call draws the fixed bars,
 * title lines and bouncing arrows, then the clipped node grid, and then moves the grid offset by 5
 * px according to whichever movement flag is set. The key and pointer handlers only set or clear
 * those flags, or set the owner's closeRequested. clear drops all arrays and the owner reference.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class SelectionMenu
{
   /**
    * These are the codes expected in each connectors row; drawNodes compares every entry against
    * them.
    */
   public final int dirUp, dirDown, dirLeft, dirRight;
   public GameScreen owner; 
   public String[] labels;
   /**
    * Each of these is indexed by node, and drawNodes reads them up to labels.length. Each
    * positions row holds a column and a row index.
    */
   public int[][] positions, connectors, levelReqs;
   public int[] values;
   /**
    * After init, columns and rows hold the grid size minus one. offsetX and offsetY hold the
    * grid's top-left corner on screen.
    */
   public int borderHeight, selected, arrowOffset, columns, rows, cellWidth, gap, cellHeight, offsetX, offsetY;
   /**
    * Advances once per painted node that matches the selected value. It drives the red blink of
    * that node's label.
    */
   public byte blinkTimer;
   public String[] titleLines;
   public boolean arrowDirection, movingRight, movingLeft, movingUp, movingDown, showFrame;
   // dirUp=0, dirDown=1, dirLeft=2, dirRight=3;
   public SelectionMenu(GameScreen owner, int selected)
   {
       this.dirUp = 0;
       this.dirDown = 1;
       this.dirLeft = 2;
       this.dirRight = 3;
       
       // Each bar is tall enough for two text lines of font height plus 2 px, matching the two
       // titleLines drawn in paint.
       this.borderHeight = (GameConfig.font.getHeight() + 2)*2;

       // A cell is five widths of that character wide and one text line plus 6 px tall.
       this.cellWidth = GameConfig.font.charWidth('\u56fd')*5;
       this.cellHeight = GameConfig.font.getHeight() + 6;
       
       this.gap = 15;
       this.titleLines = new String[2];
       
       this.selected = selected;
       this.owner = owner;
   }
   /**
    * Nulls every row and then every array. After this, init has to run again and titleLines needs
    * a new array before paint, which reads them all.
    */
   public final void clear()
   {
       if(this.labels != null)
       {
           for(int i = 0; i < this.labels.length; i++){
               this.labels[i] = null;
           }
           this.labels = null;
       }
       if(this.positions != null)
       {
           for(int i = 0; i < this.positions.length; i++){
               this.positions[i] = null;
           }
           this.positions = null;
       }
       if(this.values != null)
       {
           this.values = null;
       }
       if(this.levelReqs != null)
       {
           for(int i = 0; i < this.levelReqs.length; i++){
               this.levelReqs[i] = null;
           }
           this.levelReqs = null;
       }
       if(this.connectors != null)
       {
           for(int i = 0; i < this.connectors.length; i++){
               this.connectors[i] = null;
           }
           this.connectors = null;
       }
       if(this.titleLines != null)
       {
           for(int i = 0; i < this.titleLines.length; i++){
               this.titleLines[i] = null;
           }
           this.titleLines = null;
       }
       if(this.owner != null)
       {
           this.owner = null;
       }
   }
   /**
    * Only the first matching key group is acted on. Direction keys and their numpad equivalents
    * set a movement flag, and back sets the owner's closeRequested.
    */
   public final void onKeyPressed(int key)
   {
       if(key == GameConfig.keyLeft || key == GameConfig.keyNum4)
		{
			this.movingLeft = true;
		}
		else if(key == GameConfig.keyDown || key == GameConfig.keyNum8)
		{
			this.movingDown = true;
		}
		else if(key == GameConfig.keyUp || key == GameConfig.keyNum2)
		{
			this.movingUp = true;
		}
		else if(key == GameConfig.keyRight || key == GameConfig.keyNum6)
		{
			this.movingRight = true;
		}
        else if(key == GameConfig.keyBack || key == GameConfig.keyBackAlt)
        {
            this.owner.closeRequested = true;
        }
   }
	
	 /**
	  * Clears only the flag for the released key. Releasing back does nothing, since
	  * closeRequested is the owner's to reset.
	  */
	 public final void onKeyReleased(int key)
	{
		if(key == GameConfig.keyLeft || key == GameConfig.keyNum4)
		{
			this.movingLeft = false;
		}
		else if(key == GameConfig.keyDown || key == GameConfig.keyNum8)
		{
			this.movingDown = false;
		}
		else if(key == GameConfig.keyUp || key == GameConfig.keyNum2)
		{
			this.movingUp = false;
		}
		else if(key == GameConfig.keyRight || key == GameConfig.keyNum6)
		{
			this.movingRight = false;
		}
	}
	    /**
	     * Any positive dx clears all four movement flags at once. Zero or a negative value leaves
	     * them as they are.
	     */
	    public final void releaseDirections(int dx)
    {
    	if(dx > 0)
    	{
	        this.movingLeft = false;
	        this.movingDown = false;
	        this.movingUp = false;
	        this.movingRight = false;
	    }
    }

   /**
    * The touch zones are tested in the order left, down, up, right, back, so only the first hit
    * zone takes effect. There is no matching pointer-release handler here; releaseDirections is
    * the way to clear the flags afterwards.
    */
   public final void onPointerPressed(int x, int y)
   {
		if(StringPool.hitTest(x, y, GameConfig.touchLeft, true))
		{
			this.movingLeft = true;
		}
		else if(StringPool.hitTest(x, y, GameConfig.touchDown, true))
		{
			this.movingDown = true;
		}
		else if(StringPool.hitTest(x, y, GameConfig.touchUp, true))
		{
			this.movingUp = true;
		}
		else if(StringPool.hitTest(x, y, GameConfig.touchRight, true))
		{
			this.movingRight = true;
		}
        else if(StringPool.hitTestArea(x, y, GameConfig.touchBackArea) || StringPool.hitTest(x, y, GameConfig.touchBackArea, true))
        {
            this.owner.closeRequested = true;
        }
   }

   
   /**
    * Example: 3 columns (stored as 2), cellWidth 60 and gap 15 give 3 * 60 + 2 * 15 = 210 px.
    */
   private int contentWidth()
   {
	return ((this.columns + 1)*this.cellWidth + this.columns*this.gap);
   }
   private int contentHeight()
   {
	return ((this.rows + 1)*this.cellHeight + this.rows*this.gap);
   }
   /**
    * Each arrow has its tip at (x, y) with an 11 px shaft. Here the wings sit 4 px below the tip,
    * so it points up.
    */
   private static void drawUpArrow(Graphics graphics, int x, int y)
   {
       graphics.drawLine(x, y, x, y + 11);
       graphics.drawLine(x, y, x - 4, y + 4);
       graphics.drawLine(x, y, x + 4, y + 4);
   }
  
	 private static void drawDownArrow(Graphics graphics, int x, int y)
	{
		graphics.drawLine(x, y, x, y - 11);
		graphics.drawLine(x, y, x - 4, y - 4);
		graphics.drawLine(x, y, x + 4, y - 4);
	}
	     /**
	      * The shaft and wings extend toward smaller x, so the tip at (x, y) points right. paint
	      * places it at the right edge.
	      */
	     private static void drawLeftArrow(Graphics graphics, int x, int y)
    {
        graphics.drawLine(x, y, x - 11, y);
        graphics.drawLine(x, y, x - 4, y - 4);
        graphics.drawLine(x, y, x - 4, y + 4);
    }
		       /**
		        * The shaft and wings extend toward larger x, so the tip at (x, y) points left.
		        * paint places it at the left edge.
		        */
		       private static void drawRightArrow(Graphics graphics, int x, int y)
    {
        graphics.drawLine(x, y, x + 11, y);
        graphics.drawLine(x, y, x + 4, y - 4);
        graphics.drawLine(x, y, x + 4, y + 4);
    }
  
   private void drawLabel(Graphics graphics, String string, int x, int y)
   {
       // The text is centred horizontally in the cell and starts 3 px below the cell's top edge.
       graphics.drawString(string, x + this.cellWidth/2, y + 3, Graphics.HCENTER|Graphics.TOP);
   }

	
   private void drawNodes(Graphics graphics, int x, int y)
   {
        int i;
        for(int node = 0; node < this.labels.length; node++)
        {
            if(SelectionMenu.matchesState(this.levelReqs[node]))
            {
                graphics.setColor(0xFFFF00);
            }
            else
            {
                graphics.setColor(0xFFFFFF);
            }
            // A cell's top-left corner is the grid origin plus (cellWidth + gap) times its column
            // and (cellHeight + gap) times its row. Example: column 2 with cellWidth 60 and gap 15
            // lands 150 px right of x.
            drawCell(graphics, x + (this.cellWidth + this.gap)*this.positions[node][0], y + (this.cellHeight + this.gap)*this.positions[node][1]);
            // For the selected node, blinkTimer values 1 to 5 draw the label red. Values 6 to 12
            // keep the cell's yellow or white colour. At 13 the timer returns to 0, giving a
            // 13-paint cycle.
            if(this.selected == this.values[node])
            {
                this.blinkTimer++;
                if(this.blinkTimer < 6)
                {
                    graphics.setColor(0xFF0000);
                }
                else if(this.blinkTimer > 12)
                {
                    blinkTimer = 0;
                }
            }
            else if(SelectionMenu.matchesState(this.levelReqs[node]))
            {
                graphics.setColor(0xFFFF00);
            }
            else
            {
                graphics.setColor(0xFFFFFF);
            }
            drawLabel(graphics, this.labels[node], x + (this.cellWidth + this.gap)*this.positions[node][0], y + (this.cellHeight + this.gap)*this.positions[node][1]);
            graphics.setColor(0xFFFFFF);
            // Each connector is a 1 px line spanning the whole gap, starting at the middle of the
            // cell side it names.
            for(i = 0; i < this.connectors[node].length; i++)
            {
                if(this.connectors[node][i] == this.dirDown)
                {
                    graphics.fillRect(x + (this.cellWidth + this.gap)*this.positions[node][0] + this.cellWidth/2, y + (this.cellHeight + this.gap)*this.positions[node][1] + this.cellHeight, 1, this.gap);
                }
                else if(this.connectors[node][i] == this.dirLeft)
                {
                    graphics.fillRect(x + (this.cellWidth + this.gap)*this.positions[node][0] - this.gap, y + (this.cellHeight + this.gap)*this.positions[node][1] + this.cellHeight/2, this.gap, 1);
                }
                else if(this.connectors[node][i] == this.dirUp)
                {
                    graphics.fillRect(x + (this.cellWidth + this.gap)*this.positions[node][0] + this.cellWidth/2, y + (this.cellHeight + this.gap)*this.positions[node][1] - this.gap, 1, this.gap);
                }
                else if(this.connectors[node][i] == this.dirRight)
                {
                    graphics.fillRect(x + (this.cellWidth + this.gap)*this.positions[node][0] + this.cellWidth, y + (this.cellHeight + this.gap)*this.positions[node][1] + this.cellHeight/2, this.gap, 1);
                }
            }
        }

        if(this.showFrame)
        {
            // 0xFF is pure blue.
            graphics.setColor(0xFF);
            graphics.drawRect(x, y, this.cellWidth*(this.columns + 1) + this.columns*this.gap, this.cellHeight*(this.rows + 1) + this.rows*this.gap);
        }
   }
   
      /**
       * Returns true when the current progress equals any listed id. An empty array gives false.
       */
      private static boolean matchesState(int[] ids)
   {
   		boolean matchFound = false;
   		for(int idx = 0; idx < ids.length; idx++)
		{
			if(GameState.progress == ids[idx])
			{
				matchFound = true;
			}
		}
		return matchFound;
   }

       private void drawCell(Graphics graphics, int x, int y)
    {
        graphics.drawRect(x, y, this.cellWidth, this.cellHeight);
    }

   /**
    * Copies every input array, so later changes by the caller do not affect the menu. Each
    * positions row must hold at least two values, and every levelReqs and connectors row must be
    * non-null.
    */
   public final void init(String[] labels, int[][] positions, int[] values, int[][] levelReqs, int[][] connectors, int columns, int rows)
   {
   		this.labels = new String[labels.length];
   		for(int i = 0; i < this.labels.length; i++)
   		{
   			this.labels[i] = labels[i];
   		}
   		this.positions = new int[positions.length][2];
   		for(int i = 0; i < this.positions.length; i++)
   		{
   			this.positions[i][0] = positions[i][0];
   			this.positions[i][1] = positions[i][1];
   		}
   		this.values = new int[values.length];
   		for(int i = 0; i < this.values.length; i++)
   		{
   			this.values[i] = values[i];
   		}
   		this.levelReqs = new int[levelReqs.length][];
   		for(int i = 0; i < levelReqs.length; i++)
		{
			this.levelReqs[i] = new int[levelReqs[i].length];
		}
   		for(int i = 0; i < this.levelReqs.length; i++)
   		{
   			for(int idx = 0; idx < levelReqs[i].length; idx++)
   			{
   				this.levelReqs[i][idx] = levelReqs[i][idx];
   			}
   		}
   		this.connectors = new int[connectors.length][];
   		for(int i = 0; i < connectors.length; i++)
		{
			this.connectors[i] = new int[connectors[i].length];
		}
		for(int i = 0; i < this.connectors.length; i++)
   		{
   			for(int idx = 0; idx < connectors[i].length; idx++)
   			{
   				this.connectors[i][idx] = connectors[i][idx];
   			}
   		}
   		// Storing count minus one is what makes contentWidth and contentHeight use (n + 1) cells
   		// and n gaps.
   		this.columns = columns - 1;
   		this.rows = rows - 1;
   		// Example: screenWidth 240 and a 210 px wide grid give offsetX = 120 - 105 = 15.
   		this.offsetX = GameConfig.screenWidth >> 1;
   		this.offsetX -= (this.contentWidth() >> 1);
   		this.offsetY = GameConfig.screenHeight >> 1;
   		this.offsetY -= (this.contentHeight() >> 1);
   }

	/**
	 * The order within a frame is: background and bars, title lines, inner frame, arrows, clipped
	 * grid, back label, and finally the scroll step. The step therefore shows on the next frame.
	 */
	public final void paint(Graphics graphics)
	{
		graphics.setClip(0,0, GameConfig.screenWidth, GameConfig.screenHeight);
		graphics.setColor(0x000000);
       	     graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
       	     graphics.setColor(0x333333);
             graphics.fillRect(0, 0, GameConfig.screenWidth, borderHeight);
             graphics.fillRect(0, GameConfig.screenHeight - borderHeight, GameConfig.screenWidth, borderHeight);
             graphics.setColor(0xFFFF00);
			 graphics.drawString(this.titleLines[0], 2, 0, Graphics.LEFT|Graphics.TOP);
			 graphics.setColor(0xFF0000);
			 graphics.drawString(this.titleLines[1], 2, GameConfig.font.getHeight() + 2, Graphics.LEFT|Graphics.TOP);
			 graphics.setColor(0x333333);
			 // The inner frame sits 15 px inside the screen edges and the two bars. The grid clip
			 // further down uses the same rectangle.
			 graphics.drawRect(15, 15 + borderHeight, GameConfig.screenWidth - 31, GameConfig.screenHeight - borderHeight*2 - 31);
			 graphics.setColor(0x999999);
			 // The vertical arrows sit just inside the bars, and the horizontal ones at
			 // mid-height, 1 or 2 px from the edges. All four shift with arrowOffset.
			 drawUpArrow(graphics, GameConfig.screenWidth >> 1, 1 + borderHeight + arrowOffset);
			 drawDownArrow(graphics, GameConfig.screenWidth >> 1, GameConfig.screenHeight - borderHeight - 2 -arrowOffset);
			 drawRightArrow(graphics,1 + arrowOffset,GameConfig.screenHeight >> 1);
			 drawLeftArrow(graphics,GameConfig.screenWidth - 2 -arrowOffset,GameConfig.screenHeight >> 1);

			 // arrows bounce between -2 and 2
			 if(arrowDirection)
			 {
			      // Starting from arrowOffset 0 with arrowDirection false, the offset first falls
			      // to -2, then swings between -2 and 2, one pixel per frame.
			      arrowOffset++;
			      if(arrowOffset == 2)
			      {
					  arrowDirection = false;
                  }
             }
             else
             {
                 arrowOffset--;
                 if(arrowOffset == -2)
                 {
                	arrowDirection = true;
                 }
             }
             
             // Node drawing is limited to the inner frame, and the full-screen clip is restored
             // right after it for the back label.
             graphics.setClip(15, 15 + borderHeight, GameConfig.screenWidth - 31, GameConfig.screenHeight - borderHeight*2 - 31);
             drawNodes(graphics, offsetX, offsetY);
             graphics.setClip(0,0, GameConfig.screenWidth, GameConfig.screenHeight);

             // The label is drawn in white with a black shadow, anchored to the bottom-right
             // corner 2 px in from each edge.
             StringPool.drawTextWithShadow(graphics, "tr\u1edf l\u1ea1i", GameConfig.screenWidth - 2, GameConfig.screenHeight - 2, Graphics.RIGHT|Graphics.BOTTOM, 0xFFFFFF, 0x000000);
             
             // scrolling wraps around once the content leaves the view
             if(this.movingDown)
             {
             	// Only one flag acts per frame, in the order down, up, left, right. Once the top
             	// edge passes 20 px above the bottom bar, the grid returns with its bottom edge 20
             	// px below the top bar.
             	if(offsetY > GameConfig.screenHeight - borderHeight - 20)
             	{
             		// Example: screenHeight 320, borderHeight 36 and contentHeight 150 give a
             		// threshold of 264. Past it, offsetY becomes 36 + 20 - 150 = -94.
             		offsetY = borderHeight + 20 - contentHeight();
             	}
             	else
             	{
             		offsetY += 5;	
            	}
             }
             else if(this.movingUp)
             {
             	// When the grid's bottom edge rises above 20 px below the top bar, it returns with
             	// its top edge 20 px above the bottom bar.
             	if(offsetY + contentHeight() < borderHeight + 20)
             	{
             		offsetY = GameConfig.screenHeight - borderHeight - 20;
             	}
             	else
             	{
             		offsetY -= 5;	
            	}
             }
             else if(this.movingLeft)
             {
             	// When the grid's right edge goes left of x = 20, it returns with its left edge 20
             	// px from the right side of the screen.
             	if(offsetX + contentWidth() < 20)
             	{
             		offsetX = GameConfig.screenWidth - 20;	
            	}
            	else
            	{
            		offsetX -= 5;
            	}
             }
             else if(this.movingRight)
             {
             	// When the grid's left edge passes 20 px from the right side, it returns with its
             	// right edge at x = 20.
             	if(offsetX > GameConfig.screenWidth - 20)
             	{
             		offsetX = 20 - contentWidth();
             	}
            	else
            	{
            		offsetX += 5;
            	}
             }
	}
}
