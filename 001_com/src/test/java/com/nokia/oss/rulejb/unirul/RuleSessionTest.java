/*
 * Exercises the rule session through its remote home, found by JNDI. createTables runs once before
 * the tests: it points the naming factory and the data source at the test database, rebuilds the
 * FM schema from the SQL script on the classpath and stores one rule tree item, id 1, linked to
 * rule row 7. The first test reads that item, changes its description and mode, reads it back and
 * turns its script into XML and back. It then waits for the correlation request on a queue and the
 * change event on a topic. The second test parses a hand-written rule that holds two actions.
 */
package com.nokia.oss.rulejb.unirul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.fm.ac.base.Request;
import com.nokia.oss.rulejb.rulirp.JVTRuleSession;
import com.nokia.oss.rulejb.rulirp.JVTRuleSessionHome;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.RuleValueContentChangeEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.FMRuleStringConstants;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.jms.ObjectMessage;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rule session as the client reaches it: its home found through JNDI, run by the container
 * stand-in on the PostgreSQL database that .ci/db starts, its events and AC requests on the
 * in-process broker.
 */
class RuleSessionTest {

    /**
     * The same URL is given to the data source below and used for the direct JDBC connection, so
     * setup and the session work on one database. It can be overridden with the rules.test.db.url
     * system property.
     */
    private static final String URL = System.getProperty("rules.test.db.url", "jdbc:postgresql://127.0.0.1:5432/rules");

    @BeforeAll
    static void createTables() throws Exception {
        // These properties are set here, before either test builds an InitialContext, so every
        // lookup in the tests goes through this naming factory.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // the broker hands out object message bodies of these packages only
        System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java,javax.oss,com.nokia.oss");
        // The user and password default to rules. The JDBC connection below reads them back from
        // these same properties, so setup and the data source use one account.
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", System.getProperty("rules.test.db.user", "rules"));
        System.setProperty("jdbc.FMDataSource.password", System.getProperty("rules.test.db.password", "rules"));
        // Try-with-resources closes the statement, the connection and the script stream even when
        // a statement fails.
        try (InputStream in = RuleSessionTest.class.getResourceAsStream("/schema/rules.sql");
             Connection c = DriverManager.getConnection(URL, System.getProperty("jdbc.FMDataSource.user"), System.getProperty("jdbc.FMDataSource.password"));
             Statement st = c.createStatement()) {
            // Dropping the schema with CASCADE first gives each run an empty FM schema, so the
            // fixed ids inserted below never meet rows from an earlier run.
            st.execute("DROP SCHEMA IF EXISTS FM CASCADE");
            // Lines starting with -- are removed first; multiline mode makes ^ and $ match at each
            // line. The rest is then cut at every semicolon, so the script may hold semicolons
            // only as statement terminators.
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "").split(";")) {
                // Cutting at semicolons leaves whitespace-only pieces, for example after the last
                // statement, and these are not sent to the driver.
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
            // a stored auto-acknowledge rule (the rule explorer's template) in the root folder
            st.execute("INSERT INTO FM.RULE_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE, TI_RULE_ID) VALUES (1, 0, 'Auto ack', 1, 7)");
            // Each values[i] is bound to parameter i + 1 because JDBC parameters count from 1, so
            // the array must follow the column list. R_ID 7 matches TI_RULE_ID of the tree item
            // above. Package 3 and id 7 reappear in the expected request.
            try (PreparedStatement insert = c.prepareStatement("INSERT INTO FM.FM_RULES (R_ID, R_NAME, R_VERSION, R_DESCRIPTION, R_SCRIPT, R_CHANGE_LOG, R_MODE, R_PACKAGE_ID, R_TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                Object[] values = { 7, "Auto ack", "1", "new", FMRuleStringConstants.AUTOACK_XML, "", 4, 3, 5 };
                for (int i = 0; i < values.length; i++) {
                    insert.setObject(i + 1, values[i]);
                }
                insert.executeUpdate();
            }
        }
    }

