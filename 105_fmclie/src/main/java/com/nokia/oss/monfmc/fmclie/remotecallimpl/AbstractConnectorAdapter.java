package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * Caches one remote session bean per adapter instance. The JNDI and home mappings are static, so
 * every subclass and instance shares them, keyed by remote interface class.
 */
public abstract class AbstractConnectorAdapter<S> {
    
    protected static final String EJB_CREATION_ERROR = "EJBCreationError";
    private static final Logger LOGGER = Logger.getLogger(AbstractConnectorAdapter.class.getName());
    private static final String CLASS_NAME = AbstractConnectorAdapter.class.getSimpleName();
    /**
     * Entries are added by register() implementations and never removed here. A remote class
     * present in this map counts as registered.
     */
    private static Map<Class<?>, String> remoteToJNDImapping = new HashMap<Class<?>, String>();
    /**
     * A remote class with an entry here is reached through its home's create() method. Without
     * one, the JNDI object is narrowed straight to the remote interface.
     */
    private static Map<Class<? extends EJBObject>, Class<? extends EJBHome>> remoteToHomeMapping = new HashMap<Class<? extends EJBObject>, Class<? extends EJBHome>>();
    /**
     * Null means the next getSession call looks the bean up again.
     */
    private S sessionBean = null;

    public abstract void register();

    /**
     * Set the home interface of the session bean.
     * 
     * @param  Class<? extends EJBObject>     sessionBeanClass - Class of the session bean remote interface
     * @param  Class<? extends EJBHome>       homeInterfaceClass - Class of the session bean home  interface
     * @return void  
     */
    protected void setHomeInterface(Class<? extends EJBObject> sessionBeanClass, Class<? extends EJBHome> homeInterfaceClass) {
        remoteToHomeMapping.put(sessionBeanClass, homeInterfaceClass);
    }
    
    /**
     * Associate JNDI-Name with session bean.
     * 
     * @param  Class<?>     	sessionBeanClass - Session bean remote interface class
     * @param  String        	name of the session in JNDI 
     * @return void  
     */
    protected void setJNDIName(Class<S> sessionBeanClass, String jndiName) {
        remoteToJNDImapping.put(sessionBeanClass, jndiName);
    }
    
    /**
     * Test whether EJB has been registered.
     * 
     * @param  Class<?>       Remote interface of session bean.
     * @return boolean 		  true if EJB has been registered.
     */
    protected boolean isRegistered(Class<S> remoteClass) {
        return remoteToJNDImapping.containsKey(remoteClass);
    }

    /**
     * Get the session bean remote object.
     *
     * @param   Class<?>      Session bean remote interface class
     * @return  S             Specific session object
     */
    public S getSession(Class<S> remoteClass) throws ConnectionLossException {
        String sourceMethod = "getSession";
        LOGGER.entering(CLASS_NAME, sourceMethod, remoteClass);


        // Registration is lazy and keyed on the JNDI mapping alone, so register() must call
        // setJNDIName for this remote class or it runs on every call.
        if (!isRegistered(remoteClass)) {
            register();
        }

        if (sessionBean == null) {
            try {
                createSession(remoteClass);
            } catch(ConnectionLossException e) {
                // The cause is either the AgentException built in createSession or the reflection
                // exception from create(). Either way it is wrapped again in a new AgentException
                // here.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, EJB_CREATION_ERROR, sourceMethod, new Object[]{e.getCause().getMessage()}, (Exception)e.getCause());
            }
        }
        LOGGER.exiting(CLASS_NAME, sourceMethod);
        return sessionBean;
    }

    /**
     * Lookup the session bean in JNDI. 
     * This method uses already registered JNDI-Name. Optionally calls
     * the corresponding home interface in order to store a concrete 
     * session bean handle of the desired type.
     * 
     * @param  Class<?>      Session bean remote interface class
     */
    @SuppressWarnings("unchecked")
    protected void createSession(Class<S> remoteClass) throws ConnectionLossException {
        String sourceMethod = "createSession";
        LOGGER.entering(CLASS_NAME, sourceMethod, remoteClass);
        // Null only if register() did not map this class; getSession registers first.
        String jndiName = remoteToJNDImapping.get(remoteClass);
        Object homeObject = null;

        try {
            homeObject = getInitialContext().lookup(jndiName);
        } catch (NamingException e) {
            // The helper always throws, so a failed lookup never continues to narrowing.
            logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, EJB_CREATION_ERROR, sourceMethod, new Object[]{e.getMessage()}, e);
        }
        
