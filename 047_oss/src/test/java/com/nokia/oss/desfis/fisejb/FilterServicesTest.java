/*
 * Exercises the filter services bean against an in-memory H2 database. System properties name the
 * naming factory and JDBC settings once per class. Before each test, direct SQL resets the tables
 * to a fixed tree and a JNDI lookup yields a fresh bean. The tests read items back by key and by
 * folder template, and expect a name that clashes with an existing one only in case to be refused.
 */
package com.nokia.oss.desfis.fisejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.oss.desfis.filtif.FilterFolderKey;
import com.nokia.oss.desfis.filtif.FilterServices;
import com.nokia.oss.desfis.filtif.FilterServicesHome;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.StringConsts;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The filter services bean as the client reaches it: looked up through JNDI, narrowed, created,
 * run by the container stand-in on the FM beans' Oracle-mode database (stubs/server/fm-h2.sql), with
 * the filter schema that 068_fisdba ships.
 */
class FilterServicesTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database after its last connection closes, so rows
     * written by sql() are still there for the bean. INIT runs both scripts when a connection
     * opens, and the escaped semicolon separates them inside the URL.
     */
    private static final String URL = "jdbc:h2:mem:filterservices;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/fisdba.sql'";

    private static final String USER = "fm";

    private static final String PASSWORD = "fm";

    private FilterServices services;

    @BeforeAll
    static void configureDataSource() {
        // Set before any InitialContext is built, so the lookup in each test uses this naming
        // factory.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.oss.url", URL);
        System.setProperty("jdbc.oss.user", USER);
        System.setProperty("jdbc.oss.password", PASSWORD);
    }

    @BeforeEach
    void createTablesAndBean() throws Exception {
        // Everything except item 0 is cleared, then rebuilt: folder Core (1) holds item Critical
        // (2), which points at filter 7, and folder Radio (3) sits beside it, both with parent 0.
        sql("DELETE FROM FM.FILTER_TREE_ITEM WHERE TI_ID <> 0", "DELETE FROM FM.FM_FILTER",
            "INSERT INTO FM.FM_FILTER (DF_ID, DF_TYPE, DF_UPDATE_TIMESTAMP) VALUES (7, 'Alarm', '2020-01-01 00:00:00')",
            "INSERT INTO FM.FILTER_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE, TI_FILTER_ID) VALUES"
                + " (1, 0, 'Core', 2, NULL), (2, 1, 'Critical', 1, 7), (3, 0, 'Radio', 2, NULL)");

        // narrow converts the looked-up object to the home type as RMI-IIOP requires; create()
        // gives a new bean for every test.
        FilterServicesHome home = (FilterServicesHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("cell/persistent/FM.FilterServices"), FilterServicesHome.class);
        services = home.create();
    }

    @Test
    void storedFilterTreeItemsAreReadBackByKeyAndByFolder() throws Exception {
        FilterTreeItemKey key = services.makeFilterTreeItemKey(StringConsts.FILTER_VALUE_TYPE.value());
        key.setPrimaryFilterTreeItemKey(2);

        FilterTreeItemValue[] byKey = services.getFilterTreeItemsByKeys(new FilterTreeItemKey[] { key },
            new String[] { "key", "name", "treeItemType", "parentFolder", "fkFilterId" });

        FilterTreeItemValue template = services.makeFilterTreeItemValue(StringConsts.FILTER_FOLDER_VALUE_TYPE.value());
        template.setParentFolder(folderKey(0));
        // A folder template whose parent is 0 matches the two top-level folders, and a batch of 10
        // leaves room for both.
        FilterTreeItemValue[] topLevel = services.getFilterTreeItemsByTemplate(template, null).getNextFilterTreeItemValues(10);

        // The fields are joined into one string so that a single assertion shows every mismatch;
        // the key type must be the FilterValue class name.
        assertEquals("Critical in 1, filter 7, " + FilterValue.class.getName(), byKey[0].getName() + " in "
            + byKey[0].getParentFolder().getPrimaryFilterTreeItemKey() + ", filter " + byKey[0].getFkFilterId() + ", "
            + byKey[0].getKey().getType());
        // The TreeSet makes the check independent of the order the bean returns items in; a third
        // result appends " and more" and fails the check.
        assertEquals("[Core, Radio]", new TreeSet<String>(Arrays.asList(topLevel[0].getName(), topLevel[1].getName()))
            + (topLevel.length == 2 ? "" : " and more"));
    }

    @Test
    void aNameTakenInTheFolderIsRefusedWhateverItsCase() throws Exception {
        FilterTreeItemValue folder = services.makeFilterTreeItemValue(StringConsts.FILTER_FOLDER_VALUE_TYPE.value());
        // "core" matches the stored "Core" under the same parent 0 only when case is ignored.
        folder.setName("core");
        folder.setParentFolder(folderKey(0));

        assertThrows(OssIllegalArgumentException.class, () -> services.createFilterTreeItemByValue(folder));
    }

    private FilterFolderKey folderKey(long id) throws Exception {
        FilterFolderKey key = (FilterFolderKey) services.makeFilterTreeItemKey(StringConsts.FILTER_FOLDER_VALUE_TYPE.value());
        key.setPrimaryFilterTreeItemKey(id);
        return key;
    }

    /**
     * Each call opens its own connection and runs the statements in order; new JDBC connections
     * auto-commit, so the bean sees the changes.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }
}
