/**
 * Runs the KakaoTalk entry: it shows the loading dialog, fetches the feed into app.kakaoFaqs on a
 * new thread, and opens KakaoTalkFaqScreen unless the loading dialog was cancelled.
 */
final class KakaoAction implements ActionListener, Runnable {
    private final AppListScreen screen;
    private final FAQs app;

    KakaoAction(AppListScreen screen, FAQs app) {
        this.screen = screen;
        this.app = app;
    }

    public final void actionPerformed(ActionEvent event) {
        screen.showLoading();
        new Thread(this).start();
    }

    public final void run() {
        app.kakaoFaqs = app.fetch("KakaoTalk-Feed-URL");
        if (app.endLoading(screen)) {
            new KakaoTalkFaqScreen(app).show();
        }
    }
}
