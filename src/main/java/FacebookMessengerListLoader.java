/**
 * On its own thread, copies app.facebookFaqs into the owner's items and its parallel titles, links
 * and bodies arrays, adds each item to the list, and then adds the list to the container. When the
 * fetch left the field null, size() throws and the catch shows a connection error dialog instead.
 */
final class FacebookMessengerListLoader extends Thread
{

    private final FacebookMessengerScreen owner;

    FacebookMessengerListLoader(FacebookMessengerScreen owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        try {
        owner.items = this.owner.app.facebookFaqs;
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
