/*
 * EJB home for the registration bean; it holds the two lookup names a client resolves before
 * calling create.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface
 *
 */
public interface NotificationRegistrationHome extends EJBHome {
	
	/**
	 * Name under the caller's own java:comp/env component environment; JNDI_NAME is the fixed
	 * global name.
	 */
	public static final String COMP_NAME ="java:comp/env/ejb/NotificationRegistrationInterface";

	public static final String JNDI_NAME="cell/persistent/ND.NotificationRegistration";
	
	/**
	 * create : creates the remote interface
	 */
	public NotificationRegistrationInterface create() throws CreateException, RemoteException;
}
