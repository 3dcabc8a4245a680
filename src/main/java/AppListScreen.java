/*
 * Builds the main menu form: eleven buttons in one container, placed at Center above an ad banner
 * at South. Ten of the buttons are numbered entries with an icon scaled to 40 by 40 and an action
 * object given this form and the app. The last button's action gets only this form. The form
 * handles its own commands: Help opens a new HelpScreen, and the first Exit fills a static config
 * table and passes it, with the app, to a VservManager. showLoading builds a cancellable loading
 * dialog, which the static getLoadingScreen exposes.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class AppListScreen extends Form
        implements ActionListener {

    /**
     * Passed on to every action, banner and screen built here; on Exit it is also stored in the
     * static vservMidlet field, which requires FAQs to be a MIDlet type.
     */
    FAQs app;
    private Command exitCommand;
    private Command helpCommand;
    private Button viberItem;  // 1. Viber.
    private Button lineItem; //2. Line.
    private Button kakaoItem; // 3. KakaoTalk Messenger
    private Button facebookItem; // 4. Facebook Messenger
    private Button skypeItem; //5. Skype
    private Button liveProfileItem; // 6. LiveProfile
    private Button groupmeItem; // 7. Groupme
    private Button kikItem; //8. Kik Messenger
    private Button chatOnItem; // 9. ChatON
    private Button weChatItem; //10. WeChat
    private Button otherAppsItem; // Other Apps
    /**
     * Null until showLoading runs; each call replaces it with a new dialog, so getLoadingScreen
     * returns the latest one.
     */
    private Dialog loadingScreen;
    private Label loadingLabel;
    private AdBanner bottomBar;
    private Label loadingSpinner;
    String storeUrl = "http://store.ovi.com/publisher/SamplePublisher/";

    /**
     * These three statics are shared by every AppListScreen instance, so the Exit guard and the
     * config table outlive the form that set them.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;

    public AppListScreen(FAQs app) {
        this.app = app;

        this.setTitle("WhatsApp Alternatives ");
        setLayout(new BorderLayout());
        exitCommand = new Command("Exit");
        helpCommand = new Command("Help");
        viberItem = new Button("1. Viber.");
        // Each icon is loaded in its own try, so a missing or unreadable image leaves only that
        // button without an icon; the exception is dropped and the listener and button are still
        // added.
        try {
            viberItem.setIcon(UiImage.createImage("/res/1.png").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        viberItem.addActionListener(new ViberAction(this, app));

        lineItem = new Button("2. Line.");
        try {
            lineItem.setIcon(UiImage.createImage("/res/2.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        lineItem.addActionListener(new LineAction(this, app));

        kakaoItem = new Button("3. KakaoTalk Messenger");
        try {
            kakaoItem.setIcon(UiImage.createImage("/res/3.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        kakaoItem.addActionListener(new KakaoAction(this, app));

        facebookItem = new Button("4. Facebook Messenger");
        try {
            facebookItem.setIcon(UiImage.createImage("/res/4.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        facebookItem.addActionListener(new FacebookMessengerAction(this, app));

        skypeItem = new Button("5. Skype");
        try {
            skypeItem.setIcon(UiImage.createImage("/res/5.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        skypeItem.addActionListener(new SkypeAction(this, app));

        liveProfileItem = new Button("6. LiveProfile");
        try {
            liveProfileItem.setIcon(UiImage.createImage("/res/6.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        liveProfileItem.addActionListener(new LiveProfileAction(this, app));

        groupmeItem = new Button("7. Groupme");
        try {
            groupmeItem.setIcon(UiImage.createImage("/res/7.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        groupmeItem.addActionListener(new GroupmeAction(this, app));

        kikItem = new Button("8. Kik Messenger");
        try {
            kikItem.setIcon(UiImage.createImage("/res/8.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }
        kikItem.addActionListener(new KikAction(this, app));

        chatOnItem = new Button("9. ChatON");
        try {
            chatOnItem.setIcon(UiImage.createImage("/res/9.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }

        chatOnItem.addActionListener(new ChatOnAction(this, app));

        weChatItem = new Button("10. WeChat");
        try {
            weChatItem.setIcon(UiImage.createImage("/res/10.jpg").scaled(40, 40));
        } catch (Exception exce) {
            exce.getMessage();
        }

        weChatItem.addActionListener(new WeChatAction(this, app));

        otherAppsItem = new Button("Other Apps");
        // Only IOException is caught here and the image is not scaled, so this icon keeps its file
        // size.
        try {
            otherAppsItem.setIcon(UiImage.createImage("/res/more.png"));
        } catch (IOException ex) {
        }

        otherAppsItem.addActionListener(new OtherAppsAction(this));

        Container appGrid = new Container(new BoxLayout(2));
        appGrid.addComponent(viberItem);
        appGrid.addComponent(lineItem);
        appGrid.addComponent(kakaoItem);
        appGrid.addComponent(facebookItem);
        appGrid.addComponent(skypeItem);
        appGrid.addComponent(liveProfileItem);
        appGrid.addComponent(groupmeItem);
        appGrid.addComponent(kikItem);
        appGrid.addComponent(chatOnItem);
        appGrid.addComponent(weChatItem);
        appGrid.addComponent(otherAppsItem);

        bottomBar = new AdBanner(app);
        bottomBar.requestAd();
        // Banner height is an eighth of the form height read during construction, e.g. 320 gives
        // 40.
        bottomBar.setPreferredH(getHeight() / 8);
        addComponent("Center", appGrid);
        addComponent("South", bottomBar);
        // The form is its own command listener, so both commands added below arrive at
        // actionPerformed.
        addCommandListener(this);
        addCommand(exitCommand);
        addCommand(helpCommand);
    }

    public final void showLoading() {
        loadingScreen = new Dialog();
        loadingScreen.getDialogStyle().setBorder(Border.createRoundBorder(6, 6, 13158));
        loadingScreen.getDialogStyle().setBgColor(6711039);

        loadingScreen.setTransitionInAnimator(CommonTransitions.createSlide(1, true, 5000));
        // The last argument is the slide duration in milliseconds: 5000 when showing, 1000 when
        // hiding.
        loadingScreen.setTransitionOutAnimator(CommonTransitions.createSlide(1, false, 1000));

        loadingLabel = new Label("Loading...");
        loadingSpinner = new Label();
        // Transparency 0 leaves the labels' backgrounds fully see-through, so the dialog's
        // background color shows behind the text.
        loadingLabel.getStyle().setTransparency(0);
        loadingSpinner.getStyle().setTransparency(0);
        loadingScreen.addComponent(loadingSpinner);
        loadingScreen.addComponent(loadingLabel);

        loadingScreen.addCommand(new LoadingCancelCommand(this, "Cancel"));

        int y;
        int spaceLeft;
        int leftMargin = 25;
        int rightMargin = 25;
        int screenHeight = Display.getInstance().getDisplayHeight();

        // space left on the display once the dialog's own parts are taken off
        spaceLeft = screenHeight - (loadingScreen.getTitleComponent().getPreferredH()
                + loadingScreen.getContentPane().getPreferredH());
        // Example: display 320, title 30, content 50 gives spaceLeft = 240 and
        // y = (int)(240 / 2.1) = 114.
        y = (int) (spaceLeft / 2.1);

        // The dialog is placed by margins: top y, bottom y minus 20, and 25 at each side, so the
        // example above gives 114 and 94. The last argument makes it non-modal, so show returns
        // without waiting for the dialog to close.
        loadingScreen.show(y, y - 20, leftMargin, rightMargin, true, false);
    }

    public final void actionPerformed(ActionEvent event) {
        if (event.getCommand().equals(exitCommand)) {
            vservMidlet = this.app;
            // Once set, the flag is not cleared anywhere in this class, so every Exit after the
            // first returns here without doing anything.
            if (isEndInstanceRunning == true) {
                return;
            }
            isEndInstanceRunning = true;
            // The table is built fresh with string keys and values, then handed with the app to
            // the VservManager, whose showAtEnd takes over from here.
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(vservMidlet, configHashTable).showAtEnd();
        } else if (event.getCommand().equals(helpCommand)) {
            new HelpScreen(app).show();
        }
    }

    /**
     * Static accessor for another class; returns null when showLoading was never called on that
     * screen.
     */
    static Dialog getLoadingScreen(AppListScreen screen) {
        return screen.loadingScreen;
    }
}
