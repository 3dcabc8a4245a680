/*
 * Time-driven slide between two components. progress maps the milliseconds elapsed since onShow to
 * a pixel offset. animate reports completion and notifies the listener once. paint draws the
 * outgoing component shifted out and the incoming one shifted in across the parent's area.
 */
import javax.microedition.lcdui.Graphics;

public class CommonTransitions extends ScreenPairBase {
    private final boolean vertical, forward;
    private final int duration;
    private long start;
    private boolean finished;
    private Listener listener;

    private CommonTransitions(boolean vertical, boolean forward, int duration) {
        this.vertical = vertical;
        this.forward = forward;
        this.duration = duration;
    }

    // Type 0 slides sideways, 1 up/down; forward brings the second in from the right or bottom.
    public static CommonTransitions createSlide(int type, boolean forward, int duration) {
        return new CommonTransitions(type == 1, forward, duration);
    }

    public void setListener(Listener l) {
        listener = l;
    }

    public void onShow() {
        start = System.currentTimeMillis();
        finished = false;
    }

    public boolean isDone() {
        return finished;
    }

    private int progress(int span) {
        long now = System.currentTimeMillis();
        // Without onShow, the first progress call starts the clock.
        if (start == 0) {
            start = now;
        }
        // The offset grows linearly and stops at span: with duration 500 and span 176, 250 ms
        // gives 250*176/500 = 88. A duration of zero or less finishes at once.
        return duration <= 0 ? span : (int) Math.min(span, (now - start) * span / duration);
    }

    public boolean animate() {
        boolean was = finished;
        finished = progress(1000) >= 1000;
        // The listener runs only on the frame where finished first turns true.
        if (finished && !was && listener != null) {
            listener.finished(this);
        }
        // Returns true through the finishing frame and false from the next one on.
        return !was;
    }

    // Both move across the parent's area (the screen for a form): the first out, the second in.
    public void paint(Graphics g) {
        Component a = getFirstDisplayable(), b = getSecondDisplayable(), c = b != null ? b : a;
        if (c == null) {
            return;
        }
        Display d = Display.getInstance();
        Container p = c.getParent();
        int rx = 0, ry = 0, rw = d.getDisplayWidth(), rh = d.getDisplayHeight();
        if (p != null) {
            rx = p.getAbsoluteX();
            ry = p.getAbsoluteY();
            rw = p.getWidth();
            rh = p.getHeight();
        }
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(rx, ry, rw, rh);
        int span = vertical ? rh : rw, off = progress(span), dir = forward ? -1 : 1;
        draw(g, a, dir * off);
        // Forward, the second starts span to the right or below and ends at 0, while the first
        // ends at -span; backward mirrors this.
        draw(g, b, dir * (off - span));
        // Restores the caller's clip, which clipRect narrowed above.
        g.setClip(cx, cy, cw, ch);
    }

    private void draw(Graphics g, Component c, int off) {
        if (c != null) {
            int dx = vertical ? 0 : off, dy = vertical ? off : 0;
            g.translate(dx, dy);
            c.paint(g);
            g.translate(-dx, -dy);
        }
    }
}
