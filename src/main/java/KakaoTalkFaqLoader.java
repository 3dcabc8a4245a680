/**
 * On its own thread, copies faqs.kakaoFaqs into the owner's items and its parallel titles, links
 * and bodies arrays, adds each item to the list, then adds the list to the container. When the
 * fetch left the field null, size() throws and a connection error dialog is shown instead.
 */
final class KakaoTalkFaqLoader extends Thread {
   private final KakaoTalkFaqScreen owner;

   KakaoTalkFaqLoader(KakaoTalkFaqScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         this.owner.items = this.owner.faqs.kakaoFaqs;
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
         Dialog.show("Error", "App couldn't connect to internet.\n\nCheck your connection and try again", "OK", null);
      }

   }
}
