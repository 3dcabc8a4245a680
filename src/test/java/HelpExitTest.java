import org.junit.Test;

/** Exit on the Help screen ends the app through the same step. */
public class HelpExitTest extends HeadlessApp {
    @Test
    public void exitOnHelpEndsTheApp() throws Exception {
        start();
        press(RIGHT_SOFT, 1);
        waitFor(() -> current() instanceof HelpScreen);
        // On Help the right soft key is Exit.
        press(RIGHT_SOFT, 1);
        waitFor(() -> org.microemu.MIDletBridge.getMIDletContext(app) == null);
    }
}
