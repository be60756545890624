/*
 * Remote home through which clients obtain a PEMAuthorizationManagement session instance by
 * calling create().
 */
package com.nokia.oss.interfaces.pemmanagement;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PEMAuthorizationManagementHome extends EJBHome {
   PEMAuthorizationManagement create() throws CreateException, RemoteException;
}
