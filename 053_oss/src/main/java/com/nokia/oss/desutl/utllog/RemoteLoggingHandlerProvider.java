/*
 * Builds the remote logging Handler for each LoggerType, taking the JNDI initial context from the
 * IIOP connection service found through the NetBeans Lookup. Error and trace each go to their own
 * EJBHandler target. Audit, change and security share one audit trail JNDI name and differ only in
 * handler subclass.
 */
package com.nokia.oss.desutl.utllog;

import com.nokia.flexi.logging.EJBHandler;

import java.util.logging.Handler;

import javax.naming.NamingException;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class RemoteLoggingHandlerProvider implements LoggingHandlerProvider {

  private transient Lookup lookup;

  public RemoteLoggingHandlerProvider() {
    this(Lookup.getDefault());
  }

  public RemoteLoggingHandlerProvider(Lookup lookup) {
    this.lookup = lookup;
  }

  @Override
  public Handler getHandler(LoggerType loggerType) throws NamingException {
    assertLoggerType(loggerType);
    Object o;
    // The service is looked up on every call, and each call builds a new handler with its own
    // remote lookup.
    IIOPConnectionService iiop = lookup.lookup(IIOPConnectionService.class);
    if (loggerType == LoggerType.ERROR) {
      o = new EJBHandler("cell/persistent/LOG.ErrorLogging", iiop.getInitialContext());
    } else if (loggerType == LoggerType.TRACE) {
      o = new EJBHandler("cell/persistent/LOG.TraceLogging", iiop.getInitialContext());
    } else if (loggerType == LoggerType.AUDIT) {
      o = new AuditTrailEJBLoggingHandler("cell/persistent/LOG.AuditTrail", iiop.getInitialContext());
    } else if (loggerType == LoggerType.CHANGE) {
      o = new ChangeLogEJBLoggingHandler("cell/persistent/LOG.AuditTrail", iiop.getInitialContext());
    }
    else {
      // After the assertion the only type left here is SECURITY.
      o = new SecurityLogEJBLoggingHandler("cell/persistent/LOG.AuditTrail", iiop.getInitialContext());
    }
    return (Handler) o;
  }

  private void assertLoggerType(LoggerType loggerType) {
    if (!(loggerType == LoggerType.AUDIT || loggerType == LoggerType.ERROR || loggerType == LoggerType.TRACE
        || loggerType == LoggerType.CHANGE || loggerType == LoggerType.SECURITY)) {
      throw new RuntimeException("Unsupported logger type: " + loggerType.toString());
    }
  }

}
