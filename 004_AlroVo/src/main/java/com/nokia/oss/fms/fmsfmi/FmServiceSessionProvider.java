/*
 * Supplies lazily looked-up remote FM service stubs and thin wrappers over them. Each getter
 * checks a static cache and, on first use, does a JNDI lookup through getInitialContext and
 * narrows the result with PortableRemoteObject. A NamingException or ClassCastException is logged
 * as severe and leaves the cache null, so a later call tries again. The maintenance-mode wrappers
 * turn EJBException into MaMoException, and getAgentDNForAlarmingObjectDN forwards to the data
 * accessor.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;
import com.jalrorio.oss.fm.ejb.interfaces.MaintenanceModeRemote;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorRemote;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class FmServiceSessionProvider {

	/**
	 * Static, so one cached stub is shared by every instance of this class and survives across
	 * calls.
	 */
	private static MaintenanceModeRemote maintenanceModeRemote = null;

	private static ObjectInstanceDataAccessorRemote objectInstanceDataAccessorRemote = null;


	private static final String CLASS_NAME = FmServiceSessionProvider.class.getName();

	private static final Logger TRACE_LOGGER = Logger
	.getLogger(CLASS_NAME);

	/**
	 * Returns null when the lookup or narrowing fails; because the cache stays null, the next call
	 * repeats the lookup.
	 */
	protected ObjectInstanceDataAccessorRemote getObjectInstanceDataAccessor( ) {
 		if( null == objectInstanceDataAccessorRemote ) {

 			try {
 				// Get a reference to the initial naming context
 				Context myContext = getInitialContext();

 				Object lookupObject = myContext.lookup( "cell/persistent/FM.ObjectInstanceDataAccessorRemote" );

 				// narrow converts the looked-up RMI-IIOP object to the remote interface; a
 				// ClassCastException from an incompatible object is logged below.
 				objectInstanceDataAccessorRemote = (ObjectInstanceDataAccessorRemote)PortableRemoteObject.narrow( lookupObject,ObjectInstanceDataAccessorRemote.class );

 			}catch( NamingException e ) {
 				printSevereLog("Naming Exception :-", e );

 			} catch( ClassCastException e ) {
 				printSevereLog("Class Cast Exception :-", e );
 			}

 		}
 		return objectInstanceDataAccessorRemote;
 	} 

	/** 
    * set's the ObjectInstanceDataAccessorRemote required to be used based on the argument passed. 
    *  
    * @param objectInstanceDataAccessorRemote
    *          Will be the instance of ObjectInstanceDataAccessorRemote. 
    */
	protected static void setObjectInstanceDataAccessorRemote( ObjectInstanceDataAccessorRemote objectInstanceDataAccessorRemote ) {
		// Assigns the static cache, so every instance sees the value; passing null forces a fresh
		// lookup on the next call.
		FmServiceSessionProvider.objectInstanceDataAccessorRemote = objectInstanceDataAccessorRemote;
	}

	/** 
    * set the MaintenanceModeRemote , cant use Individual Mock(s) 
    *  
    * @param maintenanceModeRemote
    *          Will be the mocked instance for testing.  
    * 
    */ 

	protected static void setMaintenanceModeRemote( MaintenanceModeRemote maintenanceModeRemote ) {
		FmServiceSessionProvider.maintenanceModeRemote = maintenanceModeRemote;
	}
	/**
    * Logs severe-level messages.
    *  
    * @param message
    *          a {@link String} object that contains the message to be logged.
    * @param exception
    *          an {@link Exception} that is to be logged.
    */
	protected void printSevereLog( String message, Exception exception ) {

		TRACE_LOGGER.log(Level.SEVERE, message, exception);

	}

	protected  MaintenanceModeRemote getMaintenanceModeRemote() {
 		if( null == maintenanceModeRemote ) { 
 			try {
 				// Get a reference to the initial naming context
 				Context myContext = getInitialContext();

 				// Looked up under the fully qualified interface name, unlike the data accessor's
 				// fixed persistent name.
 				Object obj = myContext.lookup( MaintenanceModeRemote.class.getName() );

 				maintenanceModeRemote = (MaintenanceModeRemote)PortableRemoteObject.narrow( obj,
 				MaintenanceModeRemote.class );


 			} catch( NamingException e ) {
 				printSevereLog("Naming Exception :-", e );
 			} catch( ClassCastException e ) {
 				printSevereLog("Class Cast Exception :-", e );
 			}

 		}
 		return maintenanceModeRemote;
  } 

	/**
	 * Protected so a subclass can supply its own naming context to both lookups.
	 */
	protected InitialContext getInitialContext() throws NamingException {
		return new InitialContext();
	}

	protected MaMoValue[] trySetMaintenanceMode( MaMoValue[] mamoValues, boolean includeSubtree , String userId ) throws MaMoException {

      try {
      	// An unchecked EJBException from the remote call is rethrown wrapped in the checked
      	// MaMoException.
      	return getMaintenanceModeRemote( ).trySetMaintenanceMode( mamoValues,  includeSubtree );

      }catch(EJBException exe ) {
      	throw new MaMoException( exe );
      }
	}


	protected MaMoValue[] trySetResumeMonitoring( MaMoValue[] mamoValues , String userId )
	throws MaMoException,
	RemoteException

	{
      try {

      	// Same wrapping as trySetMaintenanceMode; RemoteException passes through unchanged.
      	return getMaintenanceModeRemote( ).trySetResumeMonitoring( mamoValues );
      }catch(EJBException exe ) {
      	throw new MaMoException( exe );

      }
	}

 	protected Map<String, String> getAgentDNForAlarmingObjectDN(Set<String> alarmingObjectDNs) throws FMServiceException, RemoteException 
        { 
            // Forwards the set of alarming object DNs to the data accessor and returns its map as
            // is.
            return getObjectInstanceDataAccessor().getAgentDNs(alarmingObjectDNs); 
        } 
 
}
