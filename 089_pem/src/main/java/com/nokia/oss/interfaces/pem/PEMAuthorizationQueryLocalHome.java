/*
 * Local home for the authorization query bean, sharing the remote home's JNDI names; create
 * returns the local interface and declares no RemoteException.
 */
package com.nokia.oss.interfaces.pem;

public interface PEMAuthorizationQueryLocalHome extends javax.ejb.EJBLocalHome {

	/**
     * The JNDI lookup name for PEMAuthorizationQueryLocalHome
	*/
    public static String JNDI_NAME = "ejb/com/nokia/oss/interfaces/pem/PEMAuthorizationQueryHome";
    
    public static String FIXED_NAME_JNDI = "cell/persistent/SM.PEMAuthorizationQuery";

    public PEMAuthorizationQueryLocal create() throws javax.ejb.CreateException;
}
