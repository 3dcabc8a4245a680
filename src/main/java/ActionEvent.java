/**
 * Carries the Command an action was raised for; it may be null.
 */
public class ActionEvent {
    private final Command command;

    public ActionEvent(Command command) {
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }
}
