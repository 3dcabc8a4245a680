/**
 * A callback that is told a changed property's name and the Style that holds it.
 */
public interface StyleListener {
    void styleChanged(String property, Style source);
}
