import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: owns the display, both canvases, the sounds and the frame loop that repaints the
 * current canvas, since both canvases advance only in paint.
 */
public final class JohnnyMidnightRoulette_N40_128_160 extends MIDlet implements Runnable
{
	/**
	 * Milliseconds between frames, about 16 a second.
	 */
	private static final int FRAME_MILLIS = 60;

	Display display;
	GameMenuCanvas menuCanvas;
	RouletteCanvas gameCanvas;
	Image splashImage;
	Player introPlayer, spinSound, winSound;
	GlobalScoreScreen globalScoreScreen;
	SubmitScoreScreen submitScoreScreen;
	HighScoreEntryScreen highScoreEntryScreen;

	/**
	 * The frame loop's thread; it runs while this field names it.
	 */
	private volatile Thread frameLoop;

	/**
	 * The first call builds the game and shows the splash; a call after pauseApp only restarts
	 * the frame loop.
	 */
	protected void startApp()
	{
		if (display == null) createGame();
		if (frameLoop != null) return;
		frameLoop = new Thread(this);
		frameLoop.start();
	}

	private void createGame()
	{
		display = Display.getDisplay(this);
		try
		{
			splashImage = Image.createImage("/splash.png");
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
		introPlayer = createPlayer("/intro.wav");
		spinSound = createPlayer("/spin.wav");
		winSound = createPlayer("/win.wav");
		ScoreStore.loadScores();
		gameCanvas = new RouletteCanvas(this);
		menuCanvas = new GameMenuCanvas(this);
		display.setCurrent(menuCanvas);
	}

	private Player createPlayer(String resource)
	{
		try
		{
			InputStream in = getClass().getResourceAsStream(resource);
			return Manager.createPlayer(in, "audio/x-wav");
		}
		catch (Exception e)
		{
			System.out.println("Sound " + resource + " unavailable: " + e);
			return null;
		}
	}

	/**
	 * The frame loop: repaints whichever canvas is showing.
	 */
	public void run()
	{
		while (frameLoop == Thread.currentThread())
		{
			Displayable current = display.getCurrent();
			if (current instanceof Canvas)
			{
				((Canvas) current).repaint();
			}
			try
			{
				Thread.sleep(FRAME_MILLIS);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	/**
	 * Stops the frame loop until startApp.
	 */
	protected void pauseApp()
	{
		frameLoop = null;
	}

	/**
	 * Stops the frame loop and the sounds, and saves the bankroll and the last-ten results.
	 */
	protected void destroyApp(boolean unconditional)
	{
		frameLoop = null;
		closePlayer(introPlayer);
		closePlayer(spinSound);
		closePlayer(winSound);
		if (gameCanvas != null)
		{
			ScoreStore.savedBankroll = gameCanvas.bankroll;
			for (int i = 0; i < 10; i++)
			{
				ScoreStore.savedResults[i] = gameCanvas.recentResults[i];
			}
			ScoreStore.savedHistoryIndex = gameCanvas.historyIndex;
			ScoreStore.saveBankroll();
			ScoreStore.saveHistory();
		}
	}

	private void closePlayer(Player player)
	{
		if (player == null) return;
		try
		{
			player.close();
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
	}
}
