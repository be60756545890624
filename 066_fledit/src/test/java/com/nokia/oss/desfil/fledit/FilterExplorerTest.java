package com.nokia.oss.desfil.fledit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.lookup.Lookups;

/**
 * The filter explorer's tree as the program joins it: the domain model declares DESFIL_Filter from the
 * metadata repository bean (116), the filter client's agents (065's layer) answer its folder relationship
 * from the filter services bean (047) on the FM beans' Oracle-mode database (stubs/server/fm-h2.sql), with
 * the filter schema that 068_fisdba ships.
 */
class FilterExplorerTest {

    private static final String URL = "jdbc:h2:mem:filterexplorer;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/fisdba.sql'";

    private static final String USER = "fm";

    private static final String PASSWORD = "fm";

    /** The connection service that the metadata session and the connectors find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    @BeforeAll
    static void storedFolders() throws Exception {
        // the beans' own naming environment (the filter bean's data source) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.oss.url", URL);
        System.setProperty("jdbc.oss.user", USER);
        System.setProperty("jdbc.oss.password", PASSWORD);
        // the managed-object metadata that the metadata module's installer loads at the start (the
        // managed-object client's agents wait for it)
        new MetadataSession().initializeMetadata();
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FM.FILTER_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE) VALUES"
                + " (1, 0, 'Core', 2), (3, 0, 'Radio', 2), (4, 1, 'BSC', 2)");
        }
        // The program's default lookup holds the Services folder of the layers (070: the domain model).
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
    }

    /** The explorer's root (066's layer: DESFIL_Filter over DESFIL_Filter#children) lists the top-level folders by name. */
    @Test
    void theRootFolderListsTheStoredTopLevelFolders() throws Exception {
        EntityIterator roots = DomainModel.getDefault().loadRoots("DESFIL_Filter", "DESFIL_Filter#children");
        DomainEntity root = roots.next();
        Pin pin = root.pin();
        TreeSet<String> names = new TreeSet<String>();
        for (EntityIterator children = root.getRelationship("DESFIL_Filter#children", pin).getEntities(); children.hasNext();) {
            names.add(children.next().getDisplayName());
        }
        root.unpin(pin);

        assertEquals("[Core, Radio]", names.toString());
    }
}
