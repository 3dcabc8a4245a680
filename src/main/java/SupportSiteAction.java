/*
 * Hands the help screen's support URL to the device through the app's platformRequest. If the
 * device finds no handler for it, the stack trace is only printed.
 */
import javax.microedition.io.ConnectionNotFoundException;

final class SupportSiteAction implements ActionListener {
    private final HelpScreen screen;

    SupportSiteAction(HelpScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            screen.app.platformRequest(screen.supportUrl);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
