/*
 * Builds a system tray icon whose popup menu shows the server's IP and status and offers a connect
 * dialog, a settings dialog and an exit command. JavaFX's start calls initializeTray, which builds
 * the AWT menu and its listeners. The listeners that open windows hand their work to the JavaFX
 * thread with Platform.runLater. The static statusLabel, statusItem and ipItem hold the widgets
 * that updateInterface relabels from SocketServer's status and IP. The settings dialog writes port
 * and customIp into SocketServer and restarts it, and the connect dialog reads them back.
 */
package FenraNia;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Scanner;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import javax.imageio.ImageIO;

/**
 * Main controller for system tray interface and related instantiations & updates
 */
public class TrayInterface extends Application
{
    /**
     * Set only when the settings dialog opens, and replaced on each opening, so updateInterface
     * refreshes the newest dialog's label.
     */
    static Label statusLabel;
    /**
     * Static so updateInterface can relabel these tray entries after initializeTray has built
     * them.
     */
    static MenuItem statusItem, ipItem;
    /**
     * Main run point for application
     * @throws IOException
     */
    public void initializeTray() throws IOException {
        //Check for OS support
        if(!SystemTray.isSupported())
        {
            // Without tray support, no icon, menu or listener is created, so the method ends here.
            System.out.println("SystemTray is not supported");
            return;
        }

        System.out.println("The main class");
        //Set up system tray
        final SystemTray systemTray = SystemTray.getSystemTray();

        // The path is resolved next to this class's package; if icon.png is absent, getResource
        // yields null and ImageIO.read throws IllegalArgumentException.
        final Image image = ImageIO.read(getClass().getResource("icon.png"));
        final TrayIcon trayIcon = new TrayIcon(image, "ActionPad Server");
        // Scales the image to whatever icon slot the platform's tray provides.
        trayIcon.setImageAutoSize(true);
        ActionListener exitListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Terminating the terminator");
                // Removing the icon first keeps a dead entry from lingering in the tray after the
                // JVM ends.
                systemTray.remove(trayIcon); //Kill the items off the tray
                try {
                    SocketServer.stopServer();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // An explicit exit is needed because implicit exit is turned off below, and the
                // live AWT tray would otherwise keep the JVM running.
                System.exit(0);
            }
        };

        ActionListener qrListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // AWT fires this listener on its own event thread, but JavaFX stages and WebViews
                // may only be built on the JavaFX thread.
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        final StackPane root = new StackPane();
                        final Stage stage = new Stage();
                        stage.initModality(Modality.APPLICATION_MODAL);
                        stage.setResizable(false);
                        stage.setTitle("Connect Devices");

                        WebView browser = new WebView();
                        WebEngine webEngine = browser.getEngine();
                        browser.setMinWidth(400);
                        System.out.println("function");
                        browser.setMinHeight(500);

                        String html = "";
                        InputStream in = getClass().getResourceAsStream("qr.html");
                        @SuppressWarnings("resource")
                        Scanner s = new Scanner(in);
                        // The "\A" delimiter matches only the start of input, so next() returns
                        // the whole resource as a single string.
                        html = s.useDelimiter("\\A").next();
                        s.close();
                        // The appended script builds a QR code of the server IP inside the element
                        // with id "qrcode", so qr.html must define both QRCode and that element.
                        html += "<script type=\"text/javascript\">var qr = new QRCode(\"qrcode\"); qr.makeCode(\"" + SocketServer.getIp() + "\");</script><p><b>Your IP: </b></p><p class=\"ip\">" + SocketServer.getIp() + "</p></center>";

                        int defaultHeight = 570;
                        // Only a non-default port needs stating. For example, port 3000 adds the
                        // port line and grows the window from 570 to 620 pixels so the line fits.
                        if(SocketServer.port != 2960)
                        {
                            html += "<center><p><b>Enter into the port field: </b>" + SocketServer.port + "</p></center>";
                            defaultHeight = 620;
                        }

                        final Scene scene = new Scene(root, 400, defaultHeight);
                        webEngine.loadContent(html);
                        root.getChildren().add(browser);

