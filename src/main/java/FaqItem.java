/**
 * Holds one feed entry's title, link and body in final fields; FaqHandler builds it, and the
 * loaders and the cell renderer read it.
 */
public final class FaqItem {
    private final String title;
    private final String link;
    private final String body;

    FaqItem(String title, String link, String body) {
        this.title = title;
        this.link = link;
        this.body = body;
    }

    public final String getTitle() {
        return title;
    }

    public final String getLink() {
        return link;
    }

    public final String getBody() {
        return body;
    }
}
