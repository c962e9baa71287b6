package loding;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Image;

/**
 * Helpers shared by the canvases.
 */
public class CommanFunctions {

	/**
	 * percent per cent of value, rounded down: 10% of 220 is 22.
	 */
	public static int getPercentage(int value, int percent) {
		return value * percent / 100;
	}

	/**
	 * The image resized to width by height, each pixel taken from the nearest source pixel; the
	 * alpha channel is kept.
	 */
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}

	/**
	 * Shows text in an alert; once it is dismissed the screen shown before comes back.
	 */
	public static void showAlert(String text) {
		Alert alert = new Alert("", text, null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		RamzanSmsMidlet.display.setCurrent(alert);
	}
}
