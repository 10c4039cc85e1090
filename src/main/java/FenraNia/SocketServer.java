package FenraNia;

import java.awt.AWTException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.corundumstudio.socketio.listener.DisconnectListener;
import com.corundumstudio.socketio.listener.MultiTypeEventListener;

/**
 * The socket.io server that phones pair with and send their input to
 */
public class SocketServer {
	public static int port = 2960;
	public static String customIp;
	public static String status = "Stopped";
	static SocketIOServer server;
	// the client that asked to pair, by device id
	static HashMap<String, SocketIOClient> pairingClients = new HashMap<String, SocketIOClient>();

	public static String getIp() {
		if (customIp != null && !customIp.isBlank()) {
			return customIp;
		}
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void serve() {
		Configuration config = new Configuration();
		config.setHostname(getIp());
		config.setPort(port);
		// a restart on the same port must not wait for the last connections' TIME_WAIT
		config.getSocketConfig().setReuseAddress(true);
		server = new SocketIOServer(config);

		// "pair" (deviceId, deviceName): asks the user to allow the device
		server.addMultiTypeEventListener("pair", new MultiTypeEventListener() {
			@Override
			public void onData(SocketIOClient client, MultiTypeArgs args, AckRequest ackRequest) throws Exception {
				DeviceAuthenticationInfo info = new DeviceAuthenticationInfo(args.get(0), args.get(1));
				System.out.println(info.deviceName + " asks to pair as " + info.deviceId);
				client.set("deviceId", info.deviceId);
				pairingClients.put(info.deviceId, client);
				Devices.connectDevice(info.deviceId, info.deviceName);
			}
		}, String.class, String.class);

		server.addDisconnectListener(new DisconnectListener() {
			@Override
			public void onDisconnect(SocketIOClient client) {
				String deviceId = client.get("deviceId");
				System.out.println("Device left: " + deviceId);
				pairingClients.remove(deviceId);
				Devices.disconnectDevice(deviceId);
			}
		});

		try {
			server.start();
			status = "Running";
			System.out.println("Server running on " + getIp() + ":" + port);
		} catch (Exception e) {
			System.out.println("Server could not start on " + getIp() + ":" + port + ": " + e);
			server.stop();
			status = "Stopped";
		}
		TrayInterface.updateInterface();
	}

	public static void stopServer() throws InterruptedException {
		server.stop();
		status = "Stopped";
		TrayInterface.updateInterface();
	}

	// serve() and stopServer() already show each status and address change in the tray and Settings,
	// so updateInterface asks for nothing more
	public static void restartServer(boolean updateInterface) throws InterruptedException {
		stopServer();
		serve();
	}

	/**
	 * Called once the device is allowed: gives it its session key and takes its input on the namespace "/deviceId"
	 */
	public static void startListeningForDevice(final String deviceId) throws AWTException {
		final KeyEventHandler keyEventHandler = new KeyEventHandler();
		final KeyHoldHandler keyHoldHandler = new KeyHoldHandler();
		final KeyRepeatHandler keyRepeatHandler = new KeyRepeatHandler();

		server.removeNamespace("/" + deviceId);
		final SocketIONamespace namespace = server.addNamespace("/" + deviceId);
		String[] events = { "input", "startHold", "sustainHold", "stopHold", "startRepeat", "stopRepeat",
				"typeText", "forceQuit", "openUrl", "openFile", "browseFile" };
		for (final String event : events) {
			namespace.addEventListener(event, InputData.class, new DataListener<InputData>() {
				@Override
				public void onData(SocketIOClient client, InputData data, AckRequest ackRequest) throws Exception {
					String sessionKey = Devices.getDeviceSessionKey(deviceId);
					if (sessionKey == null || !sessionKey.equals(data.authCode)) {
						System.out.println("Ignored " + event + " from " + deviceId + ": wrong authCode");
						return;
					}
					switch (event) {
					case "input":
						if (data.type.equals("mouse")) {
							MouseController.executeInputCommand(data.input);
						} else if (data.type.equals("keyboard")) {
							keyEventHandler.executeInputCommand(data.input);
						}
						break;
					case "startHold":
						keyHoldHandler.startHoldingKeyCommand(data.input);
						break;
					case "sustainHold":
						keyHoldHandler.sustainHoldingKeyCommand(data.input);
						break;
					case "stopHold":
						keyHoldHandler.stopHoldingKeyCommand(data.input);
						break;
					case "startRepeat":
						keyRepeatHandler.actionsToExecute.add(data);
						break;
					case "stopRepeat":
						for (InputData command : keyRepeatHandler.actionsToExecute) {
							if (command.input.equals(data.input)) {
								keyRepeatHandler.actionsToExecute.remove(command);
							}
						}
						break;
					case "typeText":
						keyEventHandler.typeString(data.input);
						break;
					case "forceQuit":
						keyEventHandler.forceQuitMacApps();
						break;
					case "openUrl":
						URLHandler.openWebURL(data.input);
						break;
					case "openFile":
						URLHandler.openLocalFile(data.input);
						break;
					case "browseFile":
						URLHandler.browseForLocalFilePath(namespace);
						break;
					}
				}
			});
		}

		pairingClients.get(deviceId).sendEvent("sessionKey", Devices.getDeviceSessionKey(deviceId));
	}
}
