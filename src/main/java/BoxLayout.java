/**
 * Places children one after another, in a row or a column depending on the axis. Each child takes
 * its outer size along the axis and is stretched to the container's inner size across it.
 * getPreferredSize sums sizes along the axis and takes the largest one across it.
 */
public class BoxLayout extends Layout {
    private final int axis;

    // 1 lays the children out in a row, 2 stacks them.
    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public void layoutContainer(Container c) {
        int x = c.pad(1), y = c.pad(0), w = c.innerW(), h = c.innerH();
        for (int i = 0; i < c.kids.size(); i++) {
            Component k = (Component) c.kids.elementAt(i);
            if (axis == 1) {
                // In a row a child is cut to the width still free, never below zero.
                int kw = Math.min(k.outerW(), Math.max(0, c.pad(1) + w - x));
                k.place(x, y, kw, h);
                x += kw;
            } else {
                int kh = k.outerH();
                k.place(x, y, w, kh);
                y += kh;
            }
        }
    }

    public Dimension getPreferredSize(Container c) {
        int a = 0, b = 0;
        for (int i = 0; i < c.kids.size(); i++) {
            Component k = (Component) c.kids.elementAt(i);
            int pw = k.outerW(), ph = k.outerH();
            if (axis == 1) {
                a += pw;
                b = Math.max(b, ph);
            } else {
                a = Math.max(a, pw);
                b += ph;
            }
        }
        return new Dimension(a, b);
    }
}
