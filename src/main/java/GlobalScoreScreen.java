/*
 * Shows the global score list and provides the HTTP call that the submit screen also uses.
 * Building the form starts a thread, so the fetch runs off the event thread. That thread asks the
 * server by GET through askServer and turns its name-and-score lines into a ranked list. It shows
 * UNREACHABLE on any failure. askServer reads the URL from the MIDlet's Score-Server-URL attribute
 * and POSTs only when it is given a body. It accepts only a 200 answer, reads the whole reply as
 * UTF-8 and always closes the connection.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * The global list from the game's score server, whose address is the MIDlet attribute
 * Score-Server-URL. It is fetched on a thread of its own.
 */
final class GlobalScoreScreen extends Form implements CommandListener, Runnable
{
	/**
	 * Shared with SubmitScoreScreen, and the tests compare screen text against it.
	 */
	static final String UNREACHABLE = "The score server can't be reached.";

	private JohnnyMidnightRoulette_N40_128_160 midlet;
	private StringItem list = new StringItem(null, "Connecting...");
	private Command backCommand = new Command("Back", Command.BACK, 1);

	GlobalScoreScreen(JohnnyMidnightRoulette_N40_128_160 midlet)
	{
		super("Global Scorecard");
		this.midlet = midlet;
		append(list);
		addCommand(backCommand);
		setCommandListener(this);
		// The list keeps showing "Connecting..." until run replaces it.
		new Thread(this).start();
	}

	/**
	 * The server answers a line a score, "name TAB score", best first.
	 */
	public void run()
	{
		try
		{
			// A null body makes askServer send a GET.
			String answer = askServer(midlet, null);
			StringBuffer text = new StringBuffer();
			int start = 0, rank = 1;
			// Splits on '\n'. A last line with no newline runs to the end, and "Bob\t620\nAnn
			// Lee\t500\n" becomes "1. Bob  620\n2. Ann Lee  500\n".
			while (start < answer.length())
			{
				int end = answer.indexOf('\n', start);
				if (end < 0) end = answer.length();
				String line = answer.substring(start, end);
				int tab = line.indexOf('\t');
				// Lines with no tab, or with the tab first so there is no name, are skipped and
				// take no rank.
				if (tab > 0)
				{
					text.append(rank++).append(". ").append(line.substring(0, tab)).append("  ").append(line.substring(tab + 1)).append('\n');
				}
				start = end + 1;
			}
			// rank is still 1 when no line held a name and a score, as with an empty answer.
			list.setText(rank == 1 ? "No scores yet." : text.toString());
		}
		catch (Exception e)
		{
			// A missing attribute, a non-200 status and network errors all end here.
			System.out.println("Exception caught " + e);
			list.setText(UNREACHABLE);
		}
	}

	public void commandAction(Command command, Displayable displayable)
	{
		// The screen holds only Back, so any command returns to the menu canvas.
		midlet.display.setCurrent(midlet.menuCanvas);
	}

	/**
	 * Sends body by POST, or asks by GET where body is null, and returns the server's answer.
	 */
	static String askServer(JohnnyMidnightRoulette_N40_128_160 midlet, String body) throws IOException
	{
		String url = midlet.getAppProperty("Score-Server-URL");
		// Thrown as an IOException so that callers show UNREACHABLE rather than fail.
		if (url == null) throw new IOException("no Score-Server-URL attribute");
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try
		{
			if (body != null)
			{
				// Content-Length counts the encoded bytes, which can be more than the characters
				// when a name is not ASCII.
				byte[] data = body.getBytes("UTF-8");
				connection.setRequestMethod(HttpConnection.POST);
				connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
				connection.setRequestProperty("Content-Length", String.valueOf(data.length));
				OutputStream out = connection.openOutputStream();
				out.write(data);
				out.close();
			}
			// Asking for the status is what sends the request and waits for the reply.
			int code = connection.getResponseCode();
			if (code != HttpConnection.HTTP_OK) throw new IOException("score server answered " + code);
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			int count;
			// Reads until read returns -1 at the end of the stream, so replies of any length are
			// gathered.
			while ((count = in.read(buffer)) > 0)
			{
				bytes.write(buffer, 0, count);
			}
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		}
		finally
		{
			connection.close();
		}
	}
}
