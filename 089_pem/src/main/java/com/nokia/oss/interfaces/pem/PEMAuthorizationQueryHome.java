package com.nokia.oss.interfaces.pem;

public interface PEMAuthorizationQueryHome extends javax.ejb.EJBHome {
	
    /**
     * The JNDI lookup name for PEMAuthorizationQueryHome
     */
    public static String JNDI_NAME = "ejb/com/nokia/oss/interfaces/pem/PEMAuthorizationQueryHome";
    
    /**
     * Second lookup name: a fixed cell/persistent path, as opposed to the ejb/ name in JNDI_NAME.
     */
    public static String FIXED_NAME_JNDI = "cell/persistent/SM.PEMAuthorizationQuery";

    /**
     * Creates a new PEM Authorization Query EJB instance
     * @return PEMAuthorizationQuery
     * @throws javax.ejb.CreateException
     * @throws java.rmi.RemoteException
     */
    public PEMAuthorizationQuery create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
