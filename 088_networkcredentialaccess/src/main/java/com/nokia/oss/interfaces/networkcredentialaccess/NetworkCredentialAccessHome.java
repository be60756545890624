package com.nokia.oss.interfaces.networkcredentialaccess;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for NetworkCredentialAccess bean.
 */
public interface NetworkCredentialAccessHome extends EJBHome {
	/**
	 * Factory method to create the bean.
	 * 
	 * @return NetworkCredentialAccess
	 */
	public NetworkCredentialAccess create() throws CreateException, RemoteException;

	/**
	 * A caller can look the home up under either name. Each must match the name the server binds,
	 * or the lookup fails.
	 */
	public static final String JNDI_NAME = "ejb/com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessHome";
	public static final String FIXED_NAME_JNDI = "cell/persistent/SM.NetworkCredentialAccess";
}
