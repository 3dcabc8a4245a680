/*
 * Opens the help screen's Facebook URL through the MIDlet's platformRequest; if the platform
 * cannot handle it, the stack trace is printed and nothing else happens.
 */
import javax.microedition.io.ConnectionNotFoundException;

final class FacebookPageAction implements ActionListener {
    private final HelpScreen screen;

    FacebookPageAction(HelpScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            screen.app.platformRequest(screen.facebookUrl);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
