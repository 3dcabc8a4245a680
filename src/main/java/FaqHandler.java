/*
 * Builds FaqItems from the start, text and end callbacks that FaqParser makes. Inside an item, a
 * title, link or description tag opens a buffer that collects text until the matching end tag.
 * Fields missing from an item stay empty strings.
 */
import java.util.Vector;

/** One FaqItem per item from its title, link and description: trimmed, still escaped. */
public final class FaqHandler {
    private final Vector items = new Vector();
    private boolean inItem;
    private String field;
    private StringBuffer text;
    private String title;
    private String link;
    private String body;

    final void startElement(String name) {
        // Each new item resets all three fields, so values never carry over from the previous
        // item.
        if (name.equals("item")) {
            inItem = true;
            title = "";
            link = "";
            body = "";
        } else if (inItem && field == null
                && (name.equals("title") || name.equals("link") || name.equals("description"))) {
            // Because field must be null first, a nested field tag is ignored until the open field
            // closes, and tags outside an item, such as a channel title, are never captured.
            field = name;
            text = new StringBuffer();
        }
    }

    final void text(String chars) {
        // Text outside a captured field, such as whitespace between tags, is dropped.
        if (field != null) {
            text.append(chars);
        }
    }

    final void endElement(String name) {
        // This is false when field is null, so a stray end tag cannot store a value.
        if (name.equals(field)) {
            String value = text.toString().trim();
            if (name.equals("title")) {
                title = value;
            } else if (name.equals("link")) {
                link = value;
            } else {
                body = value;
            }
            field = null;
        } else if (name.equals("item") && inItem) {
            items.addElement(new FaqItem(title, link, body));
            inItem = false;
            field = null;
        }
    }

    public final Vector getItems() {
        return items;
    }
}
