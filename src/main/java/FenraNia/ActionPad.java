package FenraNia;

import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.io.IOException;
import java.net.URISyntaxException;

public class ActionPad {

	public static void main(String[] args) throws IOException, InterruptedException, AWTException, URISyntaxException {
		SocketServer.serve();

		TrayInterface tray = new TrayInterface();
		tray.initializeTray();

		// set up robot
		@SuppressWarnings("unused")
		Robot robot = new Robot();
		Thread.sleep(1000);
		System.out.println("Mouse buttons:" + MouseInfo.getNumberOfButtons());
		Thread.sleep(1000);
		Point p = MouseInfo.getPointerInfo().getLocation();
		System.out.println("mouse X: " + p.x + " mouse Y: " + p.y);
		MouseController.init();

	}

}
