package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorRemote;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

/**
 * <p>Class extends {@link AbstractConnectorAdapter} to use jndi connectivity and provide ObjectInstanceDataAccessorRemote session beans for its subclasses
 * <br><p>
 * 
 */

public class ObjectInstanceDataAccessorAdapter extends AbstractConnectorAdapter<ObjectInstanceDataAccessorRemote> {

	/**
	 * this method will register the jndi name to proxy class.
	 */
	@Override
	public void register() {
		 // This is the key that getObjectInstanceDataAccessorSession passes to getSession. The
		 // name string must match the server-side binding for lookups to work.
		 setJNDIName(ObjectInstanceDataAccessorRemote.class, "cell/persistent/FM.ObjectInstanceDataAccessorRemote");
	}
	
	/**
	 * Wrapper method to get the ObjectInstanceDataAccessorRemote session bean proxy 
	 * 
	 * @return ObjectInstanceDataAccessorRemote instance 
	 */
	protected ObjectInstanceDataAccessorRemote getObjectInstanceDataAccessorSession() throws ConnectionLossException, RemoteException, EJBException {
		// Declared to throw connection, RMI and EJB exceptions, so callers such as NameRetryTask
		// must handle all three.
		return getSession(ObjectInstanceDataAccessorRemote.class);
	}
}
