package com.nokia.oss.rulejb.unirul;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error handler of the validating rule and schedule parsers: warnings are logged, a document that
 * breaks the rule schema or is not well formed ends the parse with its SAXParseException.
 */
public class DefaultErrorHandler implements ErrorHandler {

    private static final Logger LOGGER = Logger.getLogger(DefaultErrorHandler.class.getName());

    public void warning(SAXParseException exception) throws SAXException {
        LOGGER.log(Level.WARNING, "Line " + exception.getLineNumber() + ": " + exception.getMessage());
    }

    public void error(SAXParseException exception) throws SAXException {
        throw exception;
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        throw exception;
    }
}
