/*
 * Keeps the current OES state on the client and tells registered listeners whenever it changes.
 * The constructor first subscribes to a JMS topic and then asks a remote EJB for the state once.
 * Both the topic messages and that single query go through the same OESStateChangeOperation. That
 * operation stores the state and then notifies each listener. restartConnection closes the JMS
 * connection and subscribes again, reusing the same message listener.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateListener;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateService;
import com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState;
import com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.JMSConnectionService;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;

public class JMSOESStateService implements OESStateService, ServerConnectionRestarter {

    private final Lookup lookup;
    private OESState currentState;
    /**
     * Listeners are kept in insertion order and notified in that order; adding the same listener
     * twice means it is notified twice, and remove drops one occurrence.
     */
    private List<OESStateListener> stateListeners = new ArrayList<OESStateListener>();
    private OESStateMapping stateMapping = new OESStateMapping();
    /**
     * One instance is shared by the JMS listener and the initial server query, so both paths
     * update currentState and notify listeners in exactly the same way.
     */
    private OnMessageOperation<OESState> stateChangeoperation = new OESStateChangeOperation();
    private final OperatingMessageListener jmsOESStateListener;
    private TopicConnection topicConnection;
    private Logger logger = Logger.getLogger(getClass().getName());
	/**
	 * Static, so the "Unknown State" dialog is shown at most once per loaded class, however many
	 * instances fail to query the server.
	 */
	private static boolean bShownHandleMessageFlag = false;

    public JMSOESStateService(OperatingMessageListener jmsOESStateChangeListener) {
        this(Lookup.getDefault(), jmsOESStateChangeListener);
    }

    /**
     * Subscription runs before the server query; if either step fails, a RuntimeException leaves
     * the constructor and no service is created.
     */
    protected JMSOESStateService(Lookup lookup, OperatingMessageListener jmsOESStateListener) {
        this.lookup = lookup;
        this.jmsOESStateListener = jmsOESStateListener;
        startToListenOESStateChanges();
        setCurrentOESStateFromServer();
    }

    public void addChangeListener(OESStateListener stateListener) {
        if (stateListener == null) {
            throw new IllegalArgumentException("Null listener value is not allowed");
        }
        stateListeners.add(stateListener);
    }

    public void removeChangeListener(OESStateListener stateListener) {
        if (stateListener == null) {
            throw new IllegalArgumentException("Null listener value is not allowed");
        }
        stateListeners.remove(stateListener);
    }

    public OESState currentState() {
        // Set during construction from the server query; the mapping returns only ONLINE or ADMIN,
        // so a constructed service never reports null.
        return currentState;
    }

    /**
     * The old connection is closed before a new connection, session and consumer are built, so
     * only the connection stored in topicConnection stays open.
     */
    public void restartConnection() {
        closeConnectionSafely();
        startToListenOESStateChanges();
    }

    public Connection getConnection() {
        return topicConnection;
    }

    private void setCurrentOESStateFromServer() {
        com.nokia.oss.mwsuite.adaptmgr.irp.OESState oesState = getOESStateFromServer();
        // Converts the server-side enum by its name: a name in the ONLINE list gives ONLINE, and
        // every other name gives ADMIN.
        stateChangeoperation.operate(stateMapping.getState(oesState));
    }

    private void startToListenOESStateChanges() {
        try {
            // The operation is handed to the listener before the consumer is registered, so no
            // message can arrive while the operation is still unset.
            jmsOESStateListener.setOperation(stateChangeoperation);

            JMSConnectionService service = lookup.lookup(JMSConnectionService.class);
            // Both the factory and the topic are found by JNDI name through the
            // JMSConnectionService, not through the plain InitialContext used for the EJB.
            TopicConnectionFactory factory = service.getTopicConnectionFactory("jms/ClientTopicConnectionFactory");
            topicConnection = factory.createTopicConnection();
            // The session is non-transacted and acknowledges each message automatically after
            // onMessage returns.
            TopicSession topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            Topic topic = (Topic) service.getInitialContext().lookup("jms/OesCurrentStateTopic");
            MessageConsumer createConsumer = topicSession.createConsumer(topic);
            createConsumer.setMessageListener(jmsOESStateListener);
            // Messages are delivered only after start, which is why it comes last.
            topicConnection.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    private com.nokia.oss.mwsuite.adaptmgr.irp.OESState getOESStateFromServer() {
        try {
            // A default InitialContext is used here, separate from the context that
            // JMSConnectionService supplies for the topic lookup.
            InitialContext initialContext = new InitialContext();
            Object lookupObject = initialContext
                    .lookup("cell/persistent/AM.ChangeOESState");
            // The home is narrowed because the object found over RMI-IIOP cannot simply be cast to
            // ChangeOESStateHome.
            ChangeOESStateHome oesStateHome = (ChangeOESStateHome) PortableRemoteObject
                    .narrow(lookupObject, ChangeOESStateHome.class);
            ChangeOESState changeOESState = oesStateHome.create();

            return changeOESState.getOESState();
        } catch (Exception e) {
            if (!bShownHandleMessageFlag) {
                String message = "The system state cannot be determined.\n To guarantee consistent system behavior, close the Monitor and contact system administrator for further investigation.";
                bShownHandleMessageFlag = true;
                showUnknownStateWarningMessage(new NotifyDescriptor(message, "Unknown State", NotifyDescriptor.DEFAULT_OPTION, NotifyDescriptor.WARNING_MESSAGE, new Object[]{NotifyDescriptor.OK_OPTION}, NotifyDescriptor.OK_OPTION));
            }
            // The exception is rethrown even after the dialog, so the constructor still fails.
            throw new RuntimeException(e);
        }

    }

    private void showUnknownStateWarningMessage(NotifyDescriptor notifyDescriptor) {
        DialogDisplayer.getDefault().notify(notifyDescriptor);
    }

    private void closeConnectionSafely() {
        try {
            // Closing the connection also closes the sessions and consumers created from it.
            topicConnection.close();
        } catch (JMSException alreadyClosedSoIgnored) {
            logger.log(Level.INFO, "JMSException in " + getClass().getName() + ": " + alreadyClosedSoIgnored);
        }
    }

    private final class OESStateChangeOperation implements OnMessageOperation<OESState> {

        public void operate(OESState oesState) {
            // The state is stored before listeners are called, so a listener that calls
            // currentState() sees the new value.
            currentState = oesState;
            for (OESStateListener listenerToNotify : stateListeners) {
                listenerToNotify.oesStateChanged(oesState);
            }
        }
    }
}
