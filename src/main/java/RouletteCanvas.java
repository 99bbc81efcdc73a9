/*
 * Runs the play screen of a 128 by 160 roulette game: it draws the betting table, handles key
 * input, records bets, and animates and settles each spin. keyPressed only raises flags. paint
 * both acts on those flags and draws, so navigation, bet placement, the spin's progress and the
 * payout each advance one step per repaint. Five menu levels (Spin/Clear buttons, chip value,
 * even-money rows, dozens, number grid) share the cursor fields, and Left and Right move between
 * levels. Bets are kept in three parallel Vectors that the finished spin reads to credit winnings.
 * After a finished spin, select clears them and calls resetGame, which keeps bankroll, chip choice
 * and result history.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RouletteCanvas extends FullCanvas {

	// INSTANCE FIELDS
	JohnnyMidnightRoulette_N40_128_160 midlet;   // the game's main MIDlet

	/**
	 * Fixed at 128 by 160 in the constructor and in resetGame. paint and drawNumber restore the
	 * clip to this full area after each narrowed draw.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Toggled by the '#' key. While it is true, paint draws only the pause banner, so pending key
	 * flags are not acted on and the spin does not advance.
	 */
	private boolean paused = false;
	boolean soundOn = true;
	int gameStarted = 0;
	int scoreSubmitted = 0;
	int gameOver = 0;

 	private Random random;

 	/**
 	 * Counts repaints only while spinning. animFrame0 and animFrame2 step when it divides by
 	 * animDivisor, and animFrame1 steps when it is even.
 	 */
 	private int framecount;
 	private int curIndex;				// current board row
 	private int curCol;					// current board column
 	private int prevIndex;				// previous board row
 	private int prevCol;				// previous board column
 	/**
 	 * Even-money row chosen at level 2, 0 to 5 from the top: 1 to 18, even, the numbers painted
 	 * red on the board, those painted black, odd, 19 to 36.
 	 */
 	private int rowSel;
 	/**
 	 * Column chosen on the column-bet strip below the grid, 0 to 2. It also carries the grid
 	 * column when the cursor moves between the strip and the grid.
 	 */
 	private int subSel;
 	/**
 	 * Selector whose meaning depends on menuLevel. At level 1 it picks a chip (1 to 3) and at
 	 * level 3 a dozen (1 to 3). At level 4 it holds the dozen of the cursor row, or 4 while the
 	 * cursor is on the column-bet strip.
 	 */
 	private int colSel;
 	/**
 	 * Which part of the table the cursor is in: 0 Spin/Clear buttons, 1 chip values, 2 even-money
 	 * rows, 3 dozens, 4 number grid. Right raises it, Left lowers it, and a round starts at 4.
 	 */
 	private int menuLevel;
 	/**
 	 * Top-left corners of highlight cells, recomputed on each grid repaint. markerX and markerY
 	 * follow curCol and curIndex; the ...2 copies follow prevCol and prevIndex.
 	 */
 	private int markerX;
 	private int markerY;
 	private int markerX2;
 	private int markerY2;
 	/**
 	 * Grid geometry used in the highlight and chip formulas. boardX - 50 + 8 gives 79, the x of
 	 * the first number column, and cellWidth - 5 by cellHeight - 6 gives the 14 by 8 fill of one
 	 * cell.
 	 */
 	private int cellWidth;
 	private int cellHeight;
 	private int boardX;
 	private int boardY;
 	/**
 	 * Set to 1 while the cursor straddles two rows (moveFlag) or two columns (moveFlag2). It takes
 	 * two presses in one direction to cross one cell, and the first press lands on the line
 	 * between cells; that is how splits and corners are chosen. prevIndex and prevCol hold the
 	 * upper row and the left column, so they are never larger than curIndex and curCol.
 	 */
 	private int moveFlag;
 	private int moveFlag2;
 	/**
 	 * Stake for each new bet, 1, 5 or 10, chosen at level 1. A bet is placed only while the
 	 * bankroll is at least this large.
 	 */
 	private int chipValue;
 	/**
 	 * betTotal sums the stakes on the table. The bankroll is debited as each bet is placed.
 	 * paidTotal collects a spin's winnings, stakes included, before being added to the bankroll.
 	 */
 	private int betTotal;
 	private int paidTotal;
 	int bankroll;
 	/**
 	 * 0 until the first bet of a round is recorded, then 1 until resetGame. Both placement
 	 * branches append the bet the same way.
 	 */
 	private int placedFlag;
 	private int chipX;
 	private int chipY;
 	/**
 	 * payoutKind is the count of numbers the highlighted selection covers and is written while
 	 * drawing. paint turns it into the ratio 'payout', which is stored with each new bet.
 	 */
 	private int payout;
 	private int payoutKind;
 	/**
 	 * Button picked at level 0: 0 is Spin, 1 is Clear. Up and Down keep it within that range.
 	 */
 	private int menuItem;
 	/**
 	 * Repaints spent in the current spin. It stops growing at spinLength, and both paint and
 	 * keyPressed treat reaching that value as the end of the spin.
 	 */
 	private int spinTicks;
 	/**
 	 * Left edges of three reel blocks. Each block is 54 pixels wide (27 black, then 27 red), and
 	 * the blocks are kept 54 apart. They scroll left by reelSpeed and wrap round behind the last
 	 * block.
 	 */
 	private int reelOffset0;
 	private int reelOffset1;
 	private int reelOffset2;
 	private int stripX;					// x of the number strip
 	private int stripX2;				// x of its second copy, which follows it
 	/**
 	 * resultIndex is the random draw, 0 to 36. resultPos walks through wheelOrder during the spin,
 	 * and resultNumber ends as the settled number.
 	 */
 	private int resultIndex;
 	private int resultNumber;
 	private int resultPos;				// position in wheelOrder
 	/**
 	 * spinVariant picks one of two spin lengths, counted in repaints. spinTail is how many
 	 * positions before the final resultPos the settled number is read.
 	 */
 	private int spinVariant;
 	private int spinLength;
 	private int spinTail;
 	int[] recentResults = new int[10];	// last ten results, newest first
 	/**
 	 * Pixel shift of the chip arrow: 40, 20 or 0 for chips 1, 5 or 10. This puts the arrow at y
 	 * 32, 52 or 72, beside the chip labels.
 	 */
 	private int chipOffset;
 	/**
 	 * Horizontal shift of the column-strip marker, set from subSel while drawing: 0, -15 or -30.
 	 */
 	private int arrowOffset;
 	/**
 	 * animDivisor slows the spin animation as the reels slow down. animTick counts non-spin
 	 * repaints for the AMT/BET label toggle.
 	 */
 	private int animDivisor;
 	private int animTick;

 	/**
 	 * Spin animation counters: animFrame0 cycles 0 to 2, animFrame1 cycles 0 to 1 and indexes
 	 * bounceOffsets, and animFrame2 cycles 1 to 8.
 	 */
 	private byte animFrame0;
 	private byte animFrame1;
 	private byte animFrame2;
 	/**
 	 * Pixels per repaint that the reels and the number strip move. It starts at 6 and is lowered
 	 * to 4, 3 and then 2 near the end of a spin.
 	 */
 	private byte reelSpeed;
 	/**
 	 * Mode 1 shows the AMT and BET text; mode 2 shows the bankroll and stake amounts. Both labels
 	 * switch together.
 	 */
 	private byte amtLabelMode;
 	private byte betLabelMode;
 	/**
 	 * Counts settled spins, wrapping from 9 back to 0.
 	 */
 	int historyIndex;

 	/**
 	 * Set by keyPressed, then acted on and cleared by the next non-spin repaint or by keyReleased,
 	 * so each press moves the cursor one step.
 	 */
 	private boolean keyLeftHeld;
 	private boolean keyRightHeld;
 	private boolean keyUpHeld;
 	private boolean keyDownHeld;
 	/**
 	 * Select press. The next betting repaint records a bet or runs a button, then clears it.
 	 */
 	private boolean placeRequested;
 	private boolean duplicateBet;
 	/**
 	 * While true, paint draws the spin screen. keyPressed ignores the direction keys and uses
 	 * select only to close a finished spin.
 	 */
 	private boolean spinning;
	/**
	 * One-shot guards for a spin. needNewSpin draws the result once, winFound stops the bet scan
	 * after a pass finds a win, payoutPending credits the bankroll once, and historyPending
	 * records the result once. resetGame re-arms all four.
	 */
	private boolean needNewSpin;
	private boolean winFound;
	private boolean payoutPending;
	private boolean historyPending;

// EXT IMAGE USE
	private Image barsImage;			// /bars.png
 	private Image gridImage;			// /grid.png
 	private Image betBgImage;			// /bet_bg.png
 	private Image columnImage;			// /column.png
 	private Image dollarImage;			// /dollar.png
 	private Image ballImage;			// /ball.png
 	private Image arrowLeftImage;		// /arrleft.png
 	private Image arrowRightImage;		// /arrright.png
 	private Image numberStripImage;		// /num_strip.png, digit strip

