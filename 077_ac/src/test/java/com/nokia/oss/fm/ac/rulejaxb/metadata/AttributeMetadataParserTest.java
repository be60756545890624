/*
 * Parses the attribute metadata found on the classpath through the parser's singleton and checks
 * the client-side settings of three named attributes.
 */
package com.nokia.oss.fm.ac.rulejaxb.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.AttributesInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AttributeMetadataParserTest {

    @Test
    void parsesAttributeMetadataFromClasspath() throws Exception {
        AttributesInfo info = AttributeMetadataParser.getInstance().parse();
        Map<String, Attribute> byName = new HashMap<String, Attribute>();
        // Indexing by name lets each assertion pick out one attribute; if a name appears twice,
        // the last entry wins.
        for (Attribute attribute : info.getAttribute()) {
            byName.put(attribute.getName(), attribute);
        }
        assertEquals("[0-9]+", byName.get("alarmNumber").getClientInfo().getRegexPattern());
        assertTrue(byName.get("severity").getClientInfo().getUserOptions().contains("CRITICAL"));
        // An attribute with no pattern and no options gives null for the pattern but an empty, not
        // null, option list.
        assertNull(byName.get("alarmText").getClientInfo().getRegexPattern());
        assertTrue(byName.get("alarmText").getClientInfo().getUserOptions().isEmpty());
    }
}
