package FenraNia;

import java.awt.AWTException;
import java.awt.Robot;

/**
 * Moves the pointer and clicks for a device's "mouse" input
 */
public class MouseController {
	static Robot robot;

	public static void init() throws AWTException {
		robot = new Robot();
	}
}
