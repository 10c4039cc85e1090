package FenraNia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import javafx.scene.control.ButtonType;

class SocketServerTest {

	@Test
	void pairedPhoneTypesKeysAndInputWithAWrongAuthCodeIsIgnored() throws Exception {
		Phone.serve();
		Typing.focusEmptyField();
		Phone phone = new Phone("phone-keys").pair(ButtonType.YES);
		Typing.focusEmptyField();
		phone.send("input", "keyboard", "<h><i>");
		phone.send("input", "keyboard", "<shift~><a>");
		phone.send("input", "keyboard", "<b>", "wrong");
		phone.send("input", "keyboard", "<c>");
		assertEquals("hiAc", Typing.waitFor("hiAc"));
		phone.leave();
	}

	@Test
	void refusedPhoneGetsNoKeyAndALeavingPhoneIsForgotten() throws Exception {
		Phone.serve();
		Phone refused = new Phone("phone-refused").pair(ButtonType.NO);
		assertNull(refused.sessionKey);
		Phone left = new Phone("phone-left").pair(ButtonType.YES);
		assertEquals(left.sessionKey, Devices.getDeviceSessionKey("phone-left"));
		left.leave();
		Thread.sleep(500);
		assertNull(Devices.getDeviceSessionKey("phone-left"));
		refused.leave();
	}
}
