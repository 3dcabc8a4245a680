/*
 * A GameCanvas that forwards key, pointer, size and show or hide callbacks to static
 * CanvasImplementation handlers, each given the owning CanvasImplementation. It also listens for
 * commands on the owner's native text box, switching back to the canvas and passing the text on
 * when that box closes. run loops on the shared display lock, waking every 50 ms or on notify,
 * until the finished flag is set. setFinished sets that flag and notifies the lock, so a waiting
 * loop checks it sooner.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameScreenCanvas extends GameCanvas
        implements Runnable, CommandListener {

    public final void run() {
        do {
            if (finished) {
                break;
            }
            synchronized (CanvasImplementation.getDisplayLock()) {
                try {
                    CanvasImplementation.getDisplayLock().wait(50L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        } while (true);
    }

    public final void setFinished(boolean f) {
        finished = f;
        synchronized (CanvasImplementation.getDisplayLock()) {
            CanvasImplementation.getDisplayLock().notify();
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Commands from any other displayable are ignored. The display is switched back before the
        // text is read, and only the confirm command reports the text; any other command discards
        // it.
        if (displayable == owner.currentTextBox) {
            CanvasImplementation.display.setCurrent(CanvasImplementation.getCanvas(owner));
            if (command == CanvasImplementation.confirmCommand) {
                String input = owner.currentTextBox.getString();

                Display.onEditingComplete(owner.currentTextComponent, input);
            }

            owner.currentTextBox = null;
            ((GameScreenCanvas) CanvasImplementation.getCanvas(owner)).setFinished(true);
        }
    }

    GameScreenCanvas(CanvasImplementation d) {
        // false keeps key events flowing to keyPressed and keyReleased instead of suppressing
        // them.
        super(false);
        finished = false;
        owner = d;
    }

    public final Graphics getGraphics() {
        // The Graphics is fetched once and reused by every later call.
        if (graphics == null) {
            graphics = super.getGraphics();
        }
        return graphics;
    }

    protected final void keyPressed(int keyCode) {
        CanvasImplementation.onKeyPressed(owner, keyCode);
    }

    protected final void keyReleased(int keyCode) {
        CanvasImplementation.onKeyReleased(owner, keyCode);
    }

    protected final void pointerDragged(int x, int y) {
        CanvasImplementation.onPointerDragged(owner, x, y);
    }

    protected final void pointerPressed(int x, int y) {
        CanvasImplementation.onPointerPressed(owner, x, y);
    }

    protected final void pointerReleased(int x, int y) {
        CanvasImplementation.onPointerReleased(owner, x, y);
    }

    protected final void sizeChangedMainApp(int width, int height) {
        CanvasImplementation.onSizeChanged(owner, width, height);
    }

    protected final void hideNotify() {
        CanvasImplementation.onHideNotify(owner);
    }

    protected final void showNotify() {
        CanvasImplementation.onShowNotify(owner);
    }
    private boolean finished;
    private final CanvasImplementation owner;
    private Graphics graphics;
    static int vservDisplaybleSet = 0;

    // the second size change is not passed on
    protected final void sizeChanged(int width, int height) {
        // The counter is static and never reset, so it spans all instances: only the call that
        // brings it to exactly 2 is dropped, and the first call and the third onward are
        // forwarded.
        vservDisplaybleSet++;
        if (vservDisplaybleSet == 2) {
            return;
        }
        sizeChangedMainApp(width, height);
    }
}
