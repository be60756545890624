/*
 * Writes a trait map as text with TraitsConverter and reads it back, checking that values return
 * as strings and that null traits are dropped.
 */
package com.nokia.oss.tpfvis.visdba.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A view object's traits as the view tables store them: written as a document and read back.
 */
class TraitsConverterTest {

    @Test
    void traitsComeBackAsTextWithoutTheNullOnes() throws Exception {
        Map traits = new LinkedHashMap();
        // Angle brackets, ampersand and quotes test that the stored text escapes them and reads
        // them back unchanged.
        traits.put("Name", "BTS <1> & \"2\"");
        // A Double comes back as the text "12.5", not as a number.
        traits.put("PosX", Double.valueOf(12.5));
        traits.put("Symbol", null);
        TraitsConverter converter = new TraitsConverter();

        String stored = converter.convertTraitsToString(traits);
        // The stored string is read as ISO-8859-1 bytes.
        Map read = converter.convertTraitsToMap(new ByteArrayInputStream(stored.getBytes("ISO-8859-1")));

        // Symbol is absent from the expected map, because a null trait is not stored.
        Map expected = new LinkedHashMap();
        expected.put("Name", "BTS <1> & \"2\"");
        expected.put("PosX", "12.5");
        assertEquals(expected, read);
    }
}
