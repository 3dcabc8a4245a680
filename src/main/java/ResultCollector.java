import java.util.Vector;

public final class ResultCollector {

    public ResultCollector() {
        items = new Vector();
        collector = new FaqHandler();
    }

    /**
     * Each call parses into the same handler and replaces items with the handler's list. Before
     * the first call, items is an empty Vector.
     */
    public final void add(String response) {
        FaqParser parser = new FaqParser();
        parser.parse(response, collector);
        items = collector.getItems();
    }

    public final Vector getItems() {
        return items;
    }
    private Vector items;
    private FaqHandler collector;
}
