/*
 * Checks HtmlEncoder in both directions. With true, encoding escapes < and turns CRLF into a
 * single <br>. Decoding turns named entities back into characters, &nbsp; into a plain space and
 * &#65; into A. An unknown entity is refused with an IllegalArgumentException whose message
 * contains its name.
 */
package com.nokia.oss.desexp.expuil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HtmlEncoderTest {
    @Test
    void encodesNamedCharactersAndNewLinesAndDecodesThemBack() {
        HtmlEncoder encoder = HtmlEncoder.getInstance();

        String encoded = encoder.encode("a<b\r\nc", true);

        assertEquals("a&lt;b<br>c", encoded);
        assertEquals("a<b & \u00e9A", encoder.decode("a&lt;b&nbsp;&amp;&nbsp;&eacute;&#65;"));
    }

    @Test
    void unknownEscapeSequenceIsRefusedWithItsName() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> HtmlEncoder.getInstance().decode("x &nosuchname; y"));
        assertTrue(e.getMessage().contains("nosuchname"), e.getMessage());
    }
}
