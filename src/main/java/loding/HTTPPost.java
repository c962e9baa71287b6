/*
 * Sends one form-encoded POST of the JAD's smid, zid and appid to ConfigValue.WwwPath and returns
 * the whole reply body as text.
 */
package loding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the approval server at the JAD's WWWD whether ads are approved.
 */
public class HTTPPost {
	private static HTTPPost instance;

	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	/**
	 * Posts the app's ids to ConfigValue.WwwPath and returns the reply's text, trimmed.
	 */
	public String HttpByPost() throws Exception {
		// With smid 1001, zid 2002 and appid 3003 the body reads smid=1001&zid=2002&appid=3003, as
		// ServerApprovalTest checks.
		byte[] body = ("smid=" + ConfigValue.SmId + "&zid=" + ConfigValue.Zid + "&appid="
				+ ConfigValue.innerID).getBytes();
		HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
		try {
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.openOutputStream();
			out.write(body);
			out.close();
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			// Reading until -1 takes the whole body, including when the server gives no length.
			for (int b; (b = in.read()) != -1;) {
				reply.write(b);
			}
			in.close();
			// Trimming lets a reply such as "Yes" followed by a newline compare equal to "Yes".
			return new String(reply.toByteArray()).trim();
		} finally {
			connection.close();
		}
	}
}
