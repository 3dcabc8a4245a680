final class FacebookMessengerListCanvas extends List
{

    private final FacebookMessengerScreen owner;

    FacebookMessengerListCanvas(FacebookMessengerScreen owner)
    {
        this.owner = owner;
    }

    public final void keyReleased(int keyCode)
    {
        super.keyReleased(keyCode);
        keyCode = Display.getInstance().getGameAction(keyCode);
        // 8: fire action
        if (keyCode == 8)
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
