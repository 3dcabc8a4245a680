/*
 * Singleton that owns the event thread and the current form. Canvas callbacks and callSerially
 * feed one queue. Each step holds the shared lock while it drains that queue, advances the screen
 * transition and every form's animations, and repaints when dirty. setCurrent decides what goes on
 * top and keeps dialogs stacked over the forms below them. invokeAndBlock lets the event thread
 * keep stepping while it waits for a task.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class Display {
    /**
     * Lock shared by the whole UI tree: layout, child changes, screen switches and each frame all
     * hold it.
     */
    static final Object lock = new Object();
    /**
     * Set by any change that needs a repaint and cleared after each flush.
     */
    static volatile boolean dirty;
    private static final Display INSTANCE = new Display();
    CanvasImplementation implementation;
    // Input events (int[]) and serial calls (Runnable), in arrival order.
    final Vector queue = new Vector();
    private Thread edt;
    private volatile Form current;
    private Form transitionBase;
    private ScreenPairBase transition;

    public static void init(MIDlet midlet) {
        Display d = INSTANCE;
        d.implementation = new CanvasImplementation(midlet);
        dirty = true;
        // The event thread starts only once; a later init swaps in a new canvas, and input from
        // the previous one is then ignored.
        if (d.edt == null) {
            d.edt = new Thread(new EventInvoker(null, 3));
            d.edt.setDaemon(true);
            d.edt.start();
        }
    }

    public static Display getInstance() {
        return INSTANCE;
    }

    public Form getCurrent() {
        return current;
    }

    public boolean isEdt() {
        return Thread.currentThread() == edt;
    }

    public int getDisplayWidth() {
        // Fixed fallback size until init has run.
        return implementation == null ? 176 : implementation.canvas.getWidth();
    }

    public int getDisplayHeight() {
        return implementation == null ? 220 : implementation.canvas.getHeight();
    }

    public int getGameAction(int keyCode) {
        try {
            return implementation.canvas.getGameAction(keyCode);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void onEditingComplete(Component c, String text) {
        if (c instanceof TextArea) {
            ((TextArea) c).setText(text);
        }
    }

    public void callSerially(Runnable r) {
        queue.addElement(r);
    }

    public void setCurrent(Form f, boolean flag) {
        if (!isEdt()) {
            // Off the event thread the request is queued and this call returns at once.
            callSerially(new EventInvoker(f, null, flag));
            return;
        }
        synchronized (lock) {
            Form top = f;
            Dialog c = current instanceof Dialog ? (Dialog) current : null;
            // A new switch drops any screen transition that is still running.
            transition = null;
            if (f instanceof Dialog) {
                Dialog d = (Dialog) f;
                if (d.isDisposed()) {
                    return;
                }
                if (d != current) {
                    d.below = current;
                }
                transition = d.in;
                transitionBase = d.below;
                if (transition != null) {
                    transition.setDisplayables(null, d);
                }
            } else if (c != null && c.modal && !c.isDisposed()) {
                // A form shown while a modal dialog is open goes beneath it.
                c.below = f;
                top = c;
            } else if (c != null && c.below == f && c.out != null) {
                // Going back to the dialog's own below form plays its out transition over that
                // form.
                transition = c.out;
                transitionBase = f;
                transition.setDisplayables(c, null);
            }
            if (f != null) {
                if (!(f instanceof Dialog)) {
                    // Only non-dialog forms take the full screen; dialogs keep the bounds set by
                    // show.
                    f.setBounds(0, 0, getDisplayWidth(), getDisplayHeight());
                }
                f.initAll();
                f.layoutContainer();
                f.refocus();
            }
            // In the modal case current stays the dialog, while f is still initialized and laid
            // out beneath it.
            current = top;
            if (transition != null) {
                transition.onShow();
            }
            dirty = true;
        }
    }

    // On the event thread the task runs on a worker while this thread keeps the event loop going.
    public void invokeAndBlock(Runnable r) {
        if (!isEdt()) {
            r.run();
            return;
        }
        EventInvoker e = new EventInvoker(r, 1);
        EventInvoker.enqueue(e);
        // These nested frames keep input and painting going until the task is done.
        while (!e.isDone()) {
            step();
            pause();
        }
        if (e.getException() != null) {
            // A failure in the task surfaces on the caller.
            throw e.getException();
        }
    }

    public void mainEDTLoop() {
        while (true) {
            step();
            pause();
        }
    }

    private void pause() {
        synchronized (lock) {
            try {
                // wait releases the lock, so other threads can take it during the gap of up to 20
                // ms between frames.
                lock.wait(20);
            } catch (InterruptedException e) {
            }
        }
    }

    private Object next() {
        // Canvas callbacks add from another thread, so the head is taken and removed under the
        // queue's monitor.
        synchronized (queue) {
            if (queue.isEmpty()) {
                return null;
            }
            Object o = queue.elementAt(0);
            queue.removeElementAt(0);
            return o;
        }
    }

    // One frame: input and serial calls, animations, then painting if anything changed.
    private void step() {
        synchronized (lock) {
            Object o;
            // Items queued while draining are handled in the same frame.
            while ((o = next()) != null) {
                try {
                    if (o instanceof Runnable) {
                        ((Runnable) o).run();
                    } else {
                        handle((int[]) o);
                    }
                } catch (Throwable t) {
                    // A failing item is printed and the rest of the queue still runs.
                    t.printStackTrace();
                }
                dirty = true;
            }
            if (transition != null) {
                transition.animate();
                dirty = true;
                if (transition.isDone()) {
                    transition = null;
                }
            }
            // Walks from the top dialog down its below chain, animating each form.
            for (Form f = current; f != null; f = f instanceof Dialog ? ((Dialog) f).below : null) {
                if (f.animateAll()) {
                    dirty = true;
                }
            }
            if (dirty && implementation != null) {
                try {
                    implementation.flush(this);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // Changes made while painting (a renderer setting its cell) do not ask for more.
                dirty = false;
            }
        }
    }

    private void handle(int[] e) {
        Form f = current;
        int t = e[0], a = e[1], b = e[2];
        if (f == null) {
            return;
        } else if (t == 1) {
            f.keyPressed(a);
        } else if (t == 2) {
            f.keyReleased(a);
        } else if (t == 3) {
            f.pointerPressed(a, b);
        } else if (t == 4) {
            f.pointerReleased(a, b);
        } else if (t == 5) {
            f.pointerDragged(a, b);
        } else if (!(f instanceof Dialog)) {
            f.setBounds(0, 0, a, b);
            f.layoutContainer();
        }
    }

    void paintAll(Graphics g, int w, int h) {
        g.setClip(0, 0, w, h);
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, w, h);
        // During a transition its base form is painted instead of current, and the transition is
        // drawn on top.
        paintForm(g, transition != null ? transitionBase : current, w, h);
        g.setClip(0, 0, w, h);
        if (transition != null) {
            transition.paint(g);
        }
        if (current != null) {
            current.paintBar(g);
        }
    }

    private void paintForm(Graphics g, Form f, int w, int h) {
        if (f != null) {
            if (f instanceof Dialog) {
                // Forms under a dialog are painted first, bottom-most first.
                paintForm(g, ((Dialog) f).below, w, h);
            }
            g.setClip(0, 0, w, h);
            f.paint(g);
        }
    }
}
