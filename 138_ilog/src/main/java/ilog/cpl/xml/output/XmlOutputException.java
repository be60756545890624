package ilog.cpl.xml.output;

/**
 * An exception thrown by the XML printer.
 */
public class XmlOutputException extends Exception {

    //=========================================================================
    // Construction
    //=========================================================================

    /**
     * Constructor.
     */
    public XmlOutputException(String message)
    {
        // Takes a message only. Callers that wrap another exception attach it with initCause, as
        // XmlPrintWriter does.
        super(message);
    }
}
