package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for BulkAdaptationDeploymentInitiatorBean
 */
public interface BulkAdaptationDeploymentInitiatorHome extends EJBHome
{
    /**
     * The EJB COMP_NAME.
     */
    static final String COMP_NAME =
        "java:comp/env/ejb/BulkAdaptationDeploymentInitiatorBean";

    /**
     * The EJB JNDI_NAME.
     */
    static final String JNDI_NAME =
            "ejb/com/nokia/oss/mwsuite/adaptmgr/bulkdep/"
            + "BulkAdaptationDeploymentInitiatorHome";
    /*
     * The EJB FIXED_JNDI_NAME.
     */
    static final String FIXED_JNDI_NAME = "cell/persistent/AM." + "BulkAdaptationDeploymentInitiator";

    /**
     * Standard create method.
     *
     * @return a remote interface to the EJB.
     * @exception RemoteException
     * @exception CreateException
     */
    public com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator create()
        throws RemoteException, CreateException;
}
