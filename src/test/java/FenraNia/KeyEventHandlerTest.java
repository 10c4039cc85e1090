package FenraNia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KeyEventHandlerTest {

	@Test
	void heldKeyIsDownAroundTheNextKeysAndLetGoAfter() throws Exception {
		KeyEventHandler keys = new KeyEventHandler();
		Typing.focusEmptyField();
		keys.executeInputCommand("<x><y>");
		assertEquals("xy", Typing.waitFor("xy"));
		// Ctrl+A selects all, then a plain z (no Ctrl left down) replaces it
		keys.executeInputCommand("<ctrl~><a>");
		keys.executeInputCommand("<z>");
		assertEquals("z", Typing.waitFor("z"));
	}

	@Test
	void capitalsAndSymbolsTakeShiftAndUnknownKeysPressNothing() throws Exception {
		KeyEventHandler keys = new KeyEventHandler();
		Typing.focusEmptyField();
		keys.executeInputCommand("<A><!><nosuchkey><b>");
		assertEquals("A!b", Typing.waitFor("A!b"));
	}
}
