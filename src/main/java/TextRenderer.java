import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's text in the phone's system fonts, in a colour of its own that reads on the
 * black and green screens.
 */
final class TextRenderer
{
	static Font font, plainFont, selectedFont;

	private static final int TEXT_COLOUR = 0xFFFFFF;
	private static final int SELECTED_COLOUR = 0xFFCC00;

	static void init()
	{
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		plainFont = font;
		selectedFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	}

	/**
	 * With anchor TOP | LEFT the text is centred on x; with any other anchor it starts at x.
	 */
	static void drawText(Graphics g, String text, int x, int y, int anchor, Font textFont)
	{
		g.setFont(textFont);
		g.setColor(textFont == selectedFont ? SELECTED_COLOUR : TEXT_COLOUR);
		if (anchor == (Graphics.TOP | Graphics.LEFT))
		{
			g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
		}
		else
		{
			g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
