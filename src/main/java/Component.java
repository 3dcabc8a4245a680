/*
 * Base UI element holding a Style, bounds relative to its parent, preferred-size overrides and
 * focus flags. It paints its background, border, content and focus outline within those bounds.
 * calcW/calcH plus padding give the preferred size, and adding the margin gives the outer size
 * that layouts pass to place. Absolute coordinates come from walking the parent chain. Style
 * changes and relayout mark the display dirty instead of painting directly.
 */
import javax.microedition.lcdui.Graphics;

public class Component implements Animation, StyleListener {
    /**
     * Colour for a focused label's fill and for the outline of other focused components.
     */
    static final int HILITE = 0x1E64C8;
    final Style style = new Style();
    // A list's cell renderer component has the list as parent while it is drawn.
    Component parent;
    Object constraint;
    /**
     * prefW/prefH of -1 mean no override; scrollY is this component's vertical scroll, applied to
     * its children's positions.
     */
    int x, y, w, h, scrollY, prefW = -1, prefH = -1;
    boolean focusable, initialized, dragged;

    public Component() {
        // Any change to this style repaints the component through styleChanged.
        style.addListener(this);
    }

    public Style getStyle() {
        return style;
    }

    public void setUIID(String id) {
    }

    public void setFocusable(boolean f) {
        focusable = f;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setPreferredSize(Dimension d) {
        prefW = d.getWidth();
        prefH = d.getHeight();
    }

    public void setPreferredW(int v) {
        prefW = v;
    }

    public void setPreferredH(int v) {
        prefH = v;
    }

    public int getPreferredW() {
        // Example: content width 40 with padding 3 left and 5 right gives 48.
        return prefW >= 0 ? prefW : calcW() + pad(1) + pad(3);
    }

    public int getPreferredH() {
        return prefH >= 0 ? prefH : calcH() + pad(0) + pad(2);
    }

    int calcW() {
        return 0;
    }

    int calcH() {
        return 0;
    }

    // Sides: 0 top, 1 left, 2 bottom, 3 right. Bounds hold the padding; the margin lies outside.
    int pad(int side) {
        return style.getPaddingSide(side);
    }

    int outerW() {
        return getPreferredW() + style.getMarginSide(1) + style.getMarginSide(3);
    }

    int outerH() {
        return getPreferredH() + style.getMarginSide(0) + style.getMarginSide(2);
    }

    // Sets the bounds inside a slot that includes the margin.
    void place(int x, int y, int w, int h) {
        int l = style.getMarginSide(1), t = style.getMarginSide(0);
        // Example: slot x 0, width 100, margins 2 left and 3 right give x 2 and width 95.
        setBounds(x + l, y + t, w - l - style.getMarginSide(3), h - t - style.getMarginSide(2));
    }

    void setBounds(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int getWidth() {
        return w;
    }

    public int getHeight() {
        return h;
    }

    public int getAbsoluteX() {
        return parent == null ? x : parent.getAbsoluteX() + x;
    }

    public int getAbsoluteY() {
        // Only vertical scroll exists; each ancestor's scrollY shifts its children up.
        return parent == null ? y : parent.getAbsoluteY() + y - parent.scrollY;
    }

    boolean contains(int px, int py) {
        int ax = getAbsoluteX(), ay = getAbsoluteY();
        // Half-open test in screen coordinates: the right and bottom edges lie outside.
        return px >= ax && py >= ay && px < ax + w && py < ay + h;
    }

    public Container getParent() {
        // A parent that is not a Container yields null, yet getAbsoluteX/Y still count its offset.
        return parent instanceof Container ? (Container) parent : null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Form getComponentForm() {
        Component c = this;
        while (c != null && !(c instanceof Form)) {
            c = c.parent;
        }
        return (Form) c;
    }

    boolean hasFocus() {
        Form f = getComponentForm();
        return f != null && f.focused == this;
    }

    public boolean isDragged() {
        return dragged;
    }

    public void repaint() {
        Display.dirty = true;
    }

    void relayout() {
        // Lays out the whole form, not just this component, and only once the form is initialized;
        // earlier changes are picked up by the layout that Display.setCurrent runs.
        synchronized (Display.lock) {
            Form f = getComponentForm();
            if (f != null && f.initialized) {
                f.layoutContainer();
                f.refocus();
            }
        }
        repaint();
    }

    protected void registerListeners() {
    }

    void initAll() {
        // The guard makes registerListeners run once per component, however often initAll is
        // called.
        if (!initialized) {
            initialized = true;
            registerListeners();
        }
    }

    boolean takesArrow(int gameAction) {
        return false;
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public boolean animate() {
        return false;
    }

    public void styleChanged(String property, Style source) {
        repaint();
    }

    public void paint(Graphics g) {
        if (w <= 0 || h <= 0) {
            return;
        }
        int ax = getAbsoluteX(), ay = getAbsoluteY();
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        // The clip is narrowed to the bounds and restored at the end, so children cannot draw
        // outside their parent.
        g.clipRect(ax, ay, w, h);
        Border b = style.getBorder();
        Painter p = style.getPainter();
        boolean hl = this instanceof Label && hasFocus();
        // A focused label skips its painter and is filled with HILITE; otherwise the painter wins,
        // and a plain fill happens only when transparency is nonzero.
        if (p != null && !hl) {
            p.paint(g, ax, ay, w, h);
        } else if (hl || style.getEffectiveTransparency() != 0) {
            g.setColor(hl ? HILITE : style.getBgColor());
            if (b != null) {
                // The rounded fill uses the border's arcs so its corners match the outline.
                g.fillRoundRect(ax, ay, w, h, b.arcW, b.arcH);
            } else {
                g.fillRect(ax, ay, w, h);
            }
        }
        if (b != null) {
            g.setColor(b.color);
            // w - 1 and h - 1 keep the outline inside the clip.
            g.drawRoundRect(ax, ay, w - 1, h - 1, b.arcW, b.arcH);
        }
        paintContent(g, ax + pad(1), ay + pad(0), w - pad(1) - pad(3), h - pad(0) - pad(2));
        if (!hl && hasFocus()) {
            g.setColor(HILITE);
            // A second, inset rectangle makes the focus outline two pixels wide.
            g.drawRect(ax, ay, w - 1, h - 1);
            g.drawRect(ax + 1, ay + 1, w - 3, h - 3);
        }
        g.setClip(cx, cy, cw, ch);
    }

    void paintContent(Graphics g, int x, int y, int w, int h) {
    }
}
