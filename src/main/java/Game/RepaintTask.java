package Game;

import java.util.TimerTask;

/**
 * Timer task that repaints the canvas. Only ps is kept; the first argument is unused.
 */
final class RepaintTask extends TimerTask {
	
	public RepaintTask(SMSGameCanvas canvas,SMSGameCanvas ps) {
		
		super();
		this.ps = ps;
		
	}

	private SMSGameCanvas ps;

	public final void run() {

		ps.repaint();
	}

}
