/*
 * Covers the menu canvas, with each test starting a fresh MIDlet through GameHarness while its
 * frame loop is paused. Tests drive the canvas with keys and frames and check its state,
 * selection, scrollOffset and the game canvas's soundOn. Exit is checked by the emulator's current
 * MIDlet no longer being the one that was started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The start and the menu canvas: splash to intro by the MIDlet's own frame loop, the menus, the
 * scrolling texts and Exit.
 */
public class MenuTest
{
	private GameHarness game;

	@Before
	public void startGame() throws Exception
	{
		game = GameHarness.start();
	}

	@Test
	public void frameLoopRunsSplashLogoAndIntro() throws Exception
	{
		// Restarts the frame loop the harness paused, so the splash and logo advance only by the
		// MIDlet's own repaints.
		game.midlet.startApp();
		// Waits up to 100 × 50 ms, 5 s.
		for (int i = 0; i < 100 && !game.midlet.menuCanvas.state.equals("intro"); i++)
		{
			Thread.sleep(50);
		}
		assertEquals("intro", game.midlet.menuCanvas.state);
		// Pausing again leaves the harness's frames as the only ones while keys are pressed.
		game.midlet.pauseApp();
		game.press(GameHarness.SELECT);
		assertEquals("menu", game.midlet.menuCanvas.state);
	}

	@Test
	public void menuWrapsAndSoundToggles() throws Exception
	{
		game.toMenu();
		// UP from the first item wraps to the last, selection 6. Three DOWNs then go 6 → 0 → 1 →
		// 2, and item 2 is the sound toggle.
		game.press(GameHarness.UP);
		assertEquals(6, game.midlet.menuCanvas.selection);
		game.press(GameHarness.DOWN, GameHarness.DOWN, GameHarness.DOWN);
		assertEquals(2, game.midlet.menuCanvas.selection);
		game.press(GameHarness.SELECT);
		assertFalse(game.midlet.gameCanvas.soundOn);
		game.press(GameHarness.SELECT);
		assertTrue(game.midlet.gameCanvas.soundOn);
	}

	@Test
	public void instructionsAndAboutScrollAndGoBack() throws Exception
	{
		game.toMenu();
		game.press(GameHarness.DOWN, GameHarness.SELECT);
		assertEquals("instruction", game.midlet.menuCanvas.state);
		// Held for 4 frames, DOWN moves the text to -20, which is 5 per frame. Ten frames of UP
		// would move it back 50, but the offset stops at 0.
		game.hold(GameHarness.DOWN, 4);
		assertEquals(-20, game.midlet.menuCanvas.scrollOffset);
		game.hold(GameHarness.UP, 10);
		assertEquals(0, game.midlet.menuCanvas.scrollOffset);
		game.press(GameHarness.RIGHT_SOFT);
		assertEquals("menu", game.midlet.menuCanvas.state);

		// Four DOWNs from instructions at 1 reach about at 5.
		game.press(GameHarness.DOWN, GameHarness.DOWN, GameHarness.DOWN, GameHarness.DOWN, GameHarness.SELECT);
		assertEquals("about", game.midlet.menuCanvas.state);
		// 200 frames at 5 a frame would reach -1000, so -470 is where the about text stops
		// scrolling.
		game.hold(GameHarness.DOWN, 200);
		assertEquals(-470, game.midlet.menuCanvas.scrollOffset);
		game.press(GameHarness.HASH);
		assertEquals("menu", game.midlet.menuCanvas.state);
	}

	@Test
	public void exitFromEitherMenuEndsTheMidlet() throws Exception
	{
		game.toMenu();
		// UP wraps to Exit, and selecting it ends the MIDlet.
		game.press(GameHarness.UP, GameHarness.SELECT);
		assertNotSame(game.midlet, MIDletBridge.getCurrentMIDlet());

		// A fresh harness is needed because the previous MIDlet has ended.
		game = GameHarness.start();
		game.toMenu();
		// Starting a game and opening its menu with STAR, then choosing Menu, leads to menu1,
		// where UP then SELECT also reaches Exit.
		game.press(GameHarness.SELECT, GameHarness.STAR);
		game.choose(3); // Menu
		assertEquals("menu1", game.midlet.menuCanvas.state);
		game.press(GameHarness.UP, GameHarness.SELECT);
		assertNotSame(game.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