        if (remoteToHomeMapping.containsKey(remoteClass)) {
            Class<? extends EJBHome> ejbHome = remoteToHomeMapping.get(remoteClass);
            Object narrowedObject = PortableRemoteObject.narrow(homeObject, ejbHome);
            try {
                // The create method is looked up on the runtime class, so it must be public and
                // take no arguments. Failures thrown by create() itself arrive as
                // InvocationTargetException.
                sessionBean = (S) narrowedObject.getClass().getMethod("create").invoke(narrowedObject);
            } catch (IllegalAccessException e) {
                throw new ConnectionLossException(e);
            } catch (InvocationTargetException e) {
                throw new ConnectionLossException(e);
            } catch (NoSuchMethodException e) {
                throw new ConnectionLossException(e);
            }
        } else {
            // narrow throws ClassCastException if the object does not implement remoteClass. That
            // exception is not converted to ConnectionLossException.
            sessionBean = (S) PortableRemoteObject.narrow(homeObject, remoteClass);
        }
        LOGGER.exiting(CLASS_NAME, sourceMethod);

    }
	/**
	 * To Get the IIOPConnectionService from netbeans platform lookup
	 * 
	 * @return - initialContext from the IIOPConnectionService
	 * 
	 * @throws - NamingException if the initial context cannot be obtained
	 */
    protected Context getInitialContext() throws NamingException {
        String sourceMethod = "getInitialContext";
        LOGGER.entering(CLASS_NAME, sourceMethod);
        // Requires an IIOPConnectionService in the default lookup. A new initial context is
        // requested on every call.
        IIOPConnectionService iiopConnectionService = Lookup.getDefault().lookup(IIOPConnectionService.class);
        LOGGER.log(Level.FINEST, "iiopConnectionService: " + iiopConnectionService);
        LOGGER.exiting(CLASS_NAME, sourceMethod);
        return iiopConnectionService.getInitialContext();
    }
    
    /**
     * Clear the session bean.
     * This method is called in case of any problems with a previous connections
     * in order to force re-creation of a new session to the back end.
     */
    protected void clearSession() {
        String sourceMethod = "clearSession";
        LOGGER.entering(CLASS_NAME, sourceMethod);
        sessionBean = null;
        LOGGER.exiting(CLASS_NAME, sourceMethod);
    }
    
    /**
     * Reset the session bean and throw a wrapped agent exception
     * for the remote back end exception that has occurred.
     *
     * @param   Exception      The remote exception 
     * @param   String         The operation that caused the exception
     */
    protected void handleRemoteException(Exception exception, String operationName) throws ConnectionLossException {
        // The cached session is dropped before throwing so the next attempt creates a fresh one.
        // The helper always throws.
        clearSession();
        logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, EJB_CREATION_ERROR, operationName, new Object[]{exception.getMessage()}, exception);
    }
    
    /**
     * Throw the server exception wrapped in a connection loss exception.
     *
     * @param   Exception      The server exception
     */
    public void throwWrappedConnectionLossException(Exception serverException) throws ConnectionLossException {
        throw new ConnectionLossException(serverException);
    }
    
    /**
     * Unwrap a connection lost exception and throw the agent exception.
     *
     * @param   ConnectionLossException      The wrapper connection loss exception
     */
    public static void throwCorrospondingAgentException(ConnectionLossException connectionLossException) throws AgentException {
        // Any other cause, including null, is dropped: the method returns normally and the caller
        // keeps whatever value it already holds.
        Throwable throwable = connectionLossException.getCause();
        if (throwable instanceof AgentException) {
            throw (AgentException)throwable;
        }
    }
    
    
    /**
     * Handle an exception from server operation and throws wrapped exception.
     * 
     * @param logger
     * @param bundleKey
     * @param operationName
     * @param arguments
     * @param exception
     * @throws ConnectionLossException
     */
    protected void logSevereAndthrowAgentExceptionWrappedInConnectionLossException(Logger logger, String bundleKey, String operationName, Object[] arguments , Exception exception) throws ConnectionLossException {
        logger.log(Level.SEVERE, "Exception " + exception.getMessage() + " occurred while performing operation: " + operationName,exception);
        // Always throws. The bundle text is fetched without arguments; the arguments travel inside
        // the AgentException. A missing key escapes as MissingResourceException instead.
        throw new ConnectionLossException(new AgentException(PropertiesHandler.getMessage(AbstractConnectorAdapter.class, bundleKey), arguments, exception));
    }
    
    /**
     * get new retry task instance.
     * 
     * @param retryTask
     * @return new retry task instance for given retryTask
     */
    protected <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask){
    	return new RetriableTask<T>(retryTask);
    }

}
