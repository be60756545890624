/*
 * Declares how to get the error, audit, security, change and trace loggers; each getter may throw
 * the checked NamingException, so every caller must catch or declare it.
 */
package com.nokia.oss.interfaces.uimodule.utilities.logging;

import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 *
 *          Provides the loggers used for logging.
 *
 */
public interface LoggingService {

	public Logger getErrorLogger() throws NamingException;

	public Logger getAuditLogger() throws NamingException;

	public Logger getSecurityLogger() throws NamingException;

	public Logger getChangeLogger() throws NamingException;

	public Logger getTraceLogger() throws NamingException;
}
