/*
 * SAX error handler that logs each parse problem with its system id, line and message, then
 * rethrows it. As a result, warnings and recoverable errors stop the parse just as fatal errors
 * do.
 */
package ilog.cpl.storage.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class IlpLoggerErrorHandler implements ErrorHandler {
  public IlpLoggerErrorHandler(Logger logger) {
    this.logger = logger;
  }

  public void fatalError(SAXParseException e) throws SAXException {
    // Lower severities log at finer levels: fatal at FINE, error at FINER, warning at FINEST.
    logger.log(Level.FINE, "Fatal error while parsing deployment descriptor {0}, line {1}: {2}", new Object[] { e.getSystemId(), e.getLineNumber(), e.getMessage() } );
    throw e;
  }
  public void error(SAXParseException e) throws SAXParseException {
    logger.log(Level.FINER, "Error while parsing deployment descriptor {0}, line {1}: {2}", new Object[] { e.getSystemId(), e.getLineNumber(), e.getMessage() } );
    throw e;
  }
  public void warning(SAXParseException e) throws SAXParseException {
    logger.log(Level.FINEST, "Warning while parsing deployment descriptor {0}, line {1}: {2}", new Object[] { e.getSystemId(), e.getLineNumber(), e.getMessage() } );
    throw e;
  }

  private Logger logger;
}
