/*
 * Runs the Submit Score and Global Scorecard screens end to end. Each test picks a free port and
 * writes a temporary JAD whose Score-Server-URL points at that port, then starts the game through
 * GameHarness and reaches the menu. One test starts the score server from stubs/ScoreServer.java
 * in a separate JVM on that port. It submits two scores and checks the ranked list. The other
 * starts no server and expects UNREACHABLE from both screens.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

/**
 * The Global Scorecard and Submit Score screens against the stand-in score server, started as
 * the README says on a free port, and without it.
 */
public class GlobalScoreTest
{
	private static final int DOWN = GameHarness.DOWN, SELECT = GameHarness.SELECT, STAR = GameHarness.STAR, HASH = GameHarness.HASH;

	private Process server;
	private GameHarness game;

	/**
	 * Destroys the server process even after a failed test, so no JVM keeps holding the port.
	 * server stays null in the test that starts none.
	 */
	@After
	public void stopServer()
	{
		if (server != null) server.destroy();
	}

	private static int freePort() throws Exception
	{
		// Port 0 lets the system choose a free port. The socket is closed at once so that the
		// server, or nothing at all, can bind that port.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	private void startGame(int port) throws Exception
	{
		File jad = File.createTempFile("roulette", ".jad");
		jad.deleteOnExit();
		FileWriter writer = new FileWriter(jad);
		// askServer reads Score-Server-URL from these attributes.
		writer.write("MIDlet-1: Roulette, , JohnnyMidnightRoulette_N40_128_160\nMIDlet-Name: Roulette\nMIDlet-Vendor: Examplesoft\nMIDlet-Version: 1.0.0\n"
			+ "Score-Server-URL: http://localhost:" + port + "/scores\n");
		writer.close();
		// The harness puts --propertiesjad before the MIDlet class name.
		game = GameHarness.start("--propertiesjad", jad.getPath());
		game.toMenu();
	}

	private void startServer(int port) throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/ScoreServer.java", String.valueOf(port)).inheritIO().start();
		// Polls for up to 300 × 100 ms, about 30 s, until a connection succeeds.
		for (int i = 0; i < 300; i++)
		{
			try
			{
				new Socket("localhost", port).close();
				return;
			}
			catch (Exception notYet)
			{
				Thread.sleep(100);
			}
		}
		throw new AssertionError("score server did not start");
	}

	private static String waitForAnswer(StringItem item, String whileText) throws Exception
	{
		// Waits up to 200 × 50 ms, 10 s, for the background thread to replace the placeholder. On
		// timeout the placeholder itself is returned, and the caller's assertion fails on it.
		for (int i = 0; i < 200 && item.getText().equals(whileText); i++)
		{
			Thread.sleep(50);
		}
		return item.getText();
	}

	/**
	 * From the table: Submit Score, the name entry, Yes on the compete prompt, and the submit
	 * screen; returns the server's answer.
	 */
	private String submit(String name) throws Exception
	{
		// The same name goes first into the local top-score entry and then into the submit form.
		game.press(STAR, DOWN, SELECT);
		((TextBox) game.current()).setString(name);
		game.command("OK");
		game.press(STAR);
		Form screen = (Form) game.current();
		assertTrue(screen instanceof SubmitScoreScreen);
		((TextField) screen.get(0)).setString(name);
		game.command("Submit");
		// "Sending..." is what commandAction shows before the request thread answers.
		String answer = waitForAnswer((StringItem) screen.get(1), "Sending...");
		// Back from the submit screen returns the menu canvas in state topscore.
		game.command("Back");
		assertEquals("topscore", game.midlet.menuCanvas.state);
		return answer;
	}

	private String globalScorecard() throws Exception
	{
		// HASH returns from the table to the menu, and item 5 there opens the HOF state, where
		// STAR shows the global list.
		game.press(HASH);
		game.choose(5);
		assertEquals("HOF", game.midlet.menuCanvas.state);
		game.press(STAR);
		Form screen = (Form) game.current();
		assertTrue(screen instanceof GlobalScoreScreen);
		String list = waitForAnswer((StringItem) screen.get(0), "Connecting...");
		game.command("Back");
		assertSame(game.midlet.menuCanvas, game.current());
		return list;
	}

	@Test
	public void twoSubmittedScoresAreListedBestFirst() throws Exception
	{
		int port = freePort();
		startServer(port);
		startGame(port);
		// SELECT on the first-run menu starts a game with the starting bankroll of 500.
		game.press(SELECT);
		// The server's answer to the POST includes the submitted name.
		assertTrue(submit("Ann Lee").contains("Ann Lee"));
		game.press(HASH);
		game.choose(1); // New Game
		// Set directly so that Bob's 620 outranks Ann Lee's 500 in both tables.
		game.midlet.gameCanvas.bankroll = 620;
		submit("Bob");
		// Bob comes first with 620, above Ann Lee with 500, in run's "rank. name  score" format.
		assertEquals("1. Bob  620\n2. Ann Lee  500\n", globalScorecard());
	}

	@Test
	public void withoutTheServerBothScreensSaySoAndGoBack() throws Exception
	{
		// Nothing listens on this port, so every request fails to connect.
		startGame(freePort());
		game.press(SELECT);
		assertEquals(GlobalScoreScreen.UNREACHABLE, submit("Ann"));
		assertEquals(GlobalScoreScreen.UNREACHABLE, globalScorecard());
	}
}
