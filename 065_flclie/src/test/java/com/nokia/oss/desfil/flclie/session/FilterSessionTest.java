/*
 * Fills an in-memory H2 database in Oracle mode from two SQL scripts, then tests reading a stored
 * filter and saving one that does not exist through FilterSession. storedFilters publishes the
 * database URL and credentials as system properties. It then inserts filter 7, a top folder Core
 * (item 1) and an item Critical (item 2) that sits under Core and points to filter 7. The first
 * test reads item 2 by its key with five named attributes. The second saves filter 8, which has no
 * row, and expects an AgentException that names it.
 */
package com.nokia.oss.desfil.flclie.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.remotecallimpl.SetFilterByValueConnector;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The filter client's session reads a stored filter through the filter services bean, which the
 * connectors find under cell/persistent/FM.FilterServices through the connection service's
 * initial context (the JNDI stand-in), on the FM beans' Oracle-mode database (stubs/server/fm-h2.sql).
 */
class FilterSessionTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after the setup connection
     * closes, so the connections opened later see the inserted rows. The escaped semicolon lets
     * INIT run both scripts, one after the other.
     */
    private static final String URL = "jdbc:h2:mem:filtersession;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/fisdba.sql'";

    private static final String USER = "fm";

    private static final String PASSWORD = "fm";

    /** The connection service that the connectors find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * This service keeps no context between calls, so there is nothing to reset.
         */
        @Override
        public void resetContext() {
        }
    }

    /**
     * Runs once before both tests. The database stays open, so the rows it inserts last for the
     * whole class.
     */
    @BeforeAll
    static void storedFilters() throws Exception {
        // the bean's own naming environment (its data source) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // These three properties hold the same URL and credentials as the connection below, so
        // both name one database.
        System.setProperty("jdbc.oss.url", URL);
        System.setProperty("jdbc.oss.user", USER);
        System.setProperty("jdbc.oss.password", PASSWORD);
        // The first connection runs INIT, which creates the FM tables from the scripts before the
        // inserts.
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FM.FM_FILTER (DF_ID, DF_TYPE, DF_UPDATE_TIMESTAMP) VALUES (7, 'Alarm', '2020-01-01 00:00:00')");
            // Item 2 has TI_PARENT_ID 1 and TI_FILTER_ID 7. Item 1 has parent 0 and no filter.
            st.execute("INSERT INTO FM.FILTER_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE, TI_FILTER_ID) VALUES"
                + " (1, 0, 'Core', 2, NULL), (2, 1, 'Critical', 1, 7)");
        }
    }

    @Test
    void aStoredFilterIsReadByItsEntityKey() throws Exception {
        // The key is the tree item's id 2, not the filter id 7.
        FilterEntityKey key = new FilterEntityKey(2, StringConsts.FILTER_VALUE_TYPE.value());

        // Only these five attributes are requested, and the assertion reads name, parent folder
        // and filter id from them.
        FilterTreeItemValue[] items = FilterSession.getDefault().getFilterTreeItemsByKeys(new FilterEntityKey[] { key },
            new String[] { "key", "name", "treeItemType", "parentFolder", "fkFilterId" });

        // One string comparison shows every value at once when any of them differs. It expects 1
        // item named Critical with parent key 1 and filter 7.
        assertEquals("1 item: Critical in folder 1, filter 7", items.length + " item: " + items[0].getName() + " in folder "
            + items[0].getParentFolder().getPrimaryFilterTreeItemKey() + ", filter " + items[0].getFkFilterId());
    }

    /** Saving a filter that is no longer stored (another user deleted it) fails, with the server's reason. */
    @Test
    void savingAFilterThatIsNoLongerStoredFails() throws Exception {
        // Filter id 8 has no FM_FILTER row in the database, so saving it must be refused.
        FilterValue deleted = FilterSession.getDefault().makeFilterValue(StringConsts.COMPOSITE_FILTER_VALUE_TYPE.value());
        deleted.setFilterId(8);
        deleted.setName("Major");
        // The save goes straight through the connector that the session hands out, not through a
        // session method.
        SetFilterByValueConnector connector = FilterSession.getDefault().getConnector(SetFilterByValueConnector.class);

        AgentException failed = assertThrows(AgentException.class,
            () -> connector.setFilterByValue(deleted, new FilterTreeItemKey[0], false));

        // The message must contain the filter's name, Major, as given in the refusal that comes
        // back from the save.
        assertTrue(failed.getMessage().contains("Major does not exist"), failed.getMessage());
    }
}
