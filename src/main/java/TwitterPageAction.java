/*
 * Hands the help screen's Twitter URL to the device through the app's platformRequest. If the
 * device finds no handler for it, the stack trace is only printed.
 */
import javax.microedition.io.ConnectionNotFoundException;

final class TwitterPageAction implements ActionListener {
    private final HelpScreen screen;

    TwitterPageAction(HelpScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            screen.app.platformRequest(screen.twitterUrl);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
