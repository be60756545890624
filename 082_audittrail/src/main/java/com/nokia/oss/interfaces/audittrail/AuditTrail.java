package com.nokia.oss.interfaces.audittrail;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * The AuditTrail interface defines the methods required to
 * access the session bean providing Audit Trail services.
 *
 */
public interface AuditTrail
    extends EJBObject
{

    public void audit( boolean logLevel,
                       List auditTrailInfo )
        throws RemoteException,
               AuditException;

    /**
     * This overload adds the operation, which decides whether the message goes to security logging
     * or change logging.
     */
    public void audit( boolean logLevel,
                       List auditTrailInfo,
                       AuditTrailConstants.AuditOperationEnum auditOperation )
        throws RemoteException,
               AuditException;

}