// EXT ARRAY USE
 	private int[][] boardGrid = new int[13][3];
 	/**
 	 * Numbers covered by the selection at the last select press. Each press builds a new array,
 	 * and that array object is what gets added to bets.
 	 */
 	private int[] selectedNumbers = {0};
 	/**
 	 * Positions 1, 3, ..., 35 are painted red on the board and positions 2, 4, ..., 36 black. The
 	 * red and black bets take their numbers from these same positions.
 	 */
 	private int[] wheelOrder = {						// numbers in wheel order
 		0,    32, 15, 19, 4, 21, 2, 25, 17, 34, 
 		6,    27, 13, 36, 11, 30, 8, 23, 10, 5, 
 		24,   16, 33, 1, 20, 14, 31, 9, 22, 18, 
 		29,   7, 28, 12, 35, 3, 26};

	/**
	 * Vertical offset of the ball during a spin, indexed by animFrame1, so the ball bobs 2 pixels
	 * each way.
	 */
	private int[] bounceOffsets = {2, -2};

	/**
	 * Set by Right on a settled last column. The selection becomes the whole row, giving a street,
	 * or a six-line when the cursor straddles two rows.
	 */
	private boolean splitMode;

	// LISTS
	Vector bets = new Vector();
	/**
	 * These stay parallel to bets: entry i holds the payout ratio and the stake for the number
	 * array at entry i of bets. All three lists are appended and cleared together.
	 */
	Vector betPayouts = new Vector();
	Vector betChips = new Vector();

	/**
	 * Sets the opening state: bankroll 500, chip 1, cursor on the grid level, empty history, and
	 * the grid contents. Only the digit strip image is loaded here; showNotify loads the rest.
	 */
	RouletteCanvas(JohnnyMidnightRoulette_N40_128_160 midlet) {
		// TextRenderer is set up before any repaint uses TextRenderer.font.
		TextRenderer.init();
		random = new Random();
		
		this.midlet = midlet;
		
		this.screenWidth = 128;
		this.screenHeight = 160;

		// The cursor starts settled on the zero bar (row 0) in the middle column.
		this.curIndex = 0;
		this.curCol = 1;
		this.prevIndex = 0;
		this.prevCol = 1;
		this.rowSel = 0;
		this.subSel = 0;
		this.colSel = 0;
		this.menuLevel = 4;
		this.moveFlag = 0;
		this.moveFlag2 = 0;
		this.markerX = 0;
		this.markerY = 0;
		this.boardX = 121;
		this.boardY = 16;
		this.cellWidth = 19;
		this.cellHeight = 14;
		this.placedFlag = 0;
		this.chipX = 0;
		this.chipY = 0;
		this.chipValue = 1;
		this.bankroll = 500;
		this.betTotal = 0;
		this.paidTotal = 0;
		this.payout = 0;
		this.payoutKind = 0;
		this.menuItem = 0;
		this.spinTicks = 0;
		// The three reel blocks start at x 2, 56 and 110, each 54 pixels after the one before.
		this.reelOffset0 = 2;
		this.reelOffset1 = reelOffset0 + 54;
		this.reelOffset2 = reelOffset1 + 54;
		// 999 is 37 numbers times 27 pixels, so the second copy of the strip starts exactly where
		// the first one ends.
		this.stripX = -11;
		this.stripX2 = stripX + 999;
		this.resultNumber = 0;
		this.resultPos = 0;
		this.spinVariant = 0;
		this.spinLength = 0;
		this.spinTail = 0;
		this.chipOffset = 40;
		this.arrowOffset = 0;
		this.animTick = 0;
		
		// -1 marks an empty history slot, which the history panel skips.
		for (int i = 0; i < 10; i++) {
			this.recentResults[i] = -1;
		}
		
		this.animFrame0 = 0;
		this.animFrame1 = 0;

		this.resultIndex = 0;
		this.animFrame2 = 1;
		this.reelSpeed = 6;
		this.animDivisor = 1;
		this.amtLabelMode = 1;
		this.betLabelMode = 1;
		this.historyIndex = 0;
		
		this.keyLeftHeld = false;
		this.keyRightHeld = false;
		this.keyUpHeld = false;
		this.keyDownHeld = false;
		this.placeRequested = false;
		this.duplicateBet = false;
		this.spinning = false;
		// The spin guards start armed so that the first spin draws, records and pays once.
		this.needNewSpin = true;
		this.winFound = false;
		this.payoutPending = true;
		this.historyPending = true;

		for (int k = 0; k < 13; k++) {
			for (int j = 0; j < 3; j++) {
				if (k == 0)
					this.boardGrid[k][j] = 0;
				else {
					this.boardGrid[k][j] = ((k - 1) * 3 + j + 1);
				}
			}

		}
		
	  	// numberStripImage stays loaded while the canvas exists: hideNotify does not release it,
	  	// and drawNumber needs it for every number. A failed load is printed and leaves the field
	  	// null.
	  	try {
			if (this.numberStripImage == null) {
				this.numberStripImage = Image.createImage("/num_strip.png");
			}
		} catch ( Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}

	/**
	 * Loads each image that is missing. hideNotify frees some of them, so this method reloads them
	 * whenever the canvas is shown again. The loads share one try block, so one failure skips
	 * every load after it.
	 */
	public final void showNotify() {
	  	try {
			if (this.gridImage == null) {
			  this.gridImage = Image.createImage("/grid.png");
			}
			if (this.columnImage == null) {
			  this.columnImage = Image.createImage("/column.png");
			}
			if (this.barsImage == null) {
			  this.barsImage = Image.createImage("/bars.png");
			}
			if (this.betBgImage == null) {
				this.betBgImage = Image.createImage("/bet_bg.png");
			}
			if (this.ballImage == null) {
				this.ballImage = Image.createImage("/ball.png");
			}
			if (this.dollarImage == null) {
				this.dollarImage = Image.createImage("/dollar.png");
			}
			if (this.arrowLeftImage == null) {
				this.arrowLeftImage = Image.createImage("/arrleft.png");
			}
			if (this.arrowRightImage == null) {
				this.arrowRightImage = Image.createImage("/arrright.png");
			}
		} catch ( Exception ex) {
		  	System.out.println("Exception caught " + ex);
		}
	}
	
	/**
	 * Releases six images while the canvas is hidden; showNotify reloads them. The dollar,
	 * right-arrow and digit-strip images are kept.
	 */
	public final void hideNotify() {
		this.gridImage = null;
		this.barsImage = null;
		this.betBgImage = null;
		this.ballImage = null;
		this.arrowLeftImage = null;
		this.columnImage = null;
	}

	/**
	 * Each repaint first applies the pending key flags and any bet placement, then draws the
	 * table; during a spin it instead advances and draws one step of the spin. Because placement
	 * runs before drawing, the payout stored with a bet is the one computed at the end of the
	 * previous repaint, which matches the highlight the player saw.
	 */
	public final void paint(Graphics graphics) {
		if (!paused) {																				// if not paused
			graphics.setClip(0, 0, screenWidth, screenHeight);										// clip the whole screen for painting
			graphics.setColor(0x066115);															// draw the background
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			
			// Table drawing is shifted down 10 pixels. The top status boxes, the payout label and
			// the chip value undo this with translate(0, -10) and restore it afterwards.
			graphics.translate(0, 10);																// shift the following drawing down by 10
				
			// Betting screen. Input is handled only here, because keyPressed raises no direction
			// flags during a spin.
			if (!spinning) {																		// if not spinning
				if (menuLevel == 4) {																// if at points/cells level
					// colSel 4 means the cursor is on the column-bet strip under the grid, reached
					// by Down from the last row.
					if (colSel == 4) {																// column bet selection below the board
						if (keyUpHeld) {															// if Up key was held
							if (colSel > 0) {
								colSel--;
							}
							// Up leaves the column-bet strip and puts the board cursor on the
							// one cell of the column that was selected.
							curCol = subSel;														// carry the selected column back to the board
							prevCol = subSel;
							splitMode = false;
							subSel = 0;
							moveFlag2 = 0;															// reset movement
						} else if (keyRightHeld) {													// if Right key was held
							if (subSel < 2) {														// if selected column is less than 2
								subSel++;															// select the next column
							}
							if (this.arrowOffset < 0) {												// if arrow offset is less than 0
								this.arrowOffset += 20;												// increment arrow offset
							}
						} else if (keyLeftHeld) {													// if Left key was held
							if (subSel == 0) {														// if on the first column
								this.menuLevel--;													// return to the previous menu level
								colSel = 3;															// select the last dozen there
							}
							if (subSel > 0) {
								subSel--;															// select the previous column
							}
							if (this.arrowOffset > -40) {
								this.arrowOffset -= 20;												// decrement arrow offset
							}
						} 
					} else {
						// Away from the strip, colSel tracks the dozen of curIndex: rows 0 to 4
						// give 1, rows 5 to 8 give 2, and rows 9 to 12 give 3. This prepares a
						// move to the dozens level.
						if (curIndex < 5) {															// pick the dozen that holds the current row
							colSel = 1;
						} else if (curIndex < 9) {
							colSel = 2;
						} else {
							colSel = 3;
						}
						if (keyDownHeld) {															// if Down key was held
							// Only a cursor settled on row 12 moves down to the strip, and the
							// strip starts on the cursor's column.
							if ((colSel == 3) && (curIndex == 12) && (prevIndex == 12)) {			// if already on the last row
								if (colSel < 4) {
									colSel++;														// move to the column bet selection
								}
								subSel = curCol;													// carry the current column into the column bet
							}
							// The first Down moves the cursor onto the line below while prevIndex
							// keeps the old row. A second Down settles on the new row by bringing
							// prevIndex level with it. Example: from row 3, one Down gives prev 3
							// and cur 4, a split; the next gives prev 4 and cur 4.
							if ((moveFlag == 0) && (curIndex < 12)) {								// if the move flag is not set & the current row index is less than 12
								moveFlag = 1;														// set the move flag
								prevIndex = curIndex;												// copy current row index to prevIndex value
								curIndex++;															// increment current row index
							} else if (moveFlag == 1) {												// if the move flag is set
								moveFlag = 0;														// reset the move flag
								prevIndex = curIndex;												// bring the prev row index up to the current row
							}
						} else if (keyUpHeld) {														// if Up key was held down
							// Up mirrors Down: curIndex keeps the current row and prevIndex steps
							// to the row above, so prevIndex stays the upper row. When the second
							// Up settles on row 0, the column is reset to the middle and any
							// straddle is cleared.
							if ((moveFlag == 0) && (curIndex > 0)) {								// if the move flag is not set & the current row index is greater than 0
								moveFlag = 1;														// set the move flag 
								curIndex = prevIndex;												// copy the previous row index value to the current row index 
								prevIndex--;														// decrement the previous row index value
							} else if (moveFlag == 1) {												// if the move flag is set
								moveFlag = 0;														// reset the move flag
								curIndex = prevIndex;												// set current row index value to the prev row index
								if ((curIndex == 0) && (prevIndex == 0)) {							// if current row index is equal to 0 & prev row index is equal to 0
									curCol = 1;														// reset the current column
									prevCol = 1;													// reset the previous column
									moveFlag2 = 0;													// reset the move flag 2
									splitMode = false;												// reset split mode
								}
							}
						} else if (keyRightHeld) {													// if Right key was held
							// Right on a settled last column makes the selection the whole row:
							// prevCol 1 and curCol 2, with splitMode set so that drawing and
							// betting cover all three columns. Off the zero bar, none of the later
							// branches changes this.
							if ((curCol == 2) && (prevCol == 2)) {									// if current col index is equal to 2 & prev col index is equal to 2
								prevCol = 1;														// set prev col index value to 1
								splitMode = true;													// select the whole row
							}
							// On the zero bar, Right only pins both columns to 0; the bar is one
							// target, so there is no column to step to.
							if ((curIndex == 0) && (prevIndex == 0)) {								// if current row index is equal to 0 & prev row index is equal to 0
								curCol = 0;															// reset current col index
								prevCol = 0;														// reset prev col index
							} else if ((moveFlag2 == 0) && (curCol < 2)) {							// if the move flag 2 is not set & the current column index is less than 2
								moveFlag2 = 1;														// set the move flag 2
								prevCol = curCol;													// copy the current column index to the prev column index
								curCol++;															// increment the current column index
							} else if (moveFlag2 == 1) {											// if the move flag 2 is set
								moveFlag2 = 0;														// reset the move flag 2
								prevCol = curCol;													// bring the prev column index up to the current column
							}
						} else if (keyLeftHeld) {													// if Left key was held
							// Left from a settled first column leaves the grid for the dozens
							// level, on the dozen of the current row.
							if ((curCol == 0) && (prevCol == 0)) {									// if current col index is equal to 0 & prev col index is equal to 0
								if (menuLevel > 0) {												// if the current menu level is greater than 0
									this.menuLevel--;												// return to the previous menu level
								}
								if (curIndex < 5) {
									colSel = 1;
								} else if (curIndex < 9) {
									colSel = 2;
								} else {
									colSel = 3;
								}
							}
							// Left first undoes a whole-row selection, returning to the settled
							// last column.
							if (splitMode == true) {												// if split mode is set
								splitMode = false;													// clear split mode
								curCol = 2;															// assign the current col index to value of '2'
								prevCol = 2;														// assign the prev col index to value of '2'
							} else if ((curIndex == 0) && (prevIndex == 0)) {						// if current row index is equal to 0 & prev row index is equal to 0
								curCol = 0;															// assign current col index to value of '0'
								prevCol = 0;														// assign prev col index to value of '0'
								menuLevel = 3;														// return to the dozens level, once only
								colSel = 1;															// assign colSel to the value of '1'
							} else if ((moveFlag2 == 0) && (curCol > 0)) {							// if move flag 2 is not set & the current col index is greater than 0
								moveFlag2 = 1;														// set move flag 2
								curCol = prevCol;													// assign the current col index to the prev col index value
								prevCol--;															// decrement the prev col index value
							} else if (moveFlag2 == 1) {											// if move flag 2 is set
								moveFlag2 = 0;														// reset move flag 2
								curCol = prevCol;													// set the current col index back to prev col index value
							}
						}
					}
					// Clearing the direction flags here means each press is acted on exactly once.
					keyLeftHeld = false;															// set keyLeft as not being held
					keyRightHeld = false;															// set keyRight as not being held
					keyUpHeld = false;																// set keyUp as not being held
					keyDownHeld = false;															// set keyDown as not being held
				} else if (menuLevel == 3) {														// if at 3rd level menu (dozen bets)
					if (colSel == 1) {																// if col index is at value 1
						if (keyDownHeld) {															// if Down key was held
							if (colSel < 3) {														// if column is less than 3
								colSel++;															// increment col selection index
							}
						} else if (keyRightHeld) {													// if Right key was held
							if (menuLevel < 4) {													// if current menu level is less than 4
								this.menuLevel++;													// go to the lower menu level
							}
							curCol = 0;																// set current col index to value of 0
							prevCol = 0;
							moveFlag2 = 0;
							splitMode = false;
							curIndex = 3;															// assign current row index to value of 3
							prevIndex = 2;															// assign prev row index to value of 2
							moveFlag = 1;															// set the move flag
						} else if (keyLeftHeld) {													// if Left key was held
							if (this.menuLevel > 0) {												// if current menu level is greater than 0
								this.menuLevel--;													// return to the higher menu level
							}
							rowSel = 0;																// set row selection index to value of 0
						}
					} else if (colSel == 2) {														// if col index is at value 2
						if (keyDownHeld) {															// if Down key was held
							if (colSel < 3) {														// if column is less than 3
								colSel++;															// increment col selection index
							}
						} else if (keyUpHeld) {														// if Up key was held
							if (colSel > 1) {														// if col selection index value is greater than 1
								colSel--;															// decrement col selection index value
							}
						} else if (keyRightHeld) {													// if Right key was held
							if (this.menuLevel < 4) {
								this.menuLevel++;													// go to the lower menu level
							}
							curCol = 0;
							prevCol = 0;
							moveFlag2 = 0;
							splitMode = false;
							curIndex = 7;
							prevIndex = 6;
							moveFlag = 1;
						} else if (keyLeftHeld) {													// if Left key was held
							if (this.menuLevel > 0) {
								this.menuLevel--;													// return to the higher menu level
							}
							rowSel = 2;
						}
					} else if (colSel == 3) {
						if (keyUpHeld) {															// if Up key was held
							if (colSel > 1) {														// if col selection index value is greater than 1
								colSel--;															// decrement col selection index value
							}
						} else if (keyRightHeld) {													// if Right key was held
							if (this.menuLevel < 4) {
								this.menuLevel++;													// go to the lower menu level
							}
							curCol = 0;
							prevCol = 0;
							moveFlag2 = 0;
							splitMode = false;
							curIndex = 11;
							prevIndex = 10;
							moveFlag = 1;
						} else if (keyLeftHeld) {													// if Left key was held
							if (this.menuLevel > 0) {
								this.menuLevel--;													// return to the higher menu level
							}
							rowSel = 4;
						}
					}
					keyLeftHeld = false;
					keyRightHeld = false;
					keyUpHeld = false;
					keyDownHeld = false;
				} else if (menuLevel == 2) {
					if (keyDownHeld) {
						if (rowSel < 5) {
							rowSel++;
						}
					} else if (keyUpHeld) {
						if (rowSel > 0) {
							rowSel--;
						}
					} else if (keyRightHeld) {
		 				if (rowSel < 2) {
		 					colSel = 1;
		 				} else if (rowSel < 4) {
		 					colSel = 2;
		 				} else if (rowSel < 6) {
		 					colSel = 3;
		 				}
						if (this.menuLevel < 4) {
							this.menuLevel++;
						}
					} else if (keyLeftHeld) {
						if (rowSel < 2) {
		 					colSel = 1;
		 				} else if (rowSel < 4) {
		 					colSel = 2;
		 				} else if (rowSel < 6) {
		 					colSel = 3;
		 				}
						if (this.menuLevel > 0) {
							this.menuLevel--;
						}
					}
					keyLeftHeld = false;
					keyRightHeld = false;
					keyUpHeld = false;
					keyDownHeld = false;
				} else if (menuLevel == 1) {
					if (keyDownHeld) {
						if (colSel < 3) {
							colSel++;
						}
					} else if (keyUpHeld) {
						if (colSel > 1) {
							colSel--;
						}
					} else if (keyRightHeld) {
						if (this.menuLevel < 4) {
							this.menuLevel++;
						}
						if (colSel == 1) {
							rowSel = 0;
						} else if (colSel == 2) {
							rowSel = 2;
						} else if (colSel == 3) {
							rowSel = 4;
						}
					} else if (keyLeftHeld) {
						if (this.menuLevel > 0) {
							this.menuLevel--;
						}
					}
					keyLeftHeld = false;
					keyRightHeld = false;
					keyUpHeld = false;
					keyDownHeld = false;
				} else if (menuLevel == 0) {
					if (keyDownHeld) {
						if (colSel < 3) {
							colSel++;
						}
						if (menuItem < 1) {
							menuItem++;
						}
					} else if (keyUpHeld) {
						if (colSel > 1) {
							colSel--;
						}
						if (menuItem > 0) {
							menuItem--;
						}
					} else if (keyRightHeld) {
						if (this.menuLevel < 4) {
							this.menuLevel++;
						}
					}
					keyLeftHeld = false;
					keyRightHeld = false;
					keyUpHeld = false;
					keyDownHeld = false;
				}
				// place a bet on the current selection
				if (placeRequested) {
					if (menuLevel == 4) {
						// Column bet: the 12 numbers of grid column subSel; for example, subSel 0
						// gives 1, 4, ..., 34.
						if (colSel == 4) {
							selectedNumbers = new int[12];
							for (int i = 1; i < boardGrid.length; i++) {
								selectedNumbers[i - 1] = boardGrid[i][subSel];
							}
						} else if (splitMode == true) {
							if (curIndex == prevIndex) {
								selectedNumbers = new int[3];
								selectedNumbers[0] = boardGrid[curIndex][0];
								selectedNumbers[1] = boardGrid[curIndex][prevCol];
								selectedNumbers[2] = boardGrid[curIndex][curCol];
							} else if (prevIndex == 0) {
								selectedNumbers = new int[4];
								selectedNumbers[0] = boardGrid[prevIndex][curCol];
								selectedNumbers[1] = boardGrid[curIndex][0];
								selectedNumbers[2] = boardGrid[curIndex][prevCol];
								selectedNumbers[3] = boardGrid[curIndex][curCol];
							} else {
								selectedNumbers = new int[6];
								selectedNumbers[0] = boardGrid[prevIndex][0];
								selectedNumbers[1] = boardGrid[prevIndex][prevCol];
								selectedNumbers[2] = boardGrid[prevIndex][curCol];
								selectedNumbers[3] = boardGrid[curIndex][0];
								selectedNumbers[4] = boardGrid[curIndex][prevCol];
								selectedNumbers[5] = boardGrid[curIndex][curCol];
							}
						} else if ((curIndex == prevIndex) && (curCol == prevCol)) {
							selectedNumbers = new int[1];
							selectedNumbers[0] = boardGrid[curIndex][curCol];
						} else if ((curIndex == prevIndex) && (curCol != prevCol)) {
							selectedNumbers = new int[2];
							selectedNumbers[0] = boardGrid[curIndex][prevCol];
							selectedNumbers[1] = boardGrid[curIndex][curCol];
						} else if ((curIndex != prevIndex) && (curCol == prevCol)) {
							selectedNumbers = new int[2];
							selectedNumbers[0] = boardGrid[prevIndex][curCol];
							selectedNumbers[1] = boardGrid[curIndex][curCol];
						} else if ((curIndex != prevIndex) && (curCol != prevCol)) {
							if (prevIndex == 0) {
								selectedNumbers = new int[3];
								selectedNumbers[0] = boardGrid[prevIndex][curCol];
								selectedNumbers[1] = boardGrid[curIndex][prevCol];
								selectedNumbers[2] = boardGrid[curIndex][curCol];
							} else {
								selectedNumbers = new int[4];
								selectedNumbers[0] = boardGrid[prevIndex][prevCol];
								selectedNumbers[1] = boardGrid[prevIndex][curCol];
								selectedNumbers[2] = boardGrid[curIndex][prevCol];
								selectedNumbers[3] = boardGrid[curIndex][curCol];
							}
						}
					} else if (menuLevel == 3) {
						selectedNumbers = new int[12];
						for (int i = 0; i < selectedNumbers.length; i++) {
							if (colSel == 1) {
								selectedNumbers[i] = (i + 1);
							} else if (colSel == 2) {
								selectedNumbers[i] = (i + 13);
							} else if (colSel == 3) {
								selectedNumbers[i] = (i + 25);
							}
						}
					} else if (menuLevel == 2) {
						selectedNumbers = new int[18];
						for (int i = 0; i < selectedNumbers.length; i++) {
							if (rowSel == 0) {
								selectedNumbers[i] = (i + 1);
							} else if (rowSel == 1) {
								selectedNumbers[i] = (2 + (i << 1));
							} else if (rowSel == 2) {
								selectedNumbers[i] = this.wheelOrder[(1 + (i << 1))];
							} else if (rowSel == 3) {
								selectedNumbers[i] = this.wheelOrder[(2 + (i << 1))];
							} else if (rowSel == 4) {
								selectedNumbers[i] = (1 + (i << 1));
							} else if (rowSel == 5) {
								selectedNumbers[i] = (i + 19);
							}
						}
					} else if (menuLevel == 1) {
						if (colSel == 1) {
							chipValue = 1;
							chipOffset = 40;
						} else if (colSel == 2) {
							chipValue = 5;
							chipOffset = 20;
						} else if (colSel == 3) {
							chipValue = 10;
							chipOffset = 0;
						}
					} else if (menuLevel == 0) {
						if (menuItem != 0) {
							if (menuItem == 1) {
								bets.removeAllElements();
								betPayouts.removeAllElements();
								betChips.removeAllElements();
								bankroll += betTotal;
								betTotal = 0;
							} else if (menuItem == 2) {
								midlet.display.setCurrent(midlet.menuCanvas);
								midlet.menuCanvas.state = "submenu";
							}
						}
						
					}
					
					// Only levels 2 to 4 record a bet, and only when the bankroll covers the chip;
					// at levels 0 and 1 the press drives the buttons or the chip choice.
					if ((menuLevel >= 2) && (bankroll >= chipValue)) {
						// Each branch appends one entry to each list, keeping the three in step.
						// The stored payout comes from the previous repaint's highlight.
						if (placedFlag == 0) {
							bets.addElement(selectedNumbers);
							betPayouts.addElement(new Integer(payout));
							
							betChips.addElement(new Integer(chipValue));

							placedFlag += 1;
						} else {
							for (int i = 0; i < bets.size(); i++) {
								int[] bet = (int[]) bets.elementAt(i);
								if (bet.length == selectedNumbers.length) {
									if (0 < bet.length) {
										duplicateBet = false;
									}
								} else {
									duplicateBet = false;
								}
							}
							
							bets.addElement(selectedNumbers);
							betPayouts.addElement(new Integer(payout));

							betChips.addElement(new Integer(chipValue));
						}
						
						// The stake leaves the bankroll now. A winning spin later returns it,
						// together with the winnings, through paidTotal.
						betTotal += chipValue;
						bankroll -= chipValue;
						
					}
					
					// Cleared even when nothing was recorded, so a refused bet is not retried on
					// the next repaint.
					placeRequested = false;
				}

				graphics.setColor(255, 255, 255);

				// Grid outlines: the zero bar at the top, then rows 1-4, 5-8 and 9-12 in three
				// blocks starting at y 13, 52 and 90, with a gap between dozens.
				for (int i = 0; i < boardGrid.length; i++) {
					for (int j = 0; j < 3; j++) {
						if (i == 0) {
							graphics.drawRect(78, 2, 45, 8);
							
						} else if ( ( i > 0 ) && ( i < 5 ) ) {
							graphics.drawRect(78 + (j * 15), 4 + (i * 9), 15, 9);
							
						} else if (i < 9) {
							graphics.drawRect(78 + (j * 15), 52 + ((i - 5) * 9), 15, 9);
							
						} else {
							graphics.drawRect(78 + (j * 15), 90 + ((i - 9) * 9), 15, 9);
						}
					}
				}

				// Paints each number's cell red or black by its wheel position, with odd positions
				// red. Starting at position 1 skips 0, and the zero-bar cells never match because
				// no later position holds 0. Fills sit one pixel inside the outlines: y 14 + 9(k -
				// 1) for rows 1-4, 17 + 9(k - 1) for rows 5-8 and 19 + 9(k - 1) for rows 9-12. For
				// example, row 5 fills at 53, inside its outline at 52.
				for (int i = 1; i < wheelOrder.length; i++) {
					if (i % 2 != 0) {
						graphics.setColor(255, 0, 0);
						graphics.setClip(0, 0, screenWidth, screenHeight);
						for (int k = 0; k < boardGrid.length; k++) {
							for (int j = 0; j < 3; j++) {
								if (boardGrid[k][j] == wheelOrder[i]) {
									if (k < 5) {
										graphics.fillRect(boardX - 50 + 8 + (j * 15), boardY - 2 + ((k - 1) * 9), cellWidth - 5, cellHeight - 6);
									} else if (k < 9) {
										graphics.fillRect(boardX - 50 + 8 + (j * 15), boardY - 4 + ((k - 1) * 9) + 5, cellWidth - 5, cellHeight - 6);
									} else {
										graphics.fillRect(boardX - 50 + 8 + (j * 15), boardY - 7 + ((k - 1) * 9) + 10, cellWidth - 5, cellHeight - 6);	
									}
								}
							}
						}
					} else {
						graphics.setColor(0, 0, 0);
						graphics.setClip(0, 0, screenWidth, screenHeight);
						for (int k = 0; k < boardGrid.length; k++) {
							for (int j = 0; j < 3; j++) {
								if (boardGrid[k][j] == wheelOrder[i]) {
									if (k < 5) {
										graphics.fillRect(boardX - 50 + 8 + (j * 15), boardY - 2 + ((k - 1) * 9), cellWidth - 5, cellHeight - 6);
									} else if (k < 9) {
										graphics.fillRect(boardX - 50 + 8 + (j * 15), boardY - 4 + ((k - 1) * 9) + 5, cellWidth - 5, cellHeight - 6);
									} else {
										graphics.fillRect(boardX - 50 + 8 + (j * 15), boardY - 7 + ((k - 1) * 9) + 10, cellWidth - 5, cellHeight - 6);	
									}
								}
							}
						}
					}
				}

				graphics.setClip(0, 0, screenWidth, screenHeight);
				graphics.setColor(255, 255, 255);

				graphics.setColor(0xBB8C00);
				graphics.drawImage(betBgImage, 25, 27, Graphics.TOP | Graphics.LEFT);
			
				graphics.setClip(0, 0, screenWidth, screenHeight);

				// The Spin and Clear buttons sit at y 123 and 137. The one matching menuItem is
				// lit only while the cursor is at level 0.
				for (int i = 0; i < 2; i++) {
					if (menuLevel == 0) {
						if (i == menuItem) {
							graphics.setColor(0xFFAB31);
							graphics.fillRoundRect(-13, 110 + (i * 14) - 45 + 20 + 38, 42, 12, 10, 10);
						} else { 
							graphics.setColor(0xAB1004);
							graphics.fillRoundRect(-13, 110 + (i * 14) - 45 + 20 + 38, 42, 12, 10, 10);
						}
					} else {
						graphics.setColor(0xAB1004);
						graphics.fillRoundRect(-13, 110 + (i * 14) - 45 + 20 + 38, 42, 12, 10, 10);
					}
				}

				TextRenderer.drawText(graphics, "Spin", 0, 125, 0, TextRenderer.font);
				TextRenderer.drawText(graphics, "Clear", 0, 139, 0, TextRenderer.font);

				graphics.setColor(0xBB8C00);

				// Grid highlight. Since boardGrid[1][c] - 1 equals c, markerX places columns 0, 1
				// and 2 at x 79, 94 and 109.
				if (menuLevel == 4) { // cells/points level
					markerX = boardX - 50 + ((boardGrid[1][curCol] - 1) * 15) + 8;
					markerX2 = boardX - 50 + ((boardGrid[1][prevCol] - 1) * 15) + 8;

					if (colSel == 4) {
						drawPayoutLabel(graphics, 2, 1);

						// drawPayoutLabel leaves the colour black, so the highlight colour is set
						// again before filling.
						graphics.setColor(0xBB8C00);
						// Highlights the twelve cells of column subSel, using the same block
						// offsets as the red and black fills.
						for (int i = 1; i < boardGrid.length; i++) {
							if (i < 5) {
								graphics.fillRect(boardX + 9 + (subSel * 15) + 1 - 60 + 8, boardY - 3 + ((i - 1) * 9) + 1, cellWidth - 5, cellHeight - 6);
							} else if (i < 9) {
								graphics.fillRect(boardX + 9 + (subSel * 15) + 1 - 60 + 8, boardY - 5 + ((i - 1) * 9) + 5 + 1, cellWidth - 5, cellHeight - 6);
							} else {
								graphics.fillRect(boardX + 9 + (subSel * 15) + 1 - 60 + 8, boardY - 8 + ((i - 1) * 9) + 10 + 1, cellWidth - 5, cellHeight - 6);
							}
						}
						// Each repaint sets the strip marker's offset from subSel, which puts the
						// marker at x 108, 93 or 78 under the three columns, whatever value Left
						// and Right had left in it.
						if (subSel == 2) {
							this.arrowOffset = 0;
						} else if (subSel == 1) {
							arrowOffset = -15;
						} else if (subSel == 0) {
							arrowOffset = -30;
						}
						graphics.setColor(0xBB8C00);
						graphics.setColor( 255, 255, 255 );
				 		graphics.setColor( 0xBB8C00 );
						graphics.fillRect((0 + arrowOffset) + 78 + 30, 131, 15, 8);
				 		graphics.setClip(0, 0, screenWidth, screenHeight);
						
						// payoutKind counts the numbers covered; 12 here becomes 2 to 1 below.
						payoutKind = 12;
					} else {
						// boardGrid[row][1] - 2 equals 3(row - 1), so three times it is 9(row -
						// 1), the row pitch. The first two cases handle straddles across a dozen
						// gap: the lower row gets the next block's offset and the upper row keeps
						// its own block's offset. The later cases pick one offset by curIndex
						// alone and would place one of the two rows wrongly.
						if (prevIndex == 4) {
							markerY = (boardY - 4 + (3 * (boardGrid[curIndex][1] - 2)) + 5);
							markerY2 = (boardY - 2 + (3 * (boardGrid[prevIndex][1] - 2)));
						} else if (prevIndex == 8) {
							markerY = (boardY - 7 + (3 * (boardGrid[curIndex][1] - 2)) + 10);
							markerY2 = (boardY - 4 + (3 * (boardGrid[prevIndex][1] - 2)) + 5);
						} else if ((curIndex > 0) && (curIndex < 5)) {
							markerY = boardY - 2 + 3 * (boardGrid[curIndex][1] - 2);
							markerY2 = boardY - 2 + (3 * (boardGrid[prevIndex][1] - 2));
						} else if ((curIndex < 9)) {
							markerY = (boardY - 4 + (3 * (boardGrid[curIndex][1] - 2)) + 5);
							markerY2 = (boardY - 4 + (3 * (boardGrid[prevIndex][1] - 2)) + 5);
						} else if ((curIndex < 13)) {
							markerY = (boardY - 7 + (3 * (boardGrid[curIndex][1] - 2)) + 10);
							markerY2 = (boardY - 7 + (3 * (boardGrid[prevIndex][1] - 2)) + 10);
						}
						// Settled cursor: the zero bar or one cell (35 to 1), or a whole row of
						// three cells (11 to 1). With no straddle, markerY2 equals markerY.
						if (((this.moveFlag == 0) && (this.moveFlag2 == 0))) {
							if ((this.curIndex == 0) || this.prevIndex == 0) {
								drawPayoutLabel(graphics, 35, 1);
								graphics.setColor(0xBB8C00);
								graphics.fillRect(79, 3, 44, 7);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 1;
							} else if (splitMode == true) {
								drawPayoutLabel(graphics, 11, 1);
								graphics.setColor(0xBB8C00);
								graphics.fillRect(79, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX2, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 3;
							} else {
								drawPayoutLabel(graphics, 35, 1);
								graphics.setColor(0xBB8C00);
								graphics.fillRect(markerX, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 1;
							}
						} else if ((this.moveFlag == 1) && (this.moveFlag2 == 1)) {
							if ((this.curIndex == 0) || this.prevIndex == 0) {
								drawPayoutLabel(graphics, 11, 1);
								graphics.setColor(0xBB8C00);
								graphics.fillRect(79, 3, 44, 7);
								graphics.fillRect(markerX, markerY, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX2, markerY, cellWidth - 5, cellHeight - 6);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 3;
							} else {
								drawPayoutLabel(graphics, 8, 1);
								graphics.setColor(0xBB8C00);
								graphics.fillRect(markerX, markerY, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX2, markerY, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX2, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 4;
							}
						} else if (this.moveFlag == 1) {
							if (splitMode == true) {
								if ((this.curIndex == 0) || this.prevIndex == 0) {
									drawPayoutLabel(graphics, 8, 1);
									graphics.setColor(0xBB8C00);
									graphics.fillRect(79, 3, 44, 7);
									graphics.fillRect(79, markerY, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX2, markerY, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX, markerY, cellWidth - 5, cellHeight - 6);
									graphics.setClip(0, 0, screenWidth, screenHeight);

									payoutKind = 4;	
								} else {
									drawPayoutLabel(graphics, 5, 1);
									graphics.setColor(0xBB8C00);
									graphics.fillRect(79, markerY2, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(79, markerY, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX2, markerY2, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX, markerY2, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX2, markerY, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX, markerY, cellWidth - 5, cellHeight - 6);

									graphics.setClip(0, 0, screenWidth, screenHeight);

									payoutKind = 6;
								}
							} else {
								if (this.curIndex == 0 || this.prevIndex == 0) {
									drawPayoutLabel(graphics, 17, 1);
									graphics.setColor(0xBB8C00);
									graphics.fillRect(79, 3, 44, 7);
									graphics.fillRect(markerX, markerY, cellWidth - 5, cellHeight - 6);
									graphics.setClip(0, 0, screenWidth, screenHeight);

									payoutKind = 2;
								} else {
									drawPayoutLabel(graphics, 17, 1);
									graphics.setColor(0xBB8C00);
									graphics.fillRect(markerX2, markerY2, cellWidth - 5, cellHeight - 6);
									graphics.fillRect(markerX2, markerY, cellWidth - 5, cellHeight - 6);
									graphics.setClip(0, 0, screenWidth, screenHeight);

									payoutKind = 2;
								}
							}
						} else if (this.moveFlag2 == 1) {
							if (this.curIndex == 0 || this.prevIndex == 0) {
								graphics.fillRect(79, 3, 44, 7);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 1;
							} else {
								drawPayoutLabel(graphics, 17, 1);
								graphics.setColor(0xBB8C00);
								graphics.fillRect(markerX2, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.fillRect(markerX, markerY2, cellWidth - 5, cellHeight - 6);
								graphics.setClip(0, 0, screenWidth, screenHeight);

								payoutKind = 2;
							}
						}
					}

				} else if (menuLevel == 3) {
					// Dozen highlight: a bar at x 64, left of the grid, and the dozen's four rows
					// of cells, starting at the same y as the red and black fills (14, 53 or 91).
					payoutKind = 12;
					drawPayoutLabel(graphics, 2, 1);	
					
					graphics.setColor(0xBB8C00);
					markerX = 101;
					markerY = 16 + ((colSel - 1) * 54);
					if (colSel == 3) {
						graphics.fillRect(markerX - 45 + 8, markerY - 43 + 10, 11, 35 - colSel + 1);
					} else if (colSel == 1) {
						graphics.fillRect(markerX - 45 + 8, markerY - 10 + 10, 10, 34 - colSel);
					} else if (colSel == 2) {
						graphics.fillRect(markerX - 45 + 8, markerY - 26 + 10, 11, 34 - colSel);
					}					
					
					for (int i = 0; i < 4; i++) {
						for (int j = 0; j < 3; j++) {
							if (colSel == 1) {
								graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 2 + (i * 9), cellWidth - 5, cellHeight - 6);
							} else if (colSel == 2) {
								graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + (i * 9) + 41, cellWidth - 5, cellHeight - 6);
							} else if (colSel == 3){
								graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 7 + (i * 9) + 82, cellWidth - 5, cellHeight - 6);
							}
						}
					}
					graphics.setClip(0, 0, screenWidth, screenHeight);

				} else if (menuLevel == 2) {
					// Even-money highlight: a bar at x 50 beside the chosen row, then every
					// covered cell.
					payoutKind = 18;
					markerX = 81;
					if (rowSel == 0) {
						markerY = 16 + (rowSel * 30);
						graphics.fillRect((markerX - 39) + 8, (markerY - 10) + 10, 10, 17);
					} else if (rowSel == 1) {
						markerY = 16 + (rowSel * 30);
						graphics.fillRect(markerX - 39 + 8, markerY - 23 + 10, 10, 21);
					} else if (rowSel == 2) {
						markerY = 16 + (rowSel * 30) + 5 - 11;
						graphics.fillRect(markerX - 39 + 8, markerY - 23 + 10, 10, 12);
					} else if (rowSel == 3) {
						markerY = 16 + (rowSel * 30) + 5 - 15;
						graphics.fillRect(markerX - 39 + 8, markerY - 37 + 10, 10, 12);
					} else if (rowSel == 4) {
						markerY = 16 + (rowSel * 30) - 14;
						graphics.fillRect(markerX - 39 + 8, markerY - 46 + 10, 10, 15);
					} else if (rowSel == 5) {
						markerY = 16 + (rowSel * 30) - 20;
						graphics.fillRect(markerX - 39 + 8, markerY - 54 + 10, 10, 22);
					}
					graphics.setClip(0, 0, screenWidth, screenHeight);

					// Low numbers fill the first six rows. The loop's i is the row minus 1, so i
					// below 4 uses the top-block offset and i of 4 or 5 the middle block.
					if (rowSel == 0) {
						drawPayoutLabel(graphics, 1, 1);
						graphics.setColor(0xBB8C00);
						for (int i = 0; i < 6; i++) {
							for (int j = 0; j < 3; j++) {
								if (i < 4) {
									graphics.fillRect(boardX - 50 + (j * 15) + 8 , boardY - 2 + (i * 9) , cellWidth - 5, cellHeight - 6);
								} else {
									graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + (i * 9) + 5, cellWidth - 5, cellHeight - 6);
								}
							}
						}

						graphics.setClip(0, 0, screenWidth, screenHeight);
					} else if (rowSel == 1) {
						// Evens, odds, reds and blacks are found by testing every cell, and the
						// label is redrawn for each match. Because drawPayoutLabel resets the
						// colour, the highlight colour is set again each time.
						for (int i = 1; i < boardGrid.length; i++) {
							for (int j = 0; j < 3; j++) {
								if (boardGrid[i][j] % 2 == 0) {
									drawPayoutLabel(graphics, 1, 1);
									graphics.setColor(0xBB8C00);

									if (i < 5) {
										graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 2 + ((i - 1) * 9), cellWidth - 5, cellHeight - 6);
									} else if (i < 9) {
										graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + ((i - 1) * 9) + 5, cellWidth - 5, cellHeight - 6);
									} else {
										graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 7 + ((i - 1) * 9) + 10, cellWidth - 5, cellHeight - 6);
									}
									graphics.setClip(0, 0, screenWidth, screenHeight);
								}
							}
						}
					} else if (rowSel == 2) {
						for (int i = 1; i < wheelOrder.length; i++) {
							if (i % 2 != 0) {
								drawPayoutLabel(graphics, 1, 1);
								graphics.setColor(0xBB8C00);
								for (int k = 0; k < boardGrid.length; k++) {
									for (int j = 0; j < 3; j++) {
										if (boardGrid[k][j] == wheelOrder[i]) {
											if (k < 5) {
												graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 2 + ((k - 1) * 9), cellWidth - 5, cellHeight - 6);
											} else if (k < 9) {
												graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + ((k - 1) * 9) + 5, cellWidth - 5, cellHeight - 6);
											} else {
												graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 7 + ((k - 1) * 9) + 10, cellWidth - 5, cellHeight - 6);
											}
											graphics.setClip(0, 0, screenWidth, screenHeight);
										}
									}
								}
							}
						}
					} else if (rowSel == 3) {
						for (int i = 1; i < wheelOrder.length; i++) {
							if (i % 2 == 0) {
								drawPayoutLabel(graphics, 1, 1);
								graphics.setColor(0xBB8C00);
								for (int k = 0; k < boardGrid.length; k++) {
									for (int j = 0; j < 3; j++) {
										if (boardGrid[k][j] == wheelOrder[i]) {
											if (k < 5) {
												graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 2 + ((k - 1) * 9), cellWidth - 5, cellHeight - 6);
											} else if (k < 9) {
												graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + ((k - 1) * 9) + 5, cellWidth - 5, cellHeight - 6);
											} else {
												graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 7 + ((k - 1) * 9) + 10, cellWidth - 5, cellHeight - 6);
											}
										}
									}
								}
								graphics.setClip(0, 0, screenWidth, screenHeight);
							}
						}
					} else if (rowSel == 4) {
						for (int i = 1; i < 13; i++) {
							for (int j = 0; j < 3; j++) {
								if (boardGrid[i][j] % 2 != 0) {
									drawPayoutLabel(graphics, 1, 1);
									graphics.setColor(0xBB8C00);
									if (i < 5) {
										graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 2 + ((i - 1) * 9), cellWidth - 5, cellHeight - 6);
									} else if (i < 9) {
										graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + ((i - 1) * 9) + 5, cellWidth - 5, cellHeight - 6);
									} else {
										graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 7 + ((i - 1) * 9) + 10, cellWidth - 5, cellHeight - 6);
									}
								}
								graphics.setClip(0, 0, screenWidth, screenHeight);
							}
						}
					} else if (rowSel == 5) {
						// High numbers fill rows 7 to 12, with i again the row minus 1.
						drawPayoutLabel(graphics, 1, 1);
						graphics.setColor(0xBB8C00);
						for (int i = 6; i < 12; i++) {
							for (int j = 0; j < 3; j++) {
								if (i < 8) {
									graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 4 + (i * 9) + 5, cellWidth - 5, cellHeight - 6);
								} else {
									graphics.fillRect(boardX - 50 + (j * 15) + 8, boardY - 7 + (i * 9) + 10, cellWidth - 5, cellHeight - 6);
								}
							}
						}
						graphics.setClip(0, 0, screenWidth, screenHeight);
					}
					
	 			} else if (menuLevel == 1) {
	 				// chip value selection
	 				markerX = 46;
	 				// The ring uses the highlight colour set earlier. It is 14 pixels wide at y
	 				// 28, 48 or 68, around the labels drawn at 32, 52 and 72.
	 				markerY = 131 + ((colSel - 1) * 20);
					graphics.fillArc((markerX - 5 - 10 - 10 + 8 ) - 3, ( markerY - 45 - 28 - 40 + 10), 14, 14, 0, 360);
	 				
	 				graphics.setClip( 0, 0, screenWidth, screenHeight );
	 				
	 				graphics.setColor(0, 0, 0);
	 				
	 				// Drops the table's 10-pixel shift to draw the chosen chip value in the top
	 				// box, the same box the payout label uses at other levels, then restores the
	 				// shift.
	 				graphics.translate(0, -10);
	 				graphics.setClip(0, 0, screenWidth, screenHeight);
	 				graphics.fillRect(40, 0, 25, 11);
	 				graphics.drawImage(dollarImage, 42, 2, Graphics.TOP | Graphics.LEFT);
	 				if (colSel == 1) {
	 					 drawNumber(graphics, 1, 55, 2);
	 				} else if (colSel == 2) {
		 				 drawNumber(graphics, 5, 55, 2);
	 				}
	 				
	 				if (colSel == 3) {
	 					drawNumber(graphics, 10, 55, 2);
	 				}
	 				graphics.setClip(0, 0, screenWidth, screenHeight);
	 				
	 				graphics.translate(0, 10);
	 			} 
				
				// The grid and column-strip artwork is drawn over the fills, and the digits over
				// the artwork.
				graphics.drawImage(gridImage, 49, 15, Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(columnImage, 78, 131, Graphics.TOP | Graphics.LEFT);
				graphics.setClip(0, 0, screenWidth, screenHeight);

				// Zero is drawn once per column at the same spot. The other digits sit 2 pixels
				// below each row's outline top.
				for (int i = 0; i < boardGrid.length; i++) {
					for (int j = 0; j < 3; j++) {
						if (i == 0) {
							drawNumber(graphics, boardGrid[i][j], 102, 3);
						} else if ( ( i > 0 ) && ( i < 5 ) ) {
							drawNumber(graphics, boardGrid[i][j], 78 + 8 + (j * 15), 15 + ((i - 1) * 9));	
						} else if (i < 9) {
							drawNumber(graphics, boardGrid[i][j], 78 + 8 + (j * 15), 54 + ((i - 5) * 9));
						} else {
							drawNumber(graphics, boardGrid[i][j], 78 + 8 + (j * 15), 92 + ((i - 9) * 9));
						}
						graphics.setClip(0, 0, screenWidth, screenHeight);
					}
				}	

				// Each ratio equals 36 / payoutKind - 1: kind 1 gives 35, kind 4 gives 8 and kind
				// 18 gives 1.
				if (payoutKind == 1) {
					payout = 35;
				} else if (payoutKind == 2) {
					payout = 17;
				} else if (payoutKind == 3) {
					payout = 11;
				} else if (payoutKind == 4) {
					payout = 8;
				} else if (payoutKind == 6) {
					payout = 5;
				} else if (payoutKind == 12) {
					payout = 2;
				} else if (payoutKind == 18) {
					payout = 1;
				}
				
				// draw chip on the screen
				
				for (int i = 0; i < bets.size(); i++) {
					// A chip's position depends on the bet's size and its first number n.
					// First-column numbers satisfy (n - 1) % 3 == 0, second-column ones (n + 1) %
					// 3 == 0, and third-column ones n % 3 == 0. Thresholds such as 10 and 22, or
					// 11 and 23, are that column's last numbers in the top and middle blocks, so
					// each block gets its own offset.
					int[] betDrawArray = (int[]) bets.elementAt(i);
					int betChip = ((Integer) betChips.elementAt(i)).intValue();
							
					if (betDrawArray.length == 1) {
						// Single number: the zero bar, or a cell. For example, 4 in the first
						// column gives x 83 and y 14 + 3 * 3 = 23, one row below 1 at y 14.
						if (betDrawArray[0] == 0) {
							chipX = 97;
							chipY = 3;
						} else if ((betDrawArray[0] == 1) || (((betDrawArray[0] - 1) % 3) == 0)) {
							chipX = boardX + 5 - 10 - 33;
							if ( betDrawArray[0] <= 10 ) {
								chipY = boardY + 9 + ((betDrawArray[0] - 1 ) * 3 ) + 5 - 3 - 13;
							} else if (betDrawArray[0] <= 22) {
								chipY = boardY + 9 + ((betDrawArray[0] - 1) * 3) + 5 + 5 - 3 - 14;
							} else {
								chipY = boardY + 10 + ((betDrawArray[0] - 1) * 3) + 5 + 10 - 4 - 17;
							}
						} else if ((betDrawArray[0] == 2) || (((betDrawArray[0] + 1) % 3) == 0)) {
							chipX = boardX + 20 - 5 - 39;
	
							if ( betDrawArray[0] <= 11 ) {
								chipY = boardY + 9 + ((betDrawArray[0] - 2 ) * 3) + 5 - 3 - 12;
							} else if ( betDrawArray[0] <= 23 ) {
								chipY = boardY + 9 + ((betDrawArray[0] - 2) * 3) + 5 + 5 - 3 - 14;
							} else {
								chipY = boardY + 10 + ((betDrawArray[0] - 2) * 3) + 5 + 10 - 4 - 17; 
							}
						} else if ((betDrawArray[0] % 3) == 0) {
							chipX = boardX + 35 - 5 + 4 - 43;
							
							if ( betDrawArray[0] <= 12 ) {
								chipY = boardY + 9 + ((betDrawArray[0] - 3) * 3) + 3 - 1 - 12;
							} else if ( betDrawArray[0] <= 24 ) {
								chipY = boardY + 9 + ((betDrawArray[0] - 3) * 3) + 5 + 2 - 14;
							} else {
								chipY = boardY + 10 + ((betDrawArray[0] - 3) * 3) + 5 + 10 - 4 - 17;
							}
						}
					} else if (betDrawArray.length == 2) {
						// Split: when 0 comes first the chip sits at y 9, on the line under the
						// zero bar, with x set by the other number. A difference of 1 is a
						// side-by-side split; a difference of 3 is an up-down split.
						if (betDrawArray[0] == 0) {
							chipX = boardX + (betDrawArray[1] - 1)* 15 + 5 - 5 - 38;
							chipY = 9;
						} else if (betDrawArray[1] - betDrawArray[0] == 1) { 
							if ( betDrawArray[0] == 1 || ((betDrawArray[0] - 1) % 3) == 0 ) {
								chipX = boardX + 12 - 5 - 2 + 20 - 42;
								if ( betDrawArray[0] <= 10 ) {
									chipY = boardY + 8 + ((betDrawArray[0] - 1) * 3) + 5 - 2 - 12;
								} else if ( betDrawArray[0] <= 22 ) {
									chipY = boardY + 9 + ((betDrawArray[0] - 1) * 3) + 5 + 5 - 3 - 14;
								} else {
									chipY = boardY + 9 + ((betDrawArray[0] - 1) * 3) + 5 + 10 - 3 - 17;
								}
							} else {
								chipX = boardX + 28 - 5 + 20 - 43;
								if ( betDrawArray[0] <= 11 ) {
									chipY = boardY + 6 + ((betDrawArray[0] - 2) * 3) + 5 - 12;
								} else if ( betDrawArray[0] <= 23 ) {
									chipY = boardY + 9 + ((betDrawArray[0] - 2) * 3) + 5 + 5 - 3 - 14;
								} else {
									chipY = boardY + 9 + ((betDrawArray[0] - 2) * 3) + 5 + 10 - 3 - 17;
								}
							}
						} else if (betDrawArray[1] - betDrawArray[0] == 3) {
							if ( betDrawArray[0] == 1 || ((betDrawArray[0] - 1) % 3) == 0 ) {
								chipX = boardX + 5 - 10 + 10 - 37;
								if ( betDrawArray[0] <= 10 ) {
									chipY = boardY + 6 + ((betDrawArray[0] - 1) * 3) + 12 - 15;
								} else if ( betDrawArray[0] <= 22 ) {
									chipY = boardY + 7 + ((betDrawArray[0] - 1) * 3) + 12 + 5 - 2 - 15;
								} else {
									chipY = boardY + 9 + ((betDrawArray[0] - 1) * 3) + 12 + 10 - 3 - 20;
								}
							} else if ( ( betDrawArray[0] == 2 ) || ( ( ( betDrawArray[0] + 1 ) % 3 ) == 0) ) {
								chipX = boardX + 20 - 5 + 10 - 41;
								if ( betDrawArray[0] <= 11 ) {
									chipY = boardY + 6 + ((betDrawArray[0] - 2) * 3) + 12 - 3 - 12;
								} else if ( betDrawArray[0] <= 23 ) {
									chipY = boardY + 7 + ((betDrawArray[0] - 2) * 3) + 12 + 5 - 2 - 15;
								} else {
									chipY = boardY + 9 + ((betDrawArray[0] - 2) * 3) + 12 + 10 - 3 - 20;
								}
							} else if ( betDrawArray[0] % 3 == 0 ) {
								chipX = boardX + 35 - 5 + 4 + 10 - 45;
								if ( betDrawArray[0] <= 12 ) {
									chipY = boardY + 6 + ((betDrawArray[0] - 3) * 3) + 12 - 15;
								} else if ( betDrawArray[0] <= 24 ) {
									chipY = boardY + 7 + ((betDrawArray[0] - 3) * 3) + 12 + 5 - 2 - 15;
								} else {
									chipY = boardY + 9 + ((betDrawArray[0] - 3) * 3) + 12 + 10 - 3 - 20;
								}
							}
						}
					} else if (betDrawArray.length == 3) {
						// Three numbers: a street starting in the first column, or a trio with 0.
						// For 0, (0 - 1) % 3 is -1 in Java, not 0, so the trio falls to the else
						// branch and is placed by its second number at y 8.
						if ( betDrawArray[0] == 1 || ((betDrawArray[0] - 1) % 3) == 0 ) {
							chipX = 120;
							if ( betDrawArray[0] <= 10 ) {
								chipY = boardY + 10 + ((betDrawArray[0] - 1) * 3) + 5 - 4 - 12;
							} else if ( betDrawArray[0] <= 22 ) {
								chipY = boardY + 6 + ((betDrawArray[0] - 1) * 3) + 5 + 5 - 14;
							} else {
								chipY = boardY + 6 + ((betDrawArray[0] - 1) * 3) + 5 + 10 - 17;
							}
						} else {
							chipX = boardX + (betDrawArray[1] - 1)* 15 + 12 - 5 - 4 + 6 - 40;
							chipY = 8;
						}
					} else if (betDrawArray.length == 4) {
						// Four numbers: 0, 1, 2, 3 goes at the zero bar; any other corner is
						// placed by its first number's column, which is never the third.
						if (betDrawArray[0] == 0) {	// if square is 0
								chipX = 98;
								chipY = 10;
						} else if ( betDrawArray[0] == 1 || ((betDrawArray[0] - 1) % 3) == 0 ) {
								chipX = boardX + 12 - 7 + 20 - 43;
									if ( betDrawArray[0] <= 10 ) {
									chipY = boardY + 8 + ((betDrawArray[0] - 1) * 3) + 12 - 3 - 13;
								} else if ( betDrawArray[0] <= 22 ) {
									chipY = boardY + 8 + ((betDrawArray[0] - 1) * 3) + 12 + 5 - 3 - 15;
								} else {
									chipY = boardY + 8 + ((betDrawArray[0] - 1) * 3) + 12 + 10 - 3 - 18;
								}
						} else if ( ( betDrawArray[0] == 2 ) || ( ( ( betDrawArray[0] + 1 ) % 3 ) == 0) ) {
							chipX = boardX + 28 - 5 + 20 - 43;
							if ( betDrawArray[0] <= 11 ) {
								chipY = boardY + 8 + ((betDrawArray[0] - 2) * 3) + 12 - 3 - 13;
							} else if ( betDrawArray[0] <= 23 ) {
								chipY = boardY + 8 + ((betDrawArray[0] - 2) * 3) + 12 + 5 - 3 - 14;
							} else {
								chipY = boardY + 8 + ((betDrawArray[0] - 2) * 3) + 12 + 10 - 3 - 17;
							}
						}
					} else if (betDrawArray.length == 6) {
						// Six-line: its first number is always in the first column.
						if ( betDrawArray[0] == 1 || ((betDrawArray[0] - 1) % 3) == 0 ) {
							chipX = 121;
							if ( betDrawArray[0] <= 10 ) {
								chipY = boardY + 10 + ((betDrawArray[0] - 1) * 3) + 12 - 5 - 15;
							} else if ( betDrawArray[0] <= 22 ) {
								chipY = boardY + 10 + ((betDrawArray[0] - 1) * 3) + 12 + 5 - 3 - 18;
							} else {
								chipY = boardY + 10 + ((betDrawArray[0] - 1) * 3) + 12 + 10 - 3 - 21;
							}
						}
					} else if (betDrawArray.length == 12) {
						// Twelve numbers: a column is recognised by its first and last numbers (1
						// and 34, 2 and 35, 3 and 36), and its chip goes on the strip at y 132.
						// Any other twelve is a dozen at x 66, with y chosen by its first number
						// (1, 13 or 25).
						if ( betDrawArray[0] == 1 && betDrawArray[11] == 34 ) { // 1:34
							chipX = boardX + 5 - 12 - 110 + 28 + 50;
						} else if ( betDrawArray[0] == 2 && betDrawArray[11] == 35 ) { // 2:35
							chipX = boardX + 5 - 12 - 110 + 16 + 28 + 50;
						} else if ( betDrawArray[0] == 3 && betDrawArray[11] == 36 ) { // 3:36
							chipX = boardX + 5 - 12 - 110 + 31 + 28 + 50;
						} else {
							chipX = 66;
						}
						if (( betDrawArray[0] == 1 && betDrawArray[11] == 34 ) || ( betDrawArray[0] == 2 && betDrawArray[11] == 35 ) || ( betDrawArray[0] == 3 && betDrawArray[11] == 36 )) {
							chipY = 132;
						} else if (betDrawArray[0] == 1) { // 1:12
							chipY = boardY + 27 - 24 + 10;
						} else if (betDrawArray[0] == 13) { // 13:24
							chipY = boardY + 27 + 60 - 10 - 24 + 25 - 38 + 10;
						} else if (betDrawArray[0] == 25) { // 25:36
							chipY = boardY + 25 + 130 - 20 - 57 + 10;
						}
					} else if (betDrawArray.length == 18) {
						// Eighteen numbers: low is recognised by 1 and 18, high by 19 and 36. Red
						// and black are told apart by comparing with the odd wheelOrder positions,
						// even and odd by parity; every element agrees, so the last one decides.
						// The chip y values are 21, 38, 59, 71, 91 and 110 for low, even, red,
						// black, odd and high, in row order.
						chipX = 51;
						if ( betDrawArray[0] == 1 && betDrawArray[17] == 18 ) {
							// 1:18
							chipY = boardY + 11 - 2 - 14 + 10;
						} else if ( betDrawArray[0] != 1 && betDrawArray[0] != 2 ) {
							if ( betDrawArray[0] == 19 && betDrawArray[17] == 36 ) {
								// 19:36
								chipY = boardY + 162 - 20 - 58 + 10;
							} else {
								for (int j = 0; j < betDrawArray.length; j++) {
									if (betDrawArray[j] == this.wheelOrder[(1 + (j << 1))]) {
										chipY = boardY + 12 + 61 - 2 - 5 - 33 + 10;
									} else {
										chipY = boardY + 85 - 40 + 10;
									}
								}
							}
						} else {
							for (int j = 0; j < betDrawArray.length; j++) {
								if (betDrawArray[j] % 2 == 0) {
									chipY = boardY + 12 + 10;
								} else {
									chipY = boardY + 133 - 2 - 16 - 50 + 10;
								}
							}
						}
					}
					
					// Chip colour shows the stake: blue for 1, pink for 5, magenta for 10.
					if (betChip == 1) {
						
						graphics.setColor(0, 0, 255);
						graphics.fillArc(chipX, chipY, 7, 7, 0, 360);
					} else if (betChip == 5) { 
						graphics.setColor(255, 153, 153);
						graphics.fillArc(chipX, chipY, 7, 7, 0, 360);
					} else if (betChip == 10) {
						graphics.setColor(255, 0, 255);
						graphics.fillArc(chipX, chipY, 7, 7, 0, 360);
					}
				}	
				// alternate the AMT/BET labels with their values
				animTick++;
				// The toggle fires once animTick passes 20, so each view lasts 21 non-spin
				// repaints. Either branch fires only while both modes are equal.
				if (animTick > 20 && amtLabelMode == 1 && betLabelMode == 1) {
					this.amtLabelMode = 2;
					this.betLabelMode = 2;
					this.animTick = 0;
				} else if (animTick > 20 && amtLabelMode == 2 && betLabelMode == 2) {
					this.amtLabelMode = 1;
					this.betLabelMode = 1;
					this.animTick = 0;
				}
				
				// The status boxes sit at the real top of the screen, above the 10-pixel shift.
				graphics.translate(0, -10);
				graphics.setClip(0, 0, screenWidth, screenHeight);
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 35, 11);
				graphics.fillRect(0, 13, 35, 11);
				if (amtLabelMode == 1) {
					TextRenderer.drawText(graphics, "AMT", 5, 2, 0, TextRenderer.font);
				} else if (amtLabelMode == 2) {
					// Amounts are drawn with the digit strip, after a dollar image.
					graphics.drawImage(dollarImage, 2, 2, Graphics.TOP | Graphics.LEFT);
					 drawNumber(graphics, bankroll, 13, 2);
				}
				if (betLabelMode == 1) {
					TextRenderer.drawText(graphics, "BET", 5, 15, 0, TextRenderer.font);
				} else if (betLabelMode == 2) {
					graphics.drawImage(dollarImage, 2, 15, Graphics.TOP | Graphics.LEFT);
					 drawNumber(graphics, betTotal, 13, 15);
				}
				graphics.setClip(0, 0, screenWidth, screenHeight);
				graphics.translate(0, 10);
				// Chip labels. The 10 is drawn as two separate characters.
				TextRenderer.drawText(graphics, "1", 29, 32, 0, TextRenderer.font);
				TextRenderer.drawText(graphics, "5", 29, 52, 0, TextRenderer.font);
				TextRenderer.drawText(graphics, "1", 26, 72, 0, TextRenderer.font);
				TextRenderer.drawText(graphics, "0", 31, 72, 0, TextRenderer.font);
				
				// The arrow's y works out to 72 - chipOffset, that is 32, 52 or 72, level with the
				// chosen chip's label.
				graphics.drawImage(arrowLeftImage, 41, 128 - chipOffset - 28 - 5 - 33 + 10, Graphics.TOP | Graphics.LEFT); 
 					
				graphics.setClip(0, 0, screenWidth, screenHeight);
				
				// History panel: a red edge and a black body, then the last ten results at
				// 10-pixel steps, newest at the top. Every entry except the oldest carries a
				// comma.
				graphics.setColor(255, 0, 0);
				graphics.fillRect(0, 17, 21, 104);
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 18, 20, 102);
				if (recentResults[0] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[0] + ",", 0, 21, 0, TextRenderer.font);
				} if (recentResults[1] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[1] + ",", 0, 31, 0, TextRenderer.font);
				} if (recentResults[2] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[2] + ",", 0, 41, 0, TextRenderer.font);
				} if (recentResults[3] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[3] + ",", 0, 51, 0, TextRenderer.font);
				} if (recentResults[4] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[4] + ",", 0, 61, 0, TextRenderer.font);
				} if (recentResults[5] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[5] + ",", 0, 71, 0, TextRenderer.font);
				} if (recentResults[6] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[6] + ",", 0, 81, 0, TextRenderer.font);
				} if (recentResults[7] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[7] + ",", 0, 91, 0, TextRenderer.font);
				} if (recentResults[8] != (-1)) {
					TextRenderer.drawText(graphics, recentResults[8] + ",", 0, 101, 0, TextRenderer.font);
				} if (recentResults[9] != (-1)) {
					TextRenderer.drawText(graphics, "" + recentResults[9], 0, 111, 0, TextRenderer.font);
				}
			}
			else {
 			// if spinning
				framecount++;

				// Runs on the first spin repaint only. resultPos starts one past resultIndex,
				// except that 36 wraps to 0. The strip's start moves 27 pixels left per index.
				// Variant 0 spins for 116 repaints with tail 10; variant 1 for 157 with tail 12.
				if (this.needNewSpin) {
					resultIndex = Math.abs(random.nextInt() % 37);
	 				if (resultIndex < 36) {
	 					resultPos = (resultIndex + 1);
	 				} else {
	 					resultPos = 0;
	 				}
	 				resultNumber = wheelOrder[resultPos];
	 				Math.abs(random.nextInt() % 37);
	 				spinVariant = Math.abs(random.nextInt() % 2);
					if (spinVariant == 0) {
						this.spinLength = 116;
						this.spinTail = 10;
					} else if (spinVariant == 1) {
						this.spinLength = 157;
						this.spinTail = 12; 
					}
					// stripX is moved 27 pixels left per resultIndex, and stripX2 follows one
					// strip length, 999 pixels, behind it.
					stripX = -11 - (resultIndex * 27);
					stripX2 = stripX + 999;
					this.needNewSpin = false;
				}	
				
				// Every fourth repaint until the spin ends, resultPos moves one wheel position,
				// wrapping from 36 to 0. That makes 29 steps for a 116-repaint spin (ticks 0 to
				// 112) and 40 for a 157-repaint spin.
				if ((spinTicks % 4) == 0 && (spinTicks < spinLength)) {
					if (resultPos < 36) {																			
						resultPos++;
					} else {
						resultPos = 0;
					} 
				}																										
				// resultNumber follows resultPos on every repaint; its settled value is set only
				// once the spin has ended.
				resultNumber = wheelOrder[resultPos];

	 			graphics.setClip(0, 0, screenWidth, screenHeight);
				graphics.setColor(0x066115);
				graphics.fillRect(0, 0, screenWidth, screenHeight);
				
				graphics.setColor(0, 0, 0);
				graphics.fillRect(18, 0, 90, 17);
				graphics.fillRect(18, 18, 90, 17);
				graphics.fillRect(18, 36, 90, 17);
				// The spin screen shows bankroll, stake and winnings as text. paidTotal stays 0
				// until the finished spin finds a win.
				TextRenderer.drawText(graphics, "AMT: $" + bankroll, 27, 4, 0, TextRenderer.font);
				TextRenderer.drawText(graphics, "BET: $" + betTotal, 27, 22, 0, TextRenderer.font);
				TextRenderer.drawText(graphics, "PAID: $" + paidTotal, 27, 40, 0, TextRenderer.font);
				graphics.setClip(0, 0, screenWidth, screenHeight);
				// The spin sound is started again on every moving repaint. Any exception from
				// these player calls is ignored.
				if (spinTicks < spinLength) {
					if (soundOn) {
						try {
							midlet.spinSound.prefetch();
							midlet.spinSound.realize();
							midlet.spinSound.start();
						} catch (Exception ex) {
							
						}
					}
					// A block that passes x -52 is moved 54 past the block behind it. Block 0
					// follows block 2, which has not moved yet this repaint, hence the reelSpeed
					// term; blocks 1 and 2 follow blocks that have already moved.
					if (reelOffset0 > -52) {
						reelOffset0 -= reelSpeed;
					} else {
						reelOffset0 = reelOffset2 + 54 - reelSpeed;
					}
					
					if (reelOffset1 > -52) {
		 				reelOffset1 -= reelSpeed;
		 			} else {
		 				reelOffset1 = reelOffset0 + 54;
		 			}
					
					if (reelOffset2 > -52) {
		 				reelOffset2 -= reelSpeed;
		 			} else {
		 				reelOffset2 = reelOffset1 + 54;
		 			}
					
					if ( stripX >= -1010) {
						stripX -= reelSpeed;
					} else {
						// The number strip is reattached the same way: stripX2 has not moved yet
						// this frame, hence the reelSpeed term. stripX2 below follows an
						// already-moved stripX and needs none.
						stripX = stripX2 + 999 - reelSpeed;
					}
					
					if (stripX2 >= -1010) {
						stripX2 -= reelSpeed;
					} else {
						stripX2 = stripX + 999;
					}
					
					// slow the wheel down towards the end of the spin
					spinTicks++;
					// Later thresholds override earlier ones. For a 116-repaint spin the speed
					// drops to 4 after tick 44, to 3 after 68 and to 2 after 92, while animDivisor
					// rises to 3, 5 and 8.
					if (spinTicks > spinLength - 72) {
						reelSpeed = 4;
						animDivisor = 3;
					} 
					
					if (spinTicks > spinLength - 48) {
						reelSpeed = 3;
						animDivisor = 5;
					}
					
					if (spinTicks > spinLength - 24) {
						reelSpeed = 2;
						animDivisor = 8;
					}
					
					// Frames advance only on repaints divisible by animDivisor, so the animation
					// slows with the reels. animFrame1 flips every second repaint to bob the ball.
					if (framecount % animDivisor == 0) {
						animFrame0++;
					}
					if (animFrame0 > 2) {
						animFrame0 = 0;	// cycle through 3 frames
					}
					
					if (framecount % 2 == 0) {
						animFrame1++;
					}
					if (animFrame1 > 1) {
						animFrame1 = 0;
					}
					
					if (framecount % animDivisor == 0) {
						animFrame2++;
					}
					if (animFrame2 > 8) {
						animFrame2 = 1;
					}
				} else {
					// Spin finished. This branch runs on every later repaint until select is
					// pressed, so the guards below keep the history, the win scan and the payout
					// from repeating.
					try {
						midlet.spinSound.stop();
						midlet.spinSound.deallocate();
					} catch (Exception ex) {
						
					}
					// The settled number is spinTail positions before the final resultPos,
					// wrapping through 37. Example: variant 0 with resultIndex 5 starts at
					// position 6, steps 29 times to 35, and settles on position 25. A final
					// position of 4 with tail 10 settles on 37 - 6 = 31.
					if (resultPos >= spinTail) {
						resultNumber = wheelOrder[(resultPos - spinTail)];
						// Shifts the ten-slot history down, dropping the oldest entry, and puts
						// this result first.
						if (historyPending == true) {
							recentResults[9] = recentResults[8];
							recentResults[8] = recentResults[7];
							recentResults[7] = recentResults[6];
							recentResults[6] = recentResults[5];
							recentResults[5] = recentResults[4];
							recentResults[4] = recentResults[3];
							recentResults[3] = recentResults[2];
							recentResults[2] = recentResults[1];
							recentResults[1] = recentResults[0];
							recentResults[0] = resultNumber;
							historyIndex++;
							if (historyIndex > 9) {
								historyIndex = 0;
							}
							historyPending = false;
						}
					} else {
						resultNumber = wheelOrder[(37 - (spinTail - resultPos))];
						if (historyPending == true) {
						recentResults[9] = recentResults[8];
						recentResults[8] = recentResults[7];
						recentResults[7] = recentResults[6];
						recentResults[6] = recentResults[5];
						recentResults[5] = recentResults[4];
						recentResults[4] = recentResults[3];
						recentResults[3] = recentResults[2];
						recentResults[2] = recentResults[1];
						recentResults[1] = recentResults[0];
						recentResults[0] = resultNumber;
						historyIndex++;
						if (historyIndex > 9) {
							historyIndex = 0;
						}
						historyPending = false;
						}
					}
					// One pass adds every winning bet as stake times ratio plus the stake back;
					// for example, a 5 chip on one number at 35 adds 180. While nothing has won,
					// the pass repeats on each repaint and adds nothing.
					if (winFound == false) {
						for (int i = 0; i < bets.size(); i++) {
							int[] betArray = (int[]) bets.elementAt(i);
							int payoutResult = ((Integer) betPayouts.elementAt(i)).intValue();
							
							int chipResult = ((Integer) betChips.elementAt(i)).intValue();
							
							for (int j = 0; j < betArray.length; j++) {
								if (betArray[j] == resultNumber) {
									paidTotal = paidTotal + (payoutResult * chipResult) + chipResult;
	 								winFound = true;
								}
							}
						}
					} else if (winFound && payoutPending == true) {
						bankroll += paidTotal;
						if (soundOn) {
							try {
								midlet.winSound.prefetch();
								midlet.winSound.realize();
								midlet.winSound.start();
							} catch (Exception ex) {
								
							}
						}
						payoutPending = false;
					}
				}
				
				graphics.setColor(0x767676);
				graphics.fillRect(19, 77, 88, 72);
				graphics.setColor(0, 0, 0);
				graphics.fillRect(22, 80, 82, 72);
				
				// Reels and numbers are drawn clipped to the window at 22, 86, 80 by 68, so blocks
				// and numbers outside it stay hidden.
				graphics.setClip(22, 86, 80, 68);
				
				graphics.setColor(0, 0, 0);
				graphics.fillRect(reelOffset0 + 22, 87, 27, 61);
 				graphics.fillRect(reelOffset1 + 22, 87, 27, 61);
 				graphics.fillRect(reelOffset2 + 22, 87, 27, 61);

				graphics.setColor(255, 0, 0);
				graphics.fillRect(reelOffset0 + 27 + 22, 90, 27, 61);
				graphics.fillRect(reelOffset1 + 27 + 22, 90, 27, 61);
				graphics.fillRect(reelOffset2 + 27 + 22, 90, 27, 61);
				// Numbers are 27 pixels apart on each strip copy. Only those whose offset lies
				// between 5 and 80 are drawn.
				for (int i = 0; i < 37; i++) {
					if ((stripX + (i * 27)) >= 5 && (stripX + (i * 27)) <= 80) {
						TextRenderer.drawText(graphics, "" + wheelOrder[i], stripX + (i * 27) + 22, (screenHeight / 2) + 50 + 5 - 80 + 40 + 5, Graphics.TOP | Graphics.LEFT, TextRenderer.font);
					}

					if ((stripX2 + (i * 27)) >= 5 && (stripX2 + (i * 27)) <= 80) {
						TextRenderer.drawText(graphics, "" + wheelOrder[i], stripX2 + (i * 27) + 22, (screenHeight / 2) + 50 + 5 - 80 + 40 + 5, Graphics.TOP | Graphics.LEFT, TextRenderer.font);
					}

				}
				
				graphics.setClip(0, 0, screenWidth, screenHeight);
				// The bars image is drawn over the reels, and the ball's y is shifted by
				// bounceOffsets[animFrame1].
				graphics.drawImage(barsImage, 22, 83, Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(ballImage, 53, 175 + bounceOffsets[animFrame1] + 5 - 80 + 20, Graphics.TOP | Graphics.LEFT);
			}
		} else if (paused) { // if user paused the game
				// Paused: only the banner is drawn, over whatever the last repaint left, because
				// the background is not cleared here.
				graphics.setClip(0, 0, screenWidth, screenHeight);
				graphics.setColor(255, 255, 255);
				graphics.drawRect(0, ((screenHeight / 2) - 14), screenWidth, 21);
				graphics.setColor(96, 85, 68);
				graphics.fillRect(0, ((screenHeight / 2) - 13), screenWidth, 20);
				TextRenderer.drawText(graphics, "PAUSED", (screenWidth / 2), ((screenHeight / 2) - 6), Graphics.TOP | Graphics.LEFT, TextRenderer.font);
				graphics.setClip(0, 0, screenWidth, screenHeight);
			}

			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setClip(0, 0, screenWidth, screenHeight);
			
	}

	/**
	 * Writes "factor : num" in the top box, above the table shift, for the highlighted bet; every
	 * caller passes 1 as payoutNum. It leaves the colour black.
	 */
	private void drawPayoutLabel(Graphics graphics, int payoutFactor, int payoutNum) {
		graphics.setColor(0, 0, 0);
		graphics.translate(0, -10);
		graphics.setClip(0, 0, screenWidth, screenHeight);
		graphics.fillRect(40, 0, 25, 11);		   
		drawNumber(graphics, payoutFactor, 48, 2);
		TextRenderer.drawText(graphics, " : ", 50, 2, 0, TextRenderer.font);
		drawNumber(graphics, payoutNum, 63, 2);
		graphics.setClip(0, 0, screenWidth, screenHeight);
		graphics.translate(0, 10);
	}

	/**
	 * Draws a number from 0 to 99999 using the digit strip; larger or negative numbers draw
	 * nothing. Each digit is shown through a 4 by 7 clip window, with the strip shifted left by 4
	 * times the digit so that digit lands in the window. Digits are spaced 5 pixels apart.
	 */
	private void drawNumber(Graphics g, int number, int x, int y) {
		int[] numberCoords = {
			0, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40};  // x offset of each digit in the number strip image
		int[] quotients = {
			0, 0, 0, 0};
		int[] digits = {
		  0, 0, 0, 0};

		// draws up to five digits, each clipped out of the strip
		if ((number >= 0) && (number <= 9)) {
			// A lone digit sits one pixel further right than the first of several digits: x - 3
			// instead of x - 4.
			g.setClip(x - 3, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[number]) - 3, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
		} else if ((number > 9) && (number <= 99)) {
			// Two digits: the tens digit is number / 10 and the units digit is number % 10.
			quotients[0] = (number / 10);
			digits[0] = (number % 10);
			g.setClip(x - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[quotients[0]]) - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
			
			g.setClip(x + 5 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[0]]) + 5 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
		} else if ((number > 99) && (number <= 999)) {
			// Splits by repeated division: 347 gives quotients[0] 34 and digits[0] 7, then
			// quotients[1] 3 and digits[1] 4, drawn as 3, 4, 7.
			quotients[0] = (number / 10);
			digits[0] = (number % 10);
			quotients[1] = (quotients[0] / 10);
			digits[1] = (quotients[0] % 10);

			g.setClip(x - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[quotients[1]]) - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 5 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[1]]) + 5 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 10 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[0]]) + 10 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
		} else if ((number > 999) && (number <= 9999)) {
			// Four digits, taken off the same way; quotients[2] is the thousands digit.
			quotients[0] = (number / 10);
			digits[0] = (number % 10);
			quotients[1] = (quotients[0] / 10);
			digits[1] = (quotients[0] % 10);
			quotients[2] = (quotients[1] / 10);
			digits[2] = (quotients[1] % 10);

			g.setClip(x - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[quotients[2]]) - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 5 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[2]]) + 5 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 10 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[1]]) + 10 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 15 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[0]]) + 15 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
		} else if ((number > 9999) && (number <= 99999)) {
			// Five digits; quotients[3] is the leading digit.
			quotients[0] = (number / 10);
			digits[0] = (number % 10);
			quotients[1] = (quotients[0] / 10);
			digits[1] = (quotients[0] % 10);
			quotients[2] = (quotients[1] / 10);
			digits[2] = (quotients[1] % 10);
			quotients[3] = (quotients[2] / 10);
			digits[3] = (quotients[2] % 10);

			g.setClip(x - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[quotients[3]]) - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 5 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[3]]) + 5 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 10 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[2]]) + 10 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 15 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[1]]) + 15 - 2 - 2, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setClip(x + 20 - 2 - 2, y, 4, 7);
			g.drawImage(numberStripImage, x - (numberCoords[digits[0]]) + 20 - 2 - 2, y, Graphics.TOP | Graphics.LEFT); // 4 = width
			g.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	/**
	 * Resets the per-round state: cursor, totals, spin and animation state, spin guards and grid.
	 * Bankroll, chip value, chip arrow, history and the bet lists are left alone, so callers clear
	 * the lists themselves.
	 */
	public final void resetGame() {
		this.screenWidth = 128;
		this.screenHeight = 160;
		
		this.curIndex = 0;
		this.curCol = 1;
		this.prevIndex = 0;
		this.prevCol = 1;
		this.rowSel = 0;
		this.subSel = 0;
		this.colSel = 0;
		this.menuLevel = 4;
		this.moveFlag = 0;
		this.moveFlag2 = 0;
		this.markerX = 0;
		this.markerY = 0;
		this.boardX = 121;
		this.boardY = 16;
		this.cellWidth = 19;
		this.cellHeight = 14;
		this.placedFlag = 0;
		this.chipX = 0;
		this.chipY = 0;
		this.betTotal = 0;
		this.paidTotal = 0;
		this.payout = 0;
		this.payoutKind = 0;
		this.menuItem = 0;
		this.spinTicks = 0;
		this.reelOffset0 = 2;
		this.reelOffset1 = reelOffset0 + 54;
		this.reelOffset2 = reelOffset1 + 54;
		this.stripX = -11;
		this.stripX2 = stripX + 999;
		this.resultNumber = 0;
		this.resultPos = 0;
		this.spinVariant = 0;
		this.spinLength = 0;
		this.spinTail = 0;
		
		this.arrowOffset = 0;
		this.animTick = 0;
		
		this.animFrame0 = 0;
		this.animFrame1 = 0;
		this.resultIndex = 0;
		this.animFrame2 = 1;
		this.reelSpeed = 6;
		this.animDivisor = 1;
		this.amtLabelMode = 1;
		this.betLabelMode = 1;
		
		
		this.keyLeftHeld = false;
		this.keyRightHeld = false;
		this.keyUpHeld = false;
		this.keyDownHeld = false;
		this.placeRequested = false;
		this.duplicateBet = false;
		this.spinning = false;
		this.needNewSpin = true;
		this.winFound = false;
		this.payoutPending = true;
		this.historyPending = true;
		
		for (int i = 0; i < 13; i++) {
			for (int j = 0; j < 3; j++) {
				if (i == 0)
					boardGrid[i][j] = 0;
				else {
					boardGrid[i][j] = ((i - 1) * 3 + j + 1);
				}
			}
		}
	}
	
	/**
	 * Starts a new game: bankroll 500 and chip 1 with its arrow offset, then the round reset.
	 */
	public final void newGame() {
		this.bankroll = 500;
		
		this.chipOffset = 40;
		this.chipValue = 1;
		this.gameOver = 0;

		resetGame();

	}
	
	/**
	 * Clears every pending key flag, including a select that no repaint has handled yet.
	 */
	public final void keyReleased(int keyCode) {
		this.keyLeftHeld = false;
		this.keyRightHeld = false;
		this.keyUpHeld = false;
		this.keyDownHeld = false;
		this.placeRequested = false;
	}

	/**
	 * Keys only set flags, which paint acts on and then clears, so each press moves one step. Each
	 * direction accepts a negative navigation code or a keypad digit.
	 */
	public final void keyPressed(int keyCode) {
	
			switch (keyCode)
			{
				case -1:
				case KEY_NUM2:
					if (!this.spinning)
					{
						this.keyUpHeld = true;
					}
					break;
		
				case -2:
				case KEY_NUM8:
					if (!this.spinning)
					{
						this.keyDownHeld = true;
					}
					break;
		
				case -3:
				case KEY_NUM4:
					if (!this.spinning)
					{
						this.keyLeftHeld = true;
					}
					break;
		
				case -4:
				case KEY_NUM6:
					if (!this.spinning)
					{
						this.keyRightHeld = true;
					}
					break;
		
				// Select. While betting, it requests a placement, and on the Spin button with at
				// least one bet it also starts the spin. During a spin it does nothing until
				// spinTicks reaches spinLength.
				case -5:
				case KEY_NUM5:
					if (!this.spinning)
					{
						this.placeRequested = true;
						// rowSel never leaves 0 to 5 and the bankroll never drops below 0, so in
						// effect the Spin button and a non-empty bet list decide.
						if ((this.menuLevel == 0) && ((this.colSel == 1) || (this.colSel == 2) || (this.colSel == 3) || (this.rowSel == 0) || (this.rowSel == 1) || (this.rowSel == 2) || (this.rowSel == 3) || (this.rowSel == 4) || (this.rowSel == 5))
							&& (this.menuItem == 0) && (this.bankroll >= 0) && this.bets.size() > 0)
						{
							this.spinning = true;
						}
					}
					else
					{
						// After a finished spin, a bankroll above 10 clears the bets and starts a
						// new round. At 10 or less the game ends, switching to the menu canvas in
						// its game-over state.
						if (this.spinTicks >= this.spinLength) {
							if (this.bankroll > 10) {
								this.spinning = false;
								this.bets.removeAllElements();
								betPayouts.removeAllElements();
								betChips.removeAllElements();
								resetGame();
							} else {
								this.midlet.display.setCurrent(this.midlet.menuCanvas);
								this.midlet.menuCanvas.state = "gameover";
							}
						}
					}
					break;
		
				// '*' opens the game submenu unless the game is paused.
				case -6:
				case KEY_STAR:
					if (!this.paused)
					{
						this.midlet.menuCanvas.selection = 0;
						this.midlet.menuCanvas.state = "submenu";
						this.midlet.display.setCurrent(this.midlet.menuCanvas);
					}
					break;
		  
				// '#' toggles pause; paint then draws only the banner.
				case -7:
				case KEY_POUND:
					if (this.paused)
						this.paused = false;
					else if (!this.paused)
						this.paused = true;
					break;
			}
	}
}
