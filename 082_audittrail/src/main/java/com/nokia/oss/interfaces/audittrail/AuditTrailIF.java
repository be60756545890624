package com.nokia.oss.interfaces.audittrail;

/**
 * Local view of the audit trail service: sends one audit record.
 */
public interface AuditTrailIF
{
    public void audit( boolean logLevel,
                       AuditTrailDTO auditTrailInfo,
                       AuditTrailConstants.AuditOperationEnum auditOperation )
        throws Exception;
}
