/*
 * Per-frame contract: animate advances state and reports whether it changed, paint draws it.
 */
import javax.microedition.lcdui.Graphics;

public interface Animation {
    boolean animate();

    void paint(Graphics g);
}
