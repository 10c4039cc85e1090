package FenraNia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import javafx.scene.control.ButtonType;

class ServerSettingsTest {

	@Test
	void updateServerRestartsItOnTheNewPortOnly() throws Exception {
		Phone.serve();
		int oldPort = SocketServer.port;
		SocketServer.port = Phone.freePort();
		SocketServer.restartServer(true);
		assertEquals("Running", SocketServer.status);
		Phone phone = new Phone("phone-moved").pair(ButtonType.YES);
		assertNotNull(phone.sessionKey);
		// again on the same port, as when only the address changes, with the phone still connected
		SocketServer.restartServer(true);
		assertEquals("Running", SocketServer.status);
		phone.leave();
		assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", oldPort).close());
	}

	@Test
	void aTakenPortLeavesTheServerStoppedAndAFreeOneRunsIt() throws Exception {
		Phone.serve();
		try (ServerSocket taken = new ServerSocket(0)) {
			SocketServer.port = taken.getLocalPort();
			SocketServer.restartServer(true);
			assertEquals("Stopped", SocketServer.status);
		}
		SocketServer.port = Phone.freePort();
		SocketServer.restartServer(true);
		assertEquals("Running", SocketServer.status);
	}

	@Test
	void exitStopsTheServer() throws Exception {
		Phone.serve();
		SocketServer.stopServer();
		assertEquals("Stopped", SocketServer.status);
		assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", SocketServer.port).close());
	}
}
