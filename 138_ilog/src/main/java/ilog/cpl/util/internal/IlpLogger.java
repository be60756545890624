package ilog.cpl.util.internal;

import java.util.logging.Logger;

/**
 * Abstract class that has a static method for creating a logger. It does it not only for creating 
 * a logger but also for trying to set it to use Parents handlers 
 */
public abstract class IlpLogger
	{
	/**
	 * Built through CreateLogger when the class is loaded.
	 */
	static Logger logger = CreateLogger( IlpLogger.class.getName() );
	
	/** Return a Logger given a name */
	public static Logger CreateLogger( String name )
	{
		try
		{
			try
			{
				Logger logger = Logger.getLogger( name );
				// Enabling the use of handlers of the parents if any.
				logger.setUseParentHandlers( true );
				
				return logger;		
			}
			catch( SecurityException ex )
			{
				// setUseParentHandlers needs logging control permission; when it is denied, an
				// anonymous logger is used instead.
				return Logger.getAnonymousLogger();
			}
		}
		catch( RuntimeException ex )
		{
			// Other runtime failures are printed, then propagated.
			ex.printStackTrace();
			throw ex;
		}
	}
	
	}
