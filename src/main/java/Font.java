/**
 * Wraps an LCDUI font for measuring text; getDefaultFont creates one shared wrapper of the device
 * default font on first use and returns that same wrapper afterwards.
 */
public class Font {
    private static Font defaultFont;
    final javax.microedition.lcdui.Font font;

    private Font(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public static Font getDefaultFont() {
        if (defaultFont == null) {
            defaultFont = new Font(javax.microedition.lcdui.Font.getDefaultFont());
        }
        return defaultFont;
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }

    public int getHeight() {
        return font.getHeight();
    }
}
