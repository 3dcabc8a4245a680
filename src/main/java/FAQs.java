/*
 * Serves as the MIDlet entry point and as the store for fetched feeds. startApp initialises
 * Display and then shows the app list. The entry actions call fetch on a worker thread, put the
 * returned Vector into one of the fields here, and then ask endLoading whether to open their
 * screen. fetch turns an application property into an HTTP GET, buffers the whole response and
 * hands the UTF-8 text to ResultCollector; any failure along the way returns null.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

public final class FAQs extends MIDlet {
    // Each entry action fetches its feed's items into its field; null when the fetch failed.
    Vector viberFaqs, lineFaqItems, kakaoFaqs, facebookFaqs, skypeFaqs, liveProfileFaqs, groupmeFaqs,
            kikFaqs, chatOnFaqs, weChatFaqs;

    public final void startApp() {
        // This must run before any screen is built, because the Form constructor reads the display
        // size through Display.getInstance().
        Display.init(this);
        new AppListScreen(this).show();
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
    }

    /** The items of the feed whose URL the property holds; null when anything fails. */
    final Vector fetch(String property) {
        // Both are declared outside the try so the finally block can close whichever of them was
        // actually opened.
        HttpConnection connection = null;
        InputStream in = null;
        try {
            String url = getAppProperty(property);
            // When the property is missing, null is returned before any network access.
            if (url == null) {
                return null;
            }
            connection = (HttpConnection) Connector.open(url);
            connection.setRequestMethod(HttpConnection.GET);
            // Any status other than 200, including a redirect, gives null.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                return null;
            }
            in = connection.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Chunks are copied until read returns -1, so the body is collected without knowing
            // its length in advance.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            ResultCollector collector = new ResultCollector();
            // The body is decoded once, after all chunks are joined, so a multi-byte UTF-8
            // character split across two 1024-byte reads still decodes correctly.
            collector.add(new String(body.toByteArray(), "UTF-8"));
            return collector.getItems();
        } catch (Exception e) {
            return null;
        } finally {
            // Close errors are swallowed so they cannot replace the value already being returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /** After a fetch: false if Cancel disposed the loading dialog, else disposes it, true. */
    final boolean endLoading(AppListScreen screen) {
        Dialog loading = AppListScreen.getLoadingScreen(screen);
        if (loading.isDisposed()) {
            return false;
        }
        // Disposing here means a dialog that Cancel has not closed is removed before the caller
        // opens its screen.
        loading.dispose();
        return true;
    }
}
