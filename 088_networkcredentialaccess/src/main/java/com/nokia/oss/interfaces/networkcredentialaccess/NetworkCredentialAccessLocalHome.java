/*
 * Local EJB home whose create method returns the in-process NetworkCredentialAccessLocal view.
 */
package com.nokia.oss.interfaces.networkcredentialaccess;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface for NetworkCredentialAccess bean.
 */
public interface NetworkCredentialAccessLocalHome extends EJBLocalHome {
    /**
     * As a local call, it declares no RemoteException.
     */
    public NetworkCredentialAccessLocal create() throws CreateException;
}
