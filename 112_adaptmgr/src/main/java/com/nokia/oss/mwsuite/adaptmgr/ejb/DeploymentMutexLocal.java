package com.nokia.oss.mwsuite.adaptmgr.ejb;

import javax.ejb.EJBLocalObject;

/**
 * @ejb.interface
 * @weblogic.ejb.connection.pool jndi-name=""
 */
public interface DeploymentMutexLocal extends EJBLocalObject, DeploymentMutexBusinessMethods {
    
}
