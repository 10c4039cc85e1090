package FenraNia;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;

/**
 * One key of an input command, pressed with a Robot; Shift is held around it when shift is set
 */
public class Keystroke {
	public int keyCode;
	boolean hold;
	boolean shift;
	Robot robot;

	// a key that is not known: presses nothing
	public Keystroke() {
	}

	public Keystroke(int keyCode, boolean hold, boolean shift) throws AWTException {
		this.keyCode = keyCode;
		this.hold = hold;
		this.shift = shift;
		this.robot = new Robot();
	}

	public void execute() {
		startHolding();
		if (!hold) {
			stopHolding();
		}
	}

	public void release() {
		if (hold) {
			stopHolding();
		}
	}

	public void startHolding() {
		if (robot == null) {
			return;
		}
		if (shift) {
			robot.keyPress(KeyEvent.VK_SHIFT);
		}
		robot.keyPress(keyCode);
	}

	public void stopHolding() {
		if (robot == null) {
			return;
		}
		robot.keyRelease(keyCode);
		if (shift) {
			robot.keyRelease(KeyEvent.VK_SHIFT);
		}
	}
}
