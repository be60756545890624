/*
 * Runs the view client's state and view sessions, obtained from SessionManager, against an
 * in-memory H2 database in Oracle mode that is filled once before all tests. ConnectionService
 * supplies the naming context the sessions look up. System properties point both data source names
 * at the same database and name the signed-in user. storedStates must run before any session call,
 * since the beans read these properties and rows. The tests read states and folders by entity key,
 * create and rename folders, and swap in a session whose calls fail to check that a new one is
 * found.
 */
package com.nokia.oss.tpfvwc.vwclie.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.JVTViewStateSession;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.rmi.ConnectException;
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
 * The view client's sessions as the program joins them: the server's view state and view session
 * beans found through the connection service's initial context (the JNDI stand-in), run by the
 * container stand-in on the Oracle-mode database of the stand-in server.
 */
class ViewSessionsTest {

    /** The Oracle-mode database of the stand-in server with 132's view tables (monitor.properties). */
    private static final String URL = "jdbc:h2:mem:views;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/views.sql'";

    private static final String USER = "views";

    private static final String PASSWORD = "views";

    /** The connection service that the sessions find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Builds a new context on every call with the naming factory set below; nothing is cached,
         * so resetContext has nothing to drop.
         */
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

    /**
     * Runs once before all tests; DB_CLOSE_DELAY=-1 in the URL keeps the in-memory database alive
     * after this method's connection closes, so the rows inserted here are still there when the
     * beans connect.
     */
    @BeforeAll
    static void storedStates() throws Exception {
        // the beans' own naming environment (their data sources) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // the signed-in user, whom the view session asks the permission service about (the stand-in
        // server's permissions)
        System.setProperty("netbeans.appuser", "monitor");
        // Paths.get resolves the relative path against the working directory before it becomes a
        // file URI, so the tests must run from the module directory.
        System.setProperty("pem.permissions.url", Paths.get("../stubs/server/permissions.properties").toUri().toString());
        // Both data source names get the same URL and account, so the state and view beans share
        // one database.
        for (String source : new String[] { "MERC_OMC_Resource", "FMDataSource" }) {
            System.setProperty("jdbc." + source + ".url", URL);
            System.setProperty("jdbc." + source + ".user", USER);
            System.setProperty("jdbc." + source + ".password", PASSWORD);
        }
        // the views' tables as 132_tpfvis ships them (schema/views.sql, with the root folder 0)
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            // View 4's state; the first test reads these values back as ack state 1 and severity
            // 2.
            st.execute("INSERT INTO vis_state VALUES (4, 1, 2, '2020-01-01 00:00:00')");
            // Folders 3 and 5 hang under the root folder 0, and view 4 sits in folder 3. Only the
            // rename test touches item 5, so that update leaves the rows the other tests read
            // unchanged.
            st.execute("INSERT INTO vis_viewitem (vi_id, vi_parent_vi_id, vi_user, vi_name, vi_timestamp, vi_is_view)"
                + " VALUES (3, 0, 'monitor', 'Helsinki', '2020-01-01 00:00:00', 0), (4, 3, 'monitor', 'Core', '2020-01-01 00:00:00', 1),"
                + " (5, 0, 'monitor', 'Espoo', '2020-01-01 00:00:00', 0)");
            st.execute("INSERT INTO vis_view (vv_id, vv_layers) VALUES (4, 1)");
        }
    }

    @Test
    void theStateOfAViewIsReadByItsEntityKey() throws Exception {
        ViewKey key = new ViewKeyImpl();
        key.setPrimaryViewItemKey(4);

        ViewState[] states = SessionManager.getStateSession().getViewStatesByKeys(new ViewEntityKey[] { new ViewEntityKeyImp(key) });

        // The fields are joined into one string so that a failure shows count, key, severity and
        // ack together.
        assertEquals("1 state: view 4 severity 2 ack 1", states.length + " state: view " + states[0].getViewKey().getPrimaryViewItemKey()
            + " severity " + states[0].getViewSeverity() + " ack " + states[0].getViewAckState());
    }

    @Test
    void aStateReadThatFindsItsSessionGoneIsAnsweredByANewSession() throws Exception {
        ViewStateSessionImp stateSession = new ViewStateSessionImp();
        // the session found before the server restarted: every call on it finds the connection lost
        Field found = ViewStateSessionImp.class.getDeclaredField("jvtViewStateSession");
        found.setAccessible(true);
        // Replaces the private session reference with a proxy on JVTViewStateSession whose every
        // method throws ConnectException. The read below can only return view 4's state if the
        // session looks up a fresh bean after the failure and retries.
        found.set(stateSession, Proxy.newProxyInstance(JVTViewStateSession.class.getClassLoader(),
            new Class<?>[] { JVTViewStateSession.class }, (proxy, method, args) -> {
                throw new ConnectException("connection refused");
            }));
        ViewKey key = new ViewKeyImpl();
        key.setPrimaryViewItemKey(4);

        ViewState[] states = stateSession.getViewStatesByKeys(new ViewEntityKey[] { new ViewEntityKeyImp(key) });

        assertEquals("view 4 severity 2", "view " + states[0].getViewKey().getPrimaryViewItemKey() + " severity "
            + states[0].getViewSeverity());
    }

    @Test
    void aFolderIsReadByItsEntityKeyThroughTheViewSession() throws Exception {
        ViewSession session = SessionManager.getViewSession();
        ViewItemKey key = session.makeViewItemKey(FolderValue.class.getName());
        key.setPrimaryViewItemKey(3);

        ViewItemValue[] items = session.getViewItemsByKeys(new ViewEntityKey[] { new ViewEntityKeyImp(key) }, new String[] { "name", "parentFolder" });

        assertEquals("1 item: Helsinki in folder 0", items.length + " item: " + items[0].getName() + " in folder "
            + items[0].getParentFolder().getPrimaryViewItemKey());
    }

    @Test
    void theSignedInUserCreatesAFolderThatIsReadBackWithItsVersion() throws Exception {
        ViewSession session = SessionManager.getViewSession();
        ViewItemValue folder = session.makeViewItemValue(FolderValue.class.getName());
        folder.setName("Tampere");
        // Passing FolderValue's class name gives a folder key, which the cast relies on; root 0
        // becomes the new folder's parent.
        FolderKey root = (FolderKey) session.makeViewItemKey(FolderValue.class.getName());
        root.setPrimaryViewItemKey(0);
        folder.setParentFolder(root);

        // The stored user is the one set in netbeans.appuser, and a freshly created item reads
        // back as version 1; even an empty attribute list returns name, user and version here.
        ViewEntityKey created = session.createViewItemByValue(folder);
        ViewItemValue[] items = session.getViewItemsByKeys(new ViewEntityKey[] { created }, new String[0]);

        assertEquals("Tampere by monitor, version 1", items[0].getName() + " by " + items[0].getUser() + ", version "
            + items[0].getLastUpdateVersionNumber());
    }

    @Test
    void aRenamedFolderIsStoredUnderItsNewName() throws Exception {
        ViewSession session = SessionManager.getViewSession();
        ViewItemKey key = session.makeViewItemKey(FolderValue.class.getName());
        key.setPrimaryViewItemKey(5);
        ViewItemValue folder = session.getViewItemsByKeys(new ViewEntityKey[] { new ViewEntityKeyImp(key) }, new String[0])[0];

        folder.setName("Turku");
        // setViewItemByValue returns the stored value, which carries the new name and version 2.
        ViewItemValue renamed = session.setViewItemByValue(folder);

        assertEquals("Turku, version 2", renamed.getName() + ", version " + renamed.getLastUpdateVersionNumber());
    }
}
