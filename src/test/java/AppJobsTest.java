/*
 * End-to-end tests that drive the one shared running app with HeadlessApp's key and pointer
 * helpers. They check the main list, per-entry feeds, detail text, cancelling, the connection
 * error, help links and the ad banner. Every test starts from home(), so the tests do not depend
 * on each other's order. Expected strings come from the local feed server, which builds each feed
 * from its requested name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The app's jobs, run in MicroEmulator as a user works them. */
public class AppJobsTest extends HeadlessApp {
    /**
     * Entry i of the main list opens SCREENS[i], and the second title of its feed must read
     * FEEDS[i] + " second".
     */
    static final String[] FEEDS = {"viber", "line", "kakaotalk", "facebook", "skype", "liveprofile",
        "groupme", "kik", "chaton", "wechat"};
    static final Class[] SCREENS = {ViberFaqScreen.class, LineFaqScreen.class, KakaoTalkFaqScreen.class,
        FacebookMessengerScreen.class, SkypeScreen.class, LiveProfileFaqScreen.class, GroupmeFaqScreen.class,
        KikScreen.class, ChatOnScreen.class, WeChatScreen.class};

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Goes back to a main list with its first entry focused. */
    static AppListScreen home() throws Exception {
        // LEFT_SOFT leaves any sub-screen, but on the main list it would exit the app, as ExitTest
        // shows, so it is only pressed elsewhere.
        if (!(current() instanceof AppListScreen)) {
            press(LEFT_SOFT, 1);
        }
        waitFor(() -> current() instanceof AppListScreen);
        // Twelve presses are more than the eleven entries need to reach the top from any of them.
        press(UP, 12);
        return (AppListScreen) current();
    }

    /** Opens entry i of the main list and waits for its screen to list its feed. */
    static List open(int i) throws Exception {
        home();
        press(DOWN, i);
        press(FIRE, 1);
        // The test waits for the list too, because the loader thread adds the list to the form
        // after the screen is already shown.
        waitFor(() -> SCREENS[i].isInstance(current()) && find(current(), List.class) != null);
        return (List) find(current(), List.class);
    }

    @Test
    public void startsOnTheMainList() throws Exception {
        Container grid = (Container) find(home(), Button.class).getParent();
        // Eleven buttons: the ten feed entries plus the store entry that DOWN 10 reaches.
        assertEquals(11, grid.getComponentCount());
        assertEquals("1. Viber.", ((Button) grid.getComponentAt(0)).getText());
        for (int i = 0; i < 11; i++) {
            assertNotNull(((Button) grid.getComponentAt(i)).getIcon());
        }
        assertNotNull(find(current(), AdBanner.class));
    }

    @Test
    public void eachEntryListsItsOwnFeed() throws Exception {
        for (int i = 0; i < 10; i++) {
            open(i);
            FAQs a = app;
            // The app field that entry i's action filled, taken in the same order as FEEDS.
            Vector loaded = new Vector[] {a.viberFaqs, a.lineFaqItems, a.kakaoFaqs, a.facebookFaqs, a.skypeFaqs,
                a.liveProfileFaqs, a.groupmeFaqs, a.kikFaqs, a.chatOnFaqs, a.weChatFaqs}[i];
            assertEquals(FEEDS[i] + " second", ((FaqItem) loaded.elementAt(1)).getTitle());
            press(LEFT_SOFT, 1);
            waitFor(() -> current() instanceof AppListScreen);
        }
    }

    @Test
    public void rowOpensCleanDetailAndBackReturns() throws Exception {
        List list = open(1);
        // A point 4 pixels below the list's top edge falls in its first row.
        tap(list.getAbsoluteX() + 10, list.getAbsoluteY() + 4);
        // The first title is raw "line &lt;b&gt;first&lt;/b&gt; &amp;amp; co" and must reach the
        // detail title as plain "line first & co".
        waitFor(() -> "line first & co".equals(current().getTitle()));
        assertEquals("Answer & more", ((TextArea) find(current(), TextArea.class)).getText().trim());
        press(LEFT_SOFT, 1);
        waitFor(() -> current() instanceof AppListScreen);

        List kik = open(7);
        // Keys move the selection only once the list has focus.
        waitFor(() -> current().getFocused() == kik);
        press(DOWN, 1);
        press(FIRE, 1);
        waitFor(() -> "kik second".equals(current().getTitle()));
        // The CDATA body "<b>Plain</b> &#65;nswer" loses its tag and decodes its numeric entity.
        assertEquals("Plain Answer", ((TextArea) find(current(), TextArea.class)).getText().trim());
        press(LEFT_SOFT, 1);
        waitFor(() -> current() instanceof AppListScreen);
    }

