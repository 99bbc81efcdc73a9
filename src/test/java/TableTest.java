/*
 * Drives the roulette table through GameHarness key presses and checks the canvas's fields after
 * each step. Those fields are the bankroll, the parallel bets, betPayouts and betChips vectors,
 * recentResults, and the menu canvas's state string. Every test begins on the table canvas,
 * reached by going to the menu and pressing SELECT once. Bets are checked through assertLastBet,
 * which looks only at the newest entry of each vector.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The table: the cursor and its bets, Clear, the spin and its payout, pause, the in-game menu
 * and the end of the money.
 */
public class TableTest
{
	private static final int UP = GameHarness.UP, DOWN = GameHarness.DOWN, LEFT = GameHarness.LEFT, RIGHT = GameHarness.RIGHT, SELECT = GameHarness.SELECT;

	private GameHarness game;
	private RouletteCanvas table;

	@Before
	public void startGame() throws Exception
	{
		// The harness is rebuilt before each test, so a bankroll forced by one test never carries
		// into another.
		game = GameHarness.start();
		game.toMenu();
		game.press(SELECT);
		table = game.midlet.gameCanvas;
		assertSame(table, game.current());
	}

	/**
	 * Sorts the newest bet's number array in place, so the order the canvas filled it in does not
	 * matter, but the stored array is left sorted. The expected numbers must be given in ascending
	 * order. The odds are compared with the last betPayouts entry, for example 35 for a single
	 * number and 17 for a split.
	 */
	private void assertLastBet(int odds, int... numbers)
	{
		int[] bet = (int[]) table.bets.lastElement();
		Arrays.sort(bet);
		assertArrayEquals(numbers, bet);
		assertEquals(odds, ((Integer) table.betPayouts.lastElement()).intValue());
	}

	@Test
	public void chipsGoDownAndClearGivesThemBack() throws Exception
	{
		game.press(SELECT);
		// The first bet costs one unit, taking the bankroll from 500 to 499, so the chip selected
		// at the start is the 1.
		assertEquals(499, table.bankroll);
		game.press(LEFT, LEFT, LEFT, DOWN, SELECT); // the 5 chip
		game.press(RIGHT, SELECT);
		// After the 5 chip is picked, the next bet costs 5, so 499 becomes 494.
		assertEquals(494, table.bankroll);
		assertEquals(5, ((Integer) table.betChips.lastElement()).intValue());
		game.press(LEFT, LEFT, DOWN, SELECT); // Clear
		// Clear returns both stakes, 1 and 5, and empties the bets and betChips vectors together.
		assertEquals(500, table.bankroll);
		assertEquals(0, table.bets.size());
		assertEquals(0, table.betChips.size());

		// The bankroll is set directly below the selected 5 chip, and a bet it cannot cover is
		// refused without any charge.
		table.bankroll = 3;
		game.press(RIGHT, RIGHT, SELECT); // the 5 chip on odds, more than is left
		assertEquals(0, table.bets.size());
		assertEquals(3, table.bankroll);
	}

	@Test
	public void eachCursorShapeCoversItsNumbersAtItsOdds() throws Exception
	{
		game.press(SELECT);
		assertLastBet(35, 0);
		game.press(DOWN, SELECT);
		assertLastBet(17, 0, 2);
		game.press(RIGHT, SELECT);
		assertLastBet(11, 0, 2, 3);
		game.press(LEFT, DOWN, SELECT);
		assertLastBet(35, 2);
		game.press(RIGHT, SELECT);
		assertLastBet(17, 2, 3);
		game.press(DOWN, SELECT);
		assertLastBet(8, 2, 3, 5, 6);
		game.press(DOWN, SELECT);
		assertLastBet(17, 5, 6);
		game.press(RIGHT, RIGHT, SELECT);
		assertLastBet(11, 4, 5, 6);
		game.press(DOWN, SELECT);
		assertLastBet(5, 4, 5, 6, 7, 8, 9);
		for (int i = 0; i < 20; i++)
		{
			game.press(DOWN);
		}
		game.press(SELECT);
		assertLastBet(2, 3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36);

		game.press(LEFT, LEFT, LEFT, SELECT);
		assertLastBet(2, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36);
		game.press(UP, SELECT);
		assertLastBet(2, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24);
		game.press(LEFT, SELECT);
		assertLastBet(1, 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);
		game.press(DOWN, SELECT);
		assertLastBet(1, 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35);
		game.press(UP, UP, UP, SELECT);
		assertLastBet(1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18);
	}

