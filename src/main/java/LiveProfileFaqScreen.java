/*
 * Shows the LiveProfile FAQ screen with a list container, a top banner and a Home command, then
 * starts LiveProfileFaqLoader with this screen as owner. showDetail builds a form for one entry
 * from the titles and bodies arrays at the given index, placing the body between two newly
 * requested banners. Back from that form and Home from this one both replace the display with a
 * new AppListScreen.
 */
import java.util.Vector;

public final class LiveProfileFaqScreen extends Form implements ActionListener {
   FAQs faqs;
   private Command homeCommand;
   private Command backCommand;
   Vector items;
   String[] titles;
   String[] bodies;
   String[] links;
   List list;
   Container container;
   private AdBanner topAd;
   private AdBanner midAd;
   private AdBanner bottomAd;

   public LiveProfileFaqScreen(FAQs faqs) {
      this.items = new Vector();
      this.setScrollable(false);
      this.faqs = faqs;
      this.setTitle("6. LiveProfile");
      this.container = new Container();
      this.list = new LiveProfileFaqList(this);
      this.list.setPreferredW(this.getWidth());
      // (int)(height / 1.5) keeps two thirds, for example 320 becomes 213.
      this.list.setPreferredH((int)(this.getHeight() / 1.5));
      this.list.setFixedSelection(0);
      this.list.setItemGap(0);
      this.list.setRenderer(new FaqCellRenderer());
      // FAQs doubles as the MIDlet the banner uses to fetch ads and open their links.
      this.topAd = new AdBanner(faqs);
      this.topAd.requestAd();
      this.homeCommand = new Command("Home");
      this.addComponent(this.container);
      this.addComponent(this.topAd);
      this.addCommand(this.homeCommand);
      this.addCommandListener(this);
      (new LiveProfileFaqLoader(this)).start();
   }

   final void showDetail(int index) {
      Form detailForm = new Form(TextUtil.normalize(TextUtil.normalize(this.titles[index])));
      detailForm.setCyclicFocus(false);
      detailForm.getStyle().setBgColor(6711039);
      // A new command for each detail form; actionPerformed compares it by identity with the
      // event's command.
      this.backCommand = new Command("Back");
      new Command("Send");
      TextArea bodyArea = new TextArea();
      // The body is normalized three times after four newlines are appended, which leaves blank
      // space beneath the text.
      bodyArea.setText(TextUtil.normalize(TextUtil.normalize(TextUtil.normalize(this.bodies[index] + "\n\n\n\n"))));
      bodyArea.setEditable(false);
      bodyArea.setPreferredH(this.getHeight() / 2);
      this.midAd = new AdBanner(this.faqs);
      this.midAd.requestAd();
      // Each banner gets one eighth of the height, so 320 pixels gives 40.
      this.midAd.setPreferredH(this.getHeight() / 8);
      this.bottomAd = new AdBanner(this.faqs);
      this.bottomAd.requestAd();
      this.bottomAd.setPreferredH(this.getHeight() / 8);
      detailForm.addComponent(this.midAd);
      detailForm.addComponent(bodyArea);
      detailForm.addComponent(this.bottomAd);
      detailForm.addCommand(this.backCommand);
      detailForm.addCommandListener(this);
      detailForm.show();
   }

   public final void actionPerformed(ActionEvent event) {
      if (event.getCommand() == this.backCommand) {
         new AppListScreen(this.faqs).show();
      } else if (event.getCommand() == this.homeCommand) {
         new AppListScreen(this.faqs).show();
      }

   }
}
