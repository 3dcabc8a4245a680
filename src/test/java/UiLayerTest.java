/*
 * Drives the real UI through HeadlessApp's start, waitFor, current, press and tap helpers, against
 * one display shared by every test. Each test builds and shows a form, waits until it is current,
 * and only then reads positions or selection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The UI layer's rules that the app's jobs rest on, on the running display. */
public class UiLayerTest extends HeadlessApp {
    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /**
     * A fixed preferred size lets the position checks below rely on known widths and heights.
     */
    static Label label(int width, int height) {
        Label label = new Label();
        label.setPreferredSize(new Dimension(width, height));
        return label;
    }

    @Test
    public void layoutsPlaceRowsStacksAndBorders() throws Exception {
        Form form = new Form("Layouts");
        form.setScrollable(false);
        form.setLayout(new BorderLayout());
        Container row = new Container(new BoxLayout(1));
        Label a = label(30, 10), b = label(40, 10);
        row.addComponent(a);
        row.addComponent(b);
        Container stack = new Container(new BoxLayout(2));
        Label c = label(30, 10), d = label(30, 12);
        stack.addComponent(c);
        stack.addComponent(d);
        Label south = label(20, 20);
        form.addComponent("North", row);
        form.addComponent("Center", stack);
        form.addComponent("South", south);
        form.show();
        waitFor(() -> current() == form);
        assertEquals(a.getAbsoluteY(), b.getAbsoluteY());
        // Is at least, not equal, because margins can add space beyond a's 30-pixel width.
        assertTrue(b.getAbsoluteX() >= a.getAbsoluteX() + 30);
        assertEquals(c.getAbsoluteX(), d.getAbsoluteX());
        assertTrue(d.getAbsoluteY() >= c.getAbsoluteY() + 10);
        // The Center stack must start below the 10-pixel-high North row.
        assertTrue(c.getAbsoluteY() >= a.getAbsoluteY() + 10);
        Container content = form.getContentPane();
        // Pins South to the far edge of the content pane: its edge plus its own margin and the
        // pane's padding, both read from side 2, must equal the pane's edge.
        assertEquals(content.getAbsoluteY() + content.getHeight(), south.getAbsoluteY() + south.getHeight()
                + south.getStyle().getMarginSide(2) + content.getStyle().getPaddingSide(2));
    }

    @Test
    public void listMovesItsSelectionAndScrollsToIt() throws Exception {
        Form form = new Form("List");
        form.setScrollable(false);
        List list = new List();
        for (int i = 0; i < 40; i++) {
            list.addItem("Row " + i);
        }
        // At 100 pixels high, the list cannot show all 40 rows, so moving the selection forces
        // scrolling.
        list.setPreferredH(100);
        form.addComponent(list);
        form.show();
        // Keys go to the focused component, so the presses must wait until the list holds focus.
        waitFor(() -> current() == form && form.getFocused() == list);
        press(DOWN, 25);
        assertEquals(25, list.getSelectedIndex());
        tap(list.getAbsoluteX() + 10, list.getAbsoluteY() + 4);
        // After 25 downs the list has scrolled, so tapping near its top picks a row past 10 rather
        // than row 0.
        assertTrue(list.getSelectedIndex() > 10);
        press(UP, 40);
        // 40 ups from a row past 10 end on 0, so the selection stops at the first row.
        assertEquals(0, list.getSelectedIndex());
    }

    @Test
    public void modalDialogBlocksItsCallerOnAnyThread() throws Exception {
        Form form = new Form("Base");
        form.show();
        waitFor(() -> current() == form);
        boolean[] result = new boolean[2];
        Thread caller = new Thread(() -> result[0] = Dialog.show("Ask", "Go on?", "OK", "Cancel"));
        caller.start();
        waitFor(() -> current() instanceof Dialog);
        // The sleep gives show time to return if it did not block; the caller must still be alive
        // afterwards.
        Thread.sleep(300);
        assertTrue(caller.isAlive());
        press(LEFT_SOFT, 1);
        caller.join(5000);
        // The left soft key picked OK, so show returned true.
        assertTrue(result[0]);
        waitFor(() -> current() == form);

        Display.getInstance().callSerially(() -> {
            // Setting true first lets the wait below see that the dialog started, before Cancel
            // overwrites it with false and proves that show also blocks and returns on this
            // thread.
            result[1] = true;
            result[1] = Dialog.show("Ask", "Stop?", "OK", "Cancel");
        });
        waitFor(() -> current() instanceof Dialog && result[1]);
        press(RIGHT_SOFT, 1);
        waitFor(() -> current() == form && !result[1]);
        assertFalse(result[1]);
    }

    @Test
    public void transitionFlagReturnsTheTransition() {
        CommonTransitions slide = CommonTransitions.createSlide(0, true, 300);
        // withFlag hands back the same instance, not a new transition.
        assertTrue(slide.withFlag(true) == slide);
    }
}
