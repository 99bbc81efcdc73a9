import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator in-process, as the phone does: the MIDlet is started by class
 * name, and keys and frames go to the showing canvas on the display's event thread. The frame
 * loop is paused so that each test counts its own frames.
 */
class GameHarness
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = Canvas.KEY_NUM5, LEFT_SOFT = -6, RIGHT_SOFT = -7, STAR = Canvas.KEY_STAR, HASH = Canvas.KEY_POUND;

	JohnnyMidnightRoulette_N40_128_160 midlet;
	private Graphics screen;

	/**
	 * Starts the MIDlet with an in-memory record store; extra arguments such as --propertiesjad go
	 * before the class name.
	 */
	static GameHarness start(String... extraArgs) throws Exception
	{
		List<String> args = new ArrayList<String>(Arrays.asList("--appclassloader", "system", "--rms", "memory"));
		args.addAll(Arrays.asList(extraArgs));
		args.add("JohnnyMidnightRoulette_N40_128_160");
		clearStatics();
		Headless.main(args.toArray(new String[0]));
		GameHarness game = new GameHarness();
		game.attach();
		return game;
	}

	/**
	 * Ends the MIDlet as Exit does and starts it again on the same phone, so the record store
	 * stays.
	 */
	void restart() throws Exception
	{
		if (MIDletBridge.getCurrentMIDlet() == midlet)
		{
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
		clearStatics();
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		attach();
	}

	/**
	 * Sets the game's static fields back as a new VM would have them.
	 */
	private static void clearStatics()
	{
		ScoreStore.noSavedGame = 1;
		ScoreStore.savedBankroll = 500;
		Arrays.fill(ScoreStore.savedResults, -1);
		ScoreStore.savedHistoryIndex = 0;
		Arrays.fill(ScoreStore.topNames, "---");
		Arrays.fill(ScoreStore.topScores, 0);
	}

	private void attach() throws Exception
	{
		midlet = (JohnnyMidnightRoulette_N40_128_160) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 100 && (midlet.display == null || midlet.display.getCurrent() == null); i++)
		{
			Thread.sleep(20);
		}
		midlet.pauseApp();
		screen = Image.createImage(128, 160).getGraphics();
	}

	/**
	 * Runs the splash and logo frames, then presses 5 on the intro.
	 */
	void toMenu() throws Exception
	{
		frames(1);
		Thread.sleep(500); // the canvas loads its images on a thread of its own
		while (midlet.menuCanvas.state.equals("loading"))
		{
			frames(1);
		}
		press(SELECT);
	}

	/**
	 * Runs code on the display's event thread, where the phone delivers keys and paints.
	 */
	void onEventThread(final Runnable code) throws Exception
	{
		if (MIDletBridge.getCurrentMIDlet() != midlet) return; // ended: its event thread has stopped
		final CountDownLatch done = new CountDownLatch(1);
		final Throwable[] failure = new Throwable[1];
		midlet.display.callSerially(new Runnable()
		{
			public void run()
			{
				try
				{
					code.run();
				}
				catch (Throwable t)
				{
					failure[0] = t;
				}
				done.countDown();
			}
		});
		if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("event thread did not answer");
		if (failure[0] != null) throw new AssertionError(failure[0]);
	}

	Displayable current()
	{
		return midlet.display.getCurrent();
	}

	void frames(int count) throws Exception
	{
		for (int i = 0; i < count; i++)
		{
			onEventThread(new Runnable()
			{
				public void run()
				{
					if (current() instanceof Canvas) paint((Canvas) current());
				}
			});
		}
	}

	private void paint(Canvas canvas)
	{
		if (canvas instanceof GameMenuCanvas) ((GameMenuCanvas) canvas).paint(screen);
		else ((RouletteCanvas) canvas).paint(screen);
	}

	/**
	 * Presses a key, holds it for the given frames and releases it.
	 */
	void hold(final int key, int frameCount) throws Exception
	{
		final Canvas[] canvas = new Canvas[1];
		onEventThread(new Runnable()
		{
			public void run()
			{
				canvas[0] = (Canvas) current();
				if (canvas[0] instanceof GameMenuCanvas) ((GameMenuCanvas) canvas[0]).keyPressed(key);
				else ((RouletteCanvas) canvas[0]).keyPressed(key);
			}
		});
		frames(frameCount);
		onEventThread(new Runnable()
		{
			public void run()
			{
				if (canvas[0] instanceof GameMenuCanvas) ((GameMenuCanvas) canvas[0]).keyReleased(key);
				else ((RouletteCanvas) canvas[0]).keyReleased(key);
			}
		});
	}

	void press(int... keys) throws Exception
	{
		for (int key : keys)
		{
			hold(key, 1);
		}
	}

	/**
	 * Moves the menu selection down to the item and selects it.
	 */
	void choose(int item) throws Exception
	{
		for (int i = 0; i < 10 && midlet.menuCanvas.selection != item; i++)
		{
			press(DOWN);
		}
		press(SELECT);
	}

	/**
	 * Runs frames until the spin has been scored and paid.
	 */
	void spinToEnd() throws Exception
	{
		int before = midlet.gameCanvas.historyIndex;
		for (int i = 0; i < 400 && midlet.gameCanvas.historyIndex == before; i++)
		{
			frames(1);
		}
		frames(3);
	}

	/**
	 * Fires the command with this label on the showing screen, as its soft key would.
	 */
	void command(final String label) throws Exception
	{
		onEventThread(new Runnable()
		{
			public void run()
			{
				Displayable screen = current();
				for (Object command : (Vector<?>) call(screen, "getCommands"))
				{
					if (((Command) command).getLabel().equals(label))
					{
						((CommandListener) call(screen, "getCommandListener")).commandAction((Command) command, screen);
						return;
					}
				}
				throw new AssertionError("no command " + label + " on " + screen);
			}
		});
		frames(1); // lets a change of screen take place
	}

	private static Object call(Displayable screen, String method)
	{
		try
		{
			Method getter = Displayable.class.getDeclaredMethod(method);
			getter.setAccessible(true);
			return getter.invoke(screen);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}
}
