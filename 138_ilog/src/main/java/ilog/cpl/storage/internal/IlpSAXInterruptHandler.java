package ilog.cpl.storage.internal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class defines an IlpSAXInterruptHandler, which can be used to interrupt the SAX parsing as soon as the first element or characters are met.
 * The interruption is done by throwing an IlpSAXInterruptException.
 */
public class IlpSAXInterruptHandler extends DefaultHandler {

    /**
     * The XMLReader used to parse the document.
     */
    protected XMLReader parser;

    /**
     * Creates an IlpSAXInterruptHandler with an XMLReader.
     * @param parser
     *            The XMLReader used to parse the document.
     */
    public IlpSAXInterruptHandler(XMLReader parser){
	this.parser = parser;
	// Building this handler takes over the parser's content handler at once, so the next parse
	// stops at the first content.
	parser.setContentHandler(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	// Document start and locator events are not overridden, so parsing goes on until the first
	// element is met and stops there.
	throw new IlpSAXInterruptException("Parsing interrupted on purpose");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
	// Character data also ends parsing.
	throw new IlpSAXInterruptException("Parsing interrupted on purpose");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
	// An end tag also ends parsing.
	throw new IlpSAXInterruptException("Parsing interrupted on purpose");
    }
}
