package com.jalrorio.oss.tokenmanager.ssotokenmanager;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of the single sign-on token manager session, bound as cell/persistent/SM.SSOTokenManager.
 */
public interface SSOTokenManagerHome extends EJBHome {

    SSOTokenManager create() throws CreateException, RemoteException;
}
