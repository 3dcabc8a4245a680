/*
 * A focusable label that notifies its listeners, in the order they were added, when the fire key
 * is released or a pointer is released inside it.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

public class Button extends Label {
    private final Vector listeners = new Vector();

    public Button() {
        this("");
    }

    public Button(String text) {
        super(text);
        setFocusable(true);
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void keyReleased(int keyCode) {
        if (Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
            fire();
        }
    }

    public void pointerReleased(int x, int y) {
        // A release outside the button's own area fires nothing.
        if (contains(x, y)) {
            fire();
        }
    }

    private void fire() {
        ActionEvent e = new ActionEvent(null);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
        }
    }
}
