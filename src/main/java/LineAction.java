/**
 * Runs the LINE entry: it shows the loading dialog, fetches the feed into app.lineFaqItems on a
 * new thread, and opens LineFaqScreen unless the loading dialog was cancelled.
 */
final class LineAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    LineAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.lineFaqItems = app.fetch("Line-Feed-URL");
        if (app.endLoading(screen)) {
            new LineFaqScreen(app).show();
        }
    }
}
