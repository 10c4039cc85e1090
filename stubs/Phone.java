// Stand-in for the phone app, which cannot be had here: a command-line socket.io client.
// It connects to ADDRESS:PORT, pairs as DEVICE_ID / DEVICE_NAME, prints the session key it is given
// (once "Yes" is clicked in the computer's dialog), sends each EVENT TYPE INPUT triple as InputData
// on the namespace "/DEVICE_ID", and prints every event the server sends back.
//   java -cp "$(cat target/phone.classpath)" stubs/Phone.java ADDRESS PORT DEVICE_ID DEVICE_NAME \
//       [--authCode CODE] [--wait SECONDS] [EVENT TYPE INPUT]...
// --authCode sends that code instead of the session key; --wait is how long it waits once paired, before the
// first input (time to focus the window that takes the keys), and after the last one, listening (5 s).

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.json.JSONObject;

import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class Phone {
	public static void main(String[] args) throws Exception {
		String deviceId = args[2];
		String authCode = null;
		int waitSeconds = 5;
		int first = 4;
		for (; first < args.length && args[first].startsWith("--"); first += 2) {
			if (args[first].equals("--authCode")) {
				authCode = args[first + 1];
			} else {
				waitSeconds = Integer.parseInt(args[first + 1]);
			}
		}

		Manager manager = new Manager(URI.create("http://" + args[0] + ":" + args[1]));
		final BlockingQueue<String> sessionKey = new ArrayBlockingQueue<String>(1);
		Socket main = manager.socket("/");
		main.on("sessionKey", new Emitter.Listener() {
			public void call(Object... key) {
				sessionKey.add((String) key[0]);
			}
		});
		main.connect();
		main.emit("pair", deviceId, args[3]);
		System.out.println("Asked to pair as " + deviceId + "; waiting for the computer to allow it");
		String key = sessionKey.take();
		System.out.println("Session key: " + key);
		if (authCode == null) {
			authCode = key;
		}

		final Socket device = manager.socket("/" + deviceId);
		final BlockingQueue<String> connected = new ArrayBlockingQueue<String>(1);
		device.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
			public void call(Object... none) {
				connected.add("yes");
			}
		});
		device.onAnyIncoming(new Emitter.Listener() {
			public void call(Object... event) {
				System.out.println("Server sent: " + Arrays.toString(event));
			}
		});
		device.connect();
		connected.take();
		Thread.sleep(waitSeconds * 1000L);
		for (int i = first; i + 3 <= args.length; i += 3) {
			System.out.println("Sending " + args[i] + " " + args[i + 1] + " " + args[i + 2]);
			device.emit(args[i], new JSONObject().put("type", args[i + 1]).put("input", args[i + 2]).put("authCode", authCode));
		}
		Thread.sleep(waitSeconds * 1000L);
		manager.socket("/").disconnect();
		device.disconnect();
		System.exit(0);
	}
}
