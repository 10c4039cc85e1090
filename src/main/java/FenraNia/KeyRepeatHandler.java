package FenraNia;

import java.awt.AWTException;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyRepeatHandler extends ActiveActionListener {
	KeyEventHandler keyActionHandler = new KeyEventHandler();
	public CopyOnWriteArrayList<InputData> actionsToExecute = new CopyOnWriteArrayList<InputData>();
	
	public KeyRepeatHandler() throws AWTException {
		super();
		startTimers();
	}
	
	@Override
	public void update() {
		for (InputData command : actionsToExecute) {
			if (command.type.equals("keyboard")) {
				System.out.println("is Keyboard: " + command.input);
				try {
					keyActionHandler.executeInputCommand(command.input);
				} catch (AWTException e) {
					e.printStackTrace();
				}
			}
		}
		super.update();
	}

}
