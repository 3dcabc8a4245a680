import org.junit.Test;

/** Exit on the main list ends the app through the end-of-app step. */
public class ExitTest extends HeadlessApp {
    @Test
    public void exitOnTheMainListEndsTheApp() throws Exception {
        start();
        press(LEFT_SOFT, 1);
        // A null MIDlet context shows the app has ended.
        waitFor(() -> org.microemu.MIDletBridge.getMIDletContext(app) == null);
    }
}
