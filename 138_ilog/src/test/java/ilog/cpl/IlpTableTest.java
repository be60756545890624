package ilog.cpl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.cpl.model.IlpClassManager;
import ilog.cpl.model.IlpDefaultAttribute;
import ilog.cpl.model.IlpDefaultClassManager;
import ilog.cpl.service.IlpDefaultContext;
import ilog.mt.IlSynchronizationStrategy;
import ilog.mt.IlSynchronizeOnLockStrategy;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class IlpTableTest {

    @Test
    void attributeAddedToTheAdapterGroupIsAddedToTheModelGroup() {
        IlpTable table = new IlpTable(new IlpDefaultContext(Locale.ROOT) {
            // Keeps the class manager to the test's own context, as in IlpDefaultDataSourceTest.
            @Override
            protected IlpClassManager createClassManager() {
                return new IlpDefaultClassManager(this);
            }

            // Runs model changes in the calling thread, so they are done when the call returns.
            @Override
            protected IlSynchronizationStrategy createSynchronizationStrategy() {
                return new IlSynchronizeOnLockStrategy();
            }
        });
        IlpDefaultAttribute name = new IlpDefaultAttribute("name", String.class);

        table.getAdapter().getAttributeGroup().addAttribute(name);

        assertTrue(table.getModel().getAttributeGroup().hasAttribute(name));
    }
}
