package com.nokia.oss.fm.ac.rulejaxb.exception;

/**
 * XML Parsing failed exception. This exeption wraps {@link javax.xml.bind.JAXBException}
 * 
 *
 */
public class XmlFileParsingFailedException extends Exception {

    /**
     * Default constructor
     */
    public XmlFileParsingFailedException() {
        // Do nothing
    }

    /**
     * Constructor to create exception with exception message
     * @param message exception message
     */
    public XmlFileParsingFailedException(String message) {
        // Plain message with no cause; getCause() returns null.
        super(message);
    }

    /**
     * Constructor to create exception with wrapped cause exception
     * @param cause exception cause
     */
    public XmlFileParsingFailedException(Throwable cause) {
        // The message becomes cause.toString(), so the wrapped exception's class name and text
        // show up as this exception's message.
        super(cause);
    }

    /**
     * Constructor to create exception with exception message and wrapped cause exception
     * @param message exception message
     * @param cause exception cause
     */
    public XmlFileParsingFailedException(String message, Throwable cause) {
        // Message and cause are kept apart here: getMessage() returns only the given text, and the
        // cause is reached through getCause().
        super(message, cause);
    }

    /** serialVersionUID */
    private static final long serialVersionUID = -4852002903606056619L;  
}
