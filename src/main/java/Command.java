/**
 * Named command whose own actionPerformed does nothing; behaviour comes from listeners.
 */
public class Command implements ActionListener {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
