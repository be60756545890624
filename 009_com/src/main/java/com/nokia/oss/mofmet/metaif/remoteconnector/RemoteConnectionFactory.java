package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The RemoteConnectionFactory is used to create and cache connector instances.
 */
public final class RemoteConnectionFactory 
{

	/** The CLASS_NAME. */
	private static final String CLASS_NAME = RemoteConnectionFactory.class.getName();
	
	/** The LOGGER. */
	private static final Logger LOGGER = Logger.getLogger(RemoteConnectionFactory.class.getName());
	
	/**
	 * Keyed by the fully qualified class name, so there is at most one cached connector per class
	 * name. Entries are only ever added, never removed.
	 */
	private static Map<String, Object> connectorInstancesMap = new HashMap<String, Object>();
	
	/**
	 * Factory is supposed to be singleton class. therefore making the constructor private.
	 */
	private RemoteConnectionFactory()
	{	}
	
	/**
	 * Is used to get the connector. If the instance already exist then it will be returned else new instance of the class
	 * will be created and returned. This method throws MetadataAccessException if there is issue with instance creation.
	 *
	 * @param <T> the generic type
	 * @param classValue the class value
	 * @return T type object
	 * @throws MetadataAccessException if the connector cannot be created
	 */
	public static   <T> T getConnector(Class<T> classValue) throws MetadataAccessException
	{
		LOGGER.entering(CLASS_NAME, "getConnector" , "Class value: " + classValue);
				
		String className = classValue.getName();
		
		Object instanceValue = connectorInstancesMap.get(className);
				
		if (instanceValue == null)
		{
			//we will have to synchronize this.
			synchronized (RemoteConnectionFactory.class)
			{
				try
				{
					// Needs an accessible no-argument constructor. Without one,
					// InstantiationException or IllegalAccessException is logged and rethrown as
					// MetadataAccessException.
					instanceValue = classValue.newInstance();
					
					connectorInstancesMap.put(className, instanceValue);
					
					// Re-read so that the returned object is the one now stored under this name.
					instanceValue = connectorInstancesMap.get(className);
					
				}catch (InstantiationException exceptionValue) {
					logSevereAndThrowMetadataAccessException(LOGGER, "ConnectorCreationException for Instantiation ", exceptionValue);
				} catch (IllegalAccessException exceptionValue) {
					logSevereAndThrowMetadataAccessException(LOGGER, "ConnectorCreationException for Illegal access.", exceptionValue);
				}
			}

		}
		LOGGER.exiting(CLASS_NAME ,"getConnector" , "Instance value: " + instanceValue );

		// Unchecked cast. The entry under this name was created by newInstance of a class with
		// that name.
		return (T) instanceValue;
	}
	
    /**
     * This methods logs exception as SEVERE level and throws MetadataAccessException.
     *
     * @param logger logger.
     * @param message message.
     * @param rootCauseException rootCauseException.
     * @throws MetadataAccessException always.
     */
    public static void logSevereAndThrowMetadataAccessException (final Logger logger, final String message, final Exception rootCauseException) throws MetadataAccessException {
        logger.log(Level.SEVERE , message, rootCauseException);
        // Always throws, so execution never continues after a call to this method in a catch
        // block.
        throw new MetadataAccessException (message, rootCauseException);
    }

}
