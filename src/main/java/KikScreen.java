/*
 * Shows the FAQ entries from the app's kikFaqs vector and builds a detail form for a selected one.
 * The constructor adds an empty container and an ad banner, then starts a KikListLoader thread.
 * That thread fills faqItems and the three parallel arrays and only then adds itemList to the
 * container. KikListCanvas calls showFaqDetail with the selected index.
 */
import java.util.Vector;

public final class KikScreen extends Form
        implements ActionListener {

    public KikScreen(FAQs app) {
        setScrollable(false);
        this.app = app;
        setTitle("8. Kik Messenger");
        container = new Container();
        itemList = new KikListCanvas(this);
        itemList.setPreferredW(getWidth());
        // Height is the form height divided by 1.5 and truncated, e.g. 480 gives 320.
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
        (new KikListLoader(this)).start();
    }

    /**
     * The loader fills the arrays before it adds the list to the container, so a selection made on
     * the shown list finds them set; item must still be in range.
     */
    final void showFaqDetail(int item) {
        Form detailScreen = new Form(TextUtil.normalize(TextUtil.normalize(faqTitles[item])));
        detailScreen.setCyclicFocus(false);
        detailScreen.getStyle().setBgColor(6711039);

        // Replaced on every call, and actionPerformed compares by identity, so only Back on the
        // newest detail form matches.
        backCommand = new Command("Back");
        new Command("Send");
        TextArea faqBody = new TextArea();
        faqBody.setText(TextUtil.normalize(TextUtil.normalize(TextUtil.normalize(faqBodies[item] + "\n\n\n\n"))));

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
            // Back and Home both build a fresh AppListScreen instead of returning to this list.
            new AppListScreen(app).show();
        } else if (s.getCommand() == homeCommand) {
            new AppListScreen(app).show();
        }
    }

    FAQs app;
    private Command backCommand;
    private Command homeCommand;
    Vector faqItems = new Vector();
    String faqTitles[];
    String faqBodies[];
    String faqLinks[];
    List itemList;
    Container container;
    private AdBanner bottomBar;
    private AdBanner detailBottomBar;
    private AdBanner detailExtraBar;
}
