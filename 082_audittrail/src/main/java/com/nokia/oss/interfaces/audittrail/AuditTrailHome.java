package com.nokia.oss.interfaces.audittrail;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The AuditTrailHome interface defines the methods required to
 * create the Audit Trail EJB.
 *
 */
public interface AuditTrailHome
    extends EJBHome
{

    /**
     * Each call returns a new remote AuditTrail reference, and a failure to create it is reported
     * as CreateException.
     */
    public AuditTrail create()
        throws CreateException,
               RemoteException;

}
