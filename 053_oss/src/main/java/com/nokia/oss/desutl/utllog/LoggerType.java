package com.nokia.oss.desutl.utllog;

/**
 * Log channels; each gets its own named logger and remote handler.
 */
public enum LoggerType {
  ERROR,
  TRACE,
  AUDIT,
  SECURITY,
  CHANGE //a.k.a change logging
}
