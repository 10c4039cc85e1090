package FenraNia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javafx.scene.control.ButtonType;

class DeviceInputTest {
	static Phone phone;

	@BeforeAll
	static void pair() throws Exception {
		Phone.serve();
		MouseController.init();
		phone = new Phone("phone-input").pair(ButtonType.YES);
	}

	@Test
	void heldKeyStaysDownUntilStoppedOrThreeSecondsAfterTheLastSustain() throws Exception {
		Typing.focusEmptyField();
		phone.send("startHold", "keyboard", "<shift>");
		phone.send("input", "keyboard", "<a>");
		Thread.sleep(2000);
		phone.send("sustainHold", "keyboard", "<shift>");
		Thread.sleep(2000);
		phone.send("input", "keyboard", "<b>");
		Thread.sleep(2500);
		phone.send("input", "keyboard", "<c>");
		phone.send("startHold", "keyboard", "<shift>");
		phone.send("input", "keyboard", "<d>");
		phone.send("stopHold", "keyboard", "<shift>");
		phone.send("input", "keyboard", "<e>");
		assertEquals("ABcDe", Typing.waitFor("ABcDe"));
	}

	@Test
	void repeatedCommandRepeatsUntilTakenOut() throws Exception {
		Typing.focusEmptyField();
		phone.send("startRepeat", "keyboard", "<r>");
		Thread.sleep(300);
		phone.send("stopRepeat", "keyboard", "<r>");
		Thread.sleep(200);
		phone.send("input", "keyboard", "<s>");
		for (int i = 0; i < 100 && !Typing.field.getText().endsWith("s"); i++) {
			Thread.sleep(50);
		}
		String typed = Typing.field.getText();
		assertTrue(typed.matches("rrr+s"), typed);
		Thread.sleep(300);
		assertEquals(typed, Typing.field.getText());
	}

	@Test
	void typedTextAppears() throws Exception {
		Typing.focusEmptyField();
		phone.send("typeText", "keyboard", "Hello World 42");
		assertEquals("Hello World 42", Typing.waitFor("Hello World 42"));
	}

	@Test
	void forceQuitKeysArePressed() throws Exception {
		Typing.focusEmptyField();
		phone.send("forceQuit", "keyboard", "");
		Thread.sleep(1000);
		// Xvfb's keymap has no Meta key, so only Alt and Escape come through
		assertEquals(List.of("Alt", "Escape"), Typing.pressed);
	}

	@Test
	void pointerMovesByTheGivenAmountAndClicks() throws Exception {
		Typing.focusEmptyField();
		new Robot().mouseMove(400, 320);
		phone.send("input", "mouse", "15,-5");
		phone.send("input", "mouse", "left");
		phone.send("input", "mouse", "right");
		Thread.sleep(1000);
		assertEquals(new Point(415, 315), MouseInfo.getPointerInfo().getLocation());
		assertEquals(List.of("button 1", "button 3"), Typing.pressed);
	}

	@Test
	void linkAndFileReachTheirProgramsAndTheChosenPathComesBack() throws Exception {
		File opened = new File("/tmp/actionpad-opened");
		opened.delete();
		File chosen = File.createTempFile("actionpad-chosen", ".txt");
		phone.send("openUrl", "keyboard", "http://example.invalid/actionpad");
		phone.send("openFile", "keyboard", chosen.getPath());
		Thread.sleep(2000);
		assertEquals(List.of("http://example.invalid/actionpad", chosen.getPath()), Files.readAllLines(opened.toPath()));

		// the file chooser is GTK's own window: xdotool focuses it and types the path
		phone.send("browseFile", "keyboard", "");
		String dialog = "timeout 10 xdotool search --sync --all --onlyvisible --pid " + ProcessHandle.current().pid() + " --name ^$ windowfocus ";
		new ProcessBuilder("sh", "-c", dialog + "key ctrl+l sleep 1 type " + chosen.getPath() + "; sleep 1; " + dialog + "key Return").inheritIO().start().waitFor();
		assertEquals(chosen.getPath(), phone.received.poll(5, TimeUnit.SECONDS));
	}
}
