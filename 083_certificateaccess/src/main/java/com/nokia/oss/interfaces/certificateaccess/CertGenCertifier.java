/*
 * A remote EJB interface for issuing certificates. Each createCert variant takes a name and a long
 * time value and returns the result as a byte array, with overloads adding a char-array password,
 * an alias, and raw extension maps. It also exposes the authority's subject name and X509
 * certificate.
 */
package com.nokia.oss.interfaces.certificateaccess;

import java.rmi.RemoteException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.ejb.EJBObject;

public abstract interface CertGenCertifier extends EJBObject {
  public abstract byte[] createCert(String name, long time, char[] pw, String alias) throws RemoteException;
  public abstract byte[] createCert(String name, long time) throws RemoteException;
  public abstract byte[] createUserCertificate(String userName, long timeInDays,char[] pw, String userPassword) throws RemoteException;
  public abstract String getCASubjectName() throws RemoteException;
  public abstract X509Certificate getCACertificate() throws RemoteException;
  
  public byte[] createCert(String name, long time, char[] pw, String alias, Map userDefinedExtensions, String criticalityStatus, String keyPurpose)throws RemoteException;
  
  public byte[] createCert(String name, long time, char[] pw, String alias,Map extensions)throws RemoteException;
}
