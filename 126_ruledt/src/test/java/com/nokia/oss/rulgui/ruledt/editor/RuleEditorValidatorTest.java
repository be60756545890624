/*
 * Reads rule content through the rule session from the toggle and counting templates, edits it by
 * string replacement into specific variants, and runs the rule editor's save checks on it. The
 * session manager reaches the server through the nested connection service. Before any test builds
 * a session, the setup step puts the naming factory and a database URL into system properties.
 * Each test parses its own rule. It then either runs checks that must not throw, or expects an
 * AgentException and compares its message exactly.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.FMRuleStringConstants;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulgui.rulcli.session.RuleSession;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The checks that the rule editor runs before it saves a rule, on rule content that the rule session
 * (found through the connection service's initial context, the JNDI stand-in) reads from the rule
 * explorer's toggle rule template.
 */
class RuleEditorValidatorTest {

    /** The connection service that the session manager finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Putting the factory into the environment table fixes it for this context whatever the
         * system property holds, because JNDI gives environment entries precedence over system
         * properties.
         */
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * Nothing to reset: each getInitialContext call already builds a new context, so no
         * context is kept between calls.
         */
        @Override
        public void resetContext() {
        }
    }

    @BeforeAll
    static void beanEnvironment() {
        // the bean's own naming environment (its data source, not read here) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // The -Drules.test.db.url property overrides this URL; without it, the local default shown
        // here is used.
        System.setProperty("jdbc.FMDataSource.url", System.getProperty("rules.test.db.url", "jdbc:postgresql://127.0.0.1:5432/rules"));
    }

    @Test
    void theToggleTemplatePassesTheSaveChecksAndASingleToggleIsRefused() throws Exception {
        RuleSession session = SessionManager.getCRuleSession();
        Rule template = session.getRuleContent(FMRuleStringConstants.TOGGLE_XML);
        // Replacing the exact text "<togglingCount>3<" with a count of 1 gives a rule that differs
        // from the template only there. If the template lacks that text, the rule stays unchanged
        // and the refusal assertion fails.
        Rule once = session.getRuleContent(FMRuleStringConstants.TOGGLE_XML.replace("<togglingCount>3<", "<togglingCount>1<"));

        // The checks run one after another on a single validator, and any exception fails the
        // test, so the template has to pass every one of them.
        RuleEditorValidator checks = new RuleEditorValidator(template);
        checks.findInconsistentAlarms();
        checks.findInconsistentActionDef();
        checks.findDuplicateAlarms();
        checks.findInconsistentAlarmProperties();
        checks.findInconsistentAlarmNumber();
        checks.findEventNumbercountrule();
        checks.validateToggleRule();
        checks.validateThresholdRule();
        AgentException refused = assertThrows(AgentException.class, () -> new RuleEditorValidator(once).validateToggleRule());
        // Joining the relation warning and the refusal message into one string lets a single
        // assertion check both: the template's relation check returns an empty text, and the
        // one-toggle rule is refused for its count.
        assertEquals("relation warning: ''; refused: The toggling count must be at least 2.",
            "relation warning: '" + checks.findInconsistentRelations() + "'; refused: " + refused.getMessage());
    }

    @Test
    void anEventNumberWithTwoDashesIsRefusedAsAnInconsistentRange() throws Exception {
        // replaceFirst changes only the first "<value>0<" in the counting template, so event A
        // gets the number text 1-2-3.
        Rule rule = SessionManager.getCRuleSession().getRuleContent(
            FMRuleStringConstants.COUNTING_XML.replaceFirst("<value>0<", "<value>1-2-3<"));

        AgentException refused = assertThrows(AgentException.class, () -> new RuleEditorValidator(rule).findInconsistentAlarmNumber());
        // Exact match, including the two spaces after "event", the newline, and the event letter
        // with its number text in brackets.
        assertEquals("The alarm number range of event  \n A : [ 1-2-3 ]  is inconsistent.", refused.getMessage());
    }

    @Test
    void anEventNumberListWithASpaceAfterTheCommaIsConsistent() throws Exception {
        Rule rule = SessionManager.getCRuleSession().getRuleContent(
            FMRuleStringConstants.COUNTING_XML.replaceFirst("<value>0<", "<value>1, 5<"));

        // Passing means no AgentException, so the list "1, 5" is accepted despite the space after
        // the comma.
        new RuleEditorValidator(rule).findInconsistentAlarmNumber();
    }

    @Test
    void aCreatedAlarmWithAnEventNumberRangeIsRefusedForItsProperties() throws Exception {
        // The anchor is a value followed by the alarmNumber end tag and alarmText, so this
        // replacement targets the created alarm's number and not an event's.
        Rule rule = SessionManager.getCRuleSession().getRuleContent(FMRuleStringConstants.COUNTING_XML
            .replace("0</value>\n</alarmNumber>\n<alarmText>", "1-5</value>\n</alarmNumber>\n<alarmText>"));

        AgentException refused = assertThrows(AgentException.class, () -> new RuleEditorValidator(rule).findInconsistentCreateNewRule());
        assertEquals("The properties of the created alarm B do not fit its pattern [event number].", refused.getMessage());
    }
}
