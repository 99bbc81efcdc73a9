import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * What the game keeps in the phone's record store: the saved-game flag, the saved bankroll and
 * last-ten results, and the top score table. Each lives in a record store of its own, in record 1.
 */
final class ScoreStore
{
	/**
	 * 1 until a game has been started, then 0.
	 */
	static int noSavedGame = 1;
	static int savedBankroll = 500;
	static int[] savedResults = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	static int savedHistoryIndex = 0;
	/**
	 * Six slots: the first five are the table, the sixth takes a new entry before sorting.
	 */
	static String[] topNames = { "---", "---", "---", "---", "---", "---" };
	static int[] topScores = new int[6];

	private static final String FLAGS = "flags";
	private static final String BANKROLL = "bankroll";
	private static final String HISTORY = "history";
	private static final String SCORES = "scores";

	static void loadFlags()
	{
		int[] values = readInts(FLAGS, 1);
		if (values != null) noSavedGame = values[0];
	}

	static void saveFlags()
	{
		writeInts(FLAGS, new int[] { noSavedGame });
	}

	static void loadBankroll()
	{
		int[] values = readInts(BANKROLL, 1);
		if (values != null) savedBankroll = values[0];
	}

	static void saveBankroll()
	{
		writeInts(BANKROLL, new int[] { savedBankroll });
	}

	/**
	 * Reads the ten results followed by the history index.
	 */
	static void loadHistory()
	{
		int[] values = readInts(HISTORY, savedResults.length + 1);
		if (values == null) return;
		System.arraycopy(values, 0, savedResults, 0, savedResults.length);
		savedHistoryIndex = values[savedResults.length];
	}

	static void saveHistory()
	{
		int[] values = new int[savedResults.length + 1];
		System.arraycopy(savedResults, 0, values, 0, savedResults.length);
		values[savedResults.length] = savedHistoryIndex;
		writeInts(HISTORY, values);
	}

	static void loadScores()
	{
		DataInputStream in = read(SCORES);
		if (in == null) return;
		try
		{
			for (int i = 0; i < topScores.length; i++)
			{
				topNames[i] = in.readUTF();
				topScores[i] = in.readInt();
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
	}

	static void saveScores()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try
		{
			for (int i = 0; i < topScores.length; i++)
			{
				out.writeUTF(topNames[i]);
				out.writeInt(topScores[i]);
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
		write(SCORES, bytes);
	}

	/**
	 * Orders by score, highest first, each name moving with its score. Equal scores keep their
	 * order, so an older entry stays above a new one that ties it.
	 */
	static void sortScores(String[] names, int[] scores)
	{
		for (int i = 1; i < scores.length; i++)
		{
			int score = scores[i];
			String name = names[i];
			int j = i - 1;
			while (j >= 0 && scores[j] < score)
			{
				scores[j + 1] = scores[j];
				names[j + 1] = names[j];
				j--;
			}
			scores[j + 1] = score;
			names[j + 1] = name;
		}
	}

	private static int[] readInts(String storeName, int count)
	{
		DataInputStream in = read(storeName);
		if (in == null) return null;
		int[] values = new int[count];
		try
		{
			for (int i = 0; i < count; i++)
			{
				values[i] = in.readInt();
			}
			return values;
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
			return null;
		}
	}

	private static void writeInts(String storeName, int[] values)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try
		{
			for (int i = 0; i < values.length; i++)
			{
				out.writeInt(values[i]);
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
		write(storeName, bytes);
	}

	/**
	 * The record of the named store, or null when nothing has been saved there yet.
	 */
	private static DataInputStream read(String storeName)
	{
		RecordStore store = null;
		try
		{
			store = RecordStore.openRecordStore(storeName, false);
			return new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			close(store);
		}
	}

	private static void write(String storeName, ByteArrayOutputStream bytes)
	{
		RecordStore store = null;
		try
		{
			store = RecordStore.openRecordStore(storeName, true);
			byte[] data = bytes.toByteArray();
			if (store.getNumRecords() == 0)
			{
				store.addRecord(data, 0, data.length);
			}
			else
			{
				store.setRecord(1, data, 0, data.length);
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
		finally
		{
			close(store);
		}
	}

	private static void close(RecordStore store)
	{
		if (store == null) return;
		try
		{
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
		}
	}
}
