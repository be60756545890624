package ilog.cpl.storage;

import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Converts the text of one element to targetClass and reports it to the ResultHandler. It then
 * returns the reader to the parent.
 */
public class IlpSAXAttributeValueHandler extends IlpAbstractChainedSAXHandler {
	/**
	 * The output Java class
	 */
	private Class targetClass;

	private IlpTypeConverter typeConverter;

	private String finalTag;

	private ResultHandler resultHandler;

    /**
     * True if the value of this attribute is null.
     */
    private boolean nullValue;

	public Class getTargetClass() {
		return this.targetClass;
	}

	public IlpTypeConverter getTypeConverter() {
		return this.typeConverter;
	}

	/**
	 * @return Returns the nullValue.
	 */
	protected boolean isNull() {
		return nullValue;
	}

	protected String getFinalTag() {
		return this.finalTag;
	}

	protected ResultHandler getResultHandler() {
		return this.resultHandler;
	}

    /**
     * Initialize the handler to do its work.
     * targetClass is the output Java class.
     */
    public void readValue(IlpAbstractSAXHandler parent,
    						String finalTag,
	                        ResultHandler h,
	                        Class targetClass,
							IlpTypeConverter typeConverter) {
        // The start tag has already been delivered before this handler takes over. Callers
        // therefore pass it to startElement themselves, as IlpSAXClassHandler does, so the null
        // attribute is seen.
        setParent(parent);
        this.finalTag = finalTag;
        this.resultHandler = h;
        this.targetClass = targetClass;
        this.typeConverter = typeConverter;
        parent.getXMLReader().setContentHandler(this);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // The null flag is reset on every start tag, so a missing attribute always means a
        // non-null value.
        clearContent();
        String nullValueString = attributes.getValue("null");
        if (nullValueString!=null) {
            nullValue = Boolean.valueOf(nullValueString).booleanValue();
        } else {
        	nullValue = false;
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        // End tags other than finalTag are ignored. The parent gets the closing tag only after the
        // reader is handed back to it.
        if (localName.equals(finalTag)) {
        	Object value = null;
        	if (!isNull()) {
        		value = getAttributeValue();
        	}
            resultHandler.setAttributeValue(value);
            getParent().getXMLReader().setContentHandler(getParent());
            getParent().endElement(uri, localName, qName);
            // Dropping the parent and result handler lets one instance be reused for later values.
            setParent(null);
            resultHandler = null;
        }
    }

    /**
	 * This method returns the attribute value converted
	 * to the target class from the string content. It
	 * uses the type converter to convert the string value
	 * to the target class.
	 */
	protected Object getAttributeValue() {
		// Subclasses may override this to build the value differently. The result can be null if
		// the converter yields nothing.
		return typeConverter.createJavaInstance(targetClass, getContent());
	}

    /**
     * A handler used to set the attribute value. Objects implementing this interface
     * will receive the result of the attribute parsing.
     *
     */
    public interface ResultHandler {
        /**
         * Called when the attribute value parsing is completed.
         */
        public void setAttributeValue(Object value);
    }
}
