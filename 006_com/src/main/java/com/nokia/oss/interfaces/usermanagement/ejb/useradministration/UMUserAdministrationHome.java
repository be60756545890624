/*
 * Remote home interface that clients look up in JNDI under one of the names below, then call
 * create on to get a UMUserAdministration remote bean.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * UMUserAdministration remote home interface.
 *
 */
public interface UMUserAdministrationHome extends EJBHome {
    /**
     * Name resolved inside the caller's java:comp/env component namespace.
     */
    public final String COMP_NAME = "java:comp/env/ejb/UMUserAdministration";
    public final String JNDI_NAME = "ejb/UMUserAdministration";
    public final String FIXED_NAME_JNDI = "cell/persistent/SM.UMUserAdministration";

    public UMUserAdministration create()
        throws CreateException,
               RemoteException  ;

}
