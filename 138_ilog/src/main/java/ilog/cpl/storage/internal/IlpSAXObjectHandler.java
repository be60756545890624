/*
 * Reads one addObject, updateObject or removeObject element from a SAX stream and applies it to a
 * mutable data source. After readObject, the XML reader sends its events here. startElement turns
 * each tag into a state bit and gathers the id, parent, link and children data into fields, and it
 * hands attribute elements to a value handler that calls back setAttributeValue. endElement builds
 * the new object from the text of the class element. When the outer operation element closes, it
 * applies the parent, children and link relations, adds, updates or removes the object, and gives
 * the reader back to the parent handler. With buffering on, adds and removes are queued, and each
 * operation first flushes the queue of the opposite kind, so the order of operations in the stream
 * is kept.
 */
package ilog.cpl.storage.internal;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.storage.IlpAbstractChainedSAXHandler;
import ilog.cpl.storage.IlpAbstractSAXHandler;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.util.IlpFilter;
import ilog.cpl.util.IlpTypeConverter;
import ilog.util.internal.IlObj2IntHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IlpSAXObjectHandler extends IlpAbstractChainedSAXHandler implements IlpSAXAttributeValueHandler.ResultHandler {

	/**
	 * Each state is a distinct power of two, so every tag has its own bit and bits can be combined
	 * or removed one at a time.
	 */
	public static final int PROCESSING = 1;
	public static final int PROCESSING_ADDOBJECT = 2;
	public static final int PROCESSING_UPDATEOBJECT = 4;
	public static final int PROCESSING_REMOVEOBJECT = 8;

	public static final int PROCESSING_CLASS = 16;
	public static final int PROCESSING_ATTRIBUTE = 32;

	public static final int PROCESSING_PARENT = 64;
	public static final int PROCESSING_LINK = 128;
	public static final int PROCESSING_FROM = 256;
	public static final int PROCESSING_TO = 512;
	public static final int PROCESSING_CHILDREN = 1024;
	public static final int PROCESSING_CHILD = 2048;

	/**
	 * Maps element local names to their state bits; both startElement and endElement look up
	 * localName here.
	 */
	public static final IlObj2IntHashMap Tag2StateMap;
	static {
		Tag2StateMap = new IlObj2IntHashMap(3);
		Tag2StateMap.put("addObject", PROCESSING_ADDOBJECT);
		Tag2StateMap.put("updateObject", PROCESSING_UPDATEOBJECT);
		Tag2StateMap.put("removeObject", PROCESSING_REMOVEOBJECT);

		Tag2StateMap.put("class", PROCESSING_CLASS);
		Tag2StateMap.put("attribute", PROCESSING_ATTRIBUTE);

		Tag2StateMap.put("parent", PROCESSING_PARENT);
		Tag2StateMap.put("link", PROCESSING_LINK);
		Tag2StateMap.put("from", PROCESSING_FROM);
		Tag2StateMap.put("to", PROCESSING_TO);
		Tag2StateMap.put("children", PROCESSING_CHILDREN);
		Tag2StateMap.put("child", PROCESSING_CHILD);
	}

	/**
	 * Id of the object being handled, parsed from the id and idClass attributes by getCurrentId;
	 * null means the element is skipped.
	 */
	protected Object currentId;

	/**
	 * Tells an explicit parent element apart from no parent element, because an update calls
	 * setParent only when the element was present.
	 */
	protected boolean parentTagPresent;
	protected Object parentId;
	/**
	 * Null until a children element starts, then filled with one id for each child element that
	 * ends.
	 */
	protected List childrenIds;
	protected boolean isContainer;
	protected Object fromId;
	protected Object toId;
	protected boolean isLink;

	/**
	 * For an add, set only when the class element ends; for an update, fetched from the data
	 * source at the start tag; attribute values are written into it.
	 */
	protected IlpObject object;
	protected IlpAttribute currentAttribute;
	protected boolean initializeDefaultValues;
	// What type converter to use when reading attributes.
	protected IlpTypeConverter typeConverter;

	protected IlpMutableDataSource dataSource;
	/**
	 * Java class used to parse the text of the next parent, child, from or to element; set at its
	 * start tag and read at its end tag.
	 */
	protected Class idClass;
	protected IlpIdentifierFactory identifierFactory;
	protected IlpFilter filter;
	/**
	 * Parent given to added objects that have no parent element of their own.
	 */
	protected Object parentIdOfRootObjects;

	// Buffers
	protected List objectsToAddBuffer = new ArrayList<IlpObject>();
	/**
	 * Holds the ids of the objects in objectsToAddBuffer, so the duplicate check in
	 * processAddObject also catches objects that are queued but not yet in the data source.
	 */
	protected Set idsToAddBuffer = new HashSet(); // Ids contained in objectsToAdd
	protected List objectsToRemoveBuffer = new ArrayList();
	/**
	 * Kept parallel to objectsToRemoveBuffer: entry i is the childrenToo flag for the i-th queued
	 * id.
	 */
	protected List childrenTooPropertyBuffer = new ArrayList<Boolean>(); // Collection<Boolean>

	// If true, buffers are used to leverage addition and removal of objects.
	protected boolean buffering;

	/**
	 * True while an element is being skipped through ignoreUntil; reset when a nested element or
	 * the outer element ends.
	 */
	protected boolean ignoring;
	/**
	 * Fallback value handler, created lazily and reused for every attribute that has no more
	 * specific handler.
	 */
	protected IlpSAXAttributeValueHandler attributeHandler;

	/**
	 * ds must not be null, since its context supplies the type converter; idFactory, filter and
	 * parentIdOfRootObjects may be null, and each use checks for that.
	 */
	public IlpSAXObjectHandler(IlpMutableDataSource ds,
	                           IlpIdentifierFactory idFactory,
	                           IlpFilter filter,
	                           Object parentIdOfRootObjects,
	                           boolean buffering) {
		this.dataSource = ds;
		this.identifierFactory = idFactory;
		this.filter = filter;
		this.typeConverter = ds.getContext().getTypeConverter();
		this.parentIdOfRootObjects = parentIdOfRootObjects;
		this.buffering = buffering;
	}

	/**
	 * From this call on, the reader sends its events to this handler until the closing operation
	 * element hands them back to the parent.
	 */
	public void readObject(IlpAbstractSAXHandler parent) {
		setParent(parent);
		setState(PROCESSING);
		getXMLReader().setContentHandler(this);
	}

	public void startElement(String uri,
	                         String localName,
	                         String name,
	                         Attributes attrs) throws SAXException {
		int state = Tag2StateMap.get(localName);
		setState(state);
		clearContent();

		// The three operation elements reset the per-object fields for the whole object, so they
		// return at once.
		if (state == PROCESSING_ADDOBJECT) {
			processAddObject(attrs);
			return;
		}
		if (state == PROCESSING_UPDATEOBJECT) {
			processUpdateObject(attrs);
			return;
		}
		if (state == PROCESSING_REMOVEOBJECT) {
			processRemoveObject(attrs);
			return;
		}
		if (state == PROCESSING_ATTRIBUTE) {
			processAttribute(uri, localName, name, attrs);
		}
		else if (state == PROCESSING_CHILDREN) {
			// A children element marks the object as a container even when the container attribute
			// was false or absent, and it starts a fresh id list.
			childrenIds = new ArrayList();
			isContainer = true;
		}
		else if (state == PROCESSING_PARENT) {
			// The idClass attribute names the Java class of the parent id; when it is absent or
			// cannot be loaded, the id is kept as a String.
			String childrenClass = attrs.getValue("idClass");
			if (childrenClass != null) {
				try {
					idClass = IlpServiceUtilities.loadClass(this.dataSource.getContext(), childrenClass);
				}
				catch (Exception e) {
					idClass = String.class;
				}
			}
			else {
				idClass = String.class;
			}
		}
		else if ((state == PROCESSING_CHILD) || (state == PROCESSING_TO) || (state == PROCESSING_FROM)) {
			String str = attrs.getValue("idClass");
			if (str != null) {
				try {
					idClass = IlpServiceUtilities.loadClass(this.dataSource.getContext(), str);
				}
				catch (Exception e) {
					idClass = String.class;
				}
			}
			else {
				idClass = String.class;
			}
		}
	}

	/**
	 * Flushing pending removals first means an add that follows a queued removal of the same id is
	 * not rejected as a duplicate.
	 */
	protected void processAddObject(Attributes attrs) {
		flushObjectsToRemoveBuffer();
		this.currentId = getCurrentId(attrs);
		// Without an id, the whole addObject element is skipped up to its end tag.
		if (this.currentId == null) {
			this.ignoring = true;
			removeState(PROCESSING_ADDOBJECT);
			ignoreUntil("addObject", "as the id is missing");
			return;
		}

		// Defaults to true; Boolean.valueOf gives true only for "true" in any letter case, so any
		// other text turns defaults off.
		String str = attrs.getValue("initializeDefaultValues");
		if (str != null) {
			this.initializeDefaultValues = Boolean.valueOf(str).booleanValue();
		}
		else {
			this.initializeDefaultValues = true;
		}

		str = attrs.getValue("container");
		if (str != null) {
			this.isContainer = Boolean.valueOf(str).booleanValue();
		}
		else {
			this.isContainer = false;
		}
		// The handler is reused across objects, so relation data left from the previous object
		// must be cleared.
		this.parentId = null;
		this.fromId = null;
		this.toId = null;
		this.isLink = false;
		this.childrenIds = null;
		this.parentTagPresent = false;

		// An id already in the data source, or already queued for addition, is a duplicate, and
		// the element is skipped.
		if (this.dataSource.getObject(this.currentId) != null || idsToAddBuffer.contains(this.currentId)) {
			this.ignoring = true;
			removeState(PROCESSING_ADDOBJECT);
			ignoreUntil("addObject", "as " + this.currentId + " already exists to the data source");
		}
	}

	/**
	 * Flushing both queues makes the update see every object added earlier in the stream, and not
	 * see objects removed earlier.
	 */
	protected void processUpdateObject(Attributes attrs) {
		flushAllBuffers();
		this.currentId = getCurrentId(attrs);

		if (this.currentId == null) {
			this.ignoring = true;
			removeState(PROCESSING_UPDATEOBJECT);
			ignoreUntil("updateObject", "as the id attribute is missing");
			return;
		}

		String str = attrs.getValue("container");
		if (str != null) {
			this.isContainer = Boolean.valueOf(str).booleanValue();
		}
		else {
			this.isContainer = false;
		}

		this.parentId = null;
		this.fromId = null;
		this.toId = null;
		this.isLink = false;
		this.childrenIds = null;
		// No class element is needed here: attribute elements change this existing object in place
		// through setAttributeValue.
		this.object = this.dataSource.getObject(this.currentId);
		this.parentTagPresent = false;

		if (this.object == null) {
			this.ignoring = true;
			removeState(PROCESSING_UPDATEOBJECT);
			ignoreUntil("updateObject", "as " + this.currentId + " is unknown to the data source");
		}
	}

	protected void processRemoveObject(Attributes attrs) {
		// Flushing queued additions lets a removal that follows an add of the same id find the
		// object.
		flushObjectsToAddBuffer();
		this.currentId = getCurrentId(attrs);
		if (this.currentId == null) {
			this.ignoring = true;
			removeState(PROCESSING_REMOVEOBJECT);
			ignoreUntil("removeObject", "as the id is missing");
			return;
		}

		this.parentId = null;
		this.fromId = null;
		this.toId = null;
		this.isLink = false;
		this.childrenIds = null;
		this.parentTagPresent = false;

		// childrenToo defaults to true, so descendants are removed unless the attribute says
		// otherwise.
		String str = attrs.getValue("childrenToo");
		boolean childrenToo = true;
		if (str != null) {
			childrenToo = Boolean.valueOf(str).booleanValue();
		}

		IlpObject o = this.dataSource.getObject(this.currentId);
		// The filter applies only to objects that exist; an unknown id goes on to removal, where
		// the unbuffered path logs a warning.
		if (this.filter != null && o != null && !this.filter.accept(o)) {
			if (getLogger().isLoggable(Level.FINE)) {
				log(Level.FINE, "Line: {0}: cannot remove object {3} because it was not accepted by current filter.", new Object[] {
				        this.currentId });
			}
			return;
		}

		// Both lists get one entry each, so the ids and the childrenToo flags stay aligned for
		// removeObjects.
		if (buffering) {
			this.objectsToRemoveBuffer.add(this.currentId);
			this.childrenTooPropertyBuffer.add(childrenToo ? Boolean.TRUE : Boolean.FALSE);
		}
		else {
			IlpObject removed = this.dataSource.removeObject(this.currentId, childrenToo);
			if (removed == null && getLogger().isLoggable(Level.WARNING)) {
				log(Level.WARNING, "Line {0}: cannot remove object {3} unknown to the data source", new Object[] {
				        this.currentId });
			}
		}
	}

	/**
	 * For an add, object is null until the class element has ended, so any attribute element that
	 * comes before class is skipped.
	 */
	protected void processAttribute(String uri, String localName, String name, Attributes attrs) throws SAXException {
		String attrName = attrs.getValue("name");
		String javaClass = attrs.getValue("javaClass");
		if (object == null) {
			this.ignoring = true;
			removeState(PROCESSING_ATTRIBUTE);
			ignoreUntil("attribute", "as attribute " + attrName + " found before \"class\" element in object " + this.currentId);
			return;
		}
		this.currentAttribute = this.object.getAttributeGroup().getAttribute(attrName);
		if (this.currentAttribute == null) {
			this.ignoring = true;
			removeState(PROCESSING_ATTRIBUTE);
			ignoreUntil("attribute", "as attribute " + attrName + " is not defined in class " + this.object.getIlpClass().getName());
			return;
		}

		// A loadable javaClass attribute overrides the value class declared by the attribute;
		// otherwise the declared class is used.
		Class valueClass = null;
		if (javaClass != null) {
			try {
				valueClass = IlpServiceUtilities.loadClass(this.dataSource.getContext(), javaClass);
			}
			catch (Exception e) {
				valueClass = this.currentAttribute.getValueClass();
			}
		}
		else {
			valueClass = this.currentAttribute.getValueClass();
		}

		IlpSAXAttributeValueHandler handler = getAttributeValueHandler(attrName, javaClass, this.currentAttribute);
		// Passing this as the result handler makes the value handler deliver the parsed value
		// through setAttributeValue; the attribute start tag is then forwarded so the value
		// handler sees it too.
		handler.readValue(this, "attribute", this, valueClass, this.typeConverter);

		handler.startElement(uri, localName, name, attrs);
	}

	/**
	 * Picks a handler in this order: the attribute's own SAX handler, then the type converter's
	 * handler for the value class (javaClass overrides the class when it loads), then the shared
	 * default handler.
	 */
	protected IlpSAXAttributeValueHandler getAttributeValueHandler(String attrName,
	                                                               String javaClass,
	                                                               IlpAttribute attr) {
		IlpSAXAttributeValueHandler handler = null;
		Class valueClass = attr.getValueClass();
		if (attr instanceof IlpSAXSerializable) {
			handler = ((IlpSAXSerializable) attr).getSAXHandler();
		}
		if (javaClass != null) {
			try {
				valueClass = IlpServiceUtilities.loadClass(this.dataSource.getContext(), javaClass);
			}
			catch (Exception e) {
				// keep value class declared by attribute
			}
		}
		if (handler == null) {
			IlpSAXSerializable serializable = this.typeConverter.getAttributeValueHandler(valueClass);
			if (serializable != null) {
				handler = serializable.getSAXHandler();
			}
		}
		if (handler == null) {
			if (this.attributeHandler == null) {
				this.attributeHandler = new IlpSAXAttributeValueHandler();
			}
			handler = this.attributeHandler;
		}
		return handler;
	}

	/**
	 * For example, id="42" with idClass="java.lang.Integer" gives an Integer built from "42";
	 * without idClass, or if the class fails to load, the id is the String "42".
	 */
	protected Object getCurrentId(Attributes attrs) {
		String idClass = attrs.getValue("idClass");
		Class possibleClass =  String.class;
		if (idClass != null) {
			try {
				possibleClass = IlpServiceUtilities.loadClass(this.dataSource.getContext(), idClass);
			}
			catch (Exception e) {
				// keep java.lang.String.
			}
		}
		return getId(possibleClass, attrs.getValue("id"));
	}

	protected Object getId(Class expectedClass, String value) {
		// A missing value gives null, which the callers treat as a missing id.
		if (value == null) { return null; }
		Object result = this.typeConverter.createJavaInstance(expectedClass, value);
		// The identifier factory maps the converted value to the identifier used by the data
		// source.
		if (this.identifierFactory != null) {
			return this.identifierFactory.getIdentifier(result);
		}
		return result;
	}

	/**
	 * Called back by the attribute value handler; it relies on object and currentAttribute having
	 * been set by processAttribute.
	 */
	public void setAttributeValue(Object value) {
		this.object.setAttributeValue(this.currentAttribute, value);
	}

	/**
	 * An empty queue skips the data source call; after adding, both the list and the id set are
	 * cleared so they stay in step.
	 */
	public void flushObjectsToAddBuffer() {
		if (this.objectsToAddBuffer.size() == 0) { return; }
		this.dataSource.addObjects(this.objectsToAddBuffer);
		this.objectsToAddBuffer.clear();
		this.idsToAddBuffer.clear();
	}

	public void flushObjectsToRemoveBuffer() {
		if (this.objectsToRemoveBuffer.size() == 0) { return; }
		// The id list and the childrenToo list are passed together, index for index.
		this.dataSource.removeObjects(this.objectsToRemoveBuffer, this.childrenTooPropertyBuffer);
		this.objectsToRemoveBuffer.clear();
		this.childrenTooPropertyBuffer.clear();
	}

	/**
	 * Queued operations stay pending until a flush, so callers must flush once the stream ends for
	 * the last batch to be applied.
	 */
	public void flushAllBuffers() {
		flushObjectsToAddBuffer();
		flushObjectsToRemoveBuffer();
	}

	public void endElement(String uri, String localName, String name) throws SAXException {
		int state = Tag2StateMap.get(localName);
		// The tag's state bit is removed before the end-of-element work.
		removeState(state);

		if (state == PROCESSING_CLASS) {
			// A class element counts only inside addObject; inside updateObject it is logged and
			// ignored.
			if (!checkState(PROCESSING_ADDOBJECT)) {
				if (getLogger().isLoggable(Level.WARNING)) {
					log(Level.WARNING,
					    "Ignoring element \"class\" (line: {0}, column: {1}) as it makes sense only in \"addObject\" element",
					    null);
				}
				return;
			}
			String className = getContent();
			IlpClass cl = this.dataSource.getContext().getClassManager().getClass(className);
			if (cl == null) {
				this.ignoring = true;
				removeState(PROCESSING_ADDOBJECT);
				ignoreUntil("addObject", "as the class " + className + " is unknown");
				return;
			}
			// The object is created with the current id, and the initializeDefaultValues flag read
			// from the addObject attributes is passed along.
			this.object = cl.newInstance(this.currentId, this.initializeDefaultValues);
			if (this.object == null) {
				this.ignoring = true;
				removeState(PROCESSING_ADDOBJECT);
				ignoreUntil("addObject", "as the method newInstance of the class " + className + " returned null");
				return;
			}
			this.ignoring = false;
			return;
		}
		else if (state == PROCESSING_PARENT) {
			this.parentTagPresent = true;
			// The parent text is parsed with the idClass recorded when the parent element started.
			this.parentId = getId(this.idClass, getContent());
			this.ignoring = false;
			return;
		}
		else if (state == PROCESSING_FROM) {
			this.fromId = getId(this.idClass, getContent());
			this.ignoring = false;
			return;
		}
		else if (state == PROCESSING_TO) {
			this.toId = getId(this.idClass, getContent());
			this.ignoring = false;
			return;
		}
		else if (state == PROCESSING_LINK) {
			this.isLink = true;
			this.ignoring = false;
			return;
		}
		else if (state == PROCESSING_CHILD) {
			Object childId = getId(this.idClass, getContent());
			this.childrenIds.add(childId);
			this.ignoring = false;
			return;
		}
		else if (state == PROCESSING_ADDOBJECT) {
			if (this.object == null) {
				// The warning is logged only when the element was not already being skipped and
				// had an id, so skipped elements are not reported twice.
				if (!this.ignoring && (this.currentId != null) && getLogger().isLoggable(Level.WARNING)) {
					log(Level.WARNING,
					    "End of element {3} (line: {0}, column: {1}) found before the object of id {4} has been created. The class element may be missing.",
					    new Object[] { localName, this.currentId });
				}
			}
			else {
				// Objects the filter rejects are never added, and none of their relations are set.
				if ((this.filter != null) && (!this.filter.accept(this.object))) {
					if (getLogger().isLoggable(Level.FINE)) {
						log(Level.FINE, "End of element {3} (line: {0}, column: {1}). Object of id {4} is being ignored because it was not accepted by current filter.", new Object[]{localName, this.currentId});
					}
				}
				else {
					// An explicit parent element takes precedence over parentIdOfRootObjects.
					if (this.parentId != null) {
						this.dataSource.setParent(this.currentId, this.parentId);
					}
					else if (this.parentIdOfRootObjects != null) {
						this.dataSource.setParent(this.currentId, this.parentIdOfRootObjects);
					}

					// A container with no children element gets an empty child list, but only when
					// the data source does not already treat it as a container.
					if (this.isContainer) {
						if (this.childrenIds != null) {
							this.dataSource.setChildren(this.currentId, this.childrenIds);
						}
						else if (this.dataSource.getContainerInterface(this.object.getIdentifier()) == null) {
							this.dataSource.setChildren(this.currentId, new ArrayList());
						}
					}

					if (this.isLink) {
						this.dataSource.setLink(this.currentId, this.fromId, this.toId);
					}
					// This runs after all attribute elements of the object have been read.
					if (this.initializeDefaultValues) {
						this.object.initializeDefaultValues();
					}
					// Queued objects reach the data source only at the next flush; their ids are
					// recorded so duplicates are caught before then.
					if (buffering) {
						this.objectsToAddBuffer.add(this.object);
						this.idsToAddBuffer.add(this.object.getIdentifier());
					}
					else {
						this.dataSource.addObject(this.object);
					}
				}
			}
		}
		else if (state == PROCESSING_UPDATEOBJECT && this.object != null) {
			// A rejected object keeps its parent, children and link, but attribute values already
			// set during the element have been applied to it.
			if ((this.filter != null) && (!this.filter.accept(this.object))) {
				if (getLogger().isLoggable(Level.FINE)) {
					log(Level.FINE, "Ignoring updateObject for object {4}. This object was not accepted by the current filter.", new Object[]{this.currentId});
				}
			}
			else {
				// Unlike an add, parentIdOfRootObjects is not used here; without a parent element
				// the current parent stays unchanged.
				if (this.parentTagPresent) {
					this.dataSource.setParent(this.currentId, this.parentId);
				}
				if (this.isContainer) {
					if (this.childrenIds != null) {
						this.dataSource.setChildren(this.currentId, this.childrenIds);
					}
					else if (this.dataSource.getContainerInterface(this.object.getIdentifier()) == null) {
						this.dataSource.setChildren(this.currentId, new ArrayList());
					}

				}
				if (this.isLink) {
					this.dataSource.setLink(this.currentId, this.fromId, this.toId);
				}
			}
		}

		// Nested elements return here; only closing an operation element hands control back.
		if ((state != PROCESSING_ADDOBJECT) && (state != PROCESSING_UPDATEOBJECT) && (state != PROCESSING_REMOVEOBJECT)) { return; }

		// The reader is switched back before the parent receives this same end event. Per-object
		// fields are then cleared so the next readObject starts clean; currentId and the relation
		// fields are reset by the process methods instead.
		getXMLReader().setContentHandler(getParent());
		getParent().endElement(uri, localName, name);
		setParent(null);
		this.object = null;
		this.currentAttribute = null;
		this.isLink = false;
		this.ignoring = false;
	}
}
