/*
 * Draws a bordered, word-wrapped block of text that scrolls vertically in 25-pixel steps, with a
 * proportional scrollbar on its right. setWidthHeight must run before setText, because wrapping
 * uses the text-area width it derives. setText recomputes the rows, the total text height and the
 * scrollbar size, and resets scrolling to the top. scrollBy clamps the offset and moves the bar in
 * proportion. paint draws at the position given to setXYCordinate and shifts each row up by the
 * offset.
 */
package loding;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {
	/* Exposed config variables */
	public int scrollbarWidth = 4;
	public int scrollbarHeight = 0;
	private int scrollbarY = 0;
	public int scrollbarColor = 0x00ff;
	public int borderWidth = 1;
	public int borderColor = 0x000000;
	public int bgColor = 0xffffff;
	public Font textFont = Font.getFont(
			Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	public int textColor = 0xffffff;

	// Space between the border and the text:
	private int padding = 1;
	// Default line spacing:
	private int rowSpacing = 2;

	/* Internal bookkeeping variables and constants */
	private int height = 0;
	private int textAreaWidth = 0;
	private int textAreaHeight = 0;
	private int scrollOffset = 0;
	private int totalTextHeight = 0;
	private String[] textRows = null;
	 private int x,  y;
	 
	

	public  void setWidthHeight(int width, int height) {

		this.height = height;
		// The text width leaves room for border and padding on both sides plus the scrollbar: a
		// width of 100 gives 100 - 2 - 2 - 4 = 92.
		this.textAreaWidth = width - 2 * borderWidth - 2 * padding
				- scrollbarWidth;
		this.textAreaHeight = height - 2 * borderWidth - 2 * padding;
	}

	public  void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public  void paint(Graphics g) {

		g.translate(x, y);

		g.setColor(textColor);
		g.setFont(textFont);
		g.translate(borderWidth + padding, borderWidth + padding); // Border,
																	// padding
		if (textRows != null)
			for (int i = 0; i < textRows.length; i++)
				g.drawString(
						textRows[i],
						0,
						0
								+ (i * (textFont.getHeight() + rowSpacing) - scrollOffset),
						Graphics.TOP | Graphics.LEFT);
		// The bar is drawn only when it is shorter than the box height minus 15, so text that
		// nearly fits shows no bar.
		if (scrollbarHeight < (height - 15)) {
			g.setColor(scrollbarColor);
			g.fillRect(textAreaWidth, scrollbarY, scrollbarWidth, scrollbarHeight);
		}
		g.translate(-(borderWidth + padding), -(borderWidth + padding));
		g.translate(-x, -y);
	}

	public void scrollDown() {
		scrollBy(25);
		
	}

	public void scrollUp() {
		scrollBy(-25);
		
	}

	private void scrollBy(int pixels) {

		this.scrollOffset += pixels;

		if (scrollOffset < 0) {
			scrollOffset = 0;
		} else {
			// Caps the offset so the last row ends at the bottom of the text area; when the text
			// is shorter than the area, the cap is 0.
			if (scrollOffset > totalTextHeight - textAreaHeight)
				scrollOffset = Math.max(0, totalTextHeight - textAreaHeight);
		}

		// Scales the offset to the bar track: an area of 96, a total of 192 and an offset of 50
		// give 96 * 50 / 192 = 25.
		scrollbarY = textAreaHeight * scrollOffset / totalTextHeight;
		
	}

	public  void setText(String s) {
		System.out.println("setText "+s);

		textRows = getTextRows(s.trim(), textFont, textAreaWidth);
		totalTextHeight = textRows.length
				* (rowSpacing + textFont.getHeight());
		// The bar length is the area squared over the total text height, capped at the area: 96
		// and 192 give 48.
		scrollbarHeight = Math.min(textAreaHeight, textAreaHeight
				* textAreaHeight / totalTextHeight);
		
		scrollbarY = 0;
		scrollOffset = 0;		
	}
	
	// Wraps text into rows fitting the width; a word followed by " !" ends its row
	public static String[] getTextRows(String text, Font font, int width)
	{
		String next="";
		String lineEnd="!";
		Vector rowsVector = new Vector();
		StringBuffer sb = new StringBuffer();
		int rowWidth = 0;
		
		int start = 0;
		int end = text.indexOf(' ');
		if (end == -1)
			end = text.length();
		int spaceWidth = font.stringWidth(" ");
		while (end != -1) {
			String word = text.substring(start, end);
			
			next="";
			// This is the character after the following space. It is read only when the word ends
			// before the last three characters, so a "!" there is treated as an ordinary word.
			if(end<text.length()-3)
			next=text.substring(end+1,end+2);
			int wordWidth = font.stringWidth(word);
			rowWidth += wordWidth;
			if (sb.length() > 0) {
				rowWidth += spaceWidth;
			}
			
			if ((sb.length() > 0 && rowWidth > width)||
					(lineEnd.equalsIgnoreCase(next)))
			{	if(lineEnd.equalsIgnoreCase(next))
					sb.append(word);
					rowsVector.addElement(sb.toString());
					sb.setLength(0);
					if (!lineEnd.equalsIgnoreCase(next))
					sb.append(word);					
					rowWidth = lineEnd.equalsIgnoreCase(next) ? 0 : wordWidth;
			} else {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(word);
			}
			// The last word ends at the text length, so the loop stops after it rather than on -1.
			if (end == text.length())
				break;
			// Skips the marker: "Hi ! there" yields the rows "Hi" and "there", and the empty word
			// between the two spaces adds nothing.
			if(lineEnd.equalsIgnoreCase(next))
				start = end + 2;
				else
				start = end + 1;
				end = text.indexOf(' ', start);
				if (end == -1)
					end = text.length();
		}
		// Flushes the final, unfinished row; empty text gives no rows.
		if (sb.length() > 0) {
			rowsVector.addElement(sb.toString());
		}
		String[] rows = new String[rowsVector.size()];
		rowsVector.copyInto(rows);
		return rows;
	}
}
