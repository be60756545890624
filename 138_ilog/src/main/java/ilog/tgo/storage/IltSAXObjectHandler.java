package ilog.tgo.storage;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.internal.IlpSAXObjectHandler;
import ilog.cpl.util.IlpFilter;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.internal.IltSAXObjectStateEnabled;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class is a SAX handler for an object, and knows
 * about the special updateState tag used to update an object state.
 */
public class IltSAXObjectHandler extends IlpSAXObjectHandler {

	/**
	 * This is the parser state entered while inside an updateState element.
	 */
	public static final int PROCESSING_UPDATESTATE = 0x1000;
	static {
		// This registers the tag in the map shared by all IlpSAXObjectHandler instances when this
		// class is loaded. Without it, updateState would not map to PROCESSING_UPDATESTATE.
		IlpSAXObjectHandler.Tag2StateMap.put("updateState", Integer.valueOf(PROCESSING_UPDATESTATE));
	}

	/**
	 * Holds the current object state while parsing updateState attribute values.
	 */
	protected IltObjectState currentObjectState;

	/**
	 * Constructor.
	 * 
	 * @param dataSource The mutable datasource it fills with the data read.
	 *        Must not be null.
	 * 
	 * @param idFactory The id factory used during the creation of objects.
	 *        May be null.
	 * 
	 * @param filter The filter used to know if this object can be loaded or not. Can be null.
	 * 
	 * @param context Represents the context, possibly <code>null</code>.
	 * 
	 * @param chainedException true if chained exceptions while parsing, false to continue
	 */
	public IltSAXObjectHandler(IlpMutableDataSource dataSource,
			IlpIdentifierFactory idFactory, IlpFilter filter,
			Object context, boolean chainedException) {
		super(dataSource, idFactory, filter, context, chainedException);
	}

	/**
	 * Reacts to starting elements.
	 * @exception SAXException
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		int nextState = IlpSAXObjectHandler.Tag2StateMap.get(localName);
		if (nextState == PROCESSING_UPDATESTATE) {
			// The state is entered and old content cleared before processing, so the value handler
			// starts with empty text.
			setState(nextState);
			clearContent();
			processUpdateState(uri, localName, qName, attributes); 
		} else {
			super.startElement(uri, localName, qName, attributes);
		}
	}

	/**
	 * Reacts to ending elements.
	 * @exception SAXException
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		int nextState = IlpSAXObjectHandler.Tag2StateMap.get(localName);
		if (nextState == PROCESSING_UPDATESTATE) {
			// Only the updateState state is popped here. Every end tag, including updateState, is
			// still passed to the superclass.
			removeState(nextState);
		}
		super.endElement(uri, localName, qName);
	}

	/**
	 * Process the content of the state tag.
	 * @param uri the namespace uri
	 * @param localName the local name not prefixed
	 * @param qName the name prefixed
	 * @param attributes the attributes of the element
	 * @throws SAXException thrown if an exception occurs during handling the element
	 */
	protected void processUpdateState(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		// updateState only modifies an existing object. If it comes before the class element, the
		// whole element is skipped up to its end tag.
		if (object == null) {
			ignoring = true;
			removeState(PROCESSING_UPDATESTATE);
			ignoreUntil("updateState",
						"as attribute objectState"
						+ " found before \"class\" element"
						+ " in object " + currentId);
			return;
		}
		// The object's class must declare an attribute named objectState.
		currentAttribute = object.getAttributeGroup().getAttribute("objectState");
		if (currentAttribute == null) {
			ignoring = true;
			removeState(PROCESSING_UPDATESTATE);
			ignoreUntil("updateState",
						"as attribute objectState"
						+ " is not defined"
						+ " in class " + object.getIlpClass().getName());
			return;
		}
		Object attributeValue = object.getAttributeValue(currentAttribute);
		// The state is updated in place, never created, so a missing or unset value causes the
		// element to be skipped.
		if (attributeValue == null
			|| attributeValue == IlpAttributeValueHolder.VALUE_NOT_SET) {
			ignoring = true;
			removeState(PROCESSING_UPDATESTATE);
			ignoreUntil("updateState",
						"as attribute objectState"
						+ " is not defined"
						+ " in object " + currentId);
			return;
		}
		// modification for IltObjectState (object state holding class)
		Class valueClass = currentAttribute.getValueClass();
		// The stored value is assumed to be an IltObjectState. Any other type throws
		// ClassCastException.
		this.currentObjectState = (IltObjectState) attributeValue;
		// The handler is chosen by the runtime class of the stored state, which may be more
		// specific than the declared value class.
		IlpSAXAttributeValueHandler valueHandler = 
			getAttributeValueHandler("objectState",
									 this.currentObjectState.getClass().getName(),
									 currentAttribute);	
		// modification for IltObjectState (object state holding class)
		if (valueHandler instanceof IltSAXObjectStateEnabled) {
			((IltSAXObjectStateEnabled)valueHandler).setObjectState(this.currentObjectState);
		}
		// The value handler reads until the updateState end tag. It then receives this start
		// element itself so that it sees its attributes.
		valueHandler.readValue(this,
							   "updateState",
							   this,
							   valueClass,
							   typeConverter);
		valueHandler.startElement(uri, localName, qName, attributes);
	}
}
