/** Disposes the loading dialog, so the entry action shows no screen. */
final class LoadingCancelCommand extends Command {
    private final AppListScreen screen;

    LoadingCancelCommand(AppListScreen screen, String name) {
        super(name);
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        AppListScreen.getLoadingScreen(screen).dispose();
    }
}
