/**
 * On activation it shows the loading screen, then fetches the Skype feed into the app on a new
 * thread. It opens a SkypeScreen only when endLoading returns true.
 */
final class SkypeAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    SkypeAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.skypeFaqs = app.fetch("Skype-Feed-URL");
        if (app.endLoading(screen)) {
            new SkypeScreen(app).show();
        }
    }
}
