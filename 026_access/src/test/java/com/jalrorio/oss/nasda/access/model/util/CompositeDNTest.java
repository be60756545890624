/*
 * Tests that a child DN built under a parent with a generated instance keeps that very parent
 * object and its own instance string.
 */
package com.jalrorio.oss.nasda.access.model.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jalrorio.oss.nasda.access.model.DN;

import org.junit.jupiter.api.Test;

class CompositeDNTest
{
    @Test
    void aChildDNCanBeMadeUnderAParentWithAGeneratedInstance()
    {
        CompositeDN parent = CompositeDN.getCompositeDN(CompositeDN.ROOT, "MRBTS", DN.GENERATE_INSTANCE);

        CompositeDN child = CompositeDN.getCompositeDN(parent, "BTS", "1");

        // assertSame checks that the child holds the parent object itself, not an equal copy.
        assertSame(parent, child.getParentDN());
        assertEquals("1", child.getObjectInstance());
    }
}
