/*
 * Loads the resource /sms.txt as one string and splits it into the public mes array, one entry per
 * message; the constructor runs both steps, so mes is filled as soon as an instance exists.
 */
package Game;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SMS {

	public String mes[] = {};

	public SMS() {

		parseMessages(readSmsFile());
	}

	private String readSmsFile() {
		InputStream is;
		String all = "";
		try {
			is = getClass().getResourceAsStream("/sms.txt");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte b[] = new byte[1];
			while (is.read(b) != -1) {
				bytes.write(b[0]);
			}
			is.close();
			// Decoded as a whole, so that characters of more than one byte stay whole.
			all = new String(bytes.toByteArray());

		} catch (IOException ie) {
			System.out.println("Error in file reading");
			ie.printStackTrace();
		}

		return all;

	}

	private void parseMessages(String all) {

		all = all.trim();

		Vector vMessage = new Vector();

		StringBuffer sb = new StringBuffer("");
		char c;

		// Each '!' closes the text gathered since the one before it; characters after the last '!'
		// are never added, and two '!' in a row give an empty entry.
		for (int i = 0; i < all.length(); i++) {
			c = all.charAt(i);

			if(c=='!')
			{
				String msg = sb.toString();
				sb.delete(0, sb.length());
				vMessage.addElement(msg);
				
			}
			
			else
				sb.append(c);
		}

		mes=new String[vMessage.size()];

		for (int i = 0; i < mes.length; i++) {

			mes[i] = vMessage.elementAt(i).toString();
			System.out.println("SMS Number "+i+"\n = "+mes[i]);

		}
		vMessage.removeAllElements();

	}
}
