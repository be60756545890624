package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.AbstractConnectorAdapter;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This class acts as factory class used to create instance of all the connector classes.
 *
 */
public final class ConnectionFactory {
    
    private static final String CLASS_NAME = ConnectionFactory.class.getSimpleName();
    
    private static final Logger LOGGER = Logger.getLogger(ConnectionFactory.class.getName());

    /**
     * Holds one shared instance per connector class for the life of the class loader. Entries are
     * never removed.
     */
    private static Map<Class<? extends AbstractConnectorAdapter>, 
        AbstractConnectorAdapter> connectorInstancesMap = new HashMap<Class<? extends AbstractConnectorAdapter>, 
                AbstractConnectorAdapter>();
    
    
    /**
     * Private constructor.
     */
    private ConnectionFactory(){
    }

    /**
     * Creates the instance of the connector class if that instance does not prsent in map.
     * If instance is present in the map the same instance is returned back
     * @param Class<T> classValue
     * 
     * @return instance<T> - AbstractConnectorAdapter
     * @throws AgentException
     * 
     */
    public static <T extends AbstractConnectorAdapter> T getConnector(
            final Class<T> classValue) throws AgentException {
        
        LOGGER.entering(CLASS_NAME, "getConnector", "Class value: "+classValue);
        
        // The map only stores an instance of a class under that class's own key, so this cast
        // matches the requested type.
        T instanceValue = (T)connectorInstancesMap.get(classValue);
        if (instanceValue == null) {
            try {
                // The connector class needs an accessible no-argument constructor. The instance is
                // cached only on success, so a failed creation is attempted again on the next
                // call.
                instanceValue = classValue.newInstance();
                //Adds new connector instance to the map
                connectorInstancesMap.put(classValue, instanceValue);
            }catch (InstantiationException e) {
                ClientUtilities.logSevereAndThrowAgentException(LOGGER,
                                "ConnectorCreationException",
                                "getConnector",
                                new Object[] { classValue.getName(), e.getMessage() },
                                e);
            }catch (IllegalAccessException e) {
                ClientUtilities.logSevereAndThrowAgentException(LOGGER,
                                "ConnectorCreationException",
                                "getConnector",
                                new Object[] { classValue.getName(), e.getMessage() },
                                e);
           }

        }
        
        LOGGER.exiting(CLASS_NAME, "getConnector", "Instance value: "+instanceValue);
        return instanceValue;
    }
   
}
