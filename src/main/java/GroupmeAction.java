/**
 * Runs the GroupMe entry: it shows the loading dialog, fetches the feed into app.groupmeFaqs on a
 * new thread, and opens GroupmeFaqScreen unless the loading dialog was cancelled.
 */
final class GroupmeAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    GroupmeAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.groupmeFaqs = app.fetch("Groupme-Feed-URL");
        if (app.endLoading(screen)) {
            new GroupmeFaqScreen(app).show();
        }
    }
}
