/**
 * Shows a loading state, then on a new thread fetches the FAQ feed into the app and opens the
 * ChatOn screen only when endLoading returns true.
 */
final class ChatOnAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    ChatOnAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.chatOnFaqs = app.fetch("ChatON-Feed-URL");
        if (app.endLoading(screen)) {
            new ChatOnScreen(app).show();
        }
    }
}
