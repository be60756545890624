package com.nokia.oss.interfaces.audittrail;

/**
 * This class is a simple exception class for the Auditor module.
 * The Audit class in the Auditor module throws this exception when
 * the Auditor module cannot audit a message.
 *
 */
public class AuditException extends Exception
{
    /**
     * Fixed at 1 so that serialized instances stay compatible while the class fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;


    /**
     *  Constructor accepting the error message.
     */
    public AuditException( String message )
    {
        super( message );
    }
}
