/*
 * Writes one element whose text is null and checks the exact output.
 */
package ilog.cpl.xml.output;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class XmlPrintWriterTest {

    @Test
    void elementWithNullTextIsClosedOnce() throws Exception {
        StringWriter out = new StringWriter();
        XmlPrintWriter printer = new XmlPrintWriter(out, 0);
        Object tag = printer.openTag("a");
        printer.text(null);
        printer.closeTag(tag);
        // An exact match fails on a self-closed tag or on a doubled closing tag.
        assertEquals("<a></a>", out.toString());
    }
}
