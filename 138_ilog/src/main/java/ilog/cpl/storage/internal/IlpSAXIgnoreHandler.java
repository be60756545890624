package ilog.cpl.storage.internal;

import ilog.cpl.storage.IlpAbstractChainedSAXHandler;
import ilog.cpl.storage.IlpAbstractSAXHandler;

import org.xml.sax.SAXException;

/**
 * A SAX handler that just ignores inputs.
 *
 */
public class IlpSAXIgnoreHandler extends IlpAbstractChainedSAXHandler {
    
    /**
     * The final tag that indicates the end of the section to ignore.
     */
    protected String finalTag;
    
    /**
     * Ignores inputs until finalTag is reached.
     * @param parent The handler for which the inputs will be ignored
     * @param finalTag The final tag that indicates the end of the section to ignore
     */
    public void ignore(IlpAbstractSAXHandler parent, String finalTag){
	setParent(parent);
	this.finalTag = finalTag;
	// From here every event goes to this handler and is dropped until the final tag closes.
	parent.getXMLReader().setContentHandler(this);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.storage.IlpAbstractChainedSAXHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
	// The first end tag with this local name ends ignoring, even if it closes a nested element of
	// the same name.
	if(localName.equals(finalTag)){
	    // Control is handed back before forwarding the end tag, so the parent can update its state
	    // for the closing tag.
	    getParent().getXMLReader().setContentHandler(getParent());
	    getParent().endElement(uri, localName, qName);
	    // Clears parent reference
	    setParent(null);
	}
    }
}
