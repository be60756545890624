/*
 * A remote EJB interface for managing named certificate authorities. Creating one returns its X509
 * certificate, and authorities can also be deleted, listed by name, or imported from an existing
 * certificate and private key, optionally overwriting. Every call may fail with RemoteException,
 * and a second set of overloads takes an extra user string after the same arguments.
 */
package com.nokia.oss.interfaces.certificateaccess;

import java.rmi.RemoteException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public abstract interface CertGenCAControl extends EJBObject {
  public abstract X509Certificate createAuthority(String authorityName) throws RemoteException;
  public abstract X509Certificate createAuthority(final String authorityName, final boolean overwrite) throws RemoteException;
  public abstract void deleteAuthority(final String authorityName) throws RemoteException;
  /**
   * The result is a raw ArrayList, so callers must cast its elements themselves.
   */
  public abstract ArrayList listAuthorityNames() throws RemoteException;
  public abstract void importAuthority(X509Certificate caCertificate, PrivateKey privateKey, boolean overwrite) throws RemoteException;
  
  public abstract X509Certificate createAuthority(String authorityName, String user) throws RemoteException;
  public abstract X509Certificate createAuthority(final String authorityName, final boolean overwrite, String user) throws RemoteException;
  public abstract void deleteAuthority(final String authorityName, String user) throws RemoteException;
  public abstract void importAuthority(X509Certificate caCertificate, PrivateKey privateKey, boolean overwrite, String user) throws RemoteException;
}
