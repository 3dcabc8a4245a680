/**
 * On activation it shows the loading screen, then fetches the Viber feed into the app on a new
 * thread. It opens a ViberFaqScreen only when endLoading returns true.
 */
final class ViberAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    ViberAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.viberFaqs = app.fetch("Viber-Feed-URL");
        if (app.endLoading(screen)) {
            new ViberFaqScreen(app).show();
        }
    }
}
