/*
 * Component that owns an ordered list of children, positions them through its Layout and paints
 * them in list order. Changes to children run under Display.lock and trigger a form-wide relayout.
 * replace can also give a transition the old and new child so the change is drawn animated. The
 * class also handles hit testing, focus collection in tree order and vertical scrolling.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class Container extends Component {
    final Vector kids = new Vector();
    Layout layout;
    boolean scrollable;
    private ScreenPairBase transition;

    public Container() {
        this(new BoxLayout(2));
    }

    public Container(Layout layout) {
        this.layout = layout;
        style.setPadding(0, 0, 0, 0);
        style.setMargin(0, 0, 0, 0);
        // No padding, no margin, and no background fill unless a painter is set.
        style.setTransparency(0);
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
        relayout();
    }

    public void addComponent(Component c) {
        addComponent(null, c);
    }

    public void addComponent(String constraint, Component c) {
        synchronized (Display.lock) {
            c.parent = this;
            c.constraint = constraint;
            kids.addElement(c);
            // Children added after initialization are initialized now; earlier ones wait for
            // initAll.
            if (initialized) {
                c.initAll();
            }
            relayout();
        }
    }

    public int getComponentCount() {
        return kids.size();
    }

    public Component getComponentAt(int index) {
        return (Component) kids.elementAt(index);
    }

    // The new component takes the old one's place at once; a transition only draws the change.
    public void replace(Component old, Component next, ScreenPairBase t) {
        synchronized (Display.lock) {
            int i = kids.indexOf(old);
            // An old component that is not a child leaves everything unchanged.
            if (i < 0) {
                return;
            }
            next.parent = this;
            next.constraint = old.constraint;
            kids.setElementAt(next, i);
            if (initialized) {
                next.initAll();
            }
            relayout();
            Form f = getComponentForm();
            if (t != null) {
                t.setDisplayables(old, next);
                t.onShow();
                transition = t;
                if (f != null) {
                    f.registerAnimated(t);
                }
            }
        }
    }

    // Height the layout fills: a scrolling container grows to its content.
    int innerH() {
        // Example: h 100, content 250 high, no padding: the layout gets 250 and scrollY may reach
        // 150.
        return (scrollable ? Math.max(h, getPreferredH()) : h) - pad(0) - pad(2);
    }

    int innerW() {
        return w - pad(1) - pad(3);
    }

    public void layoutContainer() {
        // Own layout runs first, so each child container has its bounds before it lays out its own
        // children.
        layout.layoutContainer(this);
        for (int i = 0; i < kids.size(); i++) {
            Object k = kids.elementAt(i);
            if (k instanceof Container) {
                ((Container) k).layoutContainer();
            }
        }
        // Clamps scrollY to 0 through content height minus visible height, keeping it valid after
        // content shrinks.
        scrollY = Math.max(0, Math.min(scrollY, innerH() + pad(0) + pad(2) - h));
    }

    int calcW() {
        return layout.getPreferredSize(this).getWidth();
    }

    int calcH() {
        return layout.getPreferredSize(this).getHeight();
    }

    void initAll() {
        super.initAll();
        for (int i = 0; i < kids.size(); i++) {
            ((Component) kids.elementAt(i)).initAll();
        }
    }

    void collectFocusable(Vector v) {
        for (int i = 0; i < kids.size(); i++) {
            Component k = (Component) kids.elementAt(i);
            if (k.isFocusable()) {
                v.addElement(k);
            }
            if (k instanceof Container) {
                ((Container) k).collectFocusable(v);
            }
        }
    }

    Component componentAt(int px, int py) {
        if (!contains(px, py)) {
            return null;
        }
        // Last child first, since later children are painted on top.
        for (int i = kids.size() - 1; i >= 0; i--) {
            Component k = (Component) kids.elementAt(i);
            // A child container that misses returns null, so the search moves on to earlier
            // siblings.
            Component r = k instanceof Container ? ((Container) k).componentAt(px, py) : k.contains(px, py) ? k : null;
            if (r != null) {
                return r;
            }
        }
        // A point inside this container but in no child hits the container itself.
        return this;
    }

    void scrollTo(Component c) {
        // Positions are in content coordinates: adding scrollY back undoes the scroll applied in
        // getAbsoluteY.
        int top = c.getAbsoluteY() - getAbsoluteY() + scrollY, bottom = top + c.h;
        if (bottom - scrollY > h) {
            scrollY = bottom - h;
        }
        // Checked after the bottom, so a component taller than the view is aligned by its top;
        // e.g. h 100, top 150, bottom 170 gives scrollY 70.
        if (top < scrollY) {
            scrollY = top;
        }
        scrollY = Math.max(0, Math.min(scrollY, innerH() + pad(0) + pad(2) - h));
    }

    void paintContent(Graphics g, int x, int y, int w, int h) {
        if (transition != null) {
            // While a transition runs it draws in place of the children; once done it is dropped
            // and normal painting resumes.
            if (!transition.isDone()) {
                transition.paint(g);
                return;
            }
            transition = null;
        }
        for (int i = 0; i < kids.size(); i++) {
            ((Component) kids.elementAt(i)).paint(g);
        }
    }
}
