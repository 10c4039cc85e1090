package FenraNia;

import java.awt.AWTException;
import java.awt.event.KeyEvent;

public class KeyParser {
	public static Keystroke getKeystrokeFromString(String s) throws AWTException {
		byte[] bytes = s.getBytes();
		Keystroke keystroke = new Keystroke();
		
		boolean hold = (s.charAt(s.length() - 1) == '~') && !(s.length() == 1);
		
		if (hold) {
			System.out.println("hold true");
			s = s.substring(0, s.length() - 1);
		}
		
		if (s.length() == 1) {
			System.out.println("s l = 1");

			for(int c : bytes) {
				System.out.println(c);
	
				// lowercase
				if (c > 96 && c < 123) {
					return new Keystroke(c-32, hold, false);
				} 
				
				// UPPERCASE
				else if(c >= 65 && c <= 90) {
					// return uppercase	
					return new Keystroke(c, hold, true);

				}
				
				// is number
				if(c >= 48 && c <= 57) {
					return new Keystroke(c, hold, false);
				}
			}
		} 
		
		switch (s) {
		// normal
		case "/":
			keystroke = new Keystroke(KeyEvent.VK_SLASH, hold, false);
			break;
		case ".":
			keystroke = new Keystroke(KeyEvent.VK_PERIOD, hold, false);
			break;
		case ",":
			keystroke = new Keystroke(KeyEvent.VK_COMMA, hold, false);
			break;
		case "=":
			keystroke = new Keystroke(KeyEvent.VK_EQUALS, hold, false);
			break;
		case "-":
			keystroke = new Keystroke(KeyEvent.VK_MINUS, hold, false);
			break;
		case "]":
			keystroke = new Keystroke(KeyEvent.VK_CLOSE_BRACKET, hold, false);
			break;
		case "[":
			keystroke = new Keystroke(KeyEvent.VK_OPEN_BRACKET, hold, false);
			break;
		case "'":
			keystroke = new Keystroke(KeyEvent.VK_QUOTE, hold, false);
			break;
		case "`":
			keystroke = new Keystroke(KeyEvent.VK_BACK_QUOTE, hold, false);
			break;
		case "\\":
			keystroke = new Keystroke(KeyEvent.VK_BACK_SLASH, hold, false);
			break;
		case ";":
			keystroke = new Keystroke(KeyEvent.VK_SEMICOLON, hold, false);
			break;
		case " ":
			keystroke = new Keystroke(KeyEvent.VK_SPACE, hold, false);
			break;
			
		// shift
		case "@":
			keystroke = new Keystroke(KeyEvent.VK_2, hold, true);
			break;	
		case "#":
			keystroke = new Keystroke(KeyEvent.VK_3, hold, true);
			break;	
		case "$":
			keystroke = new Keystroke(KeyEvent.VK_4, hold, true);
			break;
		case "%":
			keystroke = new Keystroke(KeyEvent.VK_5, hold, true);
			break;
		case "^":
			keystroke = new Keystroke(KeyEvent.VK_6, hold, true);
			break;	
		case "&":
			keystroke = new Keystroke(KeyEvent.VK_7, hold, true);
			break;
			
		case "*":
			keystroke = new Keystroke(KeyEvent.VK_8, hold, true);
			break;
			
		case "(":
			keystroke = new Keystroke(KeyEvent.VK_9, hold, true);
			break;
			
		case ")":
			keystroke = new Keystroke(KeyEvent.VK_0, hold, true);
			break;
			
		case "_":
			keystroke = new Keystroke(KeyEvent.VK_MINUS, hold, true);
			break;
			
		case "+":
			keystroke = new Keystroke(KeyEvent.VK_EQUALS, hold, true);
			break;
			
		case "<":
			keystroke = new Keystroke(KeyEvent.VK_COMMA, hold, true);
			break;
			
		case ">":
			keystroke = new Keystroke(KeyEvent.VK_PERIOD, hold, true);
			break;
			
		case "?":
			keystroke = new Keystroke(KeyEvent.VK_SLASH, hold, true);
			break;
			
		case "{":
			keystroke = new Keystroke(KeyEvent.VK_OPEN_BRACKET, hold, true);
			break;
			
		case "}":
			keystroke = new Keystroke(KeyEvent.VK_CLOSE_BRACKET, hold, true);
			break;
			
		case "|":
			keystroke = new Keystroke(KeyEvent.VK_BACK_SLASH, hold, true);
			break;
			
		case ":":
			keystroke = new Keystroke(KeyEvent.VK_SEMICOLON, hold, true);
			break;
			
		case "!":
			keystroke = new Keystroke(KeyEvent.VK_1, hold, true);
			break;
			
		case "~":
			keystroke = new Keystroke(KeyEvent.VK_BACK_QUOTE, hold, true);
			break;
			
		case "\"":
			keystroke = new Keystroke(KeyEvent.VK_QUOTE, hold, true);
			break;
			
		case "tab":
			keystroke = new Keystroke(KeyEvent.VK_TAB, hold, false);
			break;
		case "up":
			keystroke = new Keystroke(KeyEvent.VK_UP, hold, false);
			break;
		case "down":
			keystroke = new Keystroke(KeyEvent.VK_DOWN, hold, false);
			break;
		case "right":
			keystroke = new Keystroke(KeyEvent.VK_RIGHT, hold, false);
			break;
		case "left":
			keystroke = new Keystroke(KeyEvent.VK_LEFT, hold, false);
			break;
		case "esc":
			keystroke = new Keystroke(KeyEvent.VK_ESCAPE, hold, false);
			break;
		case "enter":
			keystroke = new Keystroke(KeyEvent.VK_ENTER, hold, false);
			break;
		case "space":
			keystroke = new Keystroke(KeyEvent.VK_SPACE, hold, false);
			break;
			
		// macos & windows
		case "alt":
			keystroke = new Keystroke(KeyEvent.VK_ALT, hold, false);

			break;
		case "shift":
			keystroke = new Keystroke(KeyEvent.VK_SHIFT, hold, false);
			break;
		case "super":
			if (System.getProperty("os.name").startsWith("Windows")) {
				keystroke = new Keystroke(KeyEvent.VK_WINDOWS, hold, false);
			} else {
				// assume mac
				keystroke = new Keystroke(KeyEvent.VK_META, hold, false);
			}
			break;
		case "caps":
			keystroke = new Keystroke(KeyEvent.VK_CAPS_LOCK, hold, false);
			
			break;
		case "ctrl":
			keystroke = new Keystroke(KeyEvent.VK_CONTROL, hold, false);
			break;
			
		case "back":
			keystroke = new Keystroke(KeyEvent.VK_BACK_SPACE, hold, false);
			break;
			
		case "insert":
			keystroke = new Keystroke(KeyEvent.VK_INSERT, hold, false);
			break;
			
		case "del":
			keystroke = new Keystroke(KeyEvent.VK_DELETE, hold, false);
			break;
			
		case "home":
			keystroke = new Keystroke(KeyEvent.VK_HOME, hold, false);
			break;
			
		case "end":
			keystroke = new Keystroke(KeyEvent.VK_END, hold, false);
			break;
			
		case "pgup":
			keystroke = new Keystroke(KeyEvent.VK_PAGE_UP, hold, false);
			break;
			
		case "pgdn":
			keystroke = new Keystroke(KeyEvent.VK_PAGE_DOWN, hold, false);
			break;
			
		case "f1":
			keystroke = new Keystroke(KeyEvent.VK_F1, hold, false);
			break;
			
		case "f2":
			keystroke = new Keystroke(KeyEvent.VK_F2, hold, false);
			break;
			
		case "f3":
			keystroke = new Keystroke(KeyEvent.VK_F3, hold, false);
			break;
			
		case "f4":
			keystroke = new Keystroke(KeyEvent.VK_F4, hold, false);
			break;
			
		case "f5":
			keystroke = new Keystroke(KeyEvent.VK_F5, hold, false);
			break;
			
		case "f6":
			keystroke = new Keystroke(KeyEvent.VK_F6, hold, false);
			break;
			
		case "f7":
			keystroke = new Keystroke(KeyEvent.VK_F7, hold, false);
			break;
			
		case "f8":
			keystroke = new Keystroke(KeyEvent.VK_F8, hold, false);
			break;
			
		case "f9":
			keystroke = new Keystroke(KeyEvent.VK_F9, hold, false);
			break;
			
		case "f10":
			keystroke = new Keystroke(KeyEvent.VK_F10, hold, false);
			break;
			
		case "f11":
			keystroke = new Keystroke(KeyEvent.VK_F11, hold, false);
			break;
			
		case "f12":
			keystroke = new Keystroke(KeyEvent.VK_F12, hold, false);
			break;		
			
		}

		System.out.println("done");
		return keystroke;
	}
}
