// Stand-in for the server's audit trail service (cell/persistent/LOG.AuditTrail), run by the container
// stand-in: it takes the audit records and writes them to the program's log.
package com.nokia.oss.interfaces.audittrail;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class AuditTrailBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger("LOG.AuditTrail");

    public void ejbCreate() {
    }

    public void audit(boolean success, List auditTrailInfo) {
        log("AUDIT", success, auditTrailInfo);
    }

    public void audit(boolean success, List auditTrailInfo, AuditTrailConstants.AuditOperationEnum auditOperation) {
        log(auditOperation.name(), success, auditTrailInfo);
    }

    /** One log line a record: the log, its user, outcome, operation, target and message. */
    private static void log(String log, boolean success, List<?> auditTrailInfo) {
        for (Object info : auditTrailInfo) {
            AuditTrailDTO record = (AuditTrailDTO) info;
            LOG.log(Level.INFO, "{0} {1}: {2} {3} on {4}: {5}", new Object[] { log, record.getUserIdentity(),
                    success ? record.getIdentifier() : "FAILURE", record.getOperationIdentifier(),
                    record.getTargetElement(), record.getMessage() });
        }
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
