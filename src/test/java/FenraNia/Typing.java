package FenraNia;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Test helper: a focused text field that takes what the robot types, and a record of the keys pressed and
 * the mouse buttons clicked in its window
 */
class Typing {
	static JFrame frame;
	static JTextField field;
	static List<String> pressed = new CopyOnWriteArrayList<String>();

	static void focusEmptyField() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				if (frame == null) {
					frame = new JFrame("typing");
					field = new JTextField();
					frame.add(field);
					frame.setBounds(300, 300, 300, 60);
					Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
						public void eventDispatched(AWTEvent e) {
							if (e.getID() == KeyEvent.KEY_PRESSED) {
								pressed.add(KeyEvent.getKeyText(((KeyEvent) e).getKeyCode()));
							} else if (e.getID() == MouseEvent.MOUSE_CLICKED) {
								pressed.add("button " + ((MouseEvent) e).getButton());
							}
						}
					}, AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
				}
				field.setText("");
				pressed.clear();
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
