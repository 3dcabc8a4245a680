/*
 * Shows the Skype FAQ list. The constructor lays out an empty container, a SkypeListCanvas and an
 * ad banner, then starts a SkypeListLoader that fills items, titles, bodies and links and adds the
 * list. A selected row goes to showFaqDetail, which builds a detail form from the arrays at that
 * index with this screen as its listener. Home and Back both show a new AppListScreen.
 */
import java.util.Vector;

public final class SkypeScreen extends Form
        implements ActionListener {

    public SkypeScreen(FAQs app) {
        setScrollable(false);
        this.app = app;
        setTitle("5. Skype");
        container = new Container();
        itemList = new SkypeListCanvas(this);
        itemList.setPreferredW(getWidth());
        itemList.setPreferredH((int) (getHeight() / 1.5));
        itemList.setItemGap(0);
        itemList.setFixedSelection(0);
        itemList.setRenderer(new FaqCellRenderer());
        bottomBar = new AdBanner(app);
        bottomBar.requestAd();

        homeCommand = new Command("Home");

        addComponent(container);
        addComponent(bottomBar);
        addCommand(homeCommand);
        addCommandListener(this);
        (new SkypeListLoader(this)).start();
    }

    final void showFaqDetail(int item) {
        // Two passes undo the title's markup: "a &lt;b&gt;x&lt;/b&gt; &amp;amp; c" becomes "a
        // <b>x</b> &amp; c" and then "a x & c".
        Form detailScreen = new Form(TextUtil.normalize(TextUtil.normalize(titles[item])));
        detailScreen.setCyclicFocus(false);
        detailScreen.getStyle().setBgColor(6711039);

        // actionPerformed matches Back by reference, so it is kept in a field, and each detail
        // view replaces it.
        backCommand = new Command("Back");
        new Command("Send");
        TextArea faqBody = new TextArea();
        // The body gets three passes because its tags come one escape level deeper than the
        // title's. The four newlines become empty lines after the text.
        faqBody.setText(TextUtil.normalize(TextUtil.normalize(TextUtil.normalize(bodies[item] + "\n\n\n\n"))));

        faqBody.setEditable(false);
        faqBody.setPreferredH(getHeight() / 2);

        detailBottomBar = new AdBanner(app);
        detailBottomBar.requestAd();

        detailBottomBar.setPreferredH(getHeight() / 8);

        detailExtraBar = new AdBanner(app);
        detailExtraBar.requestAd();

        detailExtraBar.setPreferredH(getHeight() / 8);

        detailScreen.addComponent(detailBottomBar);
        detailScreen.addComponent(faqBody);
        detailScreen.addComponent(detailExtraBar);
        detailScreen.addCommand(backCommand);
        detailScreen.addCommandListener(this);
        detailScreen.show();
    }

    public final void actionPerformed(ActionEvent s) {
        if (s.getCommand() == backCommand) {
            new AppListScreen(app).show();
        } else if (s.getCommand() == homeCommand) {
            new AppListScreen(app).show();
        }
    }

    FAQs app;
    private Command backCommand;
    private Command homeCommand;
    /**
     * SkypeListLoader writes these on its own thread, and showFaqDetail indexes titles and bodies
     * by the selected row.
     */
    Vector items = new Vector();
    String titles[];
    String bodies[];
    String links[];
    List itemList;
    Container container;
    private AdBanner bottomBar;
    private AdBanner detailBottomBar;
    private AdBanner detailExtraBar;
}
