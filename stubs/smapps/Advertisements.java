/*
 * Plain stand-in for the ad SDK's ad strips and full-screen ads. There are no ads: the strips
 * have no height, no full-screen ad is ever drawn (a request for one prints that there is none)
 * and no ad is ever selected, and the other members do nothing.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static int skipAddCode = 0;

	private static Advertisements instance;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height,
			AdvertisementsListner listner, Canvas canvas, String isRFWP) {
		if (instance == null) {
			instance = new Advertisements();
		}
		return instance;
	}

	public void setAdvertisementsListner(AdvertisementsListner listner) {
	}

	public int getTopAddHeight() {
		return 0;
	}

	public int getBottomAddHeight() {
		return 0;
	}

	public boolean drawFullScreenAdd(Graphics g) {
		System.out.println("Full-screen ad: none to show");
		return false;
	}

	public int getSelectedAdd() {
		return -1;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public void setAddSelectedColor(int color) {
	}

	public void setShowBottomAdd(boolean show) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void selectAdds(boolean top, boolean bottom) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
