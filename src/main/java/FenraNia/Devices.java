package FenraNia;

import java.awt.AWTException;
import java.util.HashMap;
import java.util.Optional;
import java.util.UUID;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.stage.Stage;

public class Devices {
	public static HashMap<String, String> deviceSessionKeys = new HashMap<String, String>();
	
	public static void connectDevice(String deviceId, String deviceName) throws AWTException {

		// initializes the JavaFX toolkit
		new JFXPanel();
		
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				    Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
				
					((Stage)alert.getDialogPane().getScene().getWindow()).setAlwaysOnTop(true);
				    alert.setTitle("ActionPad");
				    alert.setHeaderText(deviceName + " wants to connect.");
				    alert.setContentText("Would you like to allow this device to control your computer with ActionPad?");
				    
				    ButtonType allowButton = ButtonType.YES;
				    ButtonType cancelButton = ButtonType.NO;
				    
				    alert.getButtonTypes().setAll(cancelButton, allowButton);

	
				    // wait for allow
				    Optional<ButtonType> result = alert.showAndWait();
				    if (result.get() == allowButton){

				        // allow was clicked
						try {
							String deviceSessionUUID = UUID.randomUUID().toString();
							
							deviceSessionKeys.put(deviceId, deviceSessionUUID);
							SocketServer.startListeningForDevice(deviceId);
							
						} catch (AWTException e) {
							e.printStackTrace();
						}
				        System.out.println("request approved");
				    }
			}
		});
		
    

	}

	
	public static String getDeviceSessionKey(String deviceId) {
		return deviceSessionKeys.get(deviceId);
	}
	
	
	public static void disconnectDevice(String deviceId) {
		deviceSessionKeys.remove(deviceId);
	}

	
}
