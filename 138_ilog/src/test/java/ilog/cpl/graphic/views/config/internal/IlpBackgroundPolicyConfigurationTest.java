/*
 * Tests that a configuration with no background color but with a pattern writes a Backgrounds
 * block holding only the pattern entry.
 */
package ilog.cpl.graphic.views.config.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class IlpBackgroundPolicyConfigurationTest {

    @Test
    void patternIsWrittenWithoutBackgrounds() throws Exception {
        IlpBackgroundPolicyConfiguration conf = new IlpBackgroundPolicyConfiguration();
        // With the color null, no color line is expected in the output.
        conf.setBackgroundColor(null);
        conf.setBackgroundPattern("grid.png");
        StringWriter text = new StringWriter();

        try (PrintWriter out = new PrintWriter(text)) {
            conf.writeCSS(out);
        }

        // The expected text is built with the platform line separator, which is what
        // PrintWriter.println writes.
        String nl = System.lineSeparator();
        assertEquals(nl + "Backgrounds {" + nl + "  backgroundPattern: grid.png;" + nl + "}" + nl, text.toString());
    }
}
