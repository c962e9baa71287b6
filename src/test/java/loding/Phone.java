package loding;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in the emulator as a phone does, and reads what it shows and prints. The
 * emulator's default device has a 176 x 220 full screen.
 */
public class Phone {
	public static final String JAD = "src/main/jad/RamzanSms.jad";
	public static final int WIDTH = 176, HEIGHT = 220;
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	static {
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				synchronized (printed) {
					printed.write(b);
				}
			}
		}, true));
	}

	/**
	 * Starts loding.RamzanSmsMidlet with the JAD and the emulator's options, and waits for the
	 * loading screen and then the main menu.
	 */
	public static void start(String jad, String... options) throws Exception {
		String[] args = new String[options.length + 5];
		System.arraycopy(options, 0, args, 0, options.length);
		System.arraycopy(new String[] { "--appclassloader", "system", "loding.RamzanSmsMidlet",
				"--propertiesjad", jad }, 0, args, options.length, 5);
		Headless.main(args);
		waitFor(LoadingCanvas.class);
		waitFor(MainCanvas.class);
	}

	public static Displayable waitFor(Class type) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!type.isInstance(RamzanSmsMidlet.display.getCurrent())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(type.getName() + " is not shown but "
						+ RamzanSmsMidlet.display.getCurrent());
			}
			Thread.sleep(5);
		}
		return RamzanSmsMidlet.display.getCurrent();
	}

	/**
	 * The pixels that the canvas paints. It paints on the emulator's event thread, as the
	 * emulator's own paints do, so that the two never overlap.
	 */
	public static int[] paint(final Displayable canvas) throws Exception {
		final Image screen = Image.createImage(WIDTH, HEIGHT);
		final Method paint = canvas.getClass().getDeclaredMethod("paint",
				javax.microedition.lcdui.Graphics.class);
		paint.setAccessible(true);
		FutureTask<Object> painted = new FutureTask<Object>(new Callable<Object>() {
			public Object call() throws Exception {
				return paint.invoke(canvas, screen.getGraphics());
			}
		});
		RamzanSmsMidlet.display.callSerially(painted);
		painted.get(2, TimeUnit.SECONDS);
		int[] pixels = new int[WIDTH * HEIGHT];
		screen.getRGB(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
		return pixels;
	}

	/** Chooses the command labelled label on what is shown, as the phone's soft key does. */
	public static void press(String label) throws Exception {
		Displayable shown = RamzanSmsMidlet.display.getCurrent();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector all = (Vector) commands.invoke(shown);
		for (int i = 0; i < all.size(); i++) {
			Command command = (Command) all.elementAt(i);
			if (command.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, shown);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + shown);
	}

	/** Forgets what was printed so far. */
	public static void forget() {
		synchronized (printed) {
			printed.reset();
		}
	}

	/** Whether text is printed within two seconds. */
	public static boolean printed(String text) throws InterruptedException {
		long end = System.currentTimeMillis() + 2000;
		do {
			synchronized (printed) {
				if (printed.toString().contains(text)) {
					return true;
				}
			}
			Thread.sleep(5);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** Whether the MIDlet is destroyed within two seconds: the emulator goes back to its launcher. */
	public static boolean destroyed() throws InterruptedException {
		long end = System.currentTimeMillis() + 2000;
		while (MIDletBridge.getCurrentMIDlet() instanceof RamzanSmsMidlet) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(5);
		}
		return true;
	}
}
