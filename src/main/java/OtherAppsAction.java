/*
 * Hands the main list screen's store URL to the device through the app's platformRequest. If the
 * device finds no handler for it, the stack trace is only printed.
 */
import javax.microedition.io.ConnectionNotFoundException;

final class OtherAppsAction implements ActionListener {
    private final AppListScreen screen;

    OtherAppsAction(AppListScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            screen.app.platformRequest(screen.storeUrl);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
