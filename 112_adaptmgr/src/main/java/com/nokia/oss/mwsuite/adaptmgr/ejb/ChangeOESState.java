/*
 * Remote EJB view for reading the OES state and switching it to admin or online state. Reading may
 * throw ChangeOesStateException, and each switch returns its outcome as an OESStateChangeStatus.
 */
package com.nokia.oss.mwsuite.adaptmgr.ejb;

import com.nokia.oss.mwsuite.adaptmgr.irp.ChangeOesStateException;
import com.nokia.oss.mwsuite.adaptmgr.irp.OESState;
import com.nokia.oss.mwsuite.adaptmgr.irp.OESStateChangeStatus;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * @ejb.interface
 */
public interface ChangeOESState extends EJBObject {

    public OESState getOESState()
        throws ChangeOesStateException, RemoteException; 

    public OESStateChangeStatus changeOESToAdminState()
        throws RemoteException; 
        
    public OESStateChangeStatus changeOESToOnlineState()
        throws RemoteException; 
}
