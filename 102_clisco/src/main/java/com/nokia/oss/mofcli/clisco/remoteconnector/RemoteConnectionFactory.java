package com.nokia.oss.mofcli.clisco.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Will cache the instances of the classes provided and return the required
 * object.
 * 
 */
public final class RemoteConnectionFactory {

	private static final String CLASS_NAME = RemoteConnectionFactory.class
			.getName();

	private static final Logger LOGGER = Logger
			.getLogger(RemoteConnectionFactory.class.getName());

	/**
	 * A map of classes and it's object instance to be created.
	 * 
	 */
	private static Map<String, Object> connectorInstancesMap = new HashMap<String, Object>();

	/**
	 * Default private constructor necessary to avoid attempt to create objects of this factory.
	 */
	private RemoteConnectionFactory() {
		
	}
	/**
	 * will return the instance of the argument class provided.
	 * @param <T>
	 * @param classValue
	 * @return
	 * @throws AgentException 
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getConnector(final Class<T> classValue)
			throws AgentException {
		LOGGER.entering(CLASS_NAME, "getConnector", "Class value: "
				+ classValue);
		final String className = classValue.getName();
		// Keeps one instance per class name. It is built through the class's accessible
		// no-argument constructor on first request and reused after that.
		Object instanceValue = connectorInstancesMap.get(className);
		if (instanceValue == null) {
			synchronized (RemoteConnectionFactory.class) {
				try {
					instanceValue = classValue.newInstance();
					connectorInstancesMap.put(className, instanceValue);
					instanceValue = connectorInstancesMap.get(className);
				}

				catch (InstantiationException e) {
					// Both creation failures are logged and rethrown as AgentException, so a null
					// instance is never returned from this path.
					ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER,
							"ConnectorCreationException for Instantiation ", e);
					
				} catch (IllegalAccessException e) {
					ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER,
							"ConnectorCreationException for Illegal access.", e);
				}
			}
		}
		LOGGER.exiting(CLASS_NAME, "getConnector", "Instance value: "
				+ instanceValue);
		// The cast matches because the stored object was created from the Class whose name is the
		// key.
		return (T) instanceValue;
	}
}
