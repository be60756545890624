/*
 * Contract for a deployment mutex keyed by a long uiKey. A controlling row can be inserted,
 * updated or checked for a key, and a deployment can be marked busy under a deployment id and
 * later freed with an AdaptationStatus.
 */
package com.nokia.oss.mwsuite.adaptmgr.ejb;

import com.nokia.oss.mwsuite.adaptmgr.AdaptationDeploymentException;
import com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus;

public interface DeploymentMutexBusinessMethods {

    /**
     * Negative reserved keys, distinct from each other: -1 is the AM lock and -2 the bulk
     * deployment lock.
     */
    static final long AM_LOCK_ID = -1;
    static final long BULK_DEPLOYMENT_LOCK_ID = -2;

    public void insertControllingRow(long uiKey)
        throws AdaptationDeploymentException;
    
    public void updateControllingRow(long uiKey) 
        throws AdaptationDeploymentException;
        
    public boolean isControllingRowExisting(long uiKey) 
        throws AdaptationDeploymentException;        

    /**
     * Reports through the boolean whether the key was marked busy. Unlike markDeploymentAsFree, it
     * may throw AdaptationDeploymentException.
     */
    public boolean markDeploymentAsBusy(long uiKey, String deploymentId) 
        throws AdaptationDeploymentException;
    
    public void markDeploymentAsFree(long uiKey, AdaptationStatus status);    

}
