/**
 * Positions a container's children and reports the container's preferred size.
 */
public abstract class Layout {
    public abstract void layoutContainer(Container c);

    public abstract Dimension getPreferredSize(Container c);
}
