/**
 * Thread that points the owner's items at the app's weChatFaqs vector, fills the parallel title,
 * link and body arrays, adds each FaqItem to the owner's list, and only then adds the list to the
 * container. Any exception, e.g. from a null vector, shows a connection error dialog.
 */
final class WeChatListLoader extends Thread
{

    private final WeChatScreen owner;

    WeChatListLoader(WeChatScreen owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        try {
        owner.items = this.owner.app.weChatFaqs;
        int len = owner.items.size();
        owner.titles = new String[len];
        owner.links = new String[len];
        owner.bodies = new String[len];
        for (int i = 0; i < len; i++) {
            FaqItem item = (FaqItem) owner.items.elementAt(i);
            owner.titles[i] = item.getTitle();
            owner.links[i] = item.getLink();
            owner.bodies[i] = item.getBody();
            owner.itemList.addItem(item);
        }
        owner.container.addComponent(owner.itemList);
        
        } catch (Exception e) {
		Dialog.show("Error", "App couldn't connect to internet.\n\nCheck your connection and try again", "OK", null);
	    }
    }
}
