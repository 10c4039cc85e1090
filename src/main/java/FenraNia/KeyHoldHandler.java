package FenraNia;

import java.awt.AWTException;
import java.awt.Robot;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyHoldHandler extends ActiveActionListener {
	public Robot robot = new Robot();
	public CopyOnWriteArrayList<Keystroke> keysToHold = new CopyOnWriteArrayList<Keystroke>();
	public CopyOnWriteArrayList<Keystroke> keysToRelease = new CopyOnWriteArrayList<Keystroke>();
	
	public KeyHoldHandler() throws AWTException {
		super();
		startTimers();
	}

	
	@Override
	public void update() {
		super.update();
		
		
		// reset stop holding count
		if (keysToRelease.toArray().length == 0) {
			sustainTimeCount = 0;
		}
		
		
		// check if release is needed
		if (sustainTimeCount >= 3000) {
			
			for (Keystroke k : keysToRelease) {
				k.stopHolding();
				keysToRelease.remove(k);
				System.out.println("released release");
			}
		}
	}
	
	@Override
	public void release() {
		// move keys to hold into keys to release
		for (Keystroke k : keysToHold) {
			keysToHold.remove(k);
			keysToRelease.add(k);
			System.out.print("moved to release");

		}
	}
	
	void startHoldingKeyCommand(String input) throws AWTException {
		System.out.println("start");
		// parse into keystroke objects
		String[] keys = input.substring(1, input.length() - 1).split("><");
		System.out.println(input.substring(1, input.length() - 1));
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			
			// parse and append hold
			System.out.println(key);
			Keystroke stroke = KeyParser.getKeystrokeFromString(key);
			
			// make sure not in release list
			for (Keystroke k : keysToHold) {
				if (k.keyCode == stroke.keyCode) {
					keysToRelease.remove(k);
				}
			}
			
			keysToHold.add(stroke);
		}
		
		for (Keystroke k : keysToHold) {
			k.startHolding();
			keysToHold.remove(k);
			keysToRelease.add(k);
		}
	}
	
	void sustainHoldingKeyCommand(String input) throws AWTException {
		String[] keys = input.substring(1, input.length() - 1).split("><");
		System.out.println(input.substring(1, input.length() - 1));
		sustainTimeCount = 0;
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			
			// parse and append hold
			System.out.println(key);
			Keystroke stroke = KeyParser.getKeystrokeFromString(key);
			
			// move out of release
			for (Keystroke k : keysToRelease) {
				if (k.keyCode == stroke.keyCode) {
					keysToRelease.remove(k);
					keysToHold.add(k);
				}
			}
			
			// stop once a key is found to be held already
			for (Keystroke k : keysToHold) {
				System.out.println("add");

				if (k.keyCode == stroke.keyCode) {
					return;
				}
			}
			keysToHold.add(stroke);
			stroke.startHolding();
		}
	}
	
	void stopHoldingKeyCommand(String input) throws AWTException {
		System.out.println("stop");
		// parse into keystroke objects
		String[] keys = input.substring(1, input.length() - 1).split("><");
		System.out.println(input.substring(1, input.length() - 1));
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			
			// parse and append hold
			System.out.println(key);
			Keystroke stroke = KeyParser.getKeystrokeFromString(key);
			
			// stop
			stroke.stopHolding();

			// make sure not in release list
			for (Keystroke k : keysToRelease) {
				if (k.keyCode == stroke.keyCode) {
					keysToRelease.remove(k);
				}
			}
		}
	}
	
	class UpdateTask extends TimerTask {
	    public void run() {
	        
	    }
	}
	
	class MoveToReleaseTask extends TimerTask {
	    public void run() {
	        
	    }
	}
}
