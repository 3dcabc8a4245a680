/**
 * Runs the Kik entry: it shows the loading dialog, fetches the feed into app.kikFaqs on a new
 * thread, and opens KikScreen unless the loading dialog was cancelled.
 */
final class KikAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    KikAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.kikFaqs = app.fetch("Kik-Feed-URL");
        if (app.endLoading(screen)) {
            new KikScreen(app).show();
        }
    }
}
