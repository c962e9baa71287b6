/*
 * Shows one message from SMS at a time in a scrollable text view, with a six-cell menu that slides
 * up over it, and lets the user send the shown text as an SMS through a form. The int state picks
 * the mode: 1 is the message view, 2 the menu, 3 a full-screen ad after every third sent message.
 * Key presses change state, messageIndex and the menu highlight, and pointer taps and drags are
 * turned into the same key codes through keyPressed. paint draws from those fields and, in state
 * 2, derives selectedOption from scrollX and scrollY, while a timer keeps calling repaint.
 */
package Game;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import loding.CommanFunctions;
import loding.MainCanvas;
import loding.RamzanSmsMidlet;
import loding.ScrollableTextFieldExt;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class SMSGameCanvas extends Canvas implements CommandListener,
		AdvertisementsListner {

	// raw device key codes handled by this canvas
	private static final int KEY_UP = -1;
	private static final int KEY_DOWN = -2;
	private static final int KEY_LEFT = -3;
	private static final int KEY_RIGHT = -4;
	private static final int KEY_SELECT = -5;
	private static final int KEY_LEFT_SOFT = -6;
	private static final int KEY_RIGHT_SOFT = -7;

	private SMS sms;

	public RamzanSmsMidlet midlet;

	private Image bottomAdd;
	private Image overlayImage;
	private Image backgroundImage;
	
	private int topAddHeight;

	/**
	 * Read again in the constructor after setFullScreenMode, because the full-screen size can
	 * differ from the size before it.
	 */
	private int screenHeight = getHeight();
	private int screenWidth = getWidth();
	
	private ScrollableTextFieldExt scrollText;
    private int bottomAddHeight;
    private int barHeight;
    private int sideWidth;
    private int halfWidth;
    private int panelHeight ;
    private int centerBoxWidth ;
	private int messageIndex = 0;
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	private int state = 1;


	/**
	 * Twice the menu's top edge: paint draws the menu at panelY/2 and lowers both values by 10 per
	 * frame while panelY2 exceeds screenHeight. With screenHeight 320 they start at 640, so the
	 * menu is drawn at 320, just off screen, and after 32 frames it stops at 320/2 = 160.
	 */
	private int panelY;
	private int panelY2;
	/**
	 * Highlight offset inside the menu: scrollX is 0 or screenWidth/2 for the column, and scrollY
	 * is 0, panelHeight/3 or twice that for the row.
	 */
	private int scrollY;

	private Timer timer;
	private RepaintTask repaintTask;

	/**
	 * Menu cell 1 to 6, counted row by row and left before right: 1 Previous, 2 Next, 3 About, 4
	 * Disclamer, 5 Send, 6 Privacy Policy.
	 */
	private int selectedOption = 1;

	private Form form;

	private TextField numberField;
	private TextField messageField;
	private Display display;
	private Command sendCommand;
	private Command backCommand;

	private Advertisements ads;

	private boolean adsShown = false;

	/**
	 * Successful sends since the last full-screen ad; it goes back to 0 when it reaches 3.
	 */
	private int sentCount = 0;

	private Command exitCommand;

	/**
	 * In state 2 the dimming overlay is drawn only while this is 1, which is the first menu frame
	 * after state 1 reset it, so the translucent image is not stacked every frame.
	 */
	private int repaintCount = 1;

	private int scrollX = 0;

	/**
	 * lastPointerY and dragCount are set by pointerPressed and read by pointerDragged.
	 */
	private int lastPointerY = 0;

	private int dragCount = 0;

	public SMSGameCanvas(RamzanSmsMidlet midlet) {

		setFullScreenMode(true);
        this.midlet = midlet;
		screenHeight = getHeight();
		screenWidth = getWidth();

		// Both start two screen heights down, so the drawn top (half the value) lies just below
		// the screen.
		panelY = 2 * (screenHeight);
		panelY2 = 2 * (screenHeight);

		scrollY = 0;

		ads = Advertisements.getInstanse(this.midlet,
				screenWidth, screenHeight, this, this, RamzanSmsMidlet.isRFWP);

		sendCommand = new Command("Send", Command.OK, 2);
		backCommand = new Command("Back", Command.CANCEL, 2);

		sms = new SMS();
		display = Display.getDisplay(this.midlet);
		scrollText = new ScrollableTextFieldExt();
		repaintTask = new RepaintTask(this, this);

		timer = new Timer();
		// Asks for a repaint with a 1 ms period through RepaintTask, so animation such as the menu
		// slide advances without key input.
		timer.schedule(repaintTask, 0, 1);


		// On is_501 devices a BACK command replaces the painted Back and Send buttons, and
		// commandAction turns it into KEY_RIGHT_SOFT.
		if (RamzanSmsMidlet.is_501) {
			exitCommand = new Command("BACK", Command.BACK, 1);
			addCommand(exitCommand);
			setCommandListener(this);

		}


	    bottomAddHeight = CommanFunctions.getPercentage(getHeight(), 10);

	    barHeight = CommanFunctions.getPercentage(getHeight(), 8);

		sideWidth = CommanFunctions.getPercentage(screenWidth, 20);
		centerBoxWidth = CommanFunctions.getPercentage(screenWidth, 30);
		halfWidth = CommanFunctions.getPercentage(screenWidth, 50);
		panelHeight = CommanFunctions.getPercentage(getHeight(), 40);
		
		try {
			// The top bar and the text view are placed just under the top ad band of this height.
			topAddHeight=ads.getTopAddHeight();
               
			backgroundImage = Image.createImage("/res/splash/backgraund.png");

			backgroundImage = CommanFunctions.scale(backgroundImage, screenWidth,
					getHeight());

			bottomAdd = Image.createImage("/res/defaultAdd/bottamad.png");
			bottomAdd = CommanFunctions.scale(bottomAdd, CommanFunctions.getPercentage(screenWidth, 80),
					bottomAddHeight);
			


			// A screen-sized image of translucent blue pixels (createRGBImage with alpha), drawn
			// once over the message view to dim it when the menu opens.
			overlayImage = createBlankImage();
			overlayImage = CommanFunctions.scale(overlayImage, screenWidth, getHeight());

			scrollText.setWidthHeight(getWidth(), getHeight());
			scrollText.setXYCordinate(CommanFunctions.getPercentage(screenWidth, 2), topAddHeight+6 + barHeight);

			// Needs sms.mes to hold at least one entry; the first message is shown at start.
			scrollText.setText(sms.mes[messageIndex]);

		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		// Marks this canvas as the owner of ad callbacks and of the BACK command;
		// advertisementsCallBack and commandAction check this value.
		RamzanSmsMidlet.callBackOwner=2;
		if (state == 1) {
			
			// Every state-1 frame resets the slide and the highlight, so each opening of the menu
			// slides up from the bottom and starts on Previous.
			scrollX=0;
			scrollY=0;
			
			panelY = 2 * (screenHeight);
			panelY2 = 2 * (screenHeight);
			repaintCount = 1;
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

			g.setColor(0x0);
			g.fillRect(0, topAddHeight + 5, screenWidth,barHeight );

			g.setColor(0x800000);
			// Bottom bar from panelHeight + screenHeight/2 down, split at halfWidth into the left
			// and right soft-key areas; pointerPressed tests the same bounds.
			g.fillRect(0, panelHeight + screenHeight / 2, screenWidth, screenHeight);

			if (!RamzanSmsMidlet.is_501) {
	       // Box behind the centre Send label; its rectangle matches the centre-box hit test in
	       // pointerPressed.
	       g.fillRect(screenWidth / 2 - ((centerBoxWidth/2) + 5), screenHeight
					- (10 + barHeight) - (5 + barHeight), centerBoxWidth + 5,
					barHeight);
			}
			g.setColor(0xffffff);
			g.drawLine(sideWidth, topAddHeight + 5, sideWidth, topAddHeight + 5
					+ barHeight);
			g.drawLine(screenWidth - sideWidth, topAddHeight + 5, screenWidth
					- sideWidth, topAddHeight + 5 + barHeight);
			g.drawLine(halfWidth, screenHeight / 2 + panelHeight, halfWidth, screenHeight);

			// One-based position of the shown message, for example "3 / 20".
			g.drawString((messageIndex + 1) + " / " + sms.mes.length,
					screenWidth / 2, (barHeight - font.getHeight()) / 2
							+ (topAddHeight + 5),
					Graphics.HCENTER | Graphics.TOP);
			g.setFont(font);
			g.drawString("Prev", sideWidth / 2, (barHeight - font.getHeight())
					/ 2 + (topAddHeight + 5), Graphics.HCENTER | Graphics.TOP);
			g.drawString("Next", screenWidth - sideWidth / 2,
					(barHeight - font.getHeight()) / 2 + (topAddHeight + 5),
					Graphics.HCENTER | Graphics.TOP);

			g.setColor(0);
			g.drawString("Menu", halfWidth / 2, (barHeight - font.getHeight())
					/ 2 + screenHeight / 2 + (panelHeight + 5),
					Graphics.HCENTER | Graphics.TOP);
			
			if (!RamzanSmsMidlet.is_501) {
			g.drawString("BacK", screenWidth - halfWidth / 2,
					(barHeight - font.getHeight()) / 2 + screenHeight / 2
							+ (panelHeight + 5), Graphics.HCENTER | Graphics.TOP);
			g.drawString("Send", screenWidth / 2, (barHeight - font.getHeight())
					/ 2 + screenHeight - (10 + barHeight) - (5 + barHeight),
					Graphics.HCENTER | Graphics.TOP);}
			
			else {
				g.drawString("send", screenWidth - halfWidth / 2,
						(barHeight - font.getHeight()) / 2 + screenHeight / 2
								+ (panelHeight + 5), Graphics.HCENTER | Graphics.TOP);
			}
			
			
			scrollText.paint(g);

		}

		if (state == 2) {
		
			g.setColor(0x800000);
			g.fillRect(0, 0, screenWidth, topAddHeight+3);

			
			// Dims the message view underneath only on the first menu frame.
			if (repaintCount == 1) {
				g.drawImage(overlayImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
         
			repaintCount++;

         g.setColor(0xffffff);
			// The panel has three rows of panelHeight/3 each, split into two columns at halfWidth.
			g.fillRect(2, panelY2 / 2, screenWidth-2, panelHeight);

			g.setColor(0);
			g.drawLine(halfWidth, panelY / 2, halfWidth, panelY / 2 + panelHeight);
			g.drawLine(2, panelY / 2, screenWidth-2, panelY / 2);
			g.drawLine(2, panelY / 2 + panelHeight / 3, screenWidth-2, panelY / 2
					+ panelHeight / 3);
			g.drawLine(2, panelY / 2 + 2 * (panelHeight / 3), screenWidth-2, panelY
					/ 2 + 2 * (panelHeight / 3));

			g.setColor(0x808080);
			// The grey highlight sits at the top-left cell moved by scrollX and scrollY.
			g.fillRect(2+scrollX, panelY2/2+2+scrollY, screenWidth/2-3, panelHeight/3-3);

			g.setColor(0);

			g.setFont(font);

			g.drawString("Previous", halfWidth / 2, panelY2 / 2
					+ (panelHeight / 3 - font.getHeight()) / 2,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("About", halfWidth / 2, panelY2 / 2
					+ (panelHeight / 3 - font.getHeight()) / 2 + panelHeight / 3,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("Send", halfWidth / 2, panelY2 / 2
					+ (panelHeight / 3 - font.getHeight()) / 2 + 2 * (panelHeight / 3),
					Graphics.HCENTER | Graphics.TOP);

			g.drawString("Next", screenWidth / 2 + halfWidth / 2,
					panelY2 / 2 + (panelHeight / 3 - font.getHeight()) / 2,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("Disclamer", screenWidth / 2 + halfWidth / 2,
					panelY2 / 2 + (panelHeight / 3 - font.getHeight()) / 2 + panelHeight / 3,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("Privacy Policy", screenWidth / 2 + halfWidth / 2, panelY2 / 2
					+ (panelHeight / 3 - font.getHeight()) / 2 + 2 * (panelHeight / 3),
					Graphics.HCENTER | Graphics.TOP);

			g.setColor(0x800000);
			g.fillRect(0, panelHeight + screenHeight / 2, screenWidth, screenHeight);

			

			g.setColor(0);
			g.drawString("OK", halfWidth / 2, (barHeight - font.getHeight()) / 2
					+ screenHeight / 2 + (panelHeight + 5), Graphics.HCENTER
					| Graphics.TOP);


			if (!RamzanSmsMidlet.is_501) {
			g.drawString("Cancel", screenWidth - halfWidth / 2, (barHeight - font
					.getHeight())
					/ 2 + screenHeight / 2 + (panelHeight + 5), Graphics.HCENTER
					| Graphics.TOP);}

			g.drawLine(halfWidth, screenHeight / 2 + panelHeight, halfWidth, screenHeight);

			// Slide step: 10 units of panelY2, which moves the drawn panel 5 pixels up per frame.
			if (panelY2 > screenHeight) {
				panelY -= 10;
				panelY2 -= 10;
			}
			// selectedOption changes only when scrollX and scrollY match a cell offset exactly and
			// otherwise keeps its value. With panelHeight 128 the row offsets are 0, 42 and 84,
			// and panelHeight / 3 * 2 gives the same 84 as 2 * (panelHeight / 3).
			if (scrollX == 0 && scrollY == 0)
				selectedOption = 1;
			else if (scrollX == 0 && scrollY == panelHeight / 3)
				selectedOption = 3;
			else if (scrollX == 0 && scrollY == panelHeight / 3 * 2)
				selectedOption = 5;

			else if (scrollX == screenWidth / 2 && scrollY == 0)
				selectedOption = 2;
			else if (scrollX == screenWidth / 2 && scrollY == panelHeight / 3)
				selectedOption = 4;
			else if (scrollX == screenWidth / 2 && scrollY == panelHeight / 3 * 2)
				selectedOption = 6;

		}

		// In states 1 and 2 only the regular ad strip is drawn; in state 3 the full-screen ad is
		// drawn, and if drawFullScreenAdd returns false the skip callback puts the canvas back
		// into state 1.
		if (state != 3) {
			g.setClip(0, 0, screenWidth, screenHeight);
			ads.setShowFullScreenAdd(false);
			ads.setShowBottomAdd(false);

			ads.drawAdds(g, 0, screenHeight);

		} else if (state == 3) {
			ads.setShowFullScreenAdd(true);
			if (!ads.drawFullScreenAdd(g)) {
				advertisementsCallBack(Advertisements.skipAddCode);

			}
		}

	}

	private Image createBlankImage() {
		final int[] rgb = new int[screenWidth * screenHeight];
		for (int i = rgb.length; i-- != 0;) {
			rgb[i] = 0x550000FF;
		}
		return Image.createRGBImage(rgb, screenWidth, screenHeight, true);
	}

	protected void keyPressed(int keyCode) {

		// Ads see every key first; then the key is handled according to state.
		ads.keyPressed(keyCode);

		switch (keyCode) {

		// In the menu this closes back to the message view; in the message view it leaves for the
		// main menu screen.
		case KEY_RIGHT_SOFT:
			if (state == 2) {
				scrollX = 0;
				scrollY = 0;
				state = 1;
				ads.selectAdds(false, false);
			}

			else if (state == 1) {
				MainCanvas.screen = MainCanvas.MENUSCREEN;
				RamzanSmsMidlet.menuCanvas.contoler=1;
				midlet.callMainCanvas();
				ads.selectAdds(false, false);

			}
			break;

		case KEY_LEFT_SOFT:
			// Opens the menu from the message view. In the menu it acts on selectedOption, and
			// Previous and Next change state only when the index can move, so at either end of the
			// list the menu stays open.
			if (state == 1) {
				state = 2;
			}

		else if (state == 2 && selectedOption == 1) {
				if (messageIndex > 0) {
					messageIndex--;
					scrollText.setText(sms.mes[messageIndex]);
					state = 1;
				}

			} else if (state == 2 && selectedOption == 2) {

				if (messageIndex < sms.mes.length - 1) {
					messageIndex++;
					scrollText.setText(sms.mes[messageIndex]);
					state = 1;
				}

			} else if (state == 2 && selectedOption == 3) {
				state = 1;
				MainCanvas.selectedIndex = 2;
				RamzanSmsMidlet.menuCanvas.contoler=2;
				// About and Disclamer are shown by the main menu canvas: it is given the item and
				// a select key before callMainCanvas switches to it.
				RamzanSmsMidlet.menuCanvas.keyPressed(KEY_SELECT);
				midlet.callMainCanvas();
				ads.selectAdds(false, false);

			} else if (state == 2 && selectedOption == 4) {
				state = 1;
				RamzanSmsMidlet.menuCanvas.contoler=2;
				MainCanvas.selectedIndex = 3;
				RamzanSmsMidlet.menuCanvas.keyPressed(KEY_SELECT);
				midlet.callMainCanvas();
				ads.selectAdds(false, false);

			}

			else if (state == 2 && selectedOption == 6) {

				try {
					midlet.platformRequest("http://vendor.example/privacypolicy.html");
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
			}

			else if (state == 2 && selectedOption == 5) {

				ads.selectAdds(false, false);
				state = 1;
				// Send first sets state 1, so the recursive KEY_SELECT opens the send form.
				keyPressed(KEY_SELECT);

			}

			break;
		case KEY_SELECT:

			// In the message view this opens a form filled with the shown message; in the menu it
			// repeats the left soft key's actions.
			if (state == 1) {
				// The message field takes up to 1000 characters and the number field up to 20
				// digits.
				messageField = new TextField("",
						sms.mes[messageIndex], 1000,
						TextField.ANY);
				form = new Form("Send as Sms");
				numberField = new TextField("Enter numer", "", 20,
						TextField.NUMERIC);
				form.append(numberField);
				form.append(messageField);
				form.addCommand(sendCommand);
				form.addCommand(backCommand);
				form.setCommandListener(this);
				display.setCurrent(form);
			} else if (state == 2 && selectedOption == 1) {
				if (messageIndex > 0) {
					messageIndex--;
					scrollText.setText(sms.mes[messageIndex]);
					state = 1;
				}

			} else if (state == 2 && selectedOption == 2) {

				if (messageIndex < sms.mes.length - 1) {
					messageIndex++;
					scrollText.setText(sms.mes[messageIndex]);
					state = 1;
				}

			} else if (state == 2 && selectedOption == 3) {
				MainCanvas.selectedIndex = 2;
				state = 1;
				RamzanSmsMidlet.menuCanvas.contoler=2;
				RamzanSmsMidlet.menuCanvas.keyPressed(KEY_SELECT);
				midlet.callMainCanvas();

			} else if (state == 2 && selectedOption == 4) {

				MainCanvas.selectedIndex = 3;
				state = 1;
				RamzanSmsMidlet.menuCanvas.contoler=2;
				RamzanSmsMidlet.menuCanvas.keyPressed(KEY_SELECT);
				midlet.callMainCanvas();
			}

			else if (state == 2 && selectedOption == 6) {

				try {
					midlet.platformRequest("http://vendor.example/privacypolicy.html");
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
			}

			else if (state == 2 && selectedOption == 5) {

				ads.selectAdds(false, false);
				state = 1;
				keyPressed(KEY_SELECT);

			}
			repaint();

			break;


			

		case KEY_RIGHT:

			// Moves to the next message in the view; in the menu it moves the highlight to the
			// right column, whose offset is screenWidth/2.
			if (state == 1 && messageIndex < sms.mes.length - 1) {
				 System.out.println(sms.mes.length);
				messageIndex++;
				scrollText.setText(sms.mes[messageIndex]);
			}

			if (state == 2 && scrollX < (screenWidth/2)) {
				scrollX+=(screenWidth/2);
				
			}

			break;
		case KEY_LEFT:

			if (state == 1 && messageIndex > 0) {
				messageIndex--;
				scrollText.setText(sms.mes[messageIndex]);
			}

			if (state == 2 && scrollX > 0) {
				scrollX-=(screenWidth/2);
				
			}

			break;

		case KEY_DOWN:

			// Menu arrows are ignored until the slide has finished. The test scrollY <
			// panelHeight/2 allows two steps down: with panelHeight 128, 0 becomes 42 and then 84,
			// and 84 is not below 64, so it stops on the last row.
			if (state == 2 && panelY2<=screenHeight) {

				if (scrollY < (panelHeight/2)) {
					scrollY+=(panelHeight/3);
				}
				ads.selectAdds(false, false);

			}

			if (state == 1) {
				ads.selectAdds(false, false);
				scrollText.scrollDown();

			}

			break;
		case KEY_UP:

			// UP on the top row calls selectAdds(true, false) instead of moving the highlight.
			if (state == 2 && panelY2<=screenHeight) {
				if (scrollY > 0) {
					scrollY-=(panelHeight/3);
					ads.selectAdds(false, false);
				} else {
					ads.selectAdds(true, false);
				}
			}

			if (state == 1) {
				scrollText.scrollUp();
				ads.selectAdds(true, false);

			}

			break;

		}
	}

	protected void pointerPressed(int x, int y) {
		lastPointerY = y;
		dragCount = 0;
		
		// Taps are matched in order against the painted regions and turned into key codes, and the
		// first matching region wins; the top-bar Prev and Next act only in state 1.
		if (x > 0 && x < sideWidth && y > topAddHeight + 5
				&& y < topAddHeight + 5 + barHeight) {

			if (state == 1)
				keyPressed(KEY_LEFT);

		}

		else if (x > screenWidth - sideWidth && x < screenWidth
				&& y > topAddHeight + 5 && y < topAddHeight + 5 + barHeight) {

			if (state == 1)
				keyPressed(KEY_RIGHT);
		}

		else if (x > 0 && x < screenWidth / 2 && y > panelHeight + screenHeight / 2
				&& y < screenHeight) {

			keyPressed(KEY_LEFT_SOFT);
		} 
		else if (x > screenWidth / 2 && x < screenWidth
				&& y > panelHeight + screenHeight / 2 && y < screenHeight) {

			
			// On is_501 the right half is labelled send, so it opens the form through KEY_SELECT.
			if (!RamzanSmsMidlet.is_501) {
				 keyPressed(KEY_RIGHT_SOFT);}
			else {
				keyPressed(KEY_SELECT);
			}

		}

		else if (x > screenWidth / 2 - ((centerBoxWidth/2) + 5)
				&& x < screenWidth / 2 + centerBoxWidth/2 + 2 && y > screenHeight
				- (15 + barHeight + barHeight)
				&& y < screenHeight - (15 + barHeight)) {

			if (state == 1) {
			
				ads.selectAdds(false, false);
             
			if (!RamzanSmsMidlet.is_501) {   
				
				 keyPressed(KEY_SELECT);}

			}

		}

		else if (x > 0 && x < screenWidth / 2 && y > screenHeight / 2
				&& y < screenHeight / 2 + panelHeight / 3) {
			if (selectedOption == 1 && state == 2) {
				keyPressed(KEY_LEFT_SOFT);
			}

			scrollX = 0;
			scrollY = 0;
			selectedOption = 1;
		} else if (x > screenWidth / 2 && x < screenWidth && y > screenHeight / 2
				&& y < screenHeight / 2 + panelHeight / 3) {
			if (selectedOption == 2 && state == 2) {
				keyPressed(KEY_LEFT_SOFT);
			}

			scrollX = screenWidth / 2;
			scrollY = 0;
			selectedOption = 2;
		}

		else if (x > 0 && x < screenWidth / 2 && y > screenHeight / 2 + panelHeight
				/ 3 && y < screenHeight / 2 + panelHeight / 3 * 2) {
			if (selectedOption == 3 && state == 2) {
				keyPressed(KEY_LEFT_SOFT);
			}

			scrollX = 0;
			scrollY = panelHeight / 3;
			selectedOption = 3;
		} else if (x > screenWidth / 2 && x < screenWidth && y > screenHeight / 2
				+ panelHeight / 3 && y < screenHeight / 2 + panelHeight / 3 * 2) {
			if (selectedOption == 4 && state == 2) {
				keyPressed(KEY_LEFT_SOFT);
			}

			scrollX = screenWidth / 2;
			scrollY = panelHeight / 3;
			selectedOption = 4;
		}

		else if (x > 0 && x < screenWidth / 2 && y > screenHeight / 2 + 2
				* (panelHeight / 3) && y < screenHeight / 2 + panelHeight / 3 * 3) {
			if (selectedOption == 5 && state == 2) {

				// Send sets state 1 directly, so the recursive KEY_SELECT opens the form.
				state = 1;
				ads.selectAdds(false, false);

				keyPressed(KEY_SELECT);

			}

			scrollX = 0;
			scrollY = 2 * (panelHeight / 3);
			selectedOption = 5;
		} else if (x > screenWidth / 2 && x < screenWidth && y > screenHeight / 2
				+ 2 * (panelHeight / 3) && y < screenHeight / 2 + panelHeight / 3
				* 3) {
			if (selectedOption == 6 && state == 2) {
				keyPressed(KEY_LEFT_SOFT);
			}

			scrollX = screenWidth / 2;
			scrollY = 2 * (panelHeight / 3);
			selectedOption = 6;
		}

		// Ads receive every tap after the canvas regions have been checked.
		ads.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {

		// Every fourth drag event counts as one scroll step. The direction is compared with the
		// press point rather than the previous drag event, because lastPointerY is set only in
		// pointerPressed.
		dragCount++;
		if (dragCount % 4 == 0) {

			if (lastPointerY > y) {

				keyPressed(KEY_UP);

			} else
				keyPressed(KEY_DOWN);

		}

	}

	public void commandAction(Command command, Displayable d) {
		String label = command.getLabel();
		// Commands are matched by label: Back and Send come from the form, while exitCommand's
		// "BACK" matches neither because equals compares case-sensitively.
		if (label.equals("Back")) {
			messageField = null;
			midlet.callGameCanvas();
		} else if (label.equals("Send")) {
			boolean validNumber = false;
			String number = numberField.getString();

			// A number is accepted when it has at least 5 characters, all digits after an optional
			// leading '+'. For example "+12345" passes, "12a45" stops at 'a' with validNumber
			// false, and "+" fails the length test.
			char[] chars = number.toCharArray();
			if (chars.length != 0) {
				if (number.length() >= 5) {
					int ind = 0;

					if (chars[0] == '+') {
						ind = 1;
					}
					for (int i = ind; i < chars.length; i++) {
						if (!(Character.isDigit(chars[i]))) {

							validNumber = false;
							break;
						}
						validNumber = true;
					}

				}
			} else
				validNumber = false;

			if (validNumber) {
				// The send runs in its own thread, so that the event thread stays free for a
				// permission prompt.
				new Thread() {
					public void run() {
						// On failure the form stays current, because the setCurrent below is
						// skipped.
						if (!sendSms(numberField.getString(), messageField.getString())) {
							CommanFunctions.showAlert("Sms not sent");
							return;
						}
						sentCount++;
						state = 1;
						// sentCount restarts after every third sent message.
						if (sentCount == 3) {
							// State 3 makes paint show the full-screen ad.
							state = 3;
							midlet.callGameCanvas();
							sentCount = 0;
						}

						RamzanSmsMidlet.display.setCurrent(SMSGameCanvas.this);
					}
				}.start();
			}

			else {
				CommanFunctions.showAlert("Invalid Number");
			}

		}

		// The BACK command acts only while callBackOwner is 2, which paint sets.
		if (command == exitCommand && RamzanSmsMidlet.is_501
				&& RamzanSmsMidlet.callBackOwner == 2) {

			keyPressed(KEY_RIGHT_SOFT);

		}

	}

	private static boolean sendSms(String number, String text) {

		MessageConnection mcon = null;
		try {
			mcon = (MessageConnection) Connector
					.open("sms://" + number);
			TextMessage tmsg = (TextMessage) mcon.newMessage("text");
			tmsg.setPayloadText(text);
			mcon.send(tmsg);
			return true;
		} catch (SecurityException se) {
			return false;

		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (mcon != null)
					mcon.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * With callBackOwner 1 the callback belongs to menuCanvas; otherwise this canvas returns to
	 * the message view.
	 */
	public void advertisementsCallBack(int op) {

		if (RamzanSmsMidlet.callBackOwner == 1) {
			RamzanSmsMidlet.menuCanvas.advertisementsCallBack(op);
		} else {
			// Any op ends the state-3 ad and returns to the message view.
			state = 1;

		}

	}

	/**
	 * Public entry point for asking this canvas to repaint from outside the class.
	 */
	public void doRepaint() {
		this.repaint();

	}

}
