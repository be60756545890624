package com.nokia.oss.interfaces.audittrail;

/**
 * This class defines the Constants which can be acquired
 * and used by Audit Trail clients.
 *
 */
public class AuditTrailConstants
{

    /**
     * The log identifier for remote logging.
     */
    public static final String REMOTE_LOG_IDENTIFIER =
        "Client";

    /**
     * The log identifier for local server logging.
     */
    public static final String SERVER_LOG_IDENTIFIER =
        "Server";

    /**
     * The default JNDI name for the Audit Trail AuditTrailHome.
     */
    public static final String JNDI_NAME =
        "ejb/com/nokia/oss/interfaces/audittrail/AuditTrailHome";

    /**
     * The default implementation class to be used if one has not been specified.
     */
    public static final String DEFAULT_IMPL_CLASS_NAME =
        "com.nokia.oss.logging.audittrail.util.AuditTrailImpl";

    /**
     * Logger name for Nokia base classes.
     */
    public static final String LOGGER_NAME_COM_NOKIA = "com.nokia";

    /**
     * Logger name for NSN base classes.
     */
    public static final String LOGGER_NAME_COM_NSN = "com.jalrorio";

    /**
     * Logger name for long form version of NSN base classes.
     */
    public static final String LOGGER_NAME_COM_NOKIASIEMENSNETWORKS = "com.nokiasiemensnetworks";

    /**
     * Defines the possible values for the operation 
     * used to decide where the audit message will be sent.
     */
    public enum AuditOperationEnum
    {
        /**
         * Security logging.
         */
        SECURITY_LOGGING,

        /**
         * Change logging.
         */
        CHANGE_LOGGING;
    }
}
