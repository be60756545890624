/*
 * Checks that the OES state service starts from the state that the server's state bean reports,
 * then follows state text messages published on a JMS topic. A stub home bound in the naming
 * service hands out a bean that answers ADMIN. The service's change listeners feed a queue, and a
 * separate publisher sends "IN_ONLINE". The test expects exactly one ONLINE change and the same
 * current state afterwards. Both the publisher's connection and the service's own connection are
 * closed at the end.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState;
import com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome;

import java.lang.reflect.Proxy;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

class JMSOESStateServiceTest {

    /**
     * Builds a dynamic proxy for one interface. The handler lambdas answer by method name and
     * return null for every other call.
     */
    static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(JMSOESStateServiceTest.class.getClassLoader(), new Class<?>[] { type }, handler));
    }

    @Test
    void stateChangePublishedOnTheTopicReachesTheListeners() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        InitialContext context = new InitialContext();
        // the server's state bean answers ADMIN when the service starts
        ChangeOESState bean = proxy(ChangeOESState.class, (p, m, a) ->
                "getOESState".equals(m.getName()) ? com.nokia.oss.mwsuite.adaptmgr.irp.OESState.ADMIN : null);
        // rebind replaces any earlier binding under the fixed name. Every create call returns the
        // same stub bean.
        context.rebind(ChangeOESStateHome.FIXED_JNDI_NAME,
                proxy(ChangeOESStateHome.class, (p, m, a) -> "create".equals(m.getName()) ? bean : null));

        // the JMS connection service is the one that 052 registers for Lookup
        JMSOESStateService service = new JMSOESStateService(new OESStateJMSMessageListener());
        // There is room for four changes, though only one is expected.
        BlockingQueue<OESState> changes = new ArrayBlockingQueue<OESState>(4);
        service.addChangeListener(changes::add);
        assertEquals(OESState.ADMIN, service.currentState());

        TopicConnection connection = ((TopicConnectionFactory) context.lookup("jms/ClientTopicConnectionFactory")).createTopicConnection();
        try {
            TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createPublisher((Topic) context.lookup("jms/OesCurrentStateTopic"))
                    .publish(session.createTextMessage("IN_ONLINE"));

            // poll waits up to 10 seconds and yields null on timeout, which fails the comparison.
            assertEquals(OESState.ONLINE, changes.poll(10, TimeUnit.SECONDS));
            assertEquals(OESState.ONLINE, service.currentState());
            // One message must give one change, not repeated notifications.
            assertTrue(changes.isEmpty());
        } finally {
            connection.close();
            // Closing the service's own connection ends its topic subscription, so nothing more is
            // delivered after the test.
            service.getConnection().close();
        }
    }
}
