package com.nokia.oss.interfaces.networkcredentialaccess;

import javax.ejb.EJBObject;

/**
 *  Business interface for the NetworkCredentialAccess remote bean.
 * <p>
 * All methods may throw NetworkCredentialAccessException, RemoteException
 *
 */
public interface NetworkCredentialAccess extends NetworkCredentialAccessIntf, EJBObject {

}
