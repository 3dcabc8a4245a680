public class ActionEvent {
    private final Command command;
    private final Object source;

    public ActionEvent(Command command, Object source) {
        this.command = command;
        this.source = source;
    }

    public Command getCommand() {
        return command;
    }

    public Object getSource() {
        return source;
    }
}
