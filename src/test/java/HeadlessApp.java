/*
 * Shared harness in which start() is synchronized and returns early once app is set. Every test
 * class that calls it reuses the same app, the feed server on port 18081 and the captured console.
 * Tests steer the server through the volatile feedDelayMs and feedsDown flags and must reset them.
 * waitFor polls conditions on values that other threads change.
 */
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the app once per JVM in MicroEmulator's Headless mode, with a feed server on localhost
 * whose feed for "name.xml" is made from the name, and drives it as the host does: through
 * GameScreenCanvas's key and pointer methods.
 */
class HeadlessApp {
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, FIRE = -5;
    static volatile int feedDelayMs;
    static volatile boolean feedsDown;
    /**
     * A copy of everything printed to System.out; waitForRequest searches it.
     */
    static final StringBuffer out = new StringBuffer();
    static FAQs app;

    static String feed(String name) {
        // Two items. The first title and body carry entity-escaped tags that the screens must
        // normalize down to "name first & co" and "Answer & more". The second uses CDATA with a
        // real tag and a numeric entity.
        return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>" + name + "</title>"
                + "<item><title>" + name + " &lt;b&gt;first&lt;/b&gt; &amp;amp; co</title>"
                + "<link>http://localhost/" + name + "/1</link><description>&amp;lt;p&amp;gt;Answer"
                + " &amp;amp;amp; more&amp;lt;/p&amp;gt;</description></item><item><title><![CDATA["
                + name + " second]]></title><link>http://localhost/" + name + "/2</link>"
                + "<description><![CDATA[<b>Plain</b> &#65;nswer]]></description></item></channel></rss>";
    }

    static synchronized void start() throws Exception {
        if (app != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18081), 0);
        server.createContext("/", exchange -> {
            try {
                // The delay comes before any reply, so cancellation tests can act while the
                // request is still open.
                Thread.sleep(feedDelayMs);
            } catch (InterruptedException e) {
            }
            // "/viber.xml" yields "viber", which then appears in every title and link of the
            // reply.
            String name = exchange.getRequestURI().getPath().replaceAll("^/|\\.xml$", "");
            // When feedsDown is set, the exchange is closed with no headers sent, so the app's
            // request fails.
            if (!feedsDown) {
                byte[] body = feed(name).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        final PrintStream console = System.out;
        // Tees each byte into out as a char, so the emulator's "following URL:" reports can be
        // found.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.append((char) b);
                console.write(b);
            }
        }, true));
        // Runs the emulator off the calling thread with the test JAD. The app counts as ready once
        // its main list is current.
        new Thread(() -> org.microemu.app.Headless.main(new String[] {"--usesystemclassloader",
                "--propertiesjad", "src/test/resources/faqs-test.jad", "FAQs"})).start();
        waitFor(() -> current() instanceof AppListScreen);
        // Taken from the main list so tests can read the FAQs feed fields.
        app = ((AppListScreen) current()).app;
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(Condition condition) throws Exception {
        // Waits up to 15 s. A RuntimeException counts as "not yet", so conditions may cast or
        // dereference screens that are not ready.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            try {
                if (condition.holds()) {
                    return;
                }
            } catch (RuntimeException notYet) {
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(50);
        }
    }

    static Form current() {
        return Display.getInstance().getCurrent();
    }

    static GameScreenCanvas canvas() {
        return (GameScreenCanvas) CanvasImplementation.getCanvas(Display.getInstance().implementation);
    }

    static void press(int key, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Each press goes through the canvas as a press and a release, and the 100 ms pause
            // lets the UI handle it before the next one.
            canvas().keyPressed(key);
            canvas().keyReleased(key);
            Thread.sleep(100);
        }
    }

    static void tap(Component c) throws Exception {
        // Taps the centre: a component at 20,40 sized 100 by 30 is tapped at 70,55.
        tap(c.getAbsoluteX() + c.getWidth() / 2, c.getAbsoluteY() + c.getHeight() / 2);
    }

    static void tap(int x, int y) throws Exception {
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
        Thread.sleep(100);
    }

    /** Waits for the emulator's report of a URL handed to the device. */
    static void waitForRequest(String url) throws Exception {
        // Any earlier report of the same URL in the captured output also satisfies the wait.
        waitFor(() -> out.indexOf("following URL: " + url) >= 0);
    }

    /** The first component of the given class in the tree, depth first. */
    static Component find(Container root, Class type) {
        // Preorder: a child's whole subtree is searched before the next child, so a deep match
        // under child 0 wins over a direct match at child 1.
        for (int i = 0; i < root.getComponentCount(); i++) {
            Component c = root.getComponentAt(i);
            if (type.isInstance(c)) {
                return c;
            }
            Component inside = c instanceof Container ? find((Container) c, type) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }
}
