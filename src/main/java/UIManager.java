/**
 * One shared instance, whose getLookAndFeel always returns null.
 */
public class UIManager {
    private static final UIManager INSTANCE = new UIManager();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public Object getLookAndFeel() {
        return null;
    }
}
