/*
 * Plain stand-in for the ad-approval server that the JAD's WWWD names. It listens on 127.0.0.1,
 * answers each POST with the word it was started with and prints what was posted.
 * Run: java -cp target/classes approval.ApprovalServer <word> [port, default 8088]
 */
package approval;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class ApprovalServer {

	public static HttpServer start(final String word, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream posted = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			for (int n; (n = in.read(buffer)) != -1;) {
				posted.write(buffer, 0, n);
			}
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": "
					+ posted.toString("UTF-8"));
			byte[] reply = word.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8088;
		start(args[0], port);
		System.out.println("Approval server on 127.0.0.1:" + port + " answers " + args[0]);
	}
}
