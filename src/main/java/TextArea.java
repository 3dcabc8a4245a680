/*
 * A read-only, focusable text view that word-wraps its text and scrolls by whole lines with UP and
 * DOWN. calcH, maxTop and painting share one cache of wrapped lines, which setText drops. top is
 * the index of the first line drawn.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {
    private String text = "";
    private Vector lines;
    private int linesW = -1, top;

    public TextArea() {
        setFocusable(true);
    }

    public void setText(String t) {
        text = t == null ? "" : t;
        lines = null;
        top = 0;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setEditable(boolean b) {
    }

    private int textW() {
        // Before layout sets w, it uses the display width less 20 and then takes off the two
        // horizontal paddings. For example, a 240-pixel display with paddings of 2 gives 216.
        return (w > 0 ? w : Display.getInstance().getDisplayWidth() - 20) - pad(1) - pad(3);
    }

    // Word-wrapped lines for a width, kept until the text or the width changes.
    private Vector lines(int width) {
        if (lines != null && linesW == width) {
            return lines;
        }
        Vector v = new Vector();
        Font f = style.getFont();
        int s = 0, n = text.length();
        // Using <= means empty text, or text that ends in a newline, still yields a final empty
        // line.
        while (s <= n) {
            int nl = text.indexOf('\n', s);
            if (nl < 0) {
                nl = n;
            }
            String p = text.substring(s, nl);
            // While a paragraph is too wide, it finds the longest prefix that fits, never shorter
            // than one character. It breaks at the last space at or before that length and drops
            // the space. With no space after index 0, the word is cut, and a lone character is
            // never split.
            while (p.length() > 1 && f.stringWidth(p) > width) {
                int cut = p.length() - 1;
                while (cut > 1 && f.stringWidth(p.substring(0, cut)) > width) {
                    cut--;
                }
                int sp = p.lastIndexOf(' ', cut);
                v.addElement(p.substring(0, sp > 0 ? sp : cut));
                p = p.substring(sp > 0 ? sp + 1 : cut);
            }
            v.addElement(p);
            s = nl + 1;
        }
        lines = v;
        linesW = width;
        return v;
    }

    int calcW() {
        return Display.getInstance().getDisplayWidth();
    }

    int calcH() {
        return lines(textW()).size() * style.getFont().getHeight();
    }

    private int maxTop() {
        int fh = style.getFont().getHeight();
        // Wrapped lines minus the lines that fit the inner height (at least one), never below
        // zero. For example, 10 lines with 4 visible gives 6.
        return Math.max(0, lines(textW()).size() - Math.max(1, (h - pad(0) - pad(2)) / fh));
    }

    boolean takesArrow(int ga) {
        return ga == Canvas.UP ? top > 0 : ga == Canvas.DOWN && top < maxTop();
    }

    public void keyPressed(int keyCode) {
        int ga = Display.getInstance().getGameAction(keyCode);
        if (takesArrow(ga)) {
            top += ga == Canvas.UP ? -1 : 1;
            repaint();
        }
    }

    void paintContent(Graphics g, int x, int y, int w, int h) {
        Vector v = lines(w);
        Font f = style.getFont();
        g.setFont(f.font);
        g.setColor(style.getFgColor());
        for (int i = top, ly = y; i < v.size() && ly < y + h; i++, ly += f.getHeight()) {
            g.drawString((String) v.elementAt(i), x, ly, Graphics.TOP | Graphics.LEFT);
        }
    }
}
