package FenraNia;

import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Test helper: a focused text field that takes what the robot types
 */
class Typing {
	static JFrame frame;
	static JTextField field;

	static void focusEmptyField() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				if (frame == null) {
					frame = new JFrame("typing");
					field = new JTextField();
					frame.add(field);
					frame.setBounds(300, 300, 300, 60);
				}
				field.setText("");
				frame.setVisible(true);
				frame.toFront();
				field.requestFocus();
			}
		});
		for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != field; i++) {
			Thread.sleep(50);
		}
	}

	// waits until the field holds the text or the time is up, then gives what it holds
	static String waitFor(String expected) throws Exception {
		for (int i = 0; i < 100 && !field.getText().equals(expected); i++) {
			Thread.sleep(50);
		}
		return field.getText();
	}
}
