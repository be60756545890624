/*
 * Base for adapters that get and cache a remote EJB session object. A subclass's register() fills
 * two static maps that all adapters share: remote class to JNDI name, and remote class to home
 * interface. getSession calls register() when the class has no JNDI entry. Then
 * createAndSetSession looks the name up through the IIOP connection service's initial context,
 * narrows the result to the home interface and reflectively invokes create(). The result is cached
 * under getRemoteClassName(). Failures are logged and rethrown as a ConnectionLossException
 * wrapping an AgentException, and throwCorrospondingAgentException later unwraps it. clearSession
 * drops the cached object so the next getSession builds a new one.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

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

public abstract class AbstractConnectorAdapter<S> {

	
	static final String MESSAGE_KEY_FOR_EJB_CREATION_EXCEPTION = "EJBCreationException";

	static final String MESSAGE_KEY_FOR_CONNECTION_CREATION_EXCEPTION = "ConnectorCreationException";

	static final String MESSAGE_KEY_FOR_OSS_ILLEGAL_ARGUMENT_EXCEPTION = "OssIllegalArgumentException";
	
	static final String MESSAGE_KEY_FOR_OSS_UNSUPPORTED_OPERATION_EXCEPTION = "OssUnsupportedOperationException";
	
	static final String MESSAGE_KEY_FOR_MAMO_EXCEPTION = "MaMoException";

	private static final Logger LOGGER = Logger.getLogger(AbstractConnectorAdapter.class.getName());
	
	private static final String CLASS_NAME = AbstractConnectorAdapter.class.getSimpleName();

	/**
	 * Static, so it is shared by every adapter instance and subclass. It is keyed by the remote
	 * interface class and filled through setJNDIName from register().
	 */
	private static Map<Class<?>, String> remoteToJNDImapping = new HashMap<Class<?>, String>();

	/**
	 * Optional for each remote class. When a class has no entry here, createAndSetSession caches
	 * the looked-up object itself instead of calling create() on it.
	 */
	private static Map<Class<? extends EJBObject>, Class<? extends EJBHome>> remoteToHomeMapping = new HashMap<Class<? extends EJBObject>, Class<? extends EJBHome>>();

	/**
	 * Per-instance cache keyed by getRemoteClassName() rather than by the class, so it holds one
	 * session per simple name.
	 */
	private Map<String, S> ejbObjectMap = new HashMap<String, S>();

	public Map<String, S> getEjbObjectMap() {
		return this.ejbObjectMap;
	}

	public abstract void register();

	public abstract String getRemoteClassName();

	void setHomeInterface(Class<? extends EJBObject> sessionBeanClass, Class<? extends EJBHome> homeInterfaceClass) {
		remoteToHomeMapping.put(sessionBeanClass, homeInterfaceClass);
	}

	void setJNDIName(Class<S> sessionBeanClass, String jndiName) {
		remoteToJNDImapping.put(sessionBeanClass, jndiName);
	}

	private boolean isRegistered(Class<S> remoteClass) {
		return remoteToJNDImapping.containsKey(remoteClass);
	}

	/**
	 * Creates an instance of the session using JNDI Lookup, Cast it to the home
	 * interface using PortableRemoteObject, invokes create() on home interface.
	 * 
	 * 
	 * 
	 */
	public S getSession(Class<S> remoteClass) throws ConnectionLossException {
		final String sourceMethod = "getSession";
		LOGGER.entering(CLASS_NAME, sourceMethod, remoteClass);
		// Registration is decided only by the JNDI map, so register() must put remoteClass into
		// it; otherwise register() runs again on every call.
		if (!isRegistered(remoteClass)) {
			register();
		}
		if (!ejbObjectMap.containsKey(getRemoteClassName())) {
			try {
				createAndSetSession(remoteClass);
			} catch (ConnectionLossException e) {
				// The caught exception's cause supplies both the message parameter and the logged
				// exception, so this step expects a non-null cause. Reflection failures from
				// createAndSetSession get their AgentException here.
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
						MESSAGE_KEY_FOR_EJB_CREATION_EXCEPTION, sourceMethod, new Object[] { getRemoteClassName(),
								e.getCause().getMessage() }, (Exception) e.getCause());
			}
		}
		LOGGER.exiting(CLASS_NAME, sourceMethod);
		// Returns the cached object, which may have been stored by an earlier call rather than
		// this one.
		return ejbObjectMap.get(getRemoteClassName());
	}

	/**
	 * Creates and initializes the ejb session object
	 * 
	 * @param remoteClass
	 * @throws ConnectionLossException
	 */
	void createAndSetSession(Class<S> remoteClass) throws ConnectionLossException {
		final String sourceMethod = "createSession";
		LOGGER.entering(CLASS_NAME, sourceMethod, remoteClass);
		String JNDIname = remoteToJNDImapping.get(remoteClass);
		Object ejbHomeInterface = null;
		
		try {
			// A NamingException ends the method at this point, because the helper always throws.
			ejbHomeInterface = getInitialContext().lookup(JNDIname);
		} catch (NamingException e) {
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
						MESSAGE_KEY_FOR_EJB_CREATION_EXCEPTION, sourceMethod,
						new Object[] { getRemoteClassName(), e.getMessage() }, e);
		}

		if (remoteToHomeMapping.containsKey(remoteClass)) {
			Class<? extends EJBHome> ejbHome = (Class<? extends EJBHome>) remoteToHomeMapping.get(remoteClass);
			// narrow performs the RMI-IIOP cast from the looked-up stub to the home type. create()
			// is then found by name with no parameters, invoked reflectively, and its return value
			// is cast unchecked to S.
			Object castedEJBHome = PortableRemoteObject.narrow(ejbHomeInterface, ejbHome);
			try {
				ejbObjectMap.put(getRemoteClassName(),
						(S)castedEJBHome.getClass().getMethod("create").invoke(castedEJBHome));
			} catch (IllegalAccessException e) {
				// Reflection failures are wrapped directly, with no logging and no AgentException.
				// getSession adds both when it catches them.
				throw new ConnectionLossException(e);
			} catch (InvocationTargetException e) {
				throw new ConnectionLossException(e);
			} catch (NoSuchMethodException e) {
				throw new ConnectionLossException(e);
			}
		} else {
			// With no home mapping, the looked-up object is cached as the session itself.
			ejbObjectMap.put(getRemoteClassName(), (S) ejbHomeInterface);
		}
		LOGGER.exiting(CLASS_NAME, sourceMethod);
	}

	Context getInitialContext() throws NamingException {
		final String sourceMethod = "getInitialContext";
		LOGGER.entering(CLASS_NAME, sourceMethod);
		// The connection service comes from the NetBeans default Lookup, and its initial context
		// provides the JNDI namespace used for the lookup.
		IIOPConnectionService iiopConnectionService = Lookup.getDefault().lookup(IIOPConnectionService.class);
		LOGGER.log(Level.FINEST, "iiopConnectionService: " + iiopConnectionService);
		LOGGER.exiting(CLASS_NAME, sourceMethod);
		return iiopConnectionService.getInitialContext();
	}

	/**
	 * Clear the session object in memory for re-creation in case of
	 * disconnection or session failure.
	 */
	void clearSession(Class<S> remoteClass) {
		final String sourceMethod = "clearSession";
		LOGGER.entering(CLASS_NAME, sourceMethod);
		// Removes the entry by remote class name, so remoteClass itself is not consulted. The next
		// getSession creates the session again.
		ejbObjectMap.remove(getRemoteClassName());
		LOGGER.exiting(CLASS_NAME, sourceMethod);
	}

	/*
	 * default
	 */void handleRemoteException(Class<S> remoteClass, Exception e, String operationName)
			throws ConnectionLossException {
		// Clearing first means a retry gets a fresh session. The helper then always throws.
		clearSession(remoteClass);
		logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
				MESSAGE_KEY_FOR_EJB_CREATION_EXCEPTION, operationName,
				new Object[] { getRemoteClassName(), e.getMessage() }, e);
	}

	/**
	 * Throws an exception of type {@link ConnectionLossException} wrapping the
	 * given cause.
	 * 
	 * @param cause
	 *            The cause of exception
	 * @throws ConnectionLossException
	 *             Always, wrapping the cause
	 */
	/*
	 * default
	 */void throwWrappedConnectionLossException(Exception cause)
			throws ConnectionLossException {
		throw new ConnectionLossException(cause);
	}

	/*
	 * default
	 */static void throwCorrospondingAgentException(ConnectionLossException e) throws AgentException {
		// Only an AgentException cause is rethrown. For any other cause this returns normally, and
		// callers continue with their default result.
		Throwable t = e.getCause();
		if (t instanceof AgentException) {
			throw (AgentException) t;
		}
	}
	
	/**
	 * Logs the original exception and throws an {@link AgentException} wrapped
	 * in a {@link ConnectionLossException}.
	 * 
	 * @param logger
	 *            The logger instance
	 * @param bundleKey
	 *            The i18n key for the bundle message
	 * @param operation
	 *            The operation being performed
	 * @param params
	 *            Additional parameters as input to the implementing class
	 * @param e
	 *            The original exception
	 * @throws ConnectionLossException
	 *             Always, wrapping an AgentException
	 */
	/*
	 * default
	 */
void logSevereAndthrowAgentExceptionWrappedInConnectionLossException(final Logger logger, final String bundleKey,
			final String operation, final Object[] params, Exception e) throws ConnectionLossException {

		String message = "";
		logger.log(Level.SEVERE, "Exception " + e.getMessage() + " occurred while performing operation: " + operation, e);
		// With a bundle key, the message comes from the resource bundle for
		// AbstractConnectorAdapter. With null, the original exception's localized message is used
		// instead.
		if (bundleKey != null) {
			message = Messages.getMessage(AbstractConnectorAdapter.class, bundleKey);
		} else { 
			message = e.getLocalizedMessage(); 
		}
		// params and the original exception both travel inside the AgentException.
		AgentException jmeFilterException = new AgentException(message, params, e);
		throw new ConnectionLossException(jmeFilterException);
	}

	<T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
		// Each operation gets a fresh RetriableTask around its callable; the retrying itself is
		// handled by that class.
		return new RetriableTask<T>(retryTask);
	}
}
