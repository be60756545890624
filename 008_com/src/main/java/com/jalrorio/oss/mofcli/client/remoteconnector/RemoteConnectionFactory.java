package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Static cache holding one shared connector per class, keyed by the fully qualified class name.
 * Instances are created on first request.
 */
public final class RemoteConnectionFactory {

	/** The CLASS_NAME Class Name **/
    private static final String CLASS_NAME = RemoteConnectionFactory.class.getName();

    /** The LOGGER Logger Handler **/
    private static final Logger LOGGER = Logger.getLogger(RemoteConnectionFactory.class.getName());

    /** The connector instances, keyed by class name **/
    private static Map<String, Object> connectorInstancesMap = new HashMap<>();

    /**
     * Default Constructor
     */
    private RemoteConnectionFactory() {
        // The constructor is private
        // to prevent initialization
    }

    /**
     * Gets the Generic Connector instance. Returns the existing instance
     * otherwise creates a new instance and return it.
     * 
     * @param classValue
     *            the connector class
     * @return T type
     * @throws AgentException
     *             if the connector cannot be created
     */
    public static <T> T getConnector(final Class<T> classValue) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getConnector", "Class value: " + classValue);

        final String className = classValue.getName();
        Object instanceValue = connectorInstancesMap.get(className);
        if (instanceValue == null) {
            // Creation runs under the class lock, but the map is read before the lock is taken.
            synchronized (RemoteConnectionFactory.class) {
                try {

                    // Needs a public no-argument constructor. An abstract class or interface gives
                    // InstantiationException, and an inaccessible constructor gives
                    // IllegalAccessException.
                    instanceValue = classValue.newInstance();
                    connectorInstancesMap.put(className, instanceValue);
                    instanceValue = connectorInstancesMap.get(className);
                } catch (InstantiationException e) {
                    ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER,
                            "ConnectorCreationException for Instantiation ", e);
                } catch (IllegalAccessException iExcep) {
                    ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER,
                            "ConnectorCreationException for Illegal access.", iExcep);
                }
            }
        }

        LOGGER.exiting(CLASS_NAME, "getConnector", "Instance value: " + instanceValue);
        // Unchecked cast. The stored value was created from a class of this name.
        return (T) instanceValue;
    }

}
