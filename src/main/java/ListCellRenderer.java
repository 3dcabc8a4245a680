/**
 * Builds the component a List paints for one item, given its index and whether it is selected.
 */
public interface ListCellRenderer {
    Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);
}
