package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the remote interface for the EJB.
 * This interface defines methods (i.e business methods) 
 * that can be invoked by the client of the EJB. 
 */
public interface BulkAdaptationDeploymentInitiator extends EJBObject
{
    /**
     * Initiates a bulk deployment.
     *
     * @return BulkDeploymentStatus containing the status of the deployment operation
     * @exception RemoteException    
     * @ejb:business-method
     */
    public BulkDeploymentStatus initiateBulkDeployment()
        throws RemoteException;

    /**
     * Initiates a bulk deployment of the given bulk task.
     *
     * @param bulkDeploymentTask The bulk deployment task that contains the tasks 
     * and deployment options that should be used for deploying the whole task
     *
     * @return BulkDeploymentStatus containing the status of the deployment
     * operation
     * @exception RemoteException
     * @ejb:business-method
     */
    public BulkDeploymentStatus initiateBulkDeployment(final BulkTask bulkDeploymentTask)
        throws RemoteException;
}
