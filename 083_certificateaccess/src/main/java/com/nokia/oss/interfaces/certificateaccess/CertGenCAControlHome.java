/*
 * An EJB home interface whose create call returns a CertGenCAControl remote reference.
 */
package com.nokia.oss.interfaces.certificateaccess;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface CertGenCAControlHome extends EJBHome {
  public abstract CertGenCAControl create() throws CreateException, RemoteException;
}
