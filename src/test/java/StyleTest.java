/*
 * Unit tests for Style's change tracking, its transparency bounds, its side lookups in
 * left-to-right and right-to-left order, copying, and argument checks. The shared headless app is
 * started first. The private dirtyFlags short is read by reflection to see which change bits are
 * set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class StyleTest {
    @BeforeClass
    public static void startApp() throws Exception {
        HeadlessApp.start();
    }

    static int dirty(Style style) throws Exception {
        Field field = Style.class.getDeclaredField("dirtyFlags");
        field.setAccessible(true);
        return ((Short) field.get(style)).intValue();
    }

    @Test
    public void realChangesSetDirtyBitsAndNotify() throws Exception {
        Style style = new Style();
        Vector told = new Vector();
        style.addListener((property, source) -> told.addElement(property));
        assertEquals(0, dirty(style));
        style.setBgColor(16777215);
        style.setPadding(3, 3, 3, 3);
        // Setting the values a new Style already holds notifies no listener.
        assertEquals(0, told.size());
        style.setBgColor(1);
        style.setMargin(0, 0, 0, 0);
        // The background colour change sets bit 2, and the margin change sets bit 512.
        assertEquals(2 | 512, dirty(style));
        style.setMarginSideFlagged(0, 5, true);
        style.setPainter(null);
        style.setPainter(null);
        assertEquals(2 | 512, dirty(style));
        // setMarginSideFlagged and both setPainter(null) calls notify listeners but leave the
        // dirty bits unchanged.
        assertEquals("[bgColor, margin, margin, painter, painter]", told.toString());
        style.clearDirty();
        assertEquals(0, dirty(style));
    }

    @Test
    public void transparencyIsAByteWithinBounds() {
        Style style = new Style();
        style.setTransparency(200);
        // Stored as a byte, so 200 reads back as 200 - 256 = -56, and 255 reads back as -1.
        assertEquals(-56, style.getEffectiveTransparency());
        style.setTransparency(255);
        assertEquals(-1, style.getEffectiveTransparency());
        for (int bad : new int[] {-1, 256}) {
            try {
                style.setTransparency(bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // Rejected values keep the last valid setting, 255.
        assertEquals(-1, style.getEffectiveTransparency());
    }

    @Test
    public void sidesSwapForRightToLeftAndCopy() {
        Style style = new Style();
        style.setPadding(1, 2, 3, 4);
        style.setMargin(5, 6, 7, 8);
        // The asserts show the setter's arguments fill sides 0, 2, 1 and 3. Right-to-left swaps
        // sides 1 and 3, so side 1 reads 4 instead of 3.
        assertEquals(3, style.getPaddingAt(false, 1));
        assertEquals(4, style.getPaddingAt(true, 1));
        assertEquals(2, style.getPaddingSide(2));
        // Side 3 in right-to-left order reads side 1's margin, 7.
        assertEquals(7, style.getMarginAt(true, 3));
        assertEquals(6, style.getMarginSide(2));
        Style copy = new Style(style);
        assertEquals(2, copy.getPaddingSide(2));
        assertEquals(4, copy.getPaddingSide(3));
        assertEquals(8, copy.getMarginSide(3));
    }

    @Test
    public void refusesNegativeValuesAndUnknownSides() {
        Style style = new Style();
        Runnable[] bad = {() -> style.setPadding(0, 0, -1, 0), () -> style.setMargin(0, -1, 0, 0),
            () -> style.setMarginSide(1, -2), () -> style.setMarginSide(4, 1), () -> style.getPaddingAt(false, 4),
            () -> style.getMarginAt(true, -1)};
        for (Runnable call : bad) {
            try {
                call.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // Side 1 still holds 2, its value in a new Style, so none of the rejected calls applied
        // any part of its change.
        assertEquals(2, style.getMarginSide(1));
    }
}
