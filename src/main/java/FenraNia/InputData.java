package FenraNia;

class InputData {
	public String input;
	public String type; //keyboard, mouse
	public String authCode;
	public InputData() {
		
	}
}
