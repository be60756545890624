package com.nokia.oss.ods.odsmet;

/**
 * <br>The RepositoryServices bean is a stateless session bean that could serve any client with the same repository. 
 * Its purpose is to give access to the meta data information of the ODS Server to load a remote meta data Repository once.
 * This repository can be used in further client development for partitioning of routing and bookkeeping needs.
 * Along with the static meta information it is only necessary to implement a 
 * notification mechanism to handle changes or extensions done by the developer 
 * of the ODS Server.
 *
 */

public interface RepositoryServicesHome extends javax.ejb.EJBHome {
    /**
     * Creates a default instance of <code>RepositoryServices</code> for a metadata
     * session bean by using the fixed JNDI name.
     * 
     * @return A <code>RepositoryServices</code> instance.
     * 
     * @exception javax.ejb.CreateException
     * @exception java.rmi.RemoteException The "rmi.RemoteException" exception occurs, if a broken
     *                                     session is later discovered by the infrastructure
     */
    public RepositoryServices create()
            throws javax.ejb.CreateException, java.rmi.RemoteException;

    /**
     * Fixed JNDI name that clients use to look up the home. Changing it breaks every lookup that
     * uses this constant, and the create() contract refers to it.
     */
    static public final String FIXED_NAME_JNDI = "cell/persistent/FM.RepositoryServices";
}
