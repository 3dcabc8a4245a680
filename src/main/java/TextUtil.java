public final class TextUtil {
    /**
     * Entity name and its text in pairs; decode steps by two.
     */
    private static final String[] ENTITIES = {"lt", "<", "gt", ">", "quot", "\"", "apos", "'",
            "nbsp", " ", "amp", "&"};

    /**
     * Takes off one level of markup: drops tags, then decodes entities in one pass, so a decoded
     * &amp; is not read again ("&amp;lt;" gives "&lt;"). Nest calls for text escaped twice.
     */
    public static String normalize(String text) {
        StringBuffer plain = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            // A tag runs to the first '>' after '<'; an unclosed '<' is kept as text.
            int close = text.charAt(i) == '<' ? text.indexOf('>', i) : -1;
            if (close < 0) {
                plain.append(text.charAt(i));
            } else {
                i = close;
            }
        }
        text = plain.toString();
        StringBuffer out = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            // An '&' with no later ';' or with an unknown name is copied as is, e.g. "a & b"
            // stays.
            int semi = text.charAt(i) == '&' ? text.indexOf(';', i) : -1;
            String decoded = semi < 0 ? null : decode(text.substring(i + 1, semi));
            if (decoded == null) {
                out.append(text.charAt(i));
            } else {
                out.append(decoded);
                i = semi;
            }
        }
        return out.toString();
    }

    /** The text for an entity name such as "lt" or "#39", null if it is not one. */
    private static String decode(String name) {
        for (int i = 0; i < ENTITIES.length; i += 2) {
            if (ENTITIES[i].equals(name)) {
                return ENTITIES[i + 1];
            }
        }
        try {
            // Decimal only: "#65" gives "A"; "#x41", "#" and an empty name throw and give null, so
            // "&;" stays.
            return name.charAt(0) == '#' ? String.valueOf((char) Integer.parseInt(name.substring(1))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
