/** A label with the FaqItem's title; the selected row white on blue. */
public final class FaqCellRenderer implements ListCellRenderer {

    public final Component getListCellRendererComponent(List list, Object value, int index,
            boolean isSelected) {
        Label row = new Label(TextUtil.normalize(TextUtil.normalize(((FaqItem) value).getTitle())));
        if (isSelected) {
            row.getStyle().setBgColor(6711039);
            row.getStyle().setFgColor(16777215);
        }
        return row;
    }
}
