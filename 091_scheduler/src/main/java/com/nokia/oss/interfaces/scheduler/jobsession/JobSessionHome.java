package com.nokia.oss.interfaces.scheduler.jobsession;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *  Home interface of the JobSession EJB.
 */

public interface JobSessionHome extends EJBHome {

	/**
	 *  Returns a new EJBObject for the JobSessionBean from the container
	 * 
	 * @return <code>JobSession</code> the reference of a BeanInstance 
	 */
  public JobSession create() throws CreateException, RemoteException;
} //interface JobSessionHome
