import java.util.Hashtable;

/** Help's Exit: shows nothing, ends the app through the main list's end step (no ad config). */
public final class ExitScreen extends Form {
    private final FAQs app;

    public ExitScreen(FAQs app) {
        this.app = app;
    }

    public final void show() {
        new VservManager(app, new Hashtable()).showAtEnd();
    }
}
