/*
 * Checks that the rule session lists the rule tree's children folder by folder, against a database
 * built from the schema script. The nested ConnectionService hands out the initial context through
 * which the session is found. storedRules runs first: it sets the data source properties, rebuilds
 * the FM schema and inserts two folders at the top and one rule item inside one of them. The test
 * then asks the session for the root's children and for the children of the folder named Core, and
 * compares the sorted names and the rule or folder kind of each item.
 */
package com.nokia.oss.rulgui.rulcli.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The rule explorer's session as its relationship agent uses it: the rule session bean found under
 * cell/persistent/FM.JVTRuleSession through the connection service's initial context (the JNDI
 * stand-in), run by the container stand-in on the PostgreSQL database that .ci/db starts.
 */
class RuleExplorerSessionTest {

    /**
     * The database URL, user and password each come from a system property, so a run can point at
     * another database; the defaults are used when the property is unset.
     */
    private static final String URL = System.getProperty("rules.test.db.url", "jdbc:postgresql://127.0.0.1:5432/rules");

    private static final String USER = System.getProperty("rules.test.db.user", "rules");

    private static final String PASSWORD = System.getProperty("rules.test.db.password", "rules");

    /** The connection service that the session manager finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Builds a new InitialContext on every call from an environment that names only the
         * initial context factory, so nothing is kept between calls.
         */
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * Left empty because getInitialContext keeps no context to drop.
         */
        @Override
        public void resetContext() {
        }
    }

    /**
     * Runs once before any test, so the schema and rows exist before the session reads them.
     */
    @BeforeAll
    static void storedRules() throws Exception {
        // the bean's own naming environment (its data source) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // These properties give the session's data source the same database, user and password
        // that this setup writes to, so the session reads the rows inserted below.
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", USER);
        System.setProperty("jdbc.FMDataSource.password", PASSWORD);
        // Try-with-resources closes the statement, connection and script stream when the setup
        // ends, even if a statement fails.
        try (InputStream in = RuleExplorerSessionTest.class.getResourceAsStream("/schema/rules.sql");
             Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            // Dropping the schema with CASCADE first lets repeated runs start from an empty schema
            // instead of failing on existing tables or duplicate keys.
            st.execute("DROP SCHEMA IF EXISTS FM CASCADE");
            // Lines that start with "--" are cleared first, then the script is split at each
            // semicolon, so no statement in the script may hold a semicolon of its own.
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "").split(";")) {
                // Skips empty pieces, such as the text after the last semicolon.
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
            // Items 1 and 3 sit under parent 0, the root, and item 2 sits under item 1 and refers
            // to rule 7, which the next insert creates.
            st.execute("INSERT INTO FM.RULE_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE, TI_RULE_ID) VALUES"
                + " (1, 0, 'Core', 0, NULL), (2, 1, 'Auto ack', 1, 7), (3, 0, 'Access', 0, NULL)");
            st.execute("INSERT INTO FM.FM_RULES (R_ID, R_NAME, R_VERSION, R_MODE, R_PACKAGE_ID, R_TYPE) VALUES (7, 'Auto ack', '1', 4, 3, 5)");
        }
    }

    @Test
    void theRootFolderListsItsFoldersAndAFolderItsRules() throws Exception {
        RuleSession session = SessionManager.getCRuleSession();
        RuleFolderKey root = (RuleFolderKey) ((RuleEntityKeyImp) RuleEntityKeyImp.rootKey()).getCRuleTreeItemKey();

        List<RuleTreeItemValue> top = children(session, root);
        // The order of the returned items is not fixed, so whichever of the first two items is
        // named Core is taken; this needs at least two top items.
        RuleFolderKey core = (RuleFolderKey) top.get(top.get(0).getName().equals("Core") ? 0 : 1).getKey();

        // The top names are sorted, so the expected text is "[Access, Core]" whatever order the
        // session returns them in; Core's single child is expected to be the rule item "Auto ack".
        assertEquals("[Access, Core] / [Auto ack: rule]", names(top) + " / " + children(session, core).stream()
            .map(item -> item.getName() + (new RuleEntityKeyImp(item.getKey()).isRule() ? ": rule" : ": folder")).toList());
    }

    /** What the relationship agent asks for a folder's children: a template naming the parent folder. */
    private static List<RuleTreeItemValue> children(RuleSession session, RuleFolderKey folder) throws Exception {
        // The template object comes from the session, and only its parent folder is filled in, so
        // the parent folder is the condition of the query.
        RuleTreeItemValue template = session.makeCRuleTreeItemValue(RuleTreeItemValue.class.getName());
        template.setParentFolder(folder);
        RuleTreeItemValueIterator items = session.getCRuleTreeItemsByRuleTreeItemValueTemplate(template, RuleGeneralAspect.TIER_2_ATTRIBUTES);
        List<RuleTreeItemValue> result = new ArrayList<RuleTreeItemValue>();
        // Reads pages of up to 10 items until the iterator returns an empty array; with the rows
        // above, the root gives one page of 2 items and an empty page.
        for (RuleTreeItemValue[] next = items.getNextRuleTreeItemValues(10); next.length > 0; next = items.getNextRuleTreeItemValues(10)) {
            result.addAll(List.of(next));
        }
        return result;
    }

    /**
     * Sorting makes the result independent of the order the session returns items in.
     */
    private static List<String> names(List<RuleTreeItemValue> items) {
        return items.stream().map(RuleTreeItemValue::getName).sorted().toList();
    }
}
