package loding;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Loading screen: a progress bar that RepaintTask advances on a timer. Once the progress is done
 * and flag is set, the timer stops and the main menu is shown.
 */
public class LoadingCanvas extends Canvas {
	/** The screen size the art is made for. */
	public static int baseWidth = 240, baseHeight = 320;

	public boolean flag;
	private RamzanSmsMidlet midlet;
	private Timer timer = new Timer();
	private int progress = 0;

	public LoadingCanvas(RamzanSmsMidlet midlet, boolean flag) {
		setFullScreenMode(true);
		this.midlet = midlet;
		this.flag = flag;
		MainCanvas.isTouchEnable = hasPointerEvents();
		timer.schedule(new RepaintTask(this), 0, 50);
	}

	public void myPaint() {
		if (progress < 100) {
			progress += 5;
		} else if (flag) {
			timer.cancel();
			midlet.callMainCanvas();
		}
		repaint();
	}

	protected void paint(Graphics g) {
		int width = getWidth(), height = getHeight();
		int barWidth = CommanFunctions.getPercentage(width, 80);
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		g.setColor(0xFFFFFF);
		g.drawString("Loading...", width / 2, height / 2 - 20, Graphics.HCENTER | Graphics.BOTTOM);
		g.drawRect((width - barWidth) / 2, height / 2, barWidth, 10);
		g.fillRect((width - barWidth) / 2, height / 2, barWidth * progress / 100, 10);
	}
}
