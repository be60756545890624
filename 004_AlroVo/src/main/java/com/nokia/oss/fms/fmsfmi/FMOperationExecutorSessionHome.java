/*
 * Remote home interface for the operation executor bean, giving its fixed JNDI name and a
 * no-argument create method.
 */
package com.nokia.oss.fms.fmsfmi;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FMOperationExecutorSessionHome extends EJBHome {

    public final static String FIXED_NAME_JNDI = "cell/persistent/FM.FMOperationExecutorSession";
    public FMOperationExecutorSession create() throws CreateException, RemoteException;

}
