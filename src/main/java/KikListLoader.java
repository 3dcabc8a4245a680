/**
 * Thread that points the owner's faqItems at the app's kikFaqs vector, fills the parallel title,
 * link and body arrays, adds each FaqItem to the owner's list, and only then adds the list to the
 * container. Any exception, e.g. from a null vector, shows a connection error dialog.
 */
final class KikListLoader extends Thread
{

    private final KikScreen owner;

    KikListLoader(KikScreen owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        try {
        
        owner.faqItems = this.owner.app.kikFaqs;
        int len = owner.faqItems.size();
        owner.faqTitles = new String[len];
        owner.faqLinks = new String[len];
        owner.faqBodies = new String[len];
        for (int i = 0; i < len; i++) {
            FaqItem item = (FaqItem) owner.faqItems.elementAt(i);
            owner.faqTitles[i] = item.getTitle();
            owner.faqLinks[i] = item.getLink();
            owner.faqBodies[i] = item.getBody();
            owner.itemList.addItem(item);
        }
        owner.container.addComponent(owner.itemList);
        
        } catch (Exception e) {
		Dialog.show("Error", "App couldn't connect to internet.\n\nCheck your connection and try again", "OK", null);
	    }
    }
}
