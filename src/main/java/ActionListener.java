/**
 * Callback that receives an ActionEvent when a button or dialog command fires.
 */
public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}