    @Test
    public void cancelWhileLoadingStaysOnTheMainList() throws Exception {
        AppListScreen main = home();
        // The server holds each response for 1.5 s, so the loading dialog is still up when
        // LEFT_SOFT cancels it.
        feedDelayMs = 1500;
        try {
            press(FIRE, 1);
            waitFor(() -> current() instanceof Dialog);
            press(LEFT_SOFT, 1);
            waitFor(() -> current() == main);
            // The test waits past the delayed reply, so the finished fetch must not replace the
            // main list.
            Thread.sleep(2500);
            assertSame(main, current());
        } finally {
            // Reset in finally, because the server and the app are shared by later tests.
            feedDelayMs = 0;
        }
    }

    @Test
    public void unreachableFeedShowsTheConnectionErrorThenHomeWorks() throws Exception {
        home();
        // With feedsDown set, the server closes each exchange without a response. DOWN 4 selects
        // the Skype entry.
        feedsDown = true;
        try {
            press(DOWN, 4);
            press(FIRE, 1);
            waitFor(() -> current() instanceof Dialog && find(current(), TextArea.class) != null
                    && ((TextArea) find(current(), TextArea.class)).getText().startsWith("App couldn't connect"));
        } finally {
            feedsDown = false;
        }
        // The first LEFT_SOFT dismisses the error and leaves the Skype screen without a list, and
        // the second returns to the main list.
        press(LEFT_SOFT, 1);
        waitFor(() -> current() instanceof SkypeScreen);
        press(LEFT_SOFT, 1);
        waitFor(() -> current() instanceof AppListScreen);
    }

    @Test
    public void helpOpensAndBackReturns() throws Exception {
        home();
        press(RIGHT_SOFT, 1);
        waitFor(() -> current() instanceof HelpScreen);
        assertTrue(((TextArea) find(current(), TextArea.class)).getText().startsWith("Viber FAQs."));
        press(LEFT_SOFT, 1);
        waitFor(() -> current() instanceof AppListScreen);
    }

    @Test
    public void otherAppsAndHelpLinksGoToTheDevice() throws Exception {
        AppListScreen main = home();
        // DOWN 10 reaches the eleventh entry, which hands the store URL to the device instead of
        // opening a screen.
        press(DOWN, 10);
        press(FIRE, 1);
        waitForRequest(main.storeUrl);
        press(RIGHT_SOFT, 1);
        waitFor(() -> current() instanceof HelpScreen);
        HelpScreen help = (HelpScreen) current();
        Container buttons = (Container) find(help, Button.class).getParent();
        // The help buttons share one parent in this order.
        String[] urls = {help.facebookUrl, help.twitterUrl, help.supportUrl};
        for (int i = 0; i < 3; i++) {
            tap(buttons.getComponentAt(i));
            waitForRequest(urls[i]);
        }
        press(LEFT_SOFT, 1);
    }

    @Test
    public void bannerShowsScaledAdAndTapOpensItsLink() throws Exception {
        home();
        press(RIGHT_SOFT, 1);
        waitFor(() -> current() instanceof HelpScreen);
        AdBanner banner = (AdBanner) find(current(), AdBanner.class);
        // The ad arrives after the banner requests it, so the test waits for the label's icon.
        waitFor(() -> ((Label) banner.getComponentAt(0)).getIcon() != null);
        UiImage ad = ((Label) banner.getComponentAt(0)).getIcon();
        assertEquals(256, ad.getWidth());
        assertEquals(40, ad.getHeight());
        tap(banner);
        // The tap must hand the ad link, which points at the test server's port, to the device.
        waitForRequest("http://localhost:18081/ad");
        press(LEFT_SOFT, 1);
    }
}
