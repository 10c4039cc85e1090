package FenraNia;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class KeyEventHandler {
	public Robot robot = new Robot();
	public KeyEventHandler() throws AWTException {
		
	}
	
	public void executeInputCommand(String input) throws AWTException {
		// parse into keystroke objects
		String[] keys = input.substring(1, input.length() - 1).split("><");
		System.out.println(input.substring(1, input.length() - 1));
		ArrayList<Keystroke> strokes = new ArrayList<Keystroke>();
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			
			// parse and append hold
			System.out.println(key);
			Keystroke stroke = KeyParser.getKeystrokeFromString(key);
			strokes.add(stroke);
		}
		
		// execute each key
		for (Keystroke k : strokes) {
			k.execute();
		}

		for (Keystroke k : strokes) {
			k.release();
		}
	}
	
	public void typeString(String s) {
	   byte[] bytes = s.getBytes();

	    for(int b : bytes) {
	     if(b > 96 && b < 123) {
	         b = b-32;
	     } else if(b >= 65 && b <= 90) {
	         robot.keyPress(KeyEvent.VK_SHIFT);
	     }

	     robot.delay(40);
	     robot.keyPress(b);
	     robot.keyRelease(b);
	     if(b >= 65 && b <= 90) {
	         robot.keyRelease(KeyEvent.VK_SHIFT);
	     }

	    } 
	}
	
	 public void forceQuitMacApps() {
	        try {
	           Robot r = new Robot();
	           r.keyPress(KeyEvent.VK_META);
	           r.keyPress(KeyEvent.VK_ALT);
	           r.keyPress(KeyEvent.VK_ESCAPE);
	           r.delay(100);
	           r.keyRelease(KeyEvent.VK_META);
	           r.keyRelease(KeyEvent.VK_ALT);
	           r.keyRelease(KeyEvent.VK_ESCAPE);   
	           System.out.println("done");
	        } catch (java.awt.AWTException e) {
	        }
	    }

}
