/*
 * Runs the rule analyzer agent against rules held in an in-memory H2 database that is filled once
 * for the whole class. The class setup points the data source properties and the naming context
 * factory at that database and inserts a folder with two rules under it. Each test flattens the
 * returned rules through describe into one string and compares it with the expected text. The
 * nested connection service supplies the naming context to the agent's remote connector.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.agentimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The rule analyzer agent as the Rule Analyzer tool calls it: through the analyzer that the server binds
 * under cell/persistent/FM.RuleAnalyzerRemote, on the rules that the rule session stores in the FM beans'
 * Oracle-mode database (stubs/server/fm-h2.sql with 001_com's rules.sql).
 */
class RuleAnalyzerAgentImplTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and INIT runs both
     * scripts on each new connection; the escaped semicolon separates the two commands inside the
     * URL.
     */
    private static final String URL = "jdbc:h2:mem:ruleanalyzer;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/rules.sql'";

    /**
     * Rule document template: %s takes the rule name and %d the alarm number a matching alarm must
     * carry, and the action auto-acknowledges that alarm.
     */
    private static final String SCRIPT = "<rule xmlns=\"http://www.nokia.com/oss/rules\" name=\"%s\" version=\"1\"><alarms><alarm>"
        + "<alarmVariable>AA</alarmVariable><alarmProperties><alarmNumber><value>%d</value></alarmNumber>"
        + "<perceivedSeverity><value>1</value></perceivedSeverity></alarmProperties></alarm></alarms>"
        + "<actions><autoack><autoAckedAlarm>AA</autoAckedAlarm></autoack></actions></rule>";

    /** The connection service that the remote connector finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Builds a fresh context on each call, from the same factory class that the setup also
         * sets as a system property.
         */
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * No context is cached, so there is nothing to reset.
         */
        @Override
        public void resetContext() {
        }
    }

    @BeforeAll
    static void storedRules() throws Exception {
        // These properties have to be in place before the agent connects, so they are set in the
        // class setup, which runs before any test.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "fm");
        System.setProperty("jdbc.FMDataSource.password", "fm");
        try (Connection c = DriverManager.getConnection(URL, "fm", "fm"); Statement st = c.createStatement()) {
            // Tree item 1 is the folder "Core" under parent 0, and items 2 and 3 are rules under
            // it pointing to rule IDs 11 and 12, giving the paths "Core/Ack 1234" and "Core/Ack
            // 999".
            st.execute("INSERT INTO FM.RULE_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE, TI_RULE_ID) VALUES"
                + " (1, 0, 'Core', 0, NULL), (2, 1, 'Ack 1234', 1, 11), (3, 1, 'Ack 999', 1, 12)");
            // Each script is pasted into an SQL literal as is, so it must contain no single quote;
            // rule 11 is stored with mode 4 and rule 12 with mode 5, and the tests expect 11 to be
            // Active and 12 Inactive.
            st.execute("INSERT INTO FM.FM_RULES (R_ID, R_NAME, R_SCRIPT, R_MODE) VALUES (11, 'Ack 1234', '"
                + String.format(SCRIPT, "Ack 1234", 1234) + "', 4), (12, 'Ack 999', '" + String.format(SCRIPT, "Ack 999", 999) + "', 5)");
        }
    }

    @Test
    void analyzeListsTheRulesThatMatchTheAlarmNumber() throws Exception {
        // Only rule 11 matches alarm number 1234, because rule 12's script asks for 999.
        List<RuleAnalyzerData> rules = new RuleAnalyzerAgentImpl().analyze(Collections.singletonMap("alarmNumber", "1234"), false);

        // Analyzer results are described as ID, path, evaluation, status and action type, here
        // Partial, Active and AutoAckAlarm.
        assertEquals("[11 Core/Ack 1234 Partial Active AutoAckAlarm]", describe(rules));
    }

    @Test
    void searchFindsAStoredRuleByIdAndByName() throws Exception {
        RuleAnalyzerAgentImpl agent = new RuleAnalyzerAgentImpl();

        // With false passed as the active-rules flag, the inactive rule 12 is still found by its
        // ID.
        assertEquals("[12 Core/Ack 999 Inactive]", describe(agent.search("ruleId", "12", false)));
        // The lower-case text "ack 12" still finds "Ack 1234", so the name search ignores case,
        // and "Ack 999" does not contain it.
        assertEquals("[11 Core/Ack 1234 Active]", describe(agent.search("ruleName", "ack 12", true)));
    }

    /**
     * Analyzer results also carry an evaluation and an action type, while plain search results are
     * described by ID, path and status only.
     */
    private static String describe(List<? extends RuleAnalyzerToolData> rules) {
        List<String> lines = new ArrayList<String>();
        for (RuleAnalyzerToolData rule : rules) {
            lines.add(rule.getId() + " " + rule.getPath() + " "
                + (rule instanceof RuleAnalyzerData ? ((RuleAnalyzerData) rule).getEvaluation() + " " + rule.getStatus() + " "
                    + rule.getActionType() : rule.getStatus()));
        }
        return lines.toString();
    }
}