	@Test
	public void leavingTheColumnStripKeepsTheCursorOnWhatItShows() throws Exception
	{
		// Twenty-four DOWN presses bring the cursor to the bottom rows of the layout.
		for (int i = 0; i < 24; i++)
		{
			game.press(DOWN);
		}
		game.press(RIGHT, RIGHT, DOWN, UP, SELECT); // Up from the right column
		assertLastBet(35, 36);
		game.press(DOWN, LEFT, LEFT, UP, SELECT); // Up from the left column
		assertLastBet(35, 34);
		game.press(RIGHT, RIGHT, RIGHT, RIGHT, DOWN, LEFT, LEFT, LEFT, RIGHT, SELECT); // out to the dozens and back
		assertLastBet(17, 28, 31);
	}

	@Test
	public void spinPaysWinningBetsAndRecordsTheResult() throws Exception
	{
		game.press(SELECT); // 0 at 35 to 1
		game.press(LEFT, LEFT, SELECT); // 1-18 at 1 to 1
		game.press(DOWN, DOWN, DOWN, DOWN, DOWN, SELECT); // 19-36 at 1 to 1
		// Three 1-unit bets cost 3, so 500 becomes 497.
		assertEquals(497, table.bankroll);
		game.press(LEFT, LEFT, SELECT);
		game.spinToEnd();
		int result = table.recentResults[0];
		// With a 0 result, the 0 bet returns 35 plus its stake, giving 497 + 36, and both
		// even-money bets lose. Otherwise exactly one of 1-18 and 19-36 wins, returning 2, which
		// gives 499.
		assertEquals(result == 0 ? 497 + 36 : 497 + 2, table.bankroll);
		// Only one spin has run, so the second slot still holds -1.
		assertEquals(-1, table.recentResults[1]);
		// The first SELECT after a spin clears the old bets, and the next one places a new bet.
		game.press(SELECT);
		assertEquals(0, table.bets.size());
		game.press(SELECT);
		assertEquals(1, table.bets.size());
	}

	@Test
	public void pauseAndTheInGameMenu() throws Exception
	{
		// A single HASH, STAR pair leaves the table showing, while a second pair opens the
		// submenu.
		game.press(GameHarness.HASH, GameHarness.STAR);
		assertSame(table, game.current());
		game.press(GameHarness.HASH, GameHarness.STAR);
		assertEquals("submenu", game.midlet.menuCanvas.state);
		game.press(SELECT);
		assertSame(table, game.current());

		game.press(SELECT, GameHarness.STAR, DOWN, DOWN, SELECT); // New Game
		assertEquals(500, table.bankroll);
		assertEquals(0, table.bets.size());
		game.press(GameHarness.STAR, UP, UP, SELECT); // Menu
		assertEquals("menu1", game.midlet.menuCanvas.state);
		game.press(SELECT); // Continue
		game.press(GameHarness.STAR, UP, SELECT); // Exit
		// Exit leaves this MIDlet no longer current in MIDletBridge.
		assertNotSame(game.midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void gameEndsOnlyAtTenOrLessAndPlayAgainStartsAt500() throws Exception
	{
		game.press(LEFT, LEFT, SELECT, LEFT, LEFT, SELECT);
		game.spinToEnd();
		// The bankroll is forced after the spin: 11 keeps play on the table, while 10 below leads
		// to gameover.
		table.bankroll = 11;
		game.press(SELECT);
		assertSame(table, game.current());

		game.press(LEFT, LEFT, SELECT, LEFT, LEFT, SELECT);
		game.spinToEnd();
		table.bankroll = 10;
		game.press(SELECT);
		assertEquals("gameover", game.midlet.menuCanvas.state);
		game.press(SELECT);
		assertEquals("menu", game.midlet.menuCanvas.state);
		game.press(SELECT);
		// Play Again returns to the table with the bankroll reset to 500.
		assertSame(table, game.current());
		assertEquals(500, table.bankroll);
	}
}
