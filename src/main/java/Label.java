/*
 * Draws an optional icon followed by a single line of text, both centred vertically, and centred
 * horizontally when the alignment is 4. Its preferred size comes from the icon and the style font.
 */
import javax.microedition.lcdui.Graphics;

public class Label extends Component {
    private String text;
    private UiImage icon;
    private int align;

    public Label() {
        this("");
    }

    public Label(String text) {
        setText(text);
    }

    public Label(UiImage icon) {
        this("");
        this.icon = icon;
    }

    public void setText(String t) {
        // Null is stored as an empty string, so measuring and drawing never see null text.
        text = t == null ? "" : t;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setIcon(UiImage i) {
        icon = i;
        repaint();
    }

    public UiImage getIcon() {
        return icon;
    }

    public void setAlignment(int a) {
        align = a;
        repaint();
    }

    int calcW() {
        // The 4-pixel gap is added only when there is text; a 16-pixel icon with text 30 pixels
        // wide gives a width of 50.
        int iw = icon == null ? 0 : icon.getWidth() + (text.length() > 0 ? 4 : 0);
        return iw + style.getFont().stringWidth(text);
    }

    int calcH() {
        return Math.max(icon == null ? 0 : icon.getHeight(), style.getFont().getHeight());
    }

    void paintContent(Graphics g, int x, int y, int w, int h) {
        int cw = calcW();
        // Centring applies only when the content fits; with w of 100 and cw of 50, x moves right
        // by 25.
        if (align == 4 && cw < w) {
            x += (w - cw) / 2;
        }
        if (icon != null) {
            icon.draw(g, x, y + (h - icon.getHeight()) / 2);
            x += icon.getWidth() + 4;
        }
        Font f = style.getFont();
        g.setFont(f.font);
        // Focused labels draw white text regardless of the style colour.
        g.setColor(hasFocus() ? 0xFFFFFF : style.getFgColor());
        g.drawString(text, x, y + (h - f.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }
}
