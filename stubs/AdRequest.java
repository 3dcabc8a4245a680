// Stand-in for the banner ad service's request: hands the listener one blank ad on a new thread.
import javax.microedition.midlet.MIDlet;

public final class AdRequest implements Runnable {
    private final MIDlet midlet;
    private AdListener listener;

    private AdRequest(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static AdRequest create(MIDlet midlet) {
        return new AdRequest(midlet);
    }

    public final void setListener(AdListener listener) {
        this.listener = listener;
    }

    public final void fetch(int timeoutMs) {
        new Thread(this).start();
    }

    public final void run() {
        listener.showAd(new Ad(midlet.getAppProperty("Ad-Click-URL")));
    }
}
