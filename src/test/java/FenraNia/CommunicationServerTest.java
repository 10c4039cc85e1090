package FenraNia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CommunicationServerTest {

	@Test
	void printsEveryLineSentAtOnceAndStopsWhenTheClientLeaves() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			CommunicationServer server = new CommunicationServer(0);
			server.startServer();
			try (Socket client = new Socket(InetAddress.getLocalHost(), server.inputSocket.getLocalPort())) {
				client.getOutputStream().write("one\ntwo\nthree\n".getBytes());
			}
			Thread.sleep(1000);
			server.stopServer();
		} finally {
			System.setOut(out);
		}
		List<String> fromClient = printed.toString().lines().filter(line -> line.startsWith("From client")).collect(Collectors.toList());
		assertEquals(List.of("From client: one", "From client: two", "From client: three"), fromClient);
	}
}