    @Test
    void storedRuleChangeIsReadBackAndAnnounced() throws Exception {
        // The receivers are created and started before the session is used. A non-durable topic
        // subscriber gets only messages published after it exists, so a later subscriber would
        // miss the change event.
        Context ctx = new InitialContext();
        QueueConnection acs = ((QueueConnectionFactory) ctx.lookup("java:comp/env/jms/FM.SERVER.QCF")).createQueueConnection();
        TopicConnection events = ((TopicConnectionFactory) ctx.lookup("java:comp/env/jms/FM.SERVER.TCF")).createTopicConnection();
        // The finally closes both connections even when an assertion fails, and closing a JMS
        // connection also closes its sessions and consumers.
        try {
            QueueSession acsSession = acs.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            QueueReceiver requests = acsSession.createReceiver(acsSession.createQueue("JVTEventQueue"));
            TopicSession eventSession = events.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicSubscriber subscriber = eventSession.createSubscriber(eventSession.createTopic("NokiaCRuleJVTEventTopic"));
            // Until start() is called the connections deliver nothing, and each receive below
            // would just wait out its timeout.
            acs.start();
            events.start();

            // RMI-IIOP needs narrow here; a plain Java cast of the looked-up object is not enough.
            JVTRuleSessionHome home = (JVTRuleSessionHome) PortableRemoteObject.narrow(
                ctx.lookup(JVTRuleSessionHome.FIXED_NAME_JNDI), JVTRuleSessionHome.class);
            JVTRuleSession session = home.create();
            // The key is made by the session for the value class name, then set to tree item 1
            // from createTables.
            RuleTreeItemKey key = session.makeRuleTreeItemKey(RuleValue.class.getName());
            key.setPrimaryRuleTreeItemKey(1);

            RuleValue rule = (RuleValue) session.getRuleTreeItemByKey(key, new String[] { "key", "description", "mode" }, false);
            rule.setDescription("acknowledges alarm AA");
            rule.setMode("inactive");
            // The assertions at the end expect this write to send the correlation request and
            // publish the change event.
            session.setRuleTreeItemByValue(rule);

            // This second read also asks for the script, which the getRuleContent step below
            // needs.
            RuleValue stored = (RuleValue) session.getRuleTreeItemByKey(key, new String[] { "key", "description", "mode", "script" }, false);
            // Joining description and mode into one string lets a single assertion show both
            // values on failure.
            assertEquals("acknowledges alarm AA inactive", stored.getDescription() + " " + stored.getMode());
            // The stored script is parsed, written back to XML with the new description and mode,
            // and parsed again. The action that iterator().next() picks must still be
            // AutoAckAlarm.
            Rule content = session.getRuleContent(stored.getScript());
            String generated = session.getXMLString("Auto ack", "1", stored.getDescription(), stored.getMode(), content);
            RuleAction action = (RuleAction) session.getRuleContent(generated).getActions().getActionSet().iterator().next();
            assertEquals("AutoAckAlarm", action.getActionType());

            // mode 5 (inactive) of rule 7 in package 3 goes to the correlation server
            assertEquals("cm 3 7 5", String.join(" ", requestText((Request) ((ObjectMessage) requests.receive(5000)).getObject())));
            // Only the type of the event is checked, not its content.
            assertTrue(((ObjectMessage) subscriber.receive(5000)).getObject() instanceof RuleValueContentChangeEvent);
        } finally {
            acs.close();
            events.close();
        }
    }

    @Test
    void ruleWithDelayedAutoClearBeforeTogglingIsRead() throws Exception {
        // The header constant is followed by a rule whose delayed auto clear action comes before
        // its toggling action. That order is the case this test exercises.
        String xml = FMRuleStringConstants.REPEATED_XML_STRING_1
            + "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"clear\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n"
            + "<description> </description>\n<alarms>\n<alarm>\n<alarmVariable>AA</alarmVariable>\n<alarmProperties>\n<alarmNumber>\n<value>0</value>\n</alarmNumber>\n</alarmProperties>\n</alarm>\n</alarms>\n<actions>\n"
            + "<delayedAutoClearAction>\n<delayedAutoClearAlarm>AA</delayedAutoClearAlarm>\n<thresholdCount>2</thresholdCount>\n<verificationTime>10</verificationTime>\n<settlingTime>5</settlingTime>\n<groupingType>none</groupingType>\n</delayedAutoClearAction>\n"
            + "<togglingAlarm>\n<triggeringAlarm>AA</triggeringAlarm>\n<togglingCount>3</togglingCount>\n<togglingTime>60</togglingTime>\n<settlingTime>30</settlingTime>\n</togglingAlarm>\n"
            + "</actions>\n</rule>\n";
        JVTRuleSessionHome home = (JVTRuleSessionHome) PortableRemoteObject.narrow(
            new InitialContext().lookup(JVTRuleSessionHome.FIXED_NAME_JNDI), JVTRuleSessionHome.class);

        // A fresh session is created from the home. Parsing must keep both actions, hence the size
        // of 2.
        Rule content = home.create().getRuleContent(xml);
        assertEquals(2, content.getActions().getActionSet().size());
    }

    /**
     * Copies the request's strings at indexes 0 to getLength() - 1 so they can be joined. A
     * request of length 0 gives an empty array.
     */
    private static String[] requestText(Request request) {
        String[] words = new String[request.getLength()];
        for (int i = 0; i < words.length; i++) {
            words[i] = request.getString(i);
        }
        return words;
    }
}
