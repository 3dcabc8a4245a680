// Stand-in for the end-of-app ad service: shows no ad and ends the MIDlet.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class VservManager {
    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public final void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
