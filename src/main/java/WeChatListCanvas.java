/*
 * A list that opens its WeChatScreen's detail form for the selected index when a released key maps
 * to FIRE, or on any pointer release. The list's own handling runs first.
 */
import javax.microedition.lcdui.Canvas;

final class WeChatListCanvas extends List
{

    private final WeChatScreen owner;

    WeChatListCanvas(WeChatScreen owner)
    {
        this.owner = owner;
    }

    public final void keyReleased(int keyCode)
    {
        super.keyReleased(keyCode);
        keyCode = Display.getInstance().getGameAction(keyCode);
        if (keyCode == Canvas.FIRE)
        {
            owner.showFaqDetail(getSelectedIndex());
        }
    }

    public final void pointerReleased(int x, int y)
    {
        super.pointerReleased(x, y);
        owner.showFaqDetail(getSelectedIndex());
    }
}
