// Stand-in for the game's score server: keeps submitted names and scores in memory. Run: java stubs/ScoreServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Vector;

/**
 * Listens on localhost at /scores. GET answers the list best first, a line "name TAB score"
 * each; POST takes a body of the score on the first line and the name after it.
 */
@SuppressWarnings("unchecked")
public final class ScoreServer implements HttpHandler
{
	private final Vector names = new Vector();
	private final Vector scores = new Vector();

	public static void main(String[] args) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/scores", new ScoreServer());
		server.start();
		System.out.println("Score server on http://localhost:" + args[0] + "/scores");
	}

	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		String answer;
		int status = 200;
		if ("POST".equals(exchange.getRequestMethod()))
		{
			String body = read(exchange.getRequestBody());
			int newline = body.indexOf('\n');
			try
			{
				int score = Integer.parseInt(body.substring(0, newline).trim());
				String name = body.substring(newline + 1).trim();
				int place = 0;
				while (place < scores.size() && ((Integer) scores.elementAt(place)).intValue() >= score)
				{
					place++;
				}
				names.insertElementAt(name, place);
				scores.insertElementAt(Integer.valueOf(score), place);
				answer = "Thank you, " + name + ": " + score + " is number " + (place + 1) + " of " + scores.size() + ".";
			}
			catch (RuntimeException e)
			{
				status = 400;
				answer = "Send the score on the first line and the name after it.";
			}
		}
		else
		{
			StringBuffer list = new StringBuffer();
			for (int i = 0; i < scores.size(); i++)
			{
				list.append(names.elementAt(i)).append('\t').append(scores.elementAt(i)).append('\n');
			}
			answer = list.toString();
		}
		byte[] data = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	private static String read(InputStream in) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[256];
		int count;
		while ((count = in.read(buffer)) > 0)
		{
			bytes.write(buffer, 0, count);
		}
		return new String(bytes.toByteArray(), "UTF-8");
	}
}
