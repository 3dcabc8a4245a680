/**
 * Lays out up to three children of a container. The child constrained "North" spans the top at its
 * outer height and "South" spans the bottom. The centre child gets the height left between them. A
 * child with no constraint counts as "Center", and when two children share a position only the
 * first found is placed. getPreferredSize reports the widest child and the sum of all heights.
 */
public class BorderLayout extends Layout {
    public void layoutContainer(Container c) {
        // A scrolling container hands its scrolling to the centre, so north and south stay put.
        Component n = get(c, "North"), s = get(c, "South"), m = get(c, "Center");
        if (c.scrollable && m instanceof Container) {
            c.scrollable = false;
            ((Container) m).scrollable = true;
        }
        int x = c.pad(1), y = c.pad(0), w = c.innerW(), h = c.innerH();
        int nh = n == null ? 0 : Math.min(h, n.outerH());
        // South gets only what north leaves: with h 100, north 70 and south 50, south is cut to 30
        // and the centre gets 0.
        int sh = s == null ? 0 : Math.min(h - nh, s.outerH());
        if (n != null) {
            n.place(x, y, w, nh);
        }
        if (s != null) {
            s.place(x, y + h - sh, w, sh);
        }
        if (m != null) {
            m.place(x, y + nh, w, h - nh - sh);
        }
    }

    public Dimension getPreferredSize(Container c) {
        int a = 0, b = 0;
        for (int i = 0; i < c.kids.size(); i++) {
            Component k = (Component) c.kids.elementAt(i);
            a = Math.max(a, k.outerW());
            b += k.outerH();
        }
        return new Dimension(a, b);
    }

    private static Component get(Container c, String where) {
        for (int i = 0; i < c.kids.size(); i++) {
            Component k = (Component) c.kids.elementAt(i);
            if (where.equals(k.constraint == null ? "Center" : k.constraint)) {
                return k;
            }
        }
        return null;
    }
}
