/*
 * Hands out one java.util.logging Logger per LoggerType, each with a remote handler attached. Each
 * getter passes its cached field to getOrCreateLoggerByType and stores the result back. The
 * handler provider is therefore called only on the first successful request for a type from this
 * service instance, and later calls return the cached logger.
 */
package com.nokia.oss.desutl.utllog;

import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class RemoteLoggingService implements LoggingService {

  private transient LoggingHandlerProvider handlerProvider;

  private transient Logger errorLogger;
  private transient Logger traceLogger;
  private transient Logger auditLogger;
  private transient Logger securityLogger;
  private transient Logger changeLogger; //change logging

  /**
   * Maps each type to its fixed logger name; the double-brace form makes an anonymous HashMap
   * subclass, which is why it declares a serialVersionUID.
   */
  private final static Map<LoggerType, String> loggerNames =
      new HashMap<LoggerType, String>() {

    private static final long serialVersionUID = 1L;

    {
      put(LoggerType.AUDIT, "AuditLogger");
      put(LoggerType.CHANGE, "ChangeLogger");
      put(LoggerType.ERROR, "ErrorLogger");
      put(LoggerType.SECURITY, "SecurityLogger");
      put(LoggerType.TRACE, "TraceLogger");
    }
  };

  public RemoteLoggingService() {
    this(new RemoteLoggingHandlerProvider());
  }

  public RemoteLoggingService(LoggingHandlerProvider handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Logger getErrorLogger() throws NamingException {
    errorLogger = getOrCreateLoggerByType(LoggerType.ERROR, errorLogger);
    return errorLogger;
  }

  @Override
  public Logger getTraceLogger() throws NamingException {
    traceLogger = getOrCreateLoggerByType(LoggerType.TRACE, traceLogger);
    return traceLogger;
  }

  @Override
  public Logger getAuditLogger() throws NamingException {
    auditLogger = getOrCreateLoggerByType(LoggerType.AUDIT, auditLogger);
    return auditLogger;
  }

  @Override
  public Logger getSecurityLogger() throws NamingException {
    securityLogger = getOrCreateLoggerByType(LoggerType.SECURITY, securityLogger);
    return securityLogger;
  }

  @Override
  public Logger getChangeLogger() throws NamingException {
    changeLogger = getOrCreateLoggerByType(LoggerType.CHANGE, changeLogger);
    return changeLogger;
  }

  private Logger getOrCreateLoggerByType(LoggerType loggerType, Logger logger) throws NamingException {
    // first initialization
    if (logger == null) {
      // Logger.getLogger returns the shared logger for a name, so the handler goes onto that
      // global logger. If the provider throws NamingException, the caller's field stays null and
      // the next call retries.
      logger = getLogger(loggerNames.get(loggerType));
      Handler handler = handlerProvider.getHandler(loggerType);
      logger.addHandler(handler);
    }
    return logger;
  }

  /**
   * factory method for Logger, can be overridden by subclasses
   *
   * @return Logger the logger for given name
   */
  protected Logger getLogger(String loggerName) {
    return Logger.getLogger(loggerName);
  }
}
