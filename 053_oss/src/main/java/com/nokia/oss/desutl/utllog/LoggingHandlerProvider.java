/*
 * Declares a factory that supplies the logging Handler for a logger type.
 */
package com.nokia.oss.desutl.utllog;

import java.util.logging.Handler;

import javax.naming.NamingException;

public interface LoggingHandlerProvider {

	Handler getHandler(LoggerType loggerType) throws NamingException;

}
