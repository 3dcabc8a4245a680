/**
 * Background thread that copies faqs.lineFaqItems into the owner's items and into parallel title,
 * link and body arrays by index. It adds each item to the owner's list, then places the list in
 * the owner's container.
 */
final class LineFaqLoader extends Thread {
   private final LineFaqScreen owner;

   LineFaqLoader(LineFaqScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         this.owner.items = this.owner.faqs.lineFaqItems;
         int count = this.owner.items.size();
         this.owner.titles = new String[count];
         this.owner.links = new String[count];
         this.owner.bodies = new String[count];

         for(int i = 0; i < count; ++i) {
            FaqItem item = (FaqItem)this.owner.items.elementAt(i);
            this.owner.titles[i] = item.getTitle();
            this.owner.links[i] = item.getLink();
            this.owner.bodies[i] = item.getBody();
            this.owner.list.addItem(item);
         }

         this.owner.container.addComponent(this.owner.list);
      } catch (Exception e) {
         // Any exception, such as a non-FaqItem element, shows this dialog. The list is then not
         // placed in the container, although rows added before the failure remain in it.
         Dialog.show("Error", "App couldn't connect to internet.\n\nCheck your connection and try again", "OK", null);
      }

   }
}
