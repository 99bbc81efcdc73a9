/*
 * Runs the game's menu screens on a full-screen canvas as a small state machine keyed by the
 * string field state. paint draws the screen that state names, and keyPressed and keyReleased
 * change state, selection and scrolling. The first paint starts run on a new thread to load images
 * while a splash and then a logo are shown, after which the intro waits for the center key. Menu
 * choices read and write flags on the midlet's game canvas and in ScoreStore, and hand the display
 * to the game canvas or to the score screens. hideNotify drops most images, and showNotify and the
 * menu branches of paint load them again when needed.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameMenuCanvas extends FullCanvas implements Runnable
{
	/**
	 * Owning midlet, used for the display, the shared splash image, the intro player, the game
	 * canvas and the other screens.
	 */
	private JohnnyMidnightRoulette_N40_128_160 midlet;
	private int screenWidth, screenHeight;
	/**
	 * Current screen name, compared with equals on every paint and key event. The names used are
	 * loading, intro, gameover, submenu, menu, menu1, instruction, topscore, wannacompete, about,
	 * HOF and setcountry. Other classes in the package can set it directly.
	 */
	String state = "loading";
	/**
	 * Highlighted row, shared by the menu, menu1 and submenu lists. Up and down wrap it against
	 * the length of the list that belongs to the current state.
	 */
	int selection = 0;
	/**
	 * Loading counter that paint raises by 5 per frame. Values 0 to 100 show the splash, 105 to
	 * 195 show the logo, and reaching 200 switches to the intro.
	 */
	private int loadProgress = 0;
	/**
	 * Vertical text offset for the scrolling screens. It is zero or negative and moves in steps of
	 * 5, and it is reset to 0 when one of those screens is entered.
	 */
	int scrollOffset;
	/**
	 * Scroll key state: 0 idle, 1 up held, 2 down held. Each repaint moves scrollOffset by 5 while
	 * the value is nonzero.
	 */
	private int scrollDirection = 0;
	/**
	 * Counts painted frames. Used only to blink the scroll arrows.
	 */
	private int frameCounter = 0;

	private Image introImage;
	private Image arrowUpImage, arrowDownImage;
	private Image buttonSelectedImage, buttonImage;
	private Image backgroundImage;
	private Image logoImage, gameOverImage;

	/**
	 * Labels for the menu shown when no saved game exists. Entry 0 is rewritten by paint, and
	 * entry 2 carries the sound setting, which the center key toggles.
	 */
	private String[] mainMenuItems =
	{ "Start Game", "Instructions", "Sound(on)", "Top Score", "Global Scorecard",	"About", "Exit" };
	/**
	 * Labels for the menu shown when a saved game exists. Entry 3 is its own sound label, toggled
	 * apart from the one in mainMenuItems.
	 */
	private String[] newMenuItems =
	{"Continue", "New Game", "Instructions", "Sound(on)", "Top Score", "Global Scorecard",	"About", "Exit" };
	
	/**
	 * Labels for the in-game menu. keyPressed handles each of these five indices.
	 */
	private String[] submenuItems =
	{ "Continue", "Submit Score", "New Game", "Menu", "Exit" };
	
	/**
	 * countryIndex wraps within 0 to 25 under left and right. Both values are reset to 0 after a
	 * left or right key in any state.
	 */
	private int countryIndex, countryCursor;
	
	private String[] aboutLines =
	{
     "Did you know",
     "that Fugu is a",
     "fatal delicacy?",
     "Now experience",
     "that same heart",
     "pounding yet",
     "deliciously",
     "prepared menu of",
     "games @",
     "www.samplegames",
     ".example",
     "What r u waiting",
     "   for ? Get Hooked !",
     "",
     "     DEVELOPED BY",
     "        EXAMPLESOFT,",
     "           ANYTOWN.",
     "        ALL RIGHTS",
     "          RESERVED. 2009.",
     "",
     "    CREDITS:",
     "       DEVELOPMENT",
     "   HOUSE -",
     "          EXAMPLESOFT LTD.",
     "",
     "          PORTING HOUSE -",
     "          EXAMPLESOFT LTD.",
     "",
     "       DESIGNED AND ",
     "       PUBLISHED BY-",
     "         SAMPLE GAMES LTD.",
     "",
     "VISIT",
     "          WWW.EXAMPLESOFT",
     ".EXAMPLE"
	};
	private String[] instructionLines =
	{
		"1. First you",
		"should determine",
		"the value of",
		"chips you wish",
		"to bet with-to",
		"do that, click",
		"on one of variants",
		"available in the",
		"left corner of",
		"the screen. Then",
		"place your bets",
		"in respective",
		"fields on the",
		"table.",
		"",
		"2. Then click on",
		"respective game",
		"  fields on the table.",
		"Every click will",
		"increase your bet",
		"by the amount of",
		"the chip selected",
		"(if you wish you",
		"may change the",
		"chip value).",
		"",
		"3. If you wish to",
		"change the bets",
		"you placed, press",
		"Clear.",
		"",
		"4. Click the Spin",
		"button. The ball",
		"is dropped.",
		"",
		"5. The results of",
		"the spin the last",
		"winning numbers",
		"on which the ball",
		"has landed are",
		"displayed on the",
		"screen."
	};
	private String[] scoreLines =
	{
		"Retrieval of",
		"Global Scorecard",
		"will depend on ",
		"carrier networks",
		"and handset",
		"compatibility ."
	};
	private String[] competeLines =
	{
	  "Submit your",
	  "score to",
	  "compete with ",
	  "gamers all ",
	  "round the globe.",
	  "( This feature",	
	  "will depend on",
	  "carrier networks",
	  "and handset",
	  "compatibility . )"
	};


	/**
	 * Layout coordinates throughout paint assume a 128 by 160 screen, so the size is fixed here
	 * rather than taken from the canvas.
	 */
	GameMenuCanvas(JohnnyMidnightRoulette_N40_128_160 parent)
	{
		midlet = parent;
		screenWidth = 128;
		screenHeight = 160;

	}

	/**
	 * Loads the arrow, intro, logo and menu background images off the paint thread. An exception
	 * is only printed, so any image not yet loaded at that point stays null.
	 */
	public final void run()
	{
		try
		{
			arrowUpImage = Image.createImage("/arrup.png");
			arrowDownImage = Image.createImage("/arrdown.png");

			//LOAD INTRO GRAPHIC AT START
			introImage = Image.createImage("/intro.png");

			logoImage = Image.createImage("/fugulogo.png");
			backgroundImage = Image.createImage("/menu.png");

		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
	}

	/**
	 * Reloads the background and game-over images after hideNotify has cleared them, before the
	 * canvas is drawn again.
	 */
	public final void showNotify()
	{
		try
		{
			if(backgroundImage == null)
			 backgroundImage = Image.createImage("/menu.png");
			if(gameOverImage == null)
			 gameOverImage = Image.createImage("/gameover.png");
		}
		catch(Exception e)
		{
			System.out.println("Exception caught " + e);
		}

	}

	/**
	 * Releases the large images whenever the canvas leaves the screen. The arrow and intro images
	 * are kept.
	 */
	public final void hideNotify()
	{
		backgroundImage = null;
		buttonSelectedImage = null;
		buttonImage = null;
		gameOverImage = null;
	}


	/**
	 * Clears the screen, counts the frame, then draws the screen selected by state. Several
	 * branches also change state or other fields, so drawing and stepping happen together.
	 */
	public final void paint(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		
		frameCounter++;

		if (state.equals("loading"))
		{
			// With steps of 5 from 0, the splash is drawn for 21 frames, at counts 0 through 100.
			if (loadProgress <= 100)
			{
				g.drawImage(midlet.splashImage, screenWidth / 2, screenHeight / 2,
							Graphics.VCENTER | Graphics.HCENTER);
			}
			else
			{
				g.setColor(0x00fcf6f4);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.drawImage(logoImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
			}
			// images are loaded on a separate thread on the first frame
			if (loadProgress == 0)new Thread(this).start();
			loadProgress += 5;
			// After 40 frames the count reaches 200 and the intro begins. The intro sound starts
			// only if sound is on, and a failure there is just printed.
			if (loadProgress >= 200)
			{
				state = "intro";
				if(midlet.gameCanvas.soundOn)
				{
					try
					{
						midlet.introPlayer.start();
					}
					catch(Exception e2)
					{
						System.out.println("exception caught sound");
					}
				}
			}
		}
		else if (state.equals("intro"))
		{
			// The splash and logo are no longer drawn once the intro starts, so their references
			// are dropped.
			midlet.splashImage = null;
			logoImage = null;
			loadProgress++;
			g.drawImage(introImage, screenWidth / 2, screenHeight / 2,
						Graphics.VCENTER | Graphics.HCENTER);
		}
		else if (state.equals("gameover"))
		{
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, screenWidth, screenHeight);

			// Marking the game over on every frame makes the menu label and Back handling treat
			// the game as finished.
			midlet.gameCanvas.gameOver = 1;
			g.drawImage(gameOverImage, screenWidth/2, 5, Graphics.HCENTER|Graphics.TOP);
			
			TextRenderer.drawText(g, "You are out", screenWidth/2, screenHeight/2+5, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			TextRenderer.drawText(g, "of money!", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			TextRenderer.drawText(g, "Please try again.", screenWidth/2, screenHeight/2+35, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			TextRenderer.drawText(g, "PRESS 5", screenWidth/2, screenHeight - 10, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);

			// Restores the full clip, since drawText may leave a smaller one behind.
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if(state.equals("submenu"))
		{
			// Stop intro sound
			try
			{
				// Stops and frees the intro player each time the submenu is painted. Errors, such
				// as a player that was never started, are only printed.
				midlet.introPlayer.stop();
				midlet.introPlayer.deallocate();
			}
			catch(Exception e1)
			{
				System.out.println("Exception in Playing Intro Sound " + e1);
			}
			try
			{
				// Button images are reloaded here because hideNotify may have cleared them.
				if(buttonSelectedImage == null)
				 buttonSelectedImage = Image.createImage("/btn1.png");
				if(buttonImage == null)
				 buttonImage = Image.createImage("/btn0.png");
			}
			catch(Exception e)
			{
				System.out.println("Exception " + e);
			}
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
			// Five rows 14 pixels apart, starting at y 72. The last row sits at 72 + 4*14 = 128.
			// The selected row uses the highlighted button image and selectedFont.
			for(int i = 0; i < submenuItems.length; i++)
			{
				g.setColor(0, 0, 0);
				if(i == selection)
				{
					g.drawImage(buttonSelectedImage, 64, 70 + i*14 + 2, Graphics.TOP|Graphics.HCENTER);
					TextRenderer.drawText(g, submenuItems[i], 64, 70 + i*14 + 2 + 1, Graphics.TOP|Graphics.LEFT, TextRenderer.selectedFont);
				}
				else
				{
					g.drawImage(buttonImage, 64, 70 + i*14 + 2, Graphics.TOP|Graphics.HCENTER);
					TextRenderer.drawText(g, submenuItems[i], 64, 70 + i*14 + 2 + 1, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
				}
				g.setClip(0, 0, screenWidth, screenHeight);
			}
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if(state.equals("menu"))
		{
			try
			{
				if(buttonSelectedImage == null)
				 buttonSelectedImage = Image.createImage("/btn1.png");
				if(buttonImage == null)
				 buttonImage = Image.createImage("/btn0.png");
			}
			catch(Exception e)
			{
				System.out.println("Exception " + e);
			}
			
			// The intro image is dropped once any menu is drawn.
			introImage = null;
			// Stop intro sound
			try
			{
				midlet.introPlayer.stop();
				midlet.introPlayer.deallocate();
			}
			catch(Exception e1)
			{
				System.out.println("Exception in Playing Intro Sound " + e1);
			}
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			introImage = null;
			g.drawImage(backgroundImage, screenWidth/2, screenHeight/2, Graphics.VCENTER|Graphics.HCENTER);
			
			// Item 0 reads "Continue" or "Play Again" depending on gameStarted/scoreSubmitted. Other
			// combinations keep the last label.
			if (midlet.gameCanvas.gameOver == 0)
			{
				// With gameOver 0 and gameStarted 0 the label stays as it was, which is "Start
				// Game" until it is first changed.
				if (midlet.gameCanvas.gameStarted == 1 && midlet.gameCanvas.scoreSubmitted == 0)
				{
					mainMenuItems[0] = "Continue";
				}
				else if (midlet.gameCanvas.gameStarted == 1 && midlet.gameCanvas.scoreSubmitted == 1)
				{
					mainMenuItems[0] = "Play Again";
				}
			}
			else if (midlet.gameCanvas.gameOver == 1)
			{
				mainMenuItems[0] = "Play Again";
			}
			
			g.setClip(0, 0, screenWidth, screenHeight);
			// Seven rows 14 pixels apart from y 57, so row 6 is at 55 + 6*14 + 2 = 141.
			for(int i = 0; i < mainMenuItems.length; i++)
			{
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.setColor(0, 0, 0);
				if(i == selection)
				{
					g.drawImage(buttonSelectedImage, 64, 55 + i*14 + 2, Graphics.TOP|Graphics.HCENTER);
					TextRenderer.drawText(g, mainMenuItems[i], 64, 55 + i*14 + 2 + 1, Graphics.TOP|Graphics.LEFT, TextRenderer.selectedFont);
				}
				else
				{
					g.drawImage(buttonImage, 64, 55 + i*14 + 2, Graphics.TOP|Graphics.HCENTER);
					TextRenderer.drawText(g, mainMenuItems[i], 64, 55 + i*14 + 2 + 1, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
				}
				g.setClip(0, 0, screenWidth, screenHeight);
			}
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if(state.equals("menu1"))
		{
			try
			{
				if(buttonSelectedImage == null)
				 buttonSelectedImage = Image.createImage("/btn1.png");
				if(buttonImage == null)
				 buttonImage = Image.createImage("/btn0.png");
			}
			catch(Exception e)
			{
				System.out.println("Exception " + e);
			}
			
			introImage = null;
			// Stop intro sound
			try
			{
				midlet.introPlayer.stop();
				midlet.introPlayer.deallocate();
			}
			catch(Exception e1)
			{
				System.out.println("Exception in Playing Intro Sound " + e1);
			}
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(backgroundImage, screenWidth/2, screenHeight/2, Graphics.VCENTER|Graphics.HCENTER);
			
			// The longer eight-row list starts 10 pixels higher than the main menu, at y 47, so
			// row 7 lands at 45 + 7*14 + 2 = 145.
			for(int i = 0; i < newMenuItems.length; i++)
			{
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.setColor(0, 0, 0);
				if(i == selection)
				{
					g.drawImage(buttonSelectedImage, 64, 45 + i*14 + 2, Graphics.TOP|Graphics.HCENTER);
					TextRenderer.drawText(g, newMenuItems[i], 64, 45 + i*14 + 2 + 1, Graphics.TOP|Graphics.LEFT, TextRenderer.selectedFont);
				}
				else
				{
					g.drawImage(buttonImage, 64, 45 + i*14 + 2, Graphics.TOP|Graphics.HCENTER);
					TextRenderer.drawText(g, newMenuItems[i], 64, 45 + i*14 + 2 + 1, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
				}
				g.setClip(0, 0, screenWidth, screenHeight);
			}
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if (state.equals("instruction"))
		{
			int middle = screenWidth/2; 
			
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			
			TextRenderer.drawText(g, "Instructions", screenWidth/2, 50, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
			
			for (int i = 0; i < instructionLines.length; i++) if (70 + i * 15 + scrollOffset  < screenHeight-25 && 70 + i * 15 + scrollOffset > 60)
				{
					TextRenderer.drawText(g, instructionLines[i], middle, 70 + i * 15 + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
				}
				
				g.setClip(0, 0, screenWidth, screenHeight);
				
				//"scrolling" keys
				if (70 + instructionLines.length * 15 > screenHeight - 25)
				{
					//up/down key held
					if (scrollDirection == 1)
					{
						if (scrollOffset < 0) scrollOffset += 5;
					}
					else if (scrollDirection == 2)
					{
						if (70 + instructionLines.length * 15 + scrollOffset > screenHeight-25)
							scrollOffset -= 5;
					}
				}

				if (70 + instructionLines.length * 15 > screenHeight-25)
				{
					//top arrow
					if (scrollOffset < 0)
					{
						// Skipping every eighth frame makes the arrow blink. It is shown only when
						// there is more text above or below.
						if (frameCounter % 8 != 0) g.drawImage(arrowUpImage, screenWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);
					}

					//bottom arrow
					if (70 + instructionLines.length * 15 + scrollOffset > screenHeight-25)
					{
						if (frameCounter % 8 != 0) g.drawImage(arrowDownImage, screenWidth / 2, screenHeight-15 + 5, Graphics.BOTTOM | Graphics.HCENTER);
					}
				}
				
				//"softkeys"
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
				TextRenderer.drawText(g, "Back", screenWidth/2+43, screenHeight-10, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
				
				g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if (state.equals("topscore"))
		{
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			TextRenderer.drawText(g, "Top Score", screenWidth/2, 50, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
			
			// Scores are sorted on every paint before they are listed.
			ScoreStore.sortScores(ScoreStore.topNames, ScoreStore.topScores);
			// Lists the name and score of every slot except the last, one row per 15 pixels from y
			// 75.
			for (int i = 0; i < (ScoreStore.topScores.length-1); i++)
			{
				TextRenderer.drawText(g, "" + ScoreStore.topNames[i], screenWidth/2-30,
					75+i*15,
					Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
				
				TextRenderer.drawText(g, "" + ScoreStore.topScores[i], screenWidth/2+30,
					75+i*15,
					Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
				
			g.setClip(0, 0, screenWidth, screenHeight);
			}
			//softkey
			TextRenderer.drawText(g, "Back", screenWidth/2+43, screenHeight-10, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if(state.equals("wannacompete"))
		{
			int middle = screenWidth/2; 
			
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			
			// Visible band is y strictly between 50 and 120. The 10 lines reach 60 + 150 = 210, so
			// down scrolling stops at offset -90.
			for (int i = 0; i < competeLines.length; i++) if (60 + i * 15 + scrollOffset  < screenHeight-40 && 60 + i * 15 + scrollOffset > 50)
			{
				TextRenderer.drawText(g, competeLines[i], middle, 60 + i * 15 + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			}
			
			g.setClip(0, 0, screenWidth, screenHeight);
			
			//"scrolling" keys
			if (60 + competeLines.length * 15 > screenHeight - 40)
			{
				//up/down key held
				if (scrollDirection == 1)
				{
					if (scrollOffset < 0) scrollOffset += 5;
				}
				else if (scrollDirection == 2)
				{
					if (60 + competeLines.length * 15 + scrollOffset > screenHeight-40)
						scrollOffset -= 5;
				}
			}

			if (60 + competeLines.length * 15 > screenHeight-40)
			{
				//top arrow
				if (scrollOffset < 0)
				{
					if (frameCounter % 8 != 0) g.drawImage(arrowUpImage, screenWidth / 2, 50, Graphics.TOP | Graphics.HCENTER);
				}

				//bottom arrow
				if (60 + competeLines.length * 15 + scrollOffset > screenHeight-40)
				{
					if (frameCounter % 8 != 0) g.drawImage(arrowDownImage, screenWidth / 2, screenHeight-25, Graphics.BOTTOM | Graphics.HCENTER);
				}
			}
			
			//"softkeys"
			TextRenderer.drawText(g, "Yes", 15, screenHeight-15, 0, TextRenderer.plainFont);
			TextRenderer.drawText(g, "No", screenWidth-25, screenHeight-15, 0, TextRenderer.plainFont);
			
				g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if (state.equals("about"))
		{
			int middle = screenWidth/2; 
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			TextRenderer.drawText(g, "About", screenWidth/2, 50, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
			// Visible band is y strictly between 65 and 130. The 35 lines reach 75 + 525 = 600, so
			// down scrolling stops at offset -470.
			for (int i = 0; i < aboutLines.length; i++) if (75 + i * 15 + scrollOffset  < screenHeight-30 && 75 + i * 15 + scrollOffset > 65)
			{
				TextRenderer.drawText(g, aboutLines[i], middle, 75 + i * 15 + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			}
			
			g.setClip(0, 0, screenWidth, screenHeight);
			
			//"scrolling" keys
			if (75 + aboutLines.length * 15 > screenHeight - 30)
			{
				//up/down key held
				if (scrollDirection == 1)
				{
					if (scrollOffset < 0) scrollOffset += 5;
				}
				else if (scrollDirection == 2)
				{
					if (75 + aboutLines.length * 15 + scrollOffset > screenHeight-30)
						scrollOffset -= 5;
				}
			}

			if (75 + aboutLines.length * 15 > screenHeight-30)
			{
				//top arrow
				if (scrollOffset < 0)
				{
					if (frameCounter % 8 != 0) g.drawImage(arrowUpImage, screenWidth / 2, 63, Graphics.TOP | Graphics.HCENTER);
				}

				//bottom arrow
				if (75 + aboutLines.length * 15 + scrollOffset > screenHeight-30)
				{
					if (frameCounter % 8 != 0) g.drawImage(arrowDownImage, screenWidth / 2, screenHeight-15 + 5, Graphics.BOTTOM | Graphics.HCENTER);
				}
			}
			
			//"softkeys"
			TextRenderer.drawText(g, "Back", screenWidth/2+45, screenHeight-10-10+10, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		else if (state.equals("HOF"))
		{
			int middle = screenWidth/2; 
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			TextRenderer.drawText(g, "GlobalScore", screenWidth/2, 50, Graphics.TOP|Graphics.LEFT, TextRenderer.plainFont);
			
			// Lines here are 10 pixels apart and drawn without a visible-band check or scrolling.
			// scrollOffset is 0, since entering this screen resets it.
			for (int i = 0; i < scoreLines.length; i++)
			{
				TextRenderer.drawText(g, scoreLines[i], middle, 70 + i * 10 + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			}
			
			//"softkeys"
			TextRenderer.drawText(g, "Continue", screenWidth/2-31, screenHeight-10, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			TextRenderer.drawText(g, "Back", screenWidth/2+43, screenHeight-10, Graphics.TOP | Graphics.LEFT, TextRenderer.plainFont);
			g.setClip(0, 0, screenWidth, screenHeight);
		}
	}


	/**
	 * Maps soft keys, arrows and the center key, each with a numeric-pad alternative, to actions
	 * that depend on state. Actions are state changes, flag updates on the game canvas and
	 * ScoreStore, or handing the display to another screen.
	 */
	public final void keyPressed(int iKeyCode)
	{
		switch (iKeyCode)
		{
			case -6: //KEY SOFT LEFT
			case KEY_STAR:
			{
				if(state.equals("HOF"))
				{
					// A new screen object is created on each press, so the screen opens fresh
					// every time.
					midlet.globalScoreScreen = new GlobalScoreScreen(midlet);
					midlet.display.setCurrent(midlet.globalScoreScreen);
				}
				else if(state.equals("wannacompete"))
				{
					midlet.submitScoreScreen = new SubmitScoreScreen(midlet);
					midlet.display.setCurrent(midlet.submitScoreScreen);
				}
				break;
			}

			case -7: //KEY SOFT RIGHT
			case KEY_POUND:
			{
				// Back returns to "menu" when the saved-game flag is 1 or the game is over
				// (gameOver 1), and to "menu1" otherwise.
				if(state.equals("HOF") || state.equals("topscore") || state.equals("about") || state.equals("instruction"))
				{
					if (midlet.gameCanvas.gameOver == 0)
					{
						if(ScoreStore.noSavedGame == 1)
						{
							state = "menu";
						}
						else
						{
							state = "menu1";
						}
					}
					else	if (midlet.gameCanvas.gameOver == 1)
					{
						state = "menu";
					}
				}
				else if(state.equals("wannacompete"))
				{
					state = "topscore";
				}

				break;
			}
			case -4: //KEY RIGHT
			case KEY_NUM6:
			{
				if (state.equals("setcountry"))
				{
					// Right wraps 25 to 0, and left wraps 0 to 25, keeping the index within 26
					// values.
					countryIndex = (countryIndex >= 25) ? 0 :
						countryIndex + 1;
				}
				countryCursor = 0;
				break;
			}

			case -3: //KEY LEFT
			case KEY_NUM4:
			{
				if (state.equals("setcountry"))
				{
					countryIndex = (countryIndex <= 0) ? countryIndex + 25 : countryIndex - 1;
				}

				
				countryCursor = 0;
				break;
			}

			case -1: //KEY UP
			case KEY_NUM2:
			{
				if (state.equals("menu"))
				{
					selection--;
					if (selection < 0) selection = mainMenuItems.length - 1;
				}
				if (state.equals("menu1"))
				{
					selection--;
					if (selection < 0) selection = newMenuItems.length - 1; 
				}
				else if (state.equals("submenu"))
				{
					selection--;
					if (selection < 0) selection = submenuItems.length - 1;
				}
				else if (state.equals("setcountry"))
				{
					// no country list is ever assigned
					countryCursor = (countryCursor <= 0) ? ((Object[]) null).length - 1 : countryCursor - 1;
				}
				// Marks up as held for the scrolling screens. paint then moves the text 5 pixels
				// per frame until keyReleased clears it.
				if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete"))
				{
					scrollDirection = 1;
					break;
				}
			}
			
			break;

			case -2: //KEY DOWN
			case KEY_NUM8:
			{
				if (state.equals("menu"))
				{
					selection++;
					if (selection > mainMenuItems.length - 1)
						selection = 0;
				}
				if (state.equals("menu1"))
				{
					selection++;
					if (selection > newMenuItems.length - 1)
						selection = 0;
				}
				else if (state.equals("submenu"))
				{
					selection++;
					if (selection > submenuItems.length - 1)
						selection = 0;
				}
				else if (state.equals("setcountry"))
				{
					// no country list is ever assigned
					countryCursor = (countryCursor >= ((Object[]) null).length - 1) ? 0 : countryCursor + 1;
				}
				
				if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete"))
				{
					scrollDirection = 2;
					break;
				}
			}
			break;

			case -5: //KEY CENTER
			case KEY_NUM5:
			{
				if(state.equals("intro"))
				{
					// Flags are read from storage here. noSavedGame 1 opens the menu without
					// Continue, 0 opens the one with it, and any other value leaves the intro on
					// screen.
					ScoreStore.loadFlags();
					if(ScoreStore.noSavedGame == 1)
					{
						state = "menu";
					}
					else if(ScoreStore.noSavedGame == 0)
					{
						state = "menu1";
					}
				}
				else if(state.equals("gameover"))
				{
					// Clears the bets left from the lost game before returning to the main menu at
					// its first row.
					midlet.gameCanvas.bets.removeAllElements();
					midlet.gameCanvas.betChips.removeAllElements();
					midlet.gameCanvas.betPayouts.removeAllElements();
					
					selection = 0;
					state = "menu";
				}
				else if(state.equals("menu"))
				{
					if(selection == 0)
					{
						if (midlet.gameCanvas.gameOver == 0)
						{
							
							// The first start from this menu sets the stored noSavedGame flag to
							// 0, so later launches offer the Continue menu.
							ScoreStore.loadFlags();
							if(ScoreStore.noSavedGame == 1)
							{
								ScoreStore.noSavedGame = 0;
								ScoreStore.saveFlags();
							}
							midlet.gameCanvas.gameStarted = 1;
							// After a submitted score, Continue starts a fresh game and clears the
							// flag, matching the "Play Again" label paint shows then.
							if (midlet.gameCanvas.scoreSubmitted == 1) 
							{
								midlet.gameCanvas.newGame();
								midlet.gameCanvas.scoreSubmitted = 0;
							}
						}
						else if (midlet.gameCanvas.gameOver == 1)
						{
							midlet.gameCanvas.newGame();
						}
						
						midlet.display.setCurrent(midlet.gameCanvas);
					}
					else if(selection == 1)
					{
						state = "instruction";
						scrollOffset = 0;
					}
					else if(selection == 2)
					{
					 // The label text is the record of the sound setting. Pressing flips both the
					 // label and the game canvas soundOn flag.
					 if(mainMenuItems[selection].equals("Sound(on)"))
					 {
					 	 mainMenuItems[selection] = "Sound(off)";
					 	 midlet.gameCanvas.soundOn = false;
					 }
					 else if(mainMenuItems[selection].equals("Sound(off)"))
					 {
					 	 mainMenuItems[selection] = "Sound(on)";
					 	 midlet.gameCanvas.soundOn = true;
					 }
					}
					else if(selection == 3)
					{
						state = "topscore";
					}
					else if(selection == 4)
					{
						state = "HOF";
						scrollOffset = 0;
					}
					else if(selection == 5)
					{
						state = "about";
						scrollOffset = 0;
					}
					else if(selection == 6)
					{
						exitGame();
					}
				}
				else if(state.equals("menu1"))
				{
					if(selection == 0)
					{
						// gameStarted 0 with scoreSubmitted 1 matches no case, so Continue does
						// nothing then.
						if (midlet.gameCanvas.gameStarted == 1 && midlet.gameCanvas.scoreSubmitted == 0)
						{
							midlet.display.setCurrent(midlet.gameCanvas);
						}
						else if (midlet.gameCanvas.gameStarted == 1 && midlet.gameCanvas.scoreSubmitted == 1)
						{
							midlet.display.setCurrent(midlet.gameCanvas);
							midlet.gameCanvas.scoreSubmitted = 0;
						}
						else if (midlet.gameCanvas.gameStarted == 0 && midlet.gameCanvas.scoreSubmitted == 0)
						{
							// Resuming after launch restores the stored bankroll, the last 10
							// results and the history position before resetting the table. Both
							// result arrays must hold at least 10 entries.
							midlet.gameCanvas.gameStarted = 1;
							
							ScoreStore.loadBankroll();
							midlet.gameCanvas.bankroll = ScoreStore.savedBankroll;
							ScoreStore.loadHistory();
							for (int i = 0; i < 10; i++)
							{
								midlet.gameCanvas.recentResults[i] = ScoreStore.savedResults[i];
							}
							midlet.gameCanvas.historyIndex = ScoreStore.savedHistoryIndex;
							midlet.gameCanvas.resetGame();
							
							midlet.display.setCurrent(midlet.gameCanvas);
						}
					}	
					
	
					else if(selection == 1)
					{
						
						// A new game clears all bets but still reloads the stored result history,
						// so past numbers stay on the board.
						midlet.gameCanvas.gameStarted = 1;
						midlet.gameCanvas.newGame();
						midlet.gameCanvas.bets.removeAllElements();
						midlet.gameCanvas.betChips.removeAllElements();
						midlet.gameCanvas.betPayouts.removeAllElements();
						ScoreStore.loadHistory();
						for (int i = 0; i < 10; i++)
						{	
							midlet.gameCanvas.recentResults[i] = ScoreStore.savedResults[i];
						}
						midlet.gameCanvas.historyIndex = ScoreStore.savedHistoryIndex;
						midlet.display.setCurrent(midlet.gameCanvas);
					}
					else if(selection == 2)
					{
						state = "instruction";
						scrollOffset = 0;
					}
					else if(selection == 3)
					{
					 if(newMenuItems[selection].equals("Sound(on)"))
					 {
					 	 newMenuItems[selection] = "Sound(off)";
					 	 midlet.gameCanvas.soundOn = false;
					 }
					 else if(newMenuItems[selection].equals("Sound(off)"))
					 {
					 	 newMenuItems[selection] = "Sound(on)";
					 	 midlet.gameCanvas.soundOn = true;
					 }
					}
					else if(selection == 4)
					{
						state = "topscore";
					}
					else if(selection == 5)
					{
						state = "HOF";
						scrollOffset = 0;
					}
					else if(selection == 6)
					{
						state = "about";
						scrollOffset = 0;
					}
					else if(selection == 7)
					{
						exitGame();
					}
				}
				else if(state.equals("submenu"))
				{
					if(selection == 0)
					{ 
						midlet.display.setCurrent(midlet.gameCanvas);
					}
					else if(selection == 1)
					{
						RouletteCanvas canvas = midlet.gameCanvas;
						canvas.scoreSubmitted = 1;
						
						// The scroll offset is reset through the midlet's menuCanvas reference,
						// which is this same canvas, before the prompt may be shown.
						canvas.midlet.menuCanvas.scrollOffset = 0;
						ScoreStore.sortScores(ScoreStore.topNames, ScoreStore.topScores);
						// A bankroll no higher than each of the first five stored scores goes to
						// the submit prompt, and otherwise to name entry. For example, with scores
						// 500, 400, 300, 200 and 100, a bankroll of 100 gets the prompt and 150
						// gets name entry.
						if (canvas.bankroll <= ScoreStore.topScores[0] &&  canvas.bankroll <= ScoreStore.topScores[1]&&  canvas.bankroll <= ScoreStore.topScores[2] && canvas.bankroll <= ScoreStore.topScores[3] && canvas.bankroll <= ScoreStore.topScores[4])
						{
							canvas.midlet.menuCanvas.scrollOffset = 0;
							// This canvas is already showing. Setting it current again would have
							// MicroEmulator call hideNotify after showNotify, dropping the images
							// the prompt draws.
							canvas.midlet.menuCanvas.state = "wannacompete";
						}
						else
						{
							canvas.midlet.highScoreEntryScreen = new HighScoreEntryScreen(canvas.midlet);
							canvas.midlet.display.setCurrent(canvas.midlet.highScoreEntryScreen);
						}
					}
					else if(selection == 2)
					{
							// Starts over from the in-game menu. The submitted flag and all bets
							// are cleared before play resumes.
							midlet.gameCanvas.newGame();
							midlet.gameCanvas.scoreSubmitted = 0;
							midlet.gameCanvas.bets.removeAllElements();
							midlet.gameCanvas.betChips.removeAllElements();
							midlet.gameCanvas.betPayouts.removeAllElements();
							midlet.display.setCurrent(midlet.gameCanvas);
					}
					else if(selection == 3)
					{
							// Leaving to the menu picks the list by the saved-game flag, and puts
							// the highlight on the first row.
							if(ScoreStore.noSavedGame == 1) 
							{
								state = "menu";
							}
							else
							{
								state = "menu1";
							}
							selection = 0;
					}
					else if(selection == 4)
					{
						exitGame();
					}
				}
			}
			break;
		}
	}

	/**
	 * Releasing up or down on a scrolling screen stops the per-frame scroll that keyPressed
	 * started.
	 */
	public final void keyReleased(int iKeyCode)
	{
		switch (iKeyCode)
		{
			case -2: //KEY DOWN
			case KEY_NUM8:
			{
				if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete"))
				{
					scrollDirection = 0;
				}
				break;
			}
			case -1: //KEY UP
			case KEY_NUM2:
			{
				if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete"))
				{
					scrollDirection = 0;
					break;
				}

				break;
			}

		}
	}
	
	/**
	 * Runs the midlet's own cleanup first, because after notifyDestroyed the application manager
	 * does not call destroyApp.
	 */
	private void exitGame()
	{
		midlet.destroyApp(false);
		midlet.notifyDestroyed();
	}

}
