package com.nokia.oss.interfaces.audittrail;

import java.util.Collections;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Gives the audit trail service: the remote AuditTrail bean found under
 * {@link AuditTrailConstants#JNDI_NAME} in the default naming context.
 */
public class AuditTrailFactory
{
    public static AuditTrailIF getAuditTrail()
        throws Exception
    {
        Object objectReference = new InitialContext().lookup( AuditTrailConstants.JNDI_NAME );
        AuditTrailHome home = (AuditTrailHome) PortableRemoteObject.narrow( objectReference,
                                                                            AuditTrailHome.class );
        final AuditTrail auditTrail = home.create();
        return ( logLevel, auditTrailInfo, auditOperation ) ->
            auditTrail.audit( logLevel, Collections.singletonList( auditTrailInfo ), auditOperation );
    }

    private AuditTrailFactory()
    {
    }
}
