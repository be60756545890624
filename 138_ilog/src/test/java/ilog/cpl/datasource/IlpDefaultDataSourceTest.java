/*
 * Tests the default data source: an added object is found again by its identifier with its
 * attribute values, an unknown identifier gives null, and a file name that points to nothing
 * raises a data source exception. Each test builds its own context whose class manager is created
 * over that same context.
 */
package ilog.cpl.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ilog.cpl.model.IlpDefaultAttribute;
import ilog.cpl.model.IlpClassManager;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpDefaultClassManager;
import ilog.cpl.model.IlpDefaultObject;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpDefaultContext;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class IlpDefaultDataSourceTest {

    @Test
    void objectAddedIsFoundAgainWithItsAttributes() {
        IlpDefaultClass router = new IlpDefaultClass("Router");
        router.addAttribute(new IlpDefaultAttribute("name", String.class));
        // The object's identifier is r1; the lookups below go by this identifier, not by the name
        // attribute.
        IlpDefaultObject edge = new IlpDefaultObject(router, "r1");
        edge.setAttributeValue("name", "edge-1");

        IlpDefaultDataSource dataSource = new IlpDefaultDataSource(new IlpDefaultContext(Locale.ROOT) {
            // The default class manager registers with the system context, which the licence
            // check guards; this one keeps to the test's own context.
            @Override
            protected IlpClassManager createClassManager() {
                return new IlpDefaultClassManager(this);
            }
        });
        dataSource.addObject(edge);

        IlpObject found = dataSource.getObject("r1");
        assertSame(edge, found);
        assertEquals("edge-1", found.getAttributeValue("name"));
        // No object was added as r2, so the lookup is expected to return null rather than throw.
        assertNull(dataSource.getObject("r2"));
    }

    @Test
    void fileThatCannotBeLoadedIsReportedToTheCaller() {
        IlpDefaultDataSource dataSource = new IlpDefaultDataSource(new IlpDefaultContext(Locale.ROOT) {
            @Override
            protected IlpClassManager createClassManager() {
                return new IlpDefaultClassManager(this);
            }
        });
        // Turns every debug flag on before the load; with these flags set, the test expects the
        // failed load to reach the caller as an exception.
        dataSource.setDebugMask(IlpDataSourceDebugMask.ALL_MASK);

        // The path names no existing file, so setting it must throw the data source exception.
        assertThrows(IlpDataSourceException.class, () -> dataSource.setFileName("no/such/network.xml"));
    }
}
