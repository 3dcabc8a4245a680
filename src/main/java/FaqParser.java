/**
 * Tags go to the handler's start and end, text and CDATA to its text (entities kept as they are).
 * <?...?>, <!...> and comments are skipped; unclosed markup throws.
 */
public final class FaqParser {

    public final void parse(String xml, FaqHandler handler) {
        int i = 0;
        while (i < xml.length()) {
            // Text up to the next '<', or to the end when none remains, goes to handler.text
            // before the markup is read; once no '<' remains, the parse returns.
            int open = xml.indexOf('<', i);
            if (open != i) {
                handler.text(xml.substring(i, open < 0 ? xml.length() : open));
                if (open < 0) {
                    return;
                }
            }
            if (xml.startsWith("<![CDATA[", open)) {
                // CDATA content starts 9 characters after open, the length of "<![CDATA[", and i
                // then skips past the 3-character "]]>".
                i = find(xml, "]]>", open);
                handler.text(xml.substring(open + 9, i));
                i += 3;
            } else if (xml.startsWith("<!--", open)) {
                i = find(xml, "-->", open) + 3;
            } else {
                i = find(xml, ">", open) + 1;
                // The name runs to the first whitespace, with a leading slash dropped: "<link
                // rel=x>" gives "link", and "</item>" gives an end event for "item".
                String tag = xml.substring(open + 1, i - 1).trim();
                int end = 0;
                while (end < tag.length() && tag.charAt(end) > ' ') {
                    end++;
                }
                String name = tag.substring(tag.startsWith("/") ? 1 : 0, end);
                if (tag.startsWith("/")) {
                    handler.endElement(name);
                } else if (!tag.startsWith("?") && !tag.startsWith("!")) {
                    // A self-closing tag fires start and end together; "<br/>" yields the name
                    // "br/", which is trimmed to "br", while "<br />" already yields "br".
                    if (tag.endsWith("/")) {
                        name = name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
                        handler.startElement(name);
                        handler.endElement(name);
                    } else {
                        handler.startElement(name);
                    }
                }
            }
        }
    }

    /**
     * Throws when the token is missing; otherwise the caller would compute i from -1 and restart
     * the scan from the beginning.
     */
    private static int find(String xml, String token, int from) {
        int at = xml.indexOf(token, from);
        if (at < 0) {
            throw new IllegalArgumentException("Unclosed markup at " + from);
        }
        return at;
    }
}
