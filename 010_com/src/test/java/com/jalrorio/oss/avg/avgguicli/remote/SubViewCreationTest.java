package com.jalrorio.oss.avg.avgguicli.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.avg.avgservice.param.AvgOperations;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * Create Subviews for One Level as the client's connector asks for it: the server's view generation
 * service (the stand-in server's bean on its network file) makes the subview of the selected object in
 * the chosen folder through the view session bean, in the views' tables that the View Explorer reads.
 */
class SubViewCreationTest {

    /**
     * The escaped semicolon keeps both RUNSCRIPT commands inside INIT instead of ending the
     * setting, so the FM script and the views schema both run on the same in-memory database.
     */
    private static final String URL = "jdbc:h2:mem:avg;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/views.sql'";

    /** The connection service that the connector finds through Lookup (META-INF/services). */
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

    @Test
    void oneLevelMakesTheObjectsSubviewInTheFolder() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
        System.setProperty("pem.permissions.url", SubViewCreationTest.class.getResource("/permissions.properties").toString());
        // Both data sources get the same URL, so the view tables written by the server and the
        // query below share one database.
        for (String source : new String[] { "MERC_OMC_Resource", "FMDataSource" }) {
            System.setProperty("jdbc." + source + ".url", URL);
            System.setProperty("jdbc." + source + ".user", "fm");
            System.setProperty("jdbc." + source + ".password", "fm");
        }

        Map<String, ViewItemKey> made = new AvgRemoteConnector("com.nokia.oss.tpfvis.visirp.FolderValue/0",
            Arrays.asList("PLMN-PLMN/MRBTS-1"), AvgOperations.CREATE_SUBVIEWS_ONE_LEVEL, "monitor").processAVG();

        try (Connection c = DriverManager.getConnection(URL, "fm", "fm");
                PreparedStatement st = c.prepareStatement("SELECT VI_NAME, VI_PARENT_VI_ID, VI_IS_VIEW, VI_USER FROM VIS_VIEWITEM WHERE VI_ID = ?")) {
            // If no row has this id, next() returns false and the reads below throw instead of
            // returning values.
            st.setLong(1, made.get("PLMN-PLMN/MRBTS-1").getPrimaryViewItemKey());
            try (ResultSet view = st.executeQuery()) {
                view.next();
                // The name is the object's name in the network file, the parent 0 matches the
                // number at the end of the folder key, and the user is the one passed to the
                // connector.
                assertEquals(Arrays.asList("Espoo site", 0L, 1, "monitor"),
                    Arrays.asList(view.getString(1), view.getLong(2), view.getInt(3), view.getString(4)));
            }
        }
    }
}
