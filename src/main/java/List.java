/*
 * Implements a vertical, focusable list that draws each item through a ListCellRenderer, or as a
 * Label of its string value when no renderer is set, and scrolls by the pixel offset top. Row
 * heights come from building each row's cell, so positions are recomputed on every call rather
 * than cached. Selection follows UP and DOWN keys and pointer releases, and takesArrow lets the
 * owning Form move focus away once the first or last row is reached.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class List extends Component {
    private final Vector items = new Vector();
    private ListCellRenderer renderer;
    private int selected, top, itemGap = 2;

    public List() {
        setFocusable(true);
    }

    public void addItem(Object item) {
        // Loaders call this from their own threads, so it holds Display.lock while adding and
        // relaying out.
        synchronized (Display.lock) {
            items.addElement(item);
            relayout();
        }
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void setSelectedIndex(int i) {
        selected = i;
        showSelected();
        repaint();
    }

    public void setRenderer(ListCellRenderer r) {
        renderer = r;
    }

    public void setFixedSelection(int mode) {
    }

    public void setItemGap(int gap) {
        itemGap = gap;
    }

    private Component cell(int i) {
        Object v = items.elementAt(i);
        // A fresh cell is built on each call, with isSelected set for the selected row so the
        // renderer can style it differently.
        return renderer != null ? renderer.getListCellRendererComponent(this, v, i, i == selected) : new Label(String.valueOf(v));
    }

    private int rowH(int i) {
        // A row's height includes the gap; a 20-pixel cell with a gap of 2 takes 22 pixels.
        return cell(i).outerH() + itemGap;
    }

    private int rowY(int i) {
        // Sums the heights of all earlier rows; with 22-pixel rows, row 3 starts at 66.
        int y = 0;
        for (int j = 0; j < i; j++) {
            y += rowH(j);
        }
        return y;
    }

    private void showSelected() {
        if (selected < items.size()) {
            // vh is the height minus pad(0) and pad(2). For example, with y0 of 66, y1 of 88, vh
            // of 80 and top of 0, top becomes 8 so the row's bottom edge is visible.
            int y0 = rowY(selected), y1 = y0 + rowH(selected), vh = h - pad(0) - pad(2);
            if (y1 - top > vh) {
                top = y1 - vh;
            }
            if (y0 < top) {
                top = y0;
            }
        }
    }

    boolean takesArrow(int ga) {
        // UP is taken only above row 0 and DOWN only before the last row; an empty list takes
        // neither, because size() - 1 is -1.
        return ga == Canvas.UP ? selected > 0 : ga == Canvas.DOWN && selected < items.size() - 1;
    }

    public void keyPressed(int keyCode) {
        int ga = Display.getInstance().getGameAction(keyCode);
        if (takesArrow(ga)) {
            setSelectedIndex(selected + (ga == Canvas.UP ? -1 : 1));
        }
    }

    public void pointerReleased(int px, int py) {
        // Converts the screen y to a y inside the content by removing the absolute position and
        // pad(0), then adding the scroll offset.
        int ry = py - getAbsoluteY() - pad(0) + top;
        // A tap below the last row leaves the selection unchanged.
        for (int i = 0, y = 0; i < items.size(); i++) {
            int rh = rowH(i);
            if (ry >= y && ry < y + rh) {
                setSelectedIndex(i);
                return;
            }
            y += rh;
        }
    }

    int calcW() {
        return Display.getInstance().getDisplayWidth();
    }

    int calcH() {
        // The preferred height is the sum of all row heights, gaps included.
        return rowY(items.size());
    }

    void paintContent(Graphics g, int x, int y, int w, int h) {
        int ax = getAbsoluteX(), ay = getAbsoluteY();
        // Painting starts top pixels above the area and stops once a row begins below it; rows
        // lying wholly above the area are skipped.
        for (int i = 0, cy = y - top; i < items.size() && cy < y + h; i++) {
            Component c = cell(i);
            int rh = c.outerH();
            if (cy + rh > y) {
                // The parent is set so the cell is placed relative to this list's absolute
                // position.
                c.parent = this;
                c.place(x - ax, cy - ay, w, rh);
                c.paint(g);
            }
            // The step includes itemGap, so painted positions match rowY.
            cy += rh + itemGap;
        }
    }
}
