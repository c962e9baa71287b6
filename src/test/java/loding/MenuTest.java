package loding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import Game.SMSGameCanvas;

/**
 * The start that keeps approval on the phone, and the main menu's items.
 * The Exit test runs last, as it ends the MIDlet: the tests run in the order of their names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
	private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5,
			RIGHT_SOFT = -7;
	// Menu buttons are 18% of the height, 39 px; the centre item sits at the screen's centre.
	private static final int X = Phone.WIDTH / 2, Y = Phone.HEIGHT / 2, BUTTON = 39;
	private static MainCanvas menu;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start(Phone.JAD);
		menu = RamzanSmsMidlet.menuCanvas;
	}

	@Before
	public void atMenu() {
		assertEquals(MainCanvas.MENUSCREEN, MainCanvas.screen);
		MainCanvas.selectedIndex = 0;
	}

	/** Chooses the item that key selects, and sees the screen it opens after the full-screen ad. */
	private void open(int key, int screen) throws Exception {
		menu.keyPressed(key);
		menu.keyPressed(SELECT);
		Phone.paint(menu);
		assertEquals(screen, MainCanvas.screen);
	}

	@Test
	public void startStoresApprovalAndReachesTheMenu() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertEquals("Yes", RamzanSmsMidlet.isRFWP);
		assertSame(menu, RamzanSmsMidlet.display.getCurrent());
		assertTrue(MainCanvas.isTouchEnable);
	}

	@Test
	public void menuByKeysAndTaps() throws Exception {
		int[][] moves = { { UP, 1 }, { UP, 0 }, { DOWN, 2 }, { LEFT, 0 }, { LEFT, 3 }, { RIGHT, 0 },
				{ RIGHT, 4 }, { DOWN, 0 } };
		for (int[] move : moves) {
			menu.keyPressed(move[0]);
			assertEquals(move[1], MainCanvas.selectedIndex);
		}
		menu.keyPressed(UP);
		// The selected frame (orange) stands behind the clear Help image.
		assertEquals(0xFFFFA500, Phone.paint(menu)[(Y - BUTTON) * Phone.WIDTH + X]);

		menu.keyPressed(DOWN);
		menu.keyPressed(SELECT);
		Phone.waitFor(SMSGameCanvas.class);
		RamzanSmsMidlet.midlet.callMainCanvas();
		Phone.waitFor(MainCanvas.class);

		menu.pointerPressed(X, Y + BUTTON);
		assertEquals(2, MainCanvas.selectedIndex);
		Phone.paint(menu);
		assertEquals(MainCanvas.ABOUTSCREEN, MainCanvas.screen);
		menu.keyPressed(RIGHT_SOFT);
	}

	@Test
	public void helpScrollsAndATapOnTheCornerGoesBack() throws Exception {
		open(UP, MainCanvas.HELPSCREEN);
		int[] top = Phone.paint(menu);
		menu.keyPressed(DOWN);
		int[] scrolled = Phone.paint(menu);
		assertFalse(Arrays.equals(top, scrolled));
		menu.keyPressed(UP);
		assertArrayEquals(top, Phone.paint(menu));
		menu.pointerPressed(X, 100);
		for (int i = 0; i < 4; i++) {
			menu.pointerDragged(X, 60);
		}
		assertArrayEquals(top, Phone.paint(menu));
		for (int i = 0; i < 4; i++) {
			menu.pointerDragged(X, 140);
		}
		assertArrayEquals(scrolled, Phone.paint(menu));

		menu.pointerPressed(Phone.WIDTH - 5, Phone.HEIGHT - 5);
		assertEquals(MainCanvas.MENUSCREEN, MainCanvas.screen);
	}

	@Test
	public void aboutHandsThePrivacyPolicyToThePhone() throws Exception {
		open(DOWN, MainCanvas.ABOUTSCREEN);
		assertEquals("SMS Collection", ConfigValue.AppNAme);
		assertEquals("Version 1.0.0", ConfigValue.AppVer);
		assertEquals("Example Publisher", ConfigValue.VenderName);
		// The privacy button lies under the about image, which is half the height tall. It is
		// grey, and orange while selected.
		int button = 10 + Phone.HEIGHT / 2 + 5;
		assertEquals(0xFFC0C0C0, Phone.paint(menu)[button * Phone.WIDTH + X]);
		menu.keyPressed(DOWN);
		assertEquals(0xFFFFA500, Phone.paint(menu)[button * Phone.WIDTH + X]);

		String request = "device handle the following URL: " + Constants.privacy_Policy_URL;
		Phone.forget();
		menu.keyPressed(SELECT);
		assertTrue(Phone.printed(request));
		Phone.forget();
		menu.pointerPressed(X, button);
		assertTrue(Phone.printed(request));
		menu.keyPressed(RIGHT_SOFT);
	}

	@Test
	public void disclaimerScrollsAndTheRightSoftKeyGoesBack() throws Exception {
		open(LEFT, MainCanvas.DISCLAIMERSCREEN);
		int[] top = Phone.paint(menu);
		menu.keyPressed(DOWN);
		assertFalse(Arrays.equals(top, Phone.paint(menu)));
		menu.keyPressed(RIGHT_SOFT);
		assertEquals(MainCanvas.MENUSCREEN, MainCanvas.screen);
	}

	@Test
	public void theExitItemDestroysTheMidlet() throws Exception {
		menu.keyPressed(RIGHT);
		menu.keyPressed(SELECT);
		assertTrue(Phone.destroyed());
	}
}