                        // Closing this stage must not shut down the JavaFX runtime, or later tray
                        // clicks could not open new windows.
                        Platform.setImplicitExit(false);
                        stage.setScene(scene);
                        stage.setOnCloseRequest(new EventHandler<WindowEvent>(){
                            @Override public void handle(WindowEvent event) {
                                System.out.println("Close");
                            }
                        });
                        stage.show();
                        stage.toFront();
                    }
                });
            }
        };

        ActionListener settingsListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        // Fields sit in a single column: labels and inputs in rows 1 to 4, the two
                        // buttons in rows 5 and 6, and the status in row 7.
                        GridPane grid = new GridPane();
                        grid.setAlignment(Pos.CENTER);
                        grid.setHgap(10);
                        grid.setVgap(10);
                        grid.setPadding(new Insets(25, 25, 25, 25));

                        final Stage stage = new Stage();
                        stage.initModality(Modality.APPLICATION_MODAL);
                        stage.setResizable(false);
                        stage.setTitle("ActionPad Server Settings");

                        final Scene scene = new Scene(grid, 400, 240);

                        stage.setScene(scene);


                        Label ipLabel = new Label("Address to run on (blank for default:");
                        grid.add(ipLabel, 0, 1);

                        final TextField ipTextField = new TextField();
                        // Prefills with SocketServer's current IP, custom or not, rather than the
                        // local host address that Reset Defaults inserts.
                        ipTextField.setText(SocketServer.getIp());
                        grid.add(ipTextField, 0, 2);


                        Label portLabel = new Label("Port to run on:");
                        grid.add(portLabel, 0, 3);

                        final TextField portField = new TextField();
                        //Put the default port in
                        portField.setText("2960");

                        grid.add(portField, 0, 4);

                        Button saveBtn = new Button("Update Server");
                        HBox hbBtn = new HBox(20);
                        hbBtn.setAlignment(Pos.BOTTOM_RIGHT);
                        hbBtn.getChildren().add(saveBtn);
                        grid.add(hbBtn, 0, 5);

                        Button resetBtn = new Button("Reset Defaults");
                        HBox rBtn = new HBox(20);
                        rBtn.setAlignment(Pos.BOTTOM_RIGHT);
                        rBtn.getChildren().add(resetBtn);
                        grid.add(rBtn, 0, 6);

                        EventHandler<javafx.event.ActionEvent> saveHandler = new EventHandler<javafx.event.ActionEvent>() {

                            @Override
                            public void handle(javafx.event.ActionEvent e) {
                                // parseInt accepts only integer text; anything else throws
                                // NumberFormatException before the IP or the restart is touched.
                                SocketServer.port = Integer.parseInt(portField.getText());
                                String defaultIp = null;
                                try {
                                    defaultIp = InetAddress.getLocalHost().getHostAddress();
                                } catch (UnknownHostException e1) {
                                    e1.printStackTrace();
                                }
                                //Sets the custom ip if it's not the default IP
                                String ip = ipTextField.getText();
                                // A custom IP is stored only when the text differs from the local
                                // host address. If the lookup failed, defaultIp stays null and any
                                // text, blank included, is stored.
                                if(!ip.equals(defaultIp))
                                    SocketServer.customIp = ipTextField.getText();
                                else
                                    SocketServer.customIp = null;
                                try {
                                    // Runs only after port and customIp are set, so the restart
                                    // picks up the new values.
                                    SocketServer.restartServer(true); //Restarts the server
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        };

                        EventHandler<javafx.event.ActionEvent> defaultHandler = new EventHandler<javafx.event.ActionEvent>() {

                            @Override
                            public void handle(javafx.event.ActionEvent e) {
                                try {
                                    // Only fills in the fields. Nothing changes on the server
                                    // until Update Server is pressed.
                                    ipTextField.setText(InetAddress.getLocalHost().getHostAddress());
                                    portField.setText("2960");
                                } catch (UnknownHostException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        };

                        // Assigned to the static field so updateInterface can change its text
                        // while this dialog is open.
                        statusLabel = new Label("Status: " + SocketServer.status);
                        grid.add(statusLabel, 0, 7);

                        saveBtn.setOnAction(saveHandler);
                        resetBtn.setOnAction(defaultHandler);

                        stage.setScene(scene);
                        stage.show();
                        stage.toFront();
                    }
                });
            }

        };

        // The JavaFX toolkit must be running before any listener calls Platform.runLater.
        new JFXPanel(); //Initialize options to configure the JavaFX thread and allowing access
        Platform.setImplicitExit(false);
        MenuItem nameItem = new MenuItem("ActionPad Server v1.0.0 - By Sam Example");
        nameItem.setEnabled(false);
        ipItem = new MenuItem("Computer IP: " + SocketServer.getIp());
        ipItem.setEnabled(false);
        // Disabled entries display information but cannot be clicked.
        statusItem = new MenuItem("Status: " + SocketServer.status);
        statusItem.setEnabled(false);
        MenuItem qrItem = new MenuItem("Connect Devices");
        qrItem.addActionListener(qrListener);
        MenuItem settingsItem = new MenuItem("Settings");
        settingsItem.addActionListener(settingsListener);
        MenuItem exitItem = new MenuItem("Exit");
        exitItem.addActionListener(exitListener);

        //Create the popup menu
        final PopupMenu popup = new PopupMenu();
        popup.add(nameItem);
        popup.add(ipItem);
        popup.add(statusItem);
        // AWT renders a menu item labelled "-" as a separator line.
        popup.add(new MenuItem("-"));
        popup.add(qrItem);
        popup.add(settingsItem);
        popup.add(exitItem);

        trayIcon.setPopupMenu(popup);

        //Add the tray icon - UI is ready to go!
        try {
            systemTray.add(trayIcon);
        } catch (AWTException e) {
            // If adding fails, the process keeps running with no tray icon, and the only way out
            // is to stop it externally.
            System.out.println("TrayIcon could not be added.");
        }
    }

    /**
     * The tray replaces any window, so primaryStage is never shown.
     */
    @Override
    public void start(Stage primaryStage) throws Exception {
        initializeTray();
    }

    /**
     * Updates tray icons/system tray elements that need to be changed
     */
    public static void updateInterface()
    {
        // The label is a JavaFX node, so its text is changed on the JavaFX thread. Before the
        // settings dialog has ever opened, the label is null and is skipped.
        if(statusLabel != null)
        {
            Platform.runLater(new Runnable() {
                @Override
                public void run()
                {
                    statusLabel.setText("Status: " + SocketServer.status);
                }
            });
        }

        // The AWT menu items are relabelled directly. Each null check skips items the tray has not
        // yet created, for example when tray support is missing.
        if(statusItem != null)
            statusItem.setLabel("Status: " + SocketServer.status);
        if(ipItem != null)
            ipItem.setLabel("Computer IP: " + SocketServer.getIp());
    }


}
