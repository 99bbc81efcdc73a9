/*
 * Covers what the record store keeps, with each test starting a fresh MIDlet on an in-memory
 * record store and reaching the menu. Some tests go through the top-score name entry and the
 * compete prompt. Others restart through GameHarness.restart, which clears the static fields but
 * keeps the record store. The values seen after a restart must therefore have been loaded back
 * from the store. Two tests call ScoreStore directly, one for sortScores ordering and one for a
 * save and load round trip.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

/**
 * The record store: the top score table and its name entry, and the saved game.
 */
public class ScoreTest
{
	private static final int DOWN = GameHarness.DOWN, SELECT = GameHarness.SELECT, STAR = GameHarness.STAR, HASH = GameHarness.HASH;

	private GameHarness game;

	@Before
	public void startGame() throws Exception
	{
		game = GameHarness.start();
		game.toMenu();
	}

	private void enterTopScore(String name) throws Exception
	{
		// From the game canvas these keys pick Submit Score, which shows the name entry when the
		// bankroll earns a place in the table.
		game.press(STAR, DOWN, SELECT);
		assertTrue(game.current() instanceof HighScoreEntryScreen);
		((TextBox) game.current()).setString(name);
		// OK puts the name in the sixth slot, sorts, saves and shows the compete prompt.
		game.command("OK");
		assertEquals("wannacompete", game.midlet.menuCanvas.state);
	}

	@Test
	public void submitScoreAsksForANameOnlyWhenTheBankrollBeatsOne() throws Exception
	{
		game.press(SELECT);
		game.midlet.gameCanvas.bankroll = 620;
		enterTopScore("Ann Lee");
		// HASH on the compete prompt declines and shows the local table.
		game.press(HASH);
		assertEquals("topscore", game.midlet.menuCanvas.state);
		assertEquals("Ann Lee", ScoreStore.topNames[0]);
		assertEquals(620, ScoreStore.topScores[0]);

		// HASH returns to the menu, and SELECT goes back to the game.
		game.press(HASH, SELECT);
		assertSame(game.midlet.gameCanvas, game.current());
		// A bankroll of 0 only ties the zero placeholder scores and does not beat them, so no name
		// is asked and the prompt follows at once.
		game.midlet.gameCanvas.bankroll = 0;
		game.press(STAR, DOWN, SELECT);
		assertEquals("wannacompete", game.midlet.menuCanvas.state);
		// Paints one frame of the prompt reached without a name entry, and fails if that paint
		// throws.
		game.frames(1); // the prompt still draws
	}

	@Test
	public void topScoresOutliveARestart() throws Exception
	{
		game.press(SELECT);
		// The starting bankroll of 500 beats the zero placeholders.
		enterTopScore("Bob");
		// The statics are reset here, so Bob and 500 can only come back from the record store.
		game.restart();
		game.toMenu();
		assertEquals("menu1", game.midlet.menuCanvas.state);
		// Four DOWNs reach the table in menu1, where the first-run menu needs three.
		game.press(DOWN, DOWN, DOWN, DOWN, SELECT);
		assertEquals("topscore", game.midlet.menuCanvas.state);
		assertEquals("Bob", ScoreStore.topNames[0]);
		assertEquals(500, ScoreStore.topScores[0]);
	}

	@Test
	public void savedGameComesBackOnContinueAndNewGameKeepsTheList() throws Exception
	{
		// These keys take the game from the menu to a spin, which spinToEnd waits out.
		game.press(SELECT, GameHarness.LEFT, GameHarness.LEFT, SELECT, GameHarness.LEFT, GameHarness.LEFT, SELECT);
		game.spinToEnd();
		int bankroll = game.midlet.gameCanvas.bankroll;
		// historyIndex started at 0, so the first result is in slot 0.
		int result = game.midlet.gameCanvas.recentResults[0];
		// Exit calls destroyApp, which saves the bankroll, the results and the history index.
		game.press(STAR, GameHarness.UP, SELECT); // Exit
		game.restart();
		game.toMenu();
		assertEquals("menu1", game.midlet.menuCanvas.state);
		game.press(SELECT); // Continue
		assertEquals(bankroll, game.midlet.gameCanvas.bankroll);
		assertEquals(result, game.midlet.gameCanvas.recentResults[0]);
		// One spin leaves the restored history index at 1.
		assertEquals(1, game.midlet.gameCanvas.historyIndex);

		// New Game resets the bankroll to 500, but the last-ten results stay.
		game.press(STAR, DOWN, DOWN, DOWN, SELECT, DOWN, SELECT); // Menu, New Game
		assertEquals(500, game.midlet.gameCanvas.bankroll);
		assertEquals(result, game.midlet.gameCanvas.recentResults[0]);
	}

	@Test
	public void firstRunHasNoSavedGameAndPlaceholderScores() throws Exception
	{
		// Nothing has been saved yet, so the first-run menu is shown rather than menu1.
		assertEquals("menu", game.midlet.menuCanvas.state);
		game.press(DOWN, DOWN, DOWN, SELECT);
		assertEquals("topscore", game.midlet.menuCanvas.state);
		game.frames(1);
		// All six slots still hold the placeholder, including the sixth, the entry slot.
		assertArrayEquals(new String[] { "---", "---", "---", "---", "---", "---" }, ScoreStore.topNames);
	}

	@Test
	public void sortKeepsOlderEntriesAboveTiesAndPutsANewBestFirst()
	{
		// "new" at 40 moves up past 0 and 10 and stops below "c", because 40 < 40 is false and
		// ties are not passed. Then "best" at 90 replaces the sixth entry, "e", and rises to the
		// top.
		String[] names = { "a", "b", "c", "d", "e", "new" };
		int[] scores = { 50, 40, 40, 10, 0, 40 };
		ScoreStore.sortScores(names, scores);
		assertArrayEquals(new String[] { "a", "b", "c", "new", "d", "e" }, names);
		assertArrayEquals(new int[] { 50, 40, 40, 40, 10, 0 }, scores);
		names[5] = "best";
		scores[5] = 90;
		ScoreStore.sortScores(names, scores);
		assertArrayEquals(new String[] { "best", "a", "b", "c", "new", "d" }, names);
	}

	@Test
	public void savedValuesReadBack()
	{
		// Changes the values, saves them, clears them and loads them back, so the asserted values
		// must come through the record store.
		ScoreStore.savedBankroll = 123;
		ScoreStore.savedResults[0] = 17;
		ScoreStore.savedHistoryIndex = 4;
		ScoreStore.saveBankroll();
		ScoreStore.saveHistory();
		ScoreStore.savedBankroll = 0;
		ScoreStore.savedResults[0] = -1;
		ScoreStore.savedHistoryIndex = 0;
		ScoreStore.loadBankroll();
		ScoreStore.loadHistory();
		assertEquals(123, ScoreStore.savedBankroll);
		assertEquals(17, ScoreStore.savedResults[0]);
		assertEquals(4, ScoreStore.savedHistoryIndex);
	}
}
