import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Sends a name and the game's bankroll to the score server, on a thread of its own, and shows
 * its answer. Back leads to Top Score.
 */
final class SubmitScoreScreen extends Form implements CommandListener, Runnable
{
	private JohnnyMidnightRoulette_N40_128_160 midlet;
	private TextField nameField = new TextField("Name", "", 12, TextField.ANY);
	private StringItem answer = new StringItem(null, "");
	private Command submitCommand = new Command("Submit", Command.OK, 1);
	private Command backCommand = new Command("Back", Command.BACK, 2);

	SubmitScoreScreen(JohnnyMidnightRoulette_N40_128_160 midlet)
	{
		super("Submit Score");
		this.midlet = midlet;
		append(nameField);
		append(answer);
		addCommand(submitCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		if (command == submitCommand)
		{
			answer.setText("Sending...");
			new Thread(this).start();
		}
		else
		{
			midlet.menuCanvas.state = "topscore";
			midlet.display.setCurrent(midlet.menuCanvas);
		}
	}

	/**
	 * The request body is the score on the first line and the name after it.
	 */
	public void run()
	{
		try
		{
			answer.setText(GlobalScoreScreen.askServer(midlet, midlet.gameCanvas.bankroll + "\n" + nameField.getString()));
		}
		catch (Exception e)
		{
			System.out.println("Exception caught " + e);
			answer.setText(GlobalScoreScreen.UNREACHABLE);
		}
	}
}
