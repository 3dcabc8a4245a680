/**
 * Runs the LiveProfile entry: it shows the loading dialog, fetches the feed into
 * app.liveProfileFaqs on a new thread, and opens LiveProfileFaqScreen unless the loading dialog
 * was cancelled.
 */
final class LiveProfileAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    LiveProfileAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.liveProfileFaqs = app.fetch("LiveProfile-Feed-URL");
        if (app.endLoading(screen)) {
            new LiveProfileFaqScreen(app).show();
        }
    }
}
