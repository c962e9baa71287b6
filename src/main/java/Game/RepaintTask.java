package Game;

import java.util.TimerTask;

/**
 * Timer task that repaints the canvas. Only target is kept; the first argument is unused.
 */
final class RepaintTask extends TimerTask {
	
	public RepaintTask(SMSGameCanvas canvas,SMSGameCanvas target) {
		
		super();
		this.target = target;
		
	}

	private SMSGameCanvas target;

	public final void run() {

		target.repaint();
	}

}
