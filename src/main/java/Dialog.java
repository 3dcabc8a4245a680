/*
 * A Form shown over the current form. It remembers the form below, sizes itself from screen-edge
 * margins and can block the caller until it is disposed. The static show builds a message dialog
 * with OK and an optional cancel command and returns whether OK was chosen. dispose puts the form
 * below back.
 */
import javax.microedition.lcdui.Graphics;

public class Dialog extends Form implements Painter {
    Form below;
    ScreenPairBase in, out;
    /**
     * Volatile because dispose may run on any thread while the event thread reads the flag.
     */
    private volatile boolean disposed;
    boolean modal;

    public Dialog() {
        style.setBgColor(0xE0E0E0);
        style.setBorder(Border.createRoundBorder(6, 6, BAR));
    }

    public Style getDialogStyle() {
        return style;
    }

    public void setTransitionInAnimator(ScreenPairBase t) {
        in = t;
    }

    public void setTransitionOutAnimator(ScreenPairBase t) {
        out = t;
    }

    // Margins are taken from the screen edges; a modal show returns once the dialog is disposed.
    public void show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        Display d = Display.getInstance();
        showTitle = includeTitle;
        setBounds(left, top, d.getDisplayWidth() - left - right, d.getDisplayHeight() - top - bottom);
        disposed = false;
        this.modal = modal;
        d.setCurrent(this, false);
        if (modal) {
            d.invokeAndBlock(new EventInvoker(this, this, false));
        }
    }

    public static boolean show(String title, String text, String okText, String cancelText) {
        final Dialog d = new Dialog();
        final Command ok = new Command(okText);
        final boolean[] result = new boolean[1];
        d.setTitle(title);
        TextArea t = new TextArea();
        t.setText(text);
        d.addComponent(t);
        d.addCommand(ok);
        if (cancelText != null) {
            d.addCommand(new Command(cancelText));
        }
        d.addCommandListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Any command other than the OK one, including cancel, yields false.
                result[0] = e.getCommand() == ok;
                d.dispose();
            }
        });
        int sh = Display.getInstance().getDisplayHeight() - barH();
        // Height fits the title plus the text but stays at least 8 pixels under sh; e.g. screen
        // 220, bar 20, content 100 gives sh 200, ph 100 and top 50.
        int ph = Math.min(sh - 8, d.title.getPreferredH() + t.outerH());
        int top = (sh - ph) / 2;
        // The bottom margin is measured to the screen edge: 200 + 20 - 50 - 100 = 70, so the
        // dialog spans 50 to 150.
        d.show(top, sh + barH() - top - ph, 8, 8, true, true);
        return result[0];
    }

    public void dispose() {
        disposed = true;
        final Display d = Display.getInstance();
        Runnable r = new Runnable() {
            public void run() {
                // Restores the form below only if nothing else has replaced this dialog in the
                // meantime.
                if (d.getCurrent() == Dialog.this) {
                    d.setCurrent(below, false);
                }
            }
        };
        if (d.isEdt()) {
            r.run();
        } else {
            d.callSerially(r);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    // The painter a modal show hands on: the dialog's own background.
    public void paint(Graphics g, int x, int y, int w, int h) {
        g.setColor(style.getBgColor());
        g.fillRect(x, y, w, h);
    }
}
