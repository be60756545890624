/*
 * Checks that a rule node in the rule explorer can be destroyed by a user holding
 * RUL_Rule/RUL_Delete. storedRule sets the naming factory, the FM data source and the application
 * user as system properties, and rebuilds the FM schema from /schema/rules.sql. It then inserts
 * one folder with one rule and initialises the metadata and the module lookup. The test loads the
 * explorer's root folder, finds the rule among its children by display name, and asks
 * ServiceRegistryNode whether the rule may be destroyed.
 */
package com.nokia.oss.rulgui.rulcli.cookies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Delete on the rule explorer's nodes: a rule's node (125's layer puts the rule delete cookie in its
 * lookup) may be destroyed where the user holds RUL_Rule/RUL_Delete (the PEM query stand-in with
 * stubs/server/permissions.properties); the rules are the rule session's (the container stand-in on the
 * PostgreSQL database that .ci/db starts).
 */
class RuleNodeDeleteTest {

    /**
     * The URL, user and password can each be overridden with a system property; the defaults point
     * at a local rules database.
     */
    private static final String URL = System.getProperty("rules.test.db.url", "jdbc:postgresql://127.0.0.1:5432/rules");

    private static final String USER = System.getProperty("rules.test.db.user", "rules");

    private static final String PASSWORD = System.getProperty("rules.test.db.password", "rules");

    @BeforeAll
    static void storedRule() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", USER);
        System.setProperty("jdbc.FMDataSource.password", PASSWORD);
        // The application user whose permissions in permissions.properties decide the result of
        // canDestroy.
        System.setProperty("netbeans.appuser", "monitor");
        System.setProperty("pem.permissions.url", new File("../stubs/server/permissions.properties").toURI().toString());
        try (InputStream in = RuleNodeDeleteTest.class.getResourceAsStream("/schema/rules.sql");
             Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            // Dropping the schema with CASCADE first makes setup repeatable, because each run
            // starts from an empty FM schema.
            st.execute("DROP SCHEMA IF EXISTS FM CASCADE");
            // Removes lines that start with --, then splits on semicolons. The script must
            // therefore use semicolons only to end statements.
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "").split(";")) {
                // The piece after the last semicolon is blank and is skipped.
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
            // Core, with parent 0, is the top-level item; Auto ack is its child and points to rule
            // 7 through TI_RULE_ID.
            st.execute("INSERT INTO FM.RULE_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE, TI_RULE_ID) VALUES"
                + " (1, 0, 'Core', 0, NULL), (2, 1, 'Auto ack', 1, 7)");
            // R_ID 7 matches the TI_RULE_ID of the Auto ack tree item.
            st.execute("INSERT INTO FM.FM_RULES (R_ID, R_NAME, R_VERSION, R_MODE, R_TYPE, R_CHANGE_LOG) VALUES (7, 'Auto ack', '1', 4, 5, '')");
        }
        // Runs only after the data exists, and before any test asks the domain model for entities.
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
    }

    @Test
    void aRuleNodeMayBeDestroyedByAUserWhoMayDeleteRules() throws Exception {
        // the explorer's roots are the top-level folders
        DomainEntity core = DomainModel.getDefault().loadRoots("RULCLI_Rule", "RULCLI_RuleFolder#children").next();
        // If no child of Core is named Auto ack, rule is null and the assertion below fails with
        // an exception rather than with false.
        DomainEntity rule = child(core, "Auto ack");

        assertEquals(true, new ServiceRegistryNode(rule).canDestroy());
    }

    private static DomainEntity child(DomainEntity parent, String name) throws Exception {
        // The parent stays pinned while its children are iterated and is unpinned in finally,
        // including when a match returns early.
        Pin pin = parent.pin();
        try {
            for (EntityIterator children = parent.getRelationship("RULCLI_RuleFolder#children", pin).getEntities(); children.hasNext();) {
                DomainEntity child = children.next();
                if (name.equals(child.getDisplayName())) {
                    return child;
                }
            }
        } finally {
            parent.unpin(pin);
        }
        // Returned when no child has that display name.
        return null;
    }
}
