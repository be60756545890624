/*
 * Checks AttributeParserFactory's parse, validate and getSubstitutions on macro patterns. Entities
 * are dynamic proxies that read attribute values from a map.
 */
package com.nokia.oss.interfaces.cmui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.oss.AttributeAccess;

import org.junit.jupiter.api.Test;

class AttributeParserFactoryTest {

    /**
     * getAttributeValue and hashCode are answered from the map and every other method returns
     * null, so an absent key yields a null value.
     */
    static AttributeAccess entity(Map<String, String> attributes) {
        return (AttributeAccess) Proxy.newProxyInstance(AttributeParserFactoryTest.class.getClassLoader(),
                new Class<?>[] { AttributeAccess.class },
                (p, m, a) -> "hashCode".equals(m.getName()) ? (Object) attributes.hashCode()
                        : "getAttributeValue".equals(m.getName()) ? attributes.get(a[0]) : null);
    }

    @Test
    void launchCommandGetsTheSelectedObjectsValues() throws Exception {
        AttributeAccess bsc = entity(Map.of("host", "10.1.1.7", "port", "23"));
        AttributeParserFactory factory = AttributeParserFactory.getDefault();

        assertEquals("telnet 10.1.1.7 23", factory.parse("telnet ${host} ${port}", bsc));
        assertTrue(factory.validate("telnet ${host}", bsc));
        // The entity has no "address", so its value is null and validation fails.
        assertFalse(factory.validate("telnet ${address}", bsc));
        // A command that does not parse is launched as it stands.
        assertEquals("telnet ${host", factory.parse("telnet ${host", bsc));

        AttributeAccess[] both = { bsc, entity(Map.of("host", "10.1.1.8")) };
        // With the launch type true, each entity is evaluated and the values are joined by a
        // space.
        assertEquals("ping 10.1.1.7 10.1.1.8", factory.parse("ping ${host}", both, true));
    }

    @Test
    void substitutionsNameVariablesAndFunctionsWithTheirParameters() throws Exception {
        List<String> variables = new ArrayList<String>();
        List<String> functions = new ArrayList<String>();
        AttributeParserFactory.getDefault().getSubstitutions(
                "run ${dn} @ValidateLaunchCondition(SITE.name,equals,'A|B (x)') as @UserName", variables, functions);

        assertEquals(Arrays.asList("dn"), variables);
        assertEquals(Arrays.asList("ValidateLaunchCondition", "(SITE.name,equals,'A|B (x)')", "UserName"), functions);
    }
}
