/*
 * Remote EJB view through which a client passes OperationDetails to startOperation and receives an
 * OperationDetails back.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.fms.alairp.OperationDetails;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface FMOperationExecutorSession extends EJBObject {

    public OperationDetails startOperation(OperationDetails operationDetails)
            throws RemoteException,
            IllegalArgumentException;

}
