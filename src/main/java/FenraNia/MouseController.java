package FenraNia;

import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

/**
 * Moves the pointer and clicks for a device's "mouse" input
 */
public class MouseController {
	static Robot robot;

	public static void init() throws AWTException {
		robot = new Robot();
	}

	// "dx,dy" moves the pointer that many pixels; "left" or "right" clicks that button
	public static void executeInputCommand(String input) {
		if (input.equals("left") || input.equals("right")) {
			int button = input.equals("left") ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
			robot.mousePress(button);
			robot.mouseRelease(button);
			return;
		}
		String[] move = input.split(",");
		Point p = MouseInfo.getPointerInfo().getLocation();
		robot.mouseMove(p.x + Integer.parseInt(move[0].trim()), p.y + Integer.parseInt(move[1].trim()));
	}
}
