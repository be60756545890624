package com.nokia.oss.mwsuite.adaptmgr.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface for DeploymentMutex.
 *
 * @ejb.home
 * @ejb.view-type value="local"
 */
public interface DeploymentMutexLocalHome extends EJBLocalHome {

    /**
     * Creates a DeploymentMutex bean.
     */
    public DeploymentMutexLocal create()
        throws CreateException;
}
