package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.RemoveException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.JVTSession;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.netbeans.modules.conmgr.JMSConnectionService;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Static helpers for the view client's session layer: lazily created singleton view and view state
 * sessions, JNDI lookup of JMS objects, removal of remote sessions, and conversion of server
 * exceptions into AgentException or ConnectionLossException. The notification handler calls
 * resolveJMS with TOPIC and TOPIC_CONNECTION_FACTORY. DBUtilitiesConnector uses the exception
 * helpers to carry an AgentException inside a ConnectionLossException and take it back out. The
 * private constructor prevents instances.
 */
public class SessionManager {

    public static final String TOPIC = "jms/NokiaViewJVTEventTopic-Client";
    public static final String TOPIC_CONNECTION_FACTORY = "jms/FM.CLIENT.TCF";

    private SessionManager() {
    }

    private static Logger getLogger() {

        return Logger.getLogger(SessionManager.class.getPackage().getName());

    }

    /**
     * Get the state session.
     * 
     * @return state session.
     * @throws AgentException agent exception.
     */

    public static ViewStateSession getStateSession() throws AgentException {

        // Reading the holder's field triggers the holder's class initialization, so the
        // ViewStateSessionImp is built on the first call only and the same instance is returned
        // afterwards; the JVM runs that initialization once, even with concurrent callers.
        return ViewStateSessionSingletonHolder.theStateSession;
    }

    /**
     * @return view session.
     * @throws AgentException exception.
     */

    public static ViewSession getViewSession() throws AgentException {

        return ViewSessionSingletonHolder.theViewSession;
    }

    /**
     * Its static field is initialized when getViewSession first reads it, not when SessionManager
     * itself is loaded.
     */
    private static class ViewSessionSingletonHolder {

        private static final ViewSession theViewSession = new ViewSessionImp();
    }

    private static class ViewStateSessionSingletonHolder {

        private static final ViewStateSession theStateSession = new ViewStateSessionImp();
    }

    /**
     * Resolve JMS.
     * 
     * @param clazz class
     * @param context context
     * @return object type
     * @throws AgentException agent exception
     */
    public static Object resolveJMS(Class clazz, String context) throws AgentException {

        Object home = null;
        try {
            InitialContext ctx = null;
            // Only the presence of the system property matters, not its value: when it is set, the
            // context comes from IIOPConnectionService, otherwise from JMSConnectionService.
            if (System.getProperties().containsKey("com.nokia.oss.tpfvwc.disableSSL")) {
                IIOPConnectionService conn = Lookup.getDefault().lookup(IIOPConnectionService.class);
                ctx = conn.getInitialContext();
            } else {
                JMSConnectionService conn = Lookup.getDefault().lookup(JMSConnectionService.class);
                ctx = conn.getInitialContext();
            }
            final Object homeObject = ctx.lookup(context);
            // narrow checks the looked-up object against clazz, for example
            // TopicConnectionFactory.class for TOPIC_CONNECTION_FACTORY, before the caller casts
            // it.
            home = PortableRemoteObject.narrow(homeObject, clazz);
        } catch (NamingException e) {

            // throwAgentException always throws, so home is returned only after a successful
            // lookup.
            throwAgentException("NamingException_context", new Object[] { context }, e);
        }
        return home;
    }

    static void closeSession(JVTSession session) {

        if (session != null) {
            try {
                session.remove();
            } catch (RemoteException e) {
                getLogger().severe("RemoteException occurred while 'ejbRemove' is called :" + e);
            } catch (RemoveException e) {
                getLogger().severe("RemoveException occurred while 'ejbRemove' is called :" + e);

            } finally {

                session = null;
            }
        }
    }

    /**
     * 
     * @param e e
     * @return error message
     */
    static String getMessage(final RemoteException e) {

        Throwable cause = e;

        // Follows the cause chain to its deepest element. For example, a RemoteException caused by
        // a NamingException that was itself caused by an IOException yields the IOException's
        // localized message.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }

        return cause.getLocalizedMessage();
    }

    /**
     * 
     * @param message message
     * @param arguments arguments
     * @param clientException exception
     * @throws AgentException exception
     */
    static void throwAgentException(String message, final Object[] arguments, Exception clientException)
            throws AgentException {
        throw getValidAgentExceptionDependingOnCause(clientException);

    }

    /**
     * Get valid agent exception
     * 
     * @param clientException exception
     * @return agent exception
     */
    private static AgentException getValidAgentExceptionDependingOnCause(Exception clientException) {

        String localizedMessage;
        // An OssIllegalArgumentException keeps its own localized text; any other exception gets
        // the generic text from the bundle key SessionManager.AgentExceptionValue. In both cases
        // the original exception is logged at SEVERE and kept as the cause.
        if (clientException instanceof OssIllegalArgumentException) {
            localizedMessage = clientException.getLocalizedMessage();
        } else {
            localizedMessage = NbBundle.getMessage(SessionManager.class, "SessionManager.AgentExceptionValue");
        }
        getLogger().log(Level.SEVERE, clientException.getLocalizedMessage());
        return new AgentException(localizedMessage, clientException);
    }

    /**
     * Convert server side exception to Connection Loss Exception with
     * corresponding client exception wrapped.
     * 
     * @param serverException exception
     * @exception ConnectionLossException exception.
     */
    static void throwAgentExceptionWrappedInConnectionLossException(Exception serverException)
            throws ConnectionLossException {
        // throwCorrospondingAgentException rethrows a ConnectionLossException's cause when that
        // cause is an AgentException, which matches the exception passed in here.
        throw new ConnectionLossException(getValidAgentExceptionDependingOnCause(serverException));
    }

    /**
     * Throws the client side agent exception extracted from
     * ConnectionLossException.
     * 
     * @param connectionLossException exception
     * @exception AgentException exception
     */
    static void throwCorrospondingAgentException(ConnectionLossException connectionLossException)
            throws AgentException {
        Throwable throwable = connectionLossException.getCause();
        // When the cause is missing or of another type, nothing is thrown and the method returns
        // normally.
        if (throwable != null && throwable instanceof AgentException) {
            throw (AgentException) throwable;
        }
    }

}
