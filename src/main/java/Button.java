import java.util.Vector;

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
        if (Display.getInstance().getGameAction(keyCode) == 8) {
            fire();
        }
    }

    public void pointerReleased(int x, int y) {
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
