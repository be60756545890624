/*
 * An EJB home interface that creates a CertGenCertifier from a caName string, optionally with an
 * extra user string.
 */
package com.nokia.oss.interfaces.certificateaccess;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface CertGenCertifierHome extends EJBHome {
  public abstract CertGenCertifier create(String caName) throws CreateException, RemoteException;
  
  public abstract CertGenCertifier create(String caName, String user) throws CreateException, RemoteException;
}
