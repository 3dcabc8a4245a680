/*
 * A callback that is given a Graphics and a box's position and size.
 */
import javax.microedition.lcdui.Graphics;

public interface Painter {
    void paint(Graphics g, int x, int y, int width, int height);
}
