/*
 * Implements a top-level screen with a title label, a content container and a two-command bar
 * along the bottom, and routes input to them. Components go into the content container, and focus
 * moves among its focusable components by arrow keys, when the focused component does not consume
 * them, and by pointer presses. Key codes -6 and -7, or a release on the left or right half of the
 * bar, fire command 0 or 1: first on the Command, then on every listener. animateAll steps the
 * registered animations and drops finished ScreenPairBase transitions.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {
    static final int BAR = 0x203050;
    final Label title = new Label();
    final Container content = new Container();
    final Vector commands = new Vector(), listeners = new Vector(), animations = new Vector();
    /**
     * Declared volatile so a focus change made on one thread is seen by others.
     */
    volatile Component focused;
    private Component pressed;
    /**
     * moved records whether the user has moved focus; until then, refocus keeps focus on the first
     * focusable component.
     */
    private boolean cyclic = true, moved;
    boolean showTitle = true;

    public Form() {
        style.setTransparency(255);
        title.parent = this;
        content.parent = this;
        content.scrollable = true;
        title.style.setBgColor(BAR);
        title.style.setFgColor(0xFFFFFF);
        // Alignment 4 centres the text; see Label.paintContent.
        title.setAlignment(4);
        title.style.setMargin(0, 0, 0, 0);
        Display d = Display.getInstance();
        setBounds(0, 0, d.getDisplayWidth(), d.getDisplayHeight());
    }

    public Form(String title) {
        this();
        setTitle(title);
    }

    public void setTitle(String t) {
        title.setText(t);
    }

    public String getTitle() {
        return title.getText();
    }

    public Label getTitleComponent() {
        return title;
    }

    public Container getContentPane() {
        return content;
    }

    public void setLayout(Layout layout) {
        content.setLayout(layout);
    }

    public void addComponent(String constraint, Component c) {
        content.addComponent(constraint, c);
    }

    public int getComponentCount() {
        return content.getComponentCount();
    }

    public Component getComponentAt(int index) {
        return content.getComponentAt(index);
    }

    public void setScrollable(boolean b) {
        content.scrollable = b;
    }

    public void setCyclicFocus(boolean b) {
        cyclic = b;
    }

    /**
     * The order of adding decides which key or bar half fires a command, and only the first two
     * commands are painted.
     */
    public void addCommand(Command c) {
        commands.addElement(c);
        repaint();
    }

    public void addCommandListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void show() {
        Display.getInstance().setCurrent(this, false);
    }

    public void registerAnimated(Animation a) {
        if (!animations.contains(a)) {
            animations.addElement(a);
        }
    }

    public Component getFocused() {
        return focused;
    }

    /**
     * The bar is the default font height plus 4; a 16-pixel font gives a 20-pixel bar.
     */
    static int barH() {
        return Font.getDefaultFont().getHeight() + 4;
    }

    static int barTop() {
        return Display.getInstance().getDisplayHeight() - barH();
    }

    public void layoutContainer() {
        int th = showTitle ? title.getPreferredH() : 0;
        title.setBounds(0, 0, w, th);
        // Content gets what remains below the title and above the bar, and a Dialog reserves no
        // bar. For example, a height of 320 with a 20-pixel title and a 20-pixel bar leaves 280.
        content.setBounds(0, th, w, h - th - (this instanceof Dialog ? 0 : barH()));
        content.layoutContainer();
        scrollToFocus();
    }

    void initAll() {
        super.initAll();
        title.initAll();
        content.initAll();
    }

    Vector focusables() {
        Vector v = new Vector();
        content.collectFocusable(v);
        return v;
    }

    // Focus starts on the first focusable component until the user moves it.
    void refocus() {
        Vector v = focusables();
        // Focus resets to the first focusable component when the user has not moved it yet or when
        // the focused component is no longer present.
        if (!moved || !v.contains(focused)) {
            setFocused(v.isEmpty() ? null : (Component) v.elementAt(0));
        } else {
            scrollToFocus();
        }
    }

    void setFocused(Component c) {
        focused = c;
        scrollToFocus();
        repaint();
    }

    private void scrollToFocus() {
        // Walks up from the focused component and asks each scrollable ancestor container to bring
        // it into view.
        for (Component c = focused; c != null && c != this; c = c.parent) {
            if (c.parent instanceof Container && ((Container) c.parent).scrollable) {
                ((Container) c.parent).scrollTo(focused);
            }
        }
    }

    private void moveFocus(int d) {
        Vector v = focusables();
        // Without focus, i is 0; otherwise it is the current index plus d. With 5 entries at index
        // 4 and d of 1, i is 5: cyclic focus wraps it to (5+5)%5 = 0, and non-cyclic focus returns
        // without moving.
        int n = v.size(), i = focused == null ? 0 : v.indexOf(focused) + d;
        if (n == 0 || (!cyclic && (i < 0 || i >= n))) {
            return;
        }
        moved = true;
        setFocused((Component) v.elementAt((i + n) % n));
    }

    void invoke(int i) {
        // Indices without a command are ignored, for example the right key when only one command
        // exists.
        if (i < commands.size()) {
            Command c = (Command) commands.elementAt(i);
            ActionEvent e = new ActionEvent(c);
            // The command's own action runs first, and then every listener receives the same
            // event.
            c.actionPerformed(e);
            for (int j = 0; j < listeners.size(); j++) {
                ((ActionListener) listeners.elementAt(j)).actionPerformed(e);
            }
        }
    }

    boolean animateAll() {
        boolean r = false;
        // The loop runs backwards so that removeElementAt does not skip the next animation.
        for (int i = animations.size() - 1; i >= 0; i--) {
            Animation a = (Animation) animations.elementAt(i);
            // The result is true when any animation's animate() returned true.
            r |= a.animate();
            if (a instanceof ScreenPairBase && ((ScreenPairBase) a).isDone()) {
                animations.removeElementAt(i);
            }
        }
        return r;
    }

    public void keyPressed(int key) {
        if (key == -6 || key == -7) {
            invoke(key == -6 ? 0 : 1);
            return;
        }
        int ga = Display.getInstance().getGameAction(key);
        // The focused component keeps an arrow key while it accepts it (a List does until its
        // first or last row), and only then does focus move.
        if ((ga == Canvas.UP || ga == Canvas.DOWN) && (focused == null || !focused.takesArrow(ga))) {
            moveFocus(ga == Canvas.UP ? -1 : 1);
        } else if (focused != null) {
            focused.keyPressed(key);
        }
    }

    public void keyReleased(int key) {
        if (key != -6 && key != -7 && focused != null) {
            focused.keyReleased(key);
        }
    }

    public void pointerPressed(int px, int py) {
        pressed = null;
        // Presses in the bar area select no component, because the bar acts on release.
        Component d = py < barTop() ? content.componentAt(px, py) : null;
        if (d == null || d == content) {
            return;
        }
        Component c = d;
        // The press climbs to the nearest focusable ancestor; when there is none, the component
        // that was hit still gets the press but focus stays where it was.
        while (c != content && !c.isFocusable()) {
            c = c.parent;
        }
        if (c != content) {
            moved = true;
            setFocused(c);
        } else {
            c = d;
        }
        pressed = c;
        c.dragged = false;
        c.pointerPressed(px, py);
    }

    public void pointerDragged(int px, int py) {
        if (pressed != null) {
            pressed.dragged = true;
            pressed.pointerDragged(px, py);
        }
    }

    public void pointerReleased(int px, int py) {
        // A release in the bar fires command 0 on the left half and command 1 on the right,
        // wherever the press began.
        if (py >= barTop()) {
            invoke(px < Display.getInstance().getDisplayWidth() / 2 ? 0 : 1);
        } else if (pressed != null) {
            pressed.pointerReleased(px, py);
        }
        pressed = null;
    }

    void paintBar(Graphics g) {
        Display d = Display.getInstance();
        int wd = d.getDisplayWidth(), by = barTop();
        g.setClip(0, by, wd, barH());
        g.setColor(BAR);
        g.fillRect(0, by, wd, barH());
        g.setColor(0xFFFFFF);
        g.setFont(Font.getDefaultFont().font);
        // At most two command names are drawn: the first left-aligned at x 3, the second
        // right-aligned 3 pixels from the right edge.
        for (int i = 0; i < commands.size() && i < 2; i++) {
            g.drawString(((Command) commands.elementAt(i)).getName(), i == 0 ? 3 : wd - 3, by + 2,
                    Graphics.TOP | (i == 0 ? Graphics.LEFT : Graphics.RIGHT));
        }
    }

    void paintContent(Graphics g, int x, int y, int w, int h) {
        if (showTitle) {
            title.paint(g);
        }
        content.paint(g);
    }
}
