/*
 * Checks Base64Encoder's padding of one- and two-byte tail groups and the CRLF after each 60
 * output characters. Forty-five zero bytes give exactly 60 "A"s plus CRLF, and a 46th byte starts
 * a new line, padded "AA==".
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64EncoderTest {
    @Test
    public void padsTheLastGroup() {
        assertEquals("", Base64Encoder.encode(new byte[0]));
        assertEquals("TWFu", Base64Encoder.encode("Man".getBytes()));
        assertEquals("TWE=", Base64Encoder.encode("Ma".getBytes()));
        assertEquals("TQ==", Base64Encoder.encode("M".getBytes()));
    }

    @Test
    public void breaksTheLineAfterSixtyCharacters() {
        String sixty = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
        assertEquals(sixty + "\r\n", Base64Encoder.encode(new byte[45]));
        assertEquals(sixty + "\r\nAA==", Base64Encoder.encode(new byte[46]));
    }
}
