package Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import loding.MainCanvas;
import loding.Phone;
import loding.RamzanSmsMidlet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messages of /sms.txt, their slide-in menu and the Send as Sms form.
 */
public class MessagesTest {
	private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5,
			LEFT_SOFT = -6, RIGHT_SOFT = -7;
	// The canvas lays itself out for the 176 x 176 that the emulator gives it before it is first
	// shown: Prev and Next lie at y 5 to 19, the bottom bar's soft key halves at y 158 to 176, and
	// the menu's three rows of cells at y 88, 111 and 134, each 23 high.
	private static final int W = Phone.WIDTH, BAR = 165, ROW2 = 122, ROW3 = 146;
	private static SMSGameCanvas canvas;
	private static String[] messages;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start(Phone.JAD);
		MainCanvas.selectedIndex = 0;
		RamzanSmsMidlet.menuCanvas.keyPressed(SELECT);
		canvas = (SMSGameCanvas) Phone.waitFor(SMSGameCanvas.class);
		messages = new SMS().mes;
	}

	@After
	public void backToTheFirstMessage() throws Exception {
		RamzanSmsMidlet.midlet.callGameCanvas();
		Phone.waitFor(SMSGameCanvas.class);
		for (int i = 0; i < messages.length; i++) {
			canvas.keyPressed(LEFT);
		}
	}

	/** The message that Send offers: opens the send form, reads its message and goes back. */
	private String offered() throws Exception {
		canvas.keyPressed(SELECT);
		Form form = (Form) Phone.waitFor(Form.class);
		String text = ((TextField) form.get(1)).getString();
		Phone.press("Back");
		Phone.waitFor(SMSGameCanvas.class);
		return text;
	}

	/** Opens the messages menu and lets it slide in. */
	private void openMenu() throws Exception {
		canvas.keyPressed(LEFT_SOFT);
		for (int i = 0; i < 25; i++) {
			Phone.paint(canvas);
		}
	}

	@Test
	public void messagesAreTheTextsEndedByExclamationMarks() {
		assertEquals(5, messages.length);
		assertEquals("May this holy month bring you peace, patience and joy. Wishing you and your"
				+ " family a blessed month", messages[0]);
		assertEquals("Wishing you a joyful Eid at the end of this blessed month", messages[4].trim());
	}

	@Test
	public void messagesStepAndScroll() throws Exception {
		int[] first = Phone.paint(canvas);
		canvas.keyPressed(LEFT);
		assertEquals(messages[0], offered());
		canvas.keyPressed(RIGHT);
		assertEquals(messages[1], offered());
		canvas.pointerPressed(W - 5, 10);
		assertEquals(messages[2], offered());
		canvas.pointerPressed(5, 10);
		canvas.keyPressed(LEFT);
		assertArrayEquals(first, Phone.paint(canvas));

		canvas.keyPressed(RIGHT);
		canvas.keyPressed(RIGHT);
		canvas.keyPressed(RIGHT);
		int[] top = Phone.paint(canvas);
		canvas.keyPressed(DOWN);
		assertFalse(Arrays.equals(top, Phone.paint(canvas)));
		canvas.keyPressed(UP);
		assertArrayEquals(top, Phone.paint(canvas));

		canvas.keyPressed(RIGHT_SOFT);
		Phone.waitFor(MainCanvas.class);
		assertEquals(MainCanvas.MENUSCREEN, MainCanvas.screen);
	}

	@Test
	public void menuCellsByKeysAndTaps() throws Exception {
		int[] first = Phone.paint(canvas);
		canvas.keyPressed(RIGHT);
		int[] second = Phone.paint(canvas);
		canvas.keyPressed(LEFT);

		// Next and Previous show the message they step to, and Send then offers it.
		openMenu();
		canvas.keyPressed(RIGHT);
		Phone.paint(canvas);
		canvas.keyPressed(LEFT_SOFT);
		assertArrayEquals(second, Phone.paint(canvas));
		assertEquals(messages[1], offered());
		openMenu();
		canvas.keyPressed(SELECT);
		assertArrayEquals(first, Phone.paint(canvas));

		// Cancel closes the menu.
		canvas.pointerPressed(5, BAR);
		assertFalse(Arrays.equals(first, Phone.paint(canvas)));
		canvas.keyPressed(RIGHT_SOFT);
		assertArrayEquals(first, Phone.paint(canvas));

		// About and Disclamer open on the main menu's canvas, by taps, select or the soft key. A
		// paint after a tap settles the highlight, as the phone's next frame does.
		openMenu();
		canvas.pointerPressed(5, ROW2);
		Phone.paint(canvas);
		canvas.pointerPressed(5, ROW2);
		assertMainMenuOpens(2);
		openMenu();
		canvas.keyPressed(DOWN);
		canvas.keyPressed(RIGHT);
		Phone.paint(canvas);
		canvas.keyPressed(SELECT);
		assertMainMenuOpens(3);
		openMenu();
		canvas.pointerPressed(W - 5, ROW2);
		Phone.paint(canvas);
		canvas.keyPressed(LEFT_SOFT);
		assertMainMenuOpens(3);

		// Privacy Policy goes to the phone; Send opens the form.
		openMenu();
		canvas.pointerPressed(W - 5, ROW3);
		Phone.paint(canvas);
		Phone.forget();
		canvas.pointerPressed(W - 5, ROW3);
		assertTrue(Phone.printed("following URL: http://vendor.example/privacypolicy.html"));
		canvas.keyPressed(DOWN);
		canvas.keyPressed(LEFT);
		Phone.paint(canvas);
		canvas.keyPressed(LEFT_SOFT);
		Phone.waitFor(Form.class);
	}

	private void assertMainMenuOpens(int item) throws Exception {
		Phone.waitFor(MainCanvas.class);
		assertEquals(item, MainCanvas.selectedIndex);
		RamzanSmsMidlet.menuCanvas.keyPressed(RIGHT_SOFT);
		Phone.waitFor(SMSGameCanvas.class);
	}

	@Test
	public void sendAsSmsChecksTheNumber() throws Exception {
		canvas.keyPressed(SELECT);
		Form form = (Form) Phone.waitFor(Form.class);
		assertEquals("Send as Sms", form.getTitle());
		// Five or more characters, an optional leading +, then digits only.
		String[] bad = { "", "1234", "+123", "-1234" };
		for (int i = 0; i < bad.length; i++) {
			((TextField) form.get(0)).setString(bad[i]);
			Phone.press("Send");
			assertEquals("Invalid Number", ((Alert) Phone.waitFor(Alert.class)).getString());
			RamzanSmsMidlet.display.setCurrent(form);
			Phone.waitFor(Form.class);
		}
		Phone.press("Back");
		Phone.waitFor(SMSGameCanvas.class);

		// The third message sent asks for the full-screen ad.
		Phone.forget();
		String[] good = { "12345", "+1234", "123456" };
		for (int i = 0; i < good.length; i++) {
			canvas.keyPressed(SELECT);
			form = (Form) Phone.waitFor(Form.class);
			((TextField) form.get(0)).setString(good[i]);
			Phone.press("Send");
			assertTrue(Phone.printed("SMS to " + good[i] + ": " + messages[0]));
			Phone.waitFor(SMSGameCanvas.class);
		}
		assertTrue(Phone.printed("Full-screen ad: none to show"));
	}
}
