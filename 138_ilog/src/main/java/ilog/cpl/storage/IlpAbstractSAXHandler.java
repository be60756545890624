package ilog.cpl.storage;

import ilog.cpl.storage.internal.IlpSAXIgnoreHandler;

import java.io.CharArrayWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler with additional methods to handle common processing, in particular regarding
 * content of elements and the handler state.
 *
 */
public abstract class IlpAbstractSAXHandler extends DefaultHandler {

    /**
     * SAX may deliver the text of one element in several characters() calls. They accumulate here
     * until clearContent is called.
     */
    private CharArrayWriter content = new CharArrayWriter();
    /**
     * Bit set of handler flags. For example, state 0b01 after setState(0b10) is 0b11, and
     * removeState(0b01) then leaves 0b10.
     */
    private int state;
    private IlpSAXIgnoreHandler ignoreHandler;

    /**
     * Get the handler state. 
     * @return the handler state.
     */
    protected int getState() {
        return state;
    }
    
    /**
     * Set the specified state flags of the handler.
     * Other state flags are preserved.
     * State flags are implemented as bits in an integer bit set.
     * @param flags the flags to set.
     */
    protected void setState(int flags) {
        state = state | flags;
    }
    
    /**
     * Clear the specified state flags of the handler.
     * Other state flags are preserved.
     * State flags are implemented as bits in an integer bit set.
     * @param flags the flags to clear.
     */
    protected void removeState(int flags) {
        state = state & ~flags;
    }

    /**
     * Clear all state flags of the handler.
     */
    protected void clearState() {
        state = 0;
    }

    /**
     * Test the specified handler state flags.
     * Return true if any of the specified state flags is set.
     * State flags are implemented as bits in an integer bit set.
     * @param flags the flags to test.
     */
    protected boolean checkState(int flags) {
        // True if any of the given bits is set, not all. With state 0b10, checkState(0b11) is
        // true.
        return (state & flags) != 0;
    }

    @Override
    public void characters(char[] ch, int start, int length)
      throws SAXException {  
        // Appends rather than replaces, so text from nested or consecutive elements runs together
        // unless the content is cleared between elements.
        content.write(ch, start, length);
    }

    /**
     *
     * Return the text content as a String.  The content is trimmed of leading and trailing
     * whitespaces.
     */
    public String getContent() {
        // Whitespace is trimmed only here; the buffer keeps the raw text.
        return content.toString().trim();
    }
    
    /**
     * Reset the text content.
     */
    public void clearContent() {
        content.reset();
    }

    /**
     * Makes the parser ignore all SAX events until the specified element is closed.
     */
    public void ignoreUntil (String elementName, String error) {
        // log the ignore directive
        logIgnoreElement(elementName, error);

        // The ignore handler is created on first use and reused for later ignore directives.
        if (ignoreHandler == null)
            ignoreHandler = new IlpSAXIgnoreHandler ();
        ignoreHandler.ignore (this, elementName);
    }
    
    @Override
    public void warning(SAXParseException e) {
        processSAXParseException(e, Level.WARNING);
    }

    @Override
    public void error(SAXParseException e) {
        // Recoverable parse errors are only logged at WARNING, so parsing continues past them.
        processSAXParseException(e, Level.WARNING);
    }

    @Override
    public void fatalError(SAXParseException e) throws SAXException {
        // Fatal errors are logged at SEVERE and not rethrown here.
        processSAXParseException(e, Level.SEVERE);
    }
    
    protected void processSAXParseException(SAXParseException e, Level level) {
        if (getLogger().isLoggable(level)) {
            getLogger().log(level, "SAX Exception during parsing (element: \"{0}\", line: {1}, col: {2}): {3}",  //$NON-NLS-1$
                            new Object[] { e.getPublicId(),
                                           e.getLineNumber(),
                                           e.getColumnNumber(),
                                           e.getMessage() }
            );
        }
    }

    /**
     * Throws a SAXParseException at the current parsing location with the message specified in the parameter.
     */
    protected void throwSAXParseException(String message) throws SAXParseException {
        // The locator pins the exception to the position of the event being handled.
        throw new SAXParseException (message, getLocator());
    }

    /**
     * Log an element ignore message at a warning level.
     * @param tag the element XML tag in error.
     * @param message the text of the warning.
     */
    protected void logIgnoreElement(String tag, String message) {
        // log() puts line, column and public id at indexes 0 to 2, so the tag becomes {3} and the
        // message {4}.
        log(Level.WARNING,
            "Ignoring element \"{3}\" (line: {0}, col: {1}) {4}",  //$NON-NLS-1$
            new Object [] {tag, message});
    }

    /**
     * Log a message at a specified level, with the current Locator line and column number passed.
     * @param level the logging level.
     * @param message the text of the message.
     * @param params optional parameters for the logged text message.
     */
    protected void log(Level level, String message, Object[] params) {
        // The parameter array is only built when the level is enabled. It holds the locator values
        // first, then the caller's parameters shifted by 3. Two parameters give an array of length
        // 5.
        if (getLogger().isLoggable(level)) {
            Object [] p = new Object [3 + (params != null ? params.length : 0)];
            p[0] = getLocator().getLineNumber();
            p[1] = getLocator().getColumnNumber();
            p[2] = getLocator().getPublicId();
            if (params != null && params.length != 0)
                System.arraycopy (params, 0, p, 3, params.length);
            
            getLogger().log(level, message, p);
        }
    }
    
    /**
     * Get the logger.
     * @return the logger.
     */
    public abstract Logger getLogger();

    /**
     * Get the document locator
     * @return the document locator
     */
    public abstract Locator getLocator();

    /**
     * Get the XMLReader
     * @return the XMLReader
     */
    public abstract XMLReader getXMLReader();
}
