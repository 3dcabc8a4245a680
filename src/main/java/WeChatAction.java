/**
 * On activation it shows the loading screen, then fetches the WeChat feed into the app on a new
 * thread. It opens a WeChatScreen only when endLoading returns true.
 */
final class WeChatAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    WeChatAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.weChatFaqs = app.fetch("WeChat-Feed-URL");
        if (app.endLoading(screen)) {
            new WeChatScreen(app).show();
        }
    }
}
