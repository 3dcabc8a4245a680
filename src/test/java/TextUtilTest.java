/*
 * Checks that TextUtil.normalize drops literal tags and then decodes one level of entity
 * references, so each call peels off exactly one layer of escaping.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtilTest {
    @Test
    public void removesOneLevelOfMarkupPerCall() {
        String twice = "&amp;lt;b&amp;gt;Tip&amp;lt;/b&amp;gt; &amp;amp; more";
        assertEquals("&lt;b&gt;Tip&lt;/b&gt; &amp; more", TextUtil.normalize(twice));
        assertEquals("<b>Tip</b> & more", TextUtil.normalize(TextUtil.normalize(twice)));
        assertEquals("Tip & more", TextUtil.normalize(TextUtil.normalize(TextUtil.normalize(twice))));
        // The literal br tag vanishes while the escaped i tag is only decoded, showing that tags
        // are removed before references are expanded.
        assertEquals("<i>ab", TextUtil.normalize("&lt;i&gt;a<br/>b"));
    }

    @Test
    public void decodesNamedAndNumericReferences() {
        assertEquals("A'' \"<>", TextUtil.normalize("&#65;&#39;&apos;&nbsp;&quot;&lt;&gt;"));
    }
}
