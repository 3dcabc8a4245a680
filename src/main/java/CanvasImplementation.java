/*
 * Bridges the platform canvas to the toolkit. The constructor makes a full-screen canvas current.
 * The static on* hooks turn canvas callbacks into int[] {type, a, b} records on the Display queue,
 * using type codes 1 to 6 that match the cases Display.handle dispatches on. flush draws the whole
 * frame into the canvas and pushes it out.
 */
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

final class CanvasImplementation {
    /**
     * Shared platform display, reassigned by every new instance.
     */
    static javax.microedition.lcdui.Display display;
    static javax.microedition.lcdui.Command confirmCommand =
            new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1);
    TextBox currentTextBox;
    Component currentTextComponent;
    final GameScreenCanvas canvas;

    CanvasImplementation(MIDlet midlet) {
        display = javax.microedition.lcdui.Display.getDisplay(midlet);
        canvas = new GameScreenCanvas(this);
        canvas.setFullScreenMode(true);
        display.setCurrent(canvas);
    }

    static Object getDisplayLock() {
        return Display.lock;
    }

    static Displayable getCanvas(CanvasImplementation owner) {
        return owner.canvas;
    }

    // Input is queued for the event thread; events of a replaced canvas are dropped.
    private static void post(CanvasImplementation owner, int type, int a, int b) {
        Display d = Display.getInstance();
        // Comparing against Display's current implementation is what ties each queued event to the
        // canvas that is in use now.
        if (owner == d.implementation) {
            d.queue.addElement(new int[] {type, a, b});
        }
    }

    static void onKeyPressed(CanvasImplementation owner, int key) {
        post(owner, 1, key, 0);
    }

    static void onKeyReleased(CanvasImplementation owner, int key) {
        post(owner, 2, key, 0);
    }

    static void onPointerPressed(CanvasImplementation owner, int x, int y) {
        post(owner, 3, x, y);
    }

    static void onPointerReleased(CanvasImplementation owner, int x, int y) {
        post(owner, 4, x, y);
    }

    static void onPointerDragged(CanvasImplementation owner, int x, int y) {
        post(owner, 5, x, y);
    }

    static void onSizeChanged(CanvasImplementation owner, int w, int h) {
        post(owner, 6, w, h);
    }

    static void onHideNotify(CanvasImplementation owner) {
    }

    static void onShowNotify(CanvasImplementation owner) {
        // Marks the frame dirty so the next event-loop step repaints everything once the canvas is
        // shown again.
        Display.dirty = true;
    }

    void flush(Display d) {
        // The whole UI is drawn into the canvas's graphics at its current size before
        // flushGraphics shows it.
        d.paintAll(canvas.getGraphics(), canvas.getWidth(), canvas.getHeight());
        canvas.flushGraphics();
    }
}
