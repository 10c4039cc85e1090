package FenraNia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class CommunicationServer {
	String clientInput;
	ServerSocket inputSocket;
	boolean serverRunning;
	
	public CommunicationServer(int port) throws IOException {	
		
		InetAddress ipAddr = InetAddress.getLocalHost();
		System.out.println(ipAddr.getHostAddress());

	    inputSocket = new ServerSocket(port, 50, ipAddr); //50 is the maximum number of queued incoming connections
	    
	    serverRunning = false;
	}
	
	public void startServer() {
		serverRunning = true;
	    
	    // create new thread 
	    new Thread(new Runnable() {
	        public void run() {
	    	    System.out.println("Running now");
	
	    		Socket connectionSocket = new Socket();
	    		BufferedReader inFromClient = null;
				try {
					connectionSocket = inputSocket.accept();
	    	 		inFromClient =
	    	        		   new BufferedReader(new InputStreamReader(connectionSocket.getInputStream()));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
	    	 	while(serverRunning) {
	    	 		try {
	    	 			String line = inFromClient.readLine();
	    	 			if (line == null) {
	    	 				break; // the client left
	    	 			}
	    	 			System.out.println("From client: " + line);
	    	 		} catch (IOException e) {
	    	 			e.printStackTrace();
	    	 		}
	    	 	}
	        }
	    }).start();
    }
	
	public void stopServer() {
		serverRunning = false;
	}

}
