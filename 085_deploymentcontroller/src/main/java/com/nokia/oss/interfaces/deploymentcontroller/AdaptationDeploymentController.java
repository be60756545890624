package com.nokia.oss.interfaces.deploymentcontroller;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * The business interface of an adaptation cluster deployment controller.
 * 
 * There are two parts of the deployment process: <code>deploy</code> and
 * <code>undeploy</code>. Each part is split into a preparation step
 * (<code>prepareDeployment</code>, <code>prepareUndeployment</code>) and an
 * execution step (<code>executeDeployment</code>,
 * <code>executeUndeployment</code>).
 * 
 * In all of the methods the context comes first, followed by the deployment
 * information of the adaptation.
 * 
 */

public interface AdaptationDeploymentController extends EJBObject {
    
    /**
     * Prepares the deployment of an adaptation cluster.
     * 
     * For any state that will be needed in order to perform
     * executeDeployment, it is necessary that <code>prepareDeployment</code>
     * has produced that state. Such state must be returned in the returned Map.
     * 
     * @param context deployment properties context
     * @param installeds adaptations info on adaptations to be deployed
     * @return a map of name - object pairs produced during preparation
     * @throws DeploymentControllerException on any error
     */
    Map prepareDeployment( DeploymentContext context,
            AdaptationDeploymentInfo installeds)
            throws DeploymentControllerException, RemoteException;
    
    /**
     * Performs the actual deployment of the adaptation cluster.
     *
     * @param context deployment properties context
     * @param installeds adaptations info on adaptations to be deployed
     * @throws DeploymentControllerException on any error
     */
    void executeDeployment( DeploymentContext context,
            AdaptationDeploymentInfo installeds)
            throws DeploymentControllerException, RemoteException;
    
    /**
     * Prepares the undeployment of an adaptation cluster.
     * 
     * For any state that will be needed in order to perform
     * executeUndeployment, it is necessary that
     * <code>prepareUndeployment</code> has produced that state. Such state
     * must be returned in the returned Map.
     * 
     * @param context deployment properties context
     * @param installeds adaptations info on adaptations to be undeployed
     * @throws DeploymentControllerException on any error
     */
    Map prepareUndeployment( DeploymentContext context,
            AdaptationDeploymentInfo installeds)
            throws DeploymentControllerException, RemoteException;
    
    /**
     * Performs the actual undeployment of the adaptation cluster.
     *
     * @param context deployment properties context
     * @param installeds adaptations info on adaptations to be undeployed
     * @throws DeploymentControllerException on any error
     */
    void executeUndeployment( DeploymentContext context,
            AdaptationDeploymentInfo installeds)
            throws DeploymentControllerException, RemoteException;
}
