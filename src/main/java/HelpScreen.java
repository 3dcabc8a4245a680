/*
 * Builds a help form: three buttons at North, a read-only about text at Center and an ad banner at
 * South, all inside one BorderLayout container added to the form. Each button's action object is
 * given this form. Back opens a fresh AppListScreen and Exit opens a fresh ExitScreen. The
 * constructor calls show itself, so creating a HelpScreen displays it.
 */
import java.io.IOException;

public final class HelpScreen extends Form
        implements ActionListener {

    public HelpScreen(FAQs app) {
        this.app = app;
        setScrollable(false);
        this.setTitle("Help/ About Us");

        aboutTextArea = new TextArea();
        this.aboutText = "Viber FAQs.\nVersion 1.0 \nSample Studio\n\n Have you always wondered how to get solutions to Viber FAQs here is the solution.\n\n STay Updated! \n";
        aboutTextArea.setText(aboutText);
        // Text area height is half the form height read during construction.
        aboutTextArea.setPreferredH(getHeight() / 2);
        aboutTextArea.setEditable(false);
        supportItem = new Button("Support WebSite");
        facebookItem = new Button();// Facebook icon
        twitterItem = new Button();// Twitter icon

        // Both icons share one try, so if the first image fails to load, the second is never
        // attempted.
        try {
            facebookItem.setIcon(UiImage.createImage("/res/fb.png"));
            twitterItem.setIcon(UiImage.createImage("/res/twitter.png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        supportItem.getStyle().setBgColor(6711039);
        // 0x96 is 150 on the 0 to 255 transparency scale, leaving the button background partly
        // see-through.
        supportItem.getStyle().setTransparency(0x96);
        supportItem.addActionListener(new SupportSiteAction(this));
        facebookItem.addActionListener(new FacebookPageAction(this));
        twitterItem.addActionListener(new TwitterPageAction(this));
        Container dropContainer = new Container(new BorderLayout());
        Container topContainer = new Container(new BoxLayout(1));
        topContainer.addComponent(facebookItem);
        topContainer.addComponent(twitterItem);
        topContainer.addComponent(supportItem);
        Container centerContainer = new Container(new BoxLayout(1));
        centerContainer.addComponent(aboutTextArea);
        bottomBar = new AdBanner(app);
        bottomBar.requestAd();
        bottomBar.setPreferredH(getHeight() / 8);
        dropContainer.addComponent("North", topContainer);
        dropContainer.addComponent("Center", centerContainer);
        dropContainer.addComponent("South", bottomBar);
        backCommand = new Command("Back");
        exitCommand = new Command("Exit");
        addComponent(dropContainer);
        addCommand(backCommand);
        addCommand(exitCommand);
        addCommandListener(this);
        show();
    }

    public final void actionPerformed(ActionEvent s) {
        // Two separate checks rather than else-if, each comparing with equals against this form's
        // own command.
        if (s.getCommand().equals(backCommand)) {
            new AppListScreen(app).show();
        }
        if (s.getCommand().equals(exitCommand)) {
            new ExitScreen(app).show();
        }
    }

    FAQs app;
    private Command backCommand;
    private AdBanner bottomBar;
    String supportUrl = "http://sample-publisher.example/";
    String facebookUrl = "https://www.facebook.com/pages/SamplePublisher/000000000000000";
    String twitterUrl = "https://twitter.com/SamplePublisher";
    private String aboutText;
    private TextArea aboutTextArea;
    private Button supportItem;
    private Button facebookItem;
    private Button twitterItem;
    /**
     * Final, so it must be assigned exactly once, which the constructor does.
     */
    private final Command exitCommand;
}
