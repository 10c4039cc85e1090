/*
 * Opens web addresses and local files with the desktop's default handlers and reports failures in
 * a Swing message box. It also lets the user pick a file in a JavaFX chooser and broadcasts its
 * absolute path to every client of a given Socket.IO namespace as a "filePath" event.
 */
package FenraNia;

import com.corundumstudio.socketio.SocketIONamespace;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.swing.JOptionPane;

/**
 * Utility class for loading URLS
 */
public class URLHandler
{
    public static void openWebURL(String url)
    {
        try {

            // A malformed string raises URISyntaxException and shows a dialog. Failures to launch
            // the browser are only printed.
            Desktop.getDesktop().browse(new URI(url));

        } catch (IOException e) {
            e.printStackTrace();
        } catch (URISyntaxException e1) {
            JOptionPane.showMessageDialog(null, "Error: attempt to open invalid URL.");
            e1.printStackTrace();
        }
    }

    public static void openLocalFile(String path)
    {
        try {

            // The file opens in whatever application the operating system associates with it.
            Desktop.getDesktop().open(new File(path));

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Could not open file. Please check you have the correct path and the file has not been moved/deleted.");
            e.printStackTrace();
        }
    }

    public static void browseForLocalFilePath(final SocketIONamespace namespace)
    {
        // Creating the panel starts the JavaFX toolkit if it is not already running, so the
        // runLater below can run.
        new JFXPanel(); //Used to access JavaFX FileChooser and allow calling of Platform.runLater
        Platform.runLater(new Runnable() {
            @Override
            public void run()
            {
                final Stage stage = new Stage();
                stage.setHeight(100);
                stage.setWidth(400);
                //modals are always rendered above application
                stage.initModality(Modality.APPLICATION_MODAL);

                FileChooser fileChooser = new FileChooser();
                stage.setTitle("ActionPad - Browse Computer");
                stage.setAlwaysOnTop(true);
                // The stage is shown before the chooser so the dialog has a visible, front-most
                // owner.
                stage.show();
                stage.centerOnScreen();
                stage.toFront();
                stage.setAlwaysOnTop(true);
                // Blocks until the user picks or cancels. Cancelling returns null, so no event is
                // sent.
                File file = fileChooser.showOpenDialog(stage);
                if (file != null) {
                    String path = file.getAbsolutePath();
                    namespace.getBroadcastOperations().sendEvent("filePath", path);
                }
                // Closes the helper stage whether a file was chosen or not.
                stage.close();
            }
        });
    }

}
