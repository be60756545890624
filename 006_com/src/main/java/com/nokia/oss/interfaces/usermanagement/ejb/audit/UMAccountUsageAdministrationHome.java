package com.nokia.oss.interfaces.usermanagement.ejb.audit;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * SUMMARY
 * User Management Audit object home interface.
 */
public interface UMAccountUsageAdministrationHome extends EJBHome {
    /**
     * The java:comp/env name resolves through the calling component's own environment. The other
     * two are looked up directly by callers without such a reference.
     */
    String COMP_NAME = "java:comp/env/ejb/UMAccountUsageAdministration";
    String JNDI_NAME = "ejb/UMAccountUsageAdministration";
    String FIXED_NAME_JNDI = "cell/persistent/SM.UMAccountUsageAdministration";

    /**
     * Creates a new UMAccountUsageAdministration object.
     *
     * @return UMAccountUsageAdministration
     * @throws CreateException
     */
    public UMAccountUsageAdministration create() throws CreateException, RemoteException;

}
