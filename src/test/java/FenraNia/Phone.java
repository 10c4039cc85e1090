package FenraNia;

import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

/**
 * Test helper: a phone that pairs with the running server, clicks "Yes" in its dialog and sends input
 */
class Phone {
	final String deviceId;
	final Manager manager;
	final Socket main;
	Socket device;
	String sessionKey;
	final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();

	static int freePort() throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			return free.getLocalPort();
		}
	}

	// runs the program's server on loopback and a free port, unless it runs already
	static void serve() throws Exception {
		if (!SocketServer.status.equals("Running")) {
			SocketServer.customIp = "127.0.0.1";
			SocketServer.port = freePort();
			SocketServer.serve();
			// as the tray does: the JavaFX toolkit is up and stays up when a window closes
			new JFXPanel();
			Platform.setImplicitExit(false);
		}
	}

	Phone(String deviceId) {
		this.deviceId = deviceId;
		manager = new Manager(URI.create("http://" + SocketServer.getIp() + ":" + SocketServer.port));
		main = manager.socket("/");
		main.on("sessionKey", queue(received));
	}

	static Emitter.Listener queue(final BlockingQueue<Object> to) {
		return new Emitter.Listener() {
			public void call(Object... args) {
				to.add(args.length > 0 ? args[0] : "");
			}
		};
	}

	// connects, asks to pair and answers the dialog; gives the session key, or null
	Phone pair(ButtonType answer) throws Exception {
		main.connect();
		main.emit("pair", deviceId, "Test Phone");
		answerDialog(answer);
		sessionKey = (String) received.poll(5, TimeUnit.SECONDS);
		if (sessionKey != null) {
			device = manager.socket("/" + deviceId);
			device.on("filePath", queue(received));
			final BlockingQueue<Object> connected = new LinkedBlockingQueue<Object>();
			device.on(Socket.EVENT_CONNECT, queue(connected));
			device.connect();
			connected.poll(5, TimeUnit.SECONDS);
		}
		return this;
	}

	static void answerDialog(final ButtonType answer) throws Exception {
		final BlockingQueue<Object> answered = new LinkedBlockingQueue<Object>();
		for (int i = 0; i < 100 && answered.isEmpty(); i++) {
			Thread.sleep(100);
			Platform.runLater(new Runnable() {
				public void run() {
					for (Window w : new ArrayList<Window>(Window.getWindows())) {
						if (w.getScene().getRoot() instanceof DialogPane && answered.isEmpty()) {
							((Button) ((DialogPane) w.getScene().getRoot()).lookupButton(answer)).fire();
							answered.add(w);
						}
					}
				}
			});
		}
	}

	void send(String event, String type, String input, String authCode) throws Exception {
		device.emit(event, new JSONObject().put("input", input).put("type", type).put("authCode", authCode));
	}

	void send(String event, String type, String input) throws Exception {
		send(event, type, input, sessionKey);
	}

	void leave() {
		main.disconnect();
		if (device != null) {
			device.disconnect();
		}
	}
}
