/*
 * Remote EJB home for the database utilities bean, giving its fixed JNDI name and its create
 * factory.
 */
package com.nokia.oss.interfaces.uimodule.utilities.database;

public interface DatabaseUtilitiesHome extends javax.ejb.EJBHome 
{
	public static final String FIXED_NAME_JNDI = "cell/persistent/FM.DatabaseUtilities";

	public DatabaseUtilities create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
