package com.nokia.oss.tpfvis.visimp.util.imp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * The local Home interface for the ViewMigrationServices bean.
 */
public interface ViewMigrationServicesLocalHome
	extends EJBLocalHome {

	/**
	 * Create a new session.
	 */
	public ViewMigrationServicesLocal create()
		throws CreateException;
}
