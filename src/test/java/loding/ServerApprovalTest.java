/*
 * Starts the MIDlet against a local HTTP server on port 8088. The tests check that a Yes reply is
 * stored under CheckADD and that the next start skips the request. They also check that the
 * request is made while the loading screen shows, and that a No reply, or no server, stores
 * nothing.
 */
package loding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;

import approval.ApprovalServer;

import com.sun.net.httpserver.HttpServer;

/**
 * The start that asks the approval server at the JAD's WWWD.
 */
public class ServerApprovalTest {
	/**
	 * The tests start their servers on port 8088 for the WWWD that this JAD names.
	 */
	private static final String JAD = "src/main/jad/RamzanSmsServer.jad";

	/**
	 * A fresh folder per test means file-backed record stores start empty, so the first start must
	 * ask the server.
	 */
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void yesIsStoredAndALaterStartDoesNotAsk() throws Exception {
		// Record stores kept in files under user.home last from one start to the next.
		System.setProperty("user.home", home.getRoot().getPath());
		HttpServer server = ApprovalServer.start("Yes", 8088);
		try {
			Phone.forget();
			// The file option keeps record stores under user.home, so the second start reads the
			// CheckADD that the first one stored.
			Phone.start(JAD, "--rms", "file");
			assertTrue(Phone.printed("POST /approve: smid=1001&zid=2002&appid=3003"));
			assertEquals("Yes", RamzanSmsMidlet.isRFWP);
			assertEquals("Yes", Configuration.Get("CheckADD"));

			Phone.forget();
			Phone.start(JAD, "--rms", "file");
			assertEquals("Yes", RamzanSmsMidlet.isRFWP);
			// No POST is printed because the stored approval makes the request unneeded.
			assertFalse(Phone.printed("POST"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void theAppStartsOnTheLoadingScreenWhileTheServerIsAsked() throws Exception {
		// A one-element array lets the handler lambda report its result to the test.
		final boolean[] started = new boolean[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
		server.createContext("/", exchange -> {
			long end = System.currentTimeMillis() + 2000;
			// The handler holds its reply for up to two seconds until the loading screen is
			// current, so started becomes true only if the request runs while that screen is
			// shown.
			while (!started[0] && System.currentTimeMillis() < end) {
				started[0] = MIDletBridge.getCurrentMIDlet() instanceof RamzanSmsMidlet
						&& RamzanSmsMidlet.display.getCurrent() instanceof LoadingCanvas;
			}
			// A 200 with length -1 sends an empty body, which trims to "" and so is not an
			// approval.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			Phone.start(JAD);
		} finally {
			server.stop(0);
		}
		assertTrue(started[0]);
	}

	@Test
	public void anyOtherReplyOrNoServerLeadsToTheMenuWithoutApproval() throws Exception {
		HttpServer server = ApprovalServer.start("No", 8088);
		try {
			Phone.start(JAD);
		} finally {
			server.stop(0);
		}
		assertEquals("", RamzanSmsMidlet.isRFWP);
		assertEquals("", Configuration.Get("CheckADD"));
		MainCanvas.selectedIndex = 0;
		// Right then select chooses Exit, item 4, which destroys the MIDlet so that it can be
		// started again.
		RamzanSmsMidlet.menuCanvas.keyPressed(-4);
		RamzanSmsMidlet.menuCanvas.keyPressed(-5);
		assertTrue(Phone.destroyed());

		// The server is stopped, so this start gets no reply and still reaches the menu without
		// approval.
		Phone.start(JAD);
		assertEquals("", RamzanSmsMidlet.isRFWP);
	}
}
