package ilog.cpl.storage.internal;

import org.xml.sax.SAXException;

/**
 * An exception used to interrupt the SAX parsing.
 * Typically thrown by the IlpSAXInterruptHandler
 * 
 */
public class IlpSAXInterruptException extends SAXException {

    /**
     * Creates an IlpSAXInterruptException with the given message.
     * @param msg a String
     */
    public IlpSAXInterruptException(String msg) {
        // Extending SAXException lets it pass out of XMLReader.parse; callers can tell an intended
        // stop from a real error by its type.
        super(msg);
    }
}
