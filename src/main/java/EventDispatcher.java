/*
 * Holds style listeners in registration order and notifies each of a change; one added twice is
 * called twice, and removal drops one copy.
 */
import java.util.Vector;

public class EventDispatcher {
    private final Vector listeners = new Vector();

    public void addListener(StyleListener l) {
        listeners.addElement(l);
    }

    public void removeListener(StyleListener l) {
        listeners.removeElement(l);
    }

    public void fireStyleChanged(String property, Style source) {
        for (int i = 0; i < listeners.size(); i++) {
            ((StyleListener) listeners.elementAt(i)).styleChanged(property, source);
        }
    }
}
