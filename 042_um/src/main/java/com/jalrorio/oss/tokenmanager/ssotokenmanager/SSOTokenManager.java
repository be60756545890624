package com.jalrorio.oss.tokenmanager.ssotokenmanager;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the single sign-on token manager: issues a token for the calling user's session.
 */
public interface SSOTokenManager extends EJBObject {

    String generateSSOToken() throws RemoteException;
}
