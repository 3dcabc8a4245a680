/**
 * Runs the Facebook Messenger entry. actionPerformed shows the loading dialog and starts a thread
 * whose run fetches the feed into app.facebookFaqs. It then opens FacebookMessengerScreen unless
 * endLoading reports that the dialog was cancelled.
 */
final class FacebookMessengerAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    FacebookMessengerAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.facebookFaqs = app.fetch("Facebook-Messenger-Feed-URL");
        if (app.endLoading(screen)) {
            new FacebookMessengerScreen(app).show();
        }
    }
}
