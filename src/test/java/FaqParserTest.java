/*
 * Feeds one RSS string to ResultCollector and checks the FaqItems it yields. Entity text is kept
 * as written in the XML, so "&amp;amp;" stays "&amp;amp;". CDATA content is taken literally, tags
 * included. A second add appends its items to the earlier ones rather than replacing them.
 */
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** FaqParser and FaqHandler as the fetch uses them, through ResultCollector. */
public class FaqParserTest {
    static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Feed</title>"
            + "<link>http://localhost/</link><item><title>First &amp;amp; one</title>"
            + "<link>http://localhost/1</link><description>&lt;b&gt;Bold&lt;/b&gt;</description></item>"
            + "<item>\n <title><![CDATA[Second <i>two</i>]]></title><link>http://localhost/2</link>"
            + "<description><![CDATA[a < b & c]]></description></item></channel></rss>";

    @Test
    public void readsEachItemWithCdataAndKeepsEarlierResponses() {
        ResultCollector collector = new ResultCollector();
        collector.add(FEED);
        Vector items = collector.getItems();
        assertEquals(2, items.size());
        FaqItem first = (FaqItem) items.elementAt(0);
        assertEquals("First &amp;amp; one", first.getTitle());
        assertEquals("http://localhost/1", first.getLink());
        assertEquals("&lt;b&gt;Bold&lt;/b&gt;", first.getBody());
        FaqItem second = (FaqItem) items.elementAt(1);
        assertEquals("Second <i>two</i>", second.getTitle());
        assertEquals("a < b & c", second.getBody());

        collector.add(FEED);
        // 2 + 2 items.
        assertEquals(4, collector.getItems().size());
    }
}
