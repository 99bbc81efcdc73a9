import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Name entry for a bankroll that made the top score table. OK enters the name, then asks whether
 * to compete on the global list too.
 */
final class HighScoreEntryScreen extends TextBox implements CommandListener
{
	private JohnnyMidnightRoulette_N40_128_160 midlet;
	private Command okCommand = new Command("OK", Command.OK, 1);

	HighScoreEntryScreen(JohnnyMidnightRoulette_N40_128_160 midlet)
	{
		super("New top score! Your name:", "", 12, TextField.ANY);
		this.midlet = midlet;
		addCommand(okCommand);
		setCommandListener(this);
	}

	/**
	 * The entry goes into the sixth slot, which sorting moves into place.
	 */
	public void commandAction(Command command, Displayable displayable)
	{
		int last = ScoreStore.topScores.length - 1;
		ScoreStore.topNames[last] = getString();
		ScoreStore.topScores[last] = midlet.gameCanvas.bankroll;
		ScoreStore.sortScores(ScoreStore.topNames, ScoreStore.topScores);
		ScoreStore.saveScores();
		midlet.menuCanvas.scrollOffset = 0;
		midlet.menuCanvas.state = "wannacompete";
		midlet.display.setCurrent(midlet.menuCanvas);
	}
}
