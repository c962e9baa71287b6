package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import loding.MainCanvas;
import loding.Phone;
import loding.RamzanSmsMidlet;

import org.junit.Test;

/**
 * A phone whose microedition.platform holds 501 gets a BACK command and four menu items.
 */
public class Phone501Test {

	@Test
	public void backCommandAndFourMenuItems() throws Exception {
		Phone.start(Phone.JAD, "--device", "org/microemu/device/default/phone501.xml");
		assertTrue(RamzanSmsMidlet.is_501);
		MainCanvas menu = RamzanSmsMidlet.menuCanvas;
		MainCanvas.selectedIndex = 0;
		menu.keyPressed(-4);
		assertEquals(0, MainCanvas.selectedIndex);

		// On the messages the right half of the bottom bar sends, and BACK goes to the menu.
		menu.keyPressed(-5);
		SMSGameCanvas canvas = (SMSGameCanvas) Phone.waitFor(SMSGameCanvas.class);
		canvas.pointerPressed(Phone.WIDTH - 5, 165);
		Phone.waitFor(javax.microedition.lcdui.Form.class);
		Phone.press("Back");
		Phone.waitFor(SMSGameCanvas.class);
		Phone.paint(canvas);
		Phone.press("BACK");
		Phone.waitFor(MainCanvas.class);

		menu.keyPressed(-1);
		menu.keyPressed(-5);
		Phone.press("BACK");
		assertEquals(MainCanvas.MENUSCREEN, MainCanvas.screen);
		Phone.press("BACK");
		assertTrue(Phone.destroyed());
	}
}
