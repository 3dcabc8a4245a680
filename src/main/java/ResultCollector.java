/*
 * Each add parses the response with a new FaqParser into the one FaqHandler this object keeps,
 * then takes the handler's items. Before any add, getItems returns an empty Vector.
 */
import java.util.Vector;

public final class ResultCollector {

    public ResultCollector() {
        items = new Vector();
        handler = new FaqHandler();
    }

    public final void add(String response) {
        FaqParser parser = new FaqParser();
        parser.parse(response, handler);
        items = handler.getItems();
    }

    public final Vector getItems() {
        return items;
    }
    private Vector items;
    private FaqHandler handler;
}
