package ilog.cpl.storage;

import java.util.logging.Logger;

import org.xml.sax.Locator;
import org.xml.sax.XMLReader;

/**
 * Base class for SAX handlers that expect another handler above in the handler chain.
 *
 */
public abstract class IlpAbstractChainedSAXHandler extends IlpAbstractSAXHandler {

    /**
     * Logger, locator and reader all come from this parent, so it must be set before any parsing
     * event reaches the handler.
     */
    private IlpAbstractSAXHandler parent;

    /**
     * Set the parent handler
     * @param parent the parent handler.
     */
    public void setParent(IlpAbstractSAXHandler parent) {
        this.parent = parent;
    }

    /**
     * Get the parent handler
     * @return parent the parent handler.
     */
    public IlpAbstractSAXHandler getParent() {
        return parent;
    }

    @Override
    public Logger getLogger() {
        // Without a parent this returns null, and the logging helpers in the base class call
        // methods on the logger they get, so a handler with no parent cannot log.
        return parent != null ? parent.getLogger() : null;
    }

    @Override
    public Locator getLocator() {
        return parent != null ? parent.getLocator() : null;
    }

    @Override
    public XMLReader getXMLReader() {
        return parent != null ? parent.getXMLReader() : null;
    }

}
