package com.nokia.oss.interfaces.usermanagement.ejb.generalsettings;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 	This is the home interface for
 	com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration.
*/

public interface UMConfigAdministrationHome extends EJBHome {

	/**
	 * The java:comp/env name resolves only inside a component's own naming environment; JNDI_NAME
	 * is the same entry without that prefix.
	 */
	static final String COMP_NAME = "java:comp/env/ejb/UMConfigAdministration";
	static final String JNDI_NAME = "ejb/UMConfigAdministration";
	static final String FIXED_NAME_JNDI = "cell/persistent/SM.UMConfigAdministration";


	/**
	 	It is responsible for creating the UMConfigAdministration EJB.
	 	
	 	@return UMConfigAdministration.
	 	
	 	@throws CreateException, RemoteException.
	*/
	public UMConfigAdministration create() throws CreateException, RemoteException;
}
