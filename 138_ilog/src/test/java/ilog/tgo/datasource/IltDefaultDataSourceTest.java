/*
 * Removes by id a link that reached the data source only through its link set, then checks that
 * the set keeps just the other link.
 */
package ilog.tgo.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.cpl.model.IlpClassManager;
import ilog.cpl.model.IlpDefaultClassManager;
import ilog.cpl.service.IlpDefaultContext;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkSet;

import java.util.Collections;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class IltDefaultDataSourceTest {

    @Test
    void linkRemovedFromTheDataSourceLeavesItsLinkSet() {
        IltLinkSet bundle = new IltLinkSet("bundle");
        IltLink kept = new IltLink("kept");
        IltLink dropped = new IltLink("dropped");
        bundle.addLink(kept);
        bundle.addLink(dropped);
        // The context supplies its class manager by overriding createClassManager with an
        // IlpDefaultClassManager built on the context itself.
        IltDefaultDataSource dataSource = new IltDefaultDataSource(new IlpDefaultContext(Locale.ROOT) {
            @Override
            protected IlpClassManager createClassManager() {
                return new IlpDefaultClassManager(this);
            }
        });
        dataSource.addObject(bundle);

        dataSource.removeObject("dropped", false);

        // Collections.list copies the enumeration into a list, and list equality compares in
        // order, so kept must be the only link.
        assertEquals(Collections.singletonList(kept), Collections.list(bundle.getLinks()));
    }
}
