/*
 * Declares the EJB remote home through which clients obtain an AdaptationDeploymentController.
 */
package com.nokia.oss.interfaces.deploymentcontroller;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the adaptation deployment controller.
 */
public interface AdaptationDeploymentControllerHome extends EJBHome {

    /**
     * Failures during creation surface as CreateException.
     */
    public AdaptationDeploymentController create( ) 
            throws CreateException, RemoteException;

}
