package ilog.cpl.storage.internal;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.storage.IlpAbstractSAXHandler;
import ilog.cpl.util.IlpFilter;
import ilog.util.internal.IlObj2IntHashMap;
import ilog.views.util.IlvBatchable;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This class defines an IlpSAXDataHandler, which can be used to parse a file containing the SAX representation of a data source.
 */
public class IlpSAXDataHandler extends IlpAbstractSAXHandler implements IlpSAXObjectHandlerFactory {
    /**
     * Flag indicating that we are in the main data tag.
     */
    public static final int PROCESSING = 1;
    /**
     * Flag indicating that we are in classes tag.
     */
    public static final int PROCESSING_CLASSES = 2;
    /**
     * Flag indicating that we are in addObject tag.
     */
    public static final int PROCESSING_ADDOBJECT = 4;
    /**
     * Flag indicating that we are in updateObject tag.
     */
    public static final int PROCESSING_UPDATEOBJECT = 8;
    /**
     * Flag indicating that we are in removeObject tag.
     */
    public static final int PROCESSING_REMOVEOBJECT = 16;
    /**
     * Flag indicating that we are in a batch block.
     */
    public static final int PROCESSING_BATCH = 32;

    /**
     * The mapping between open tag and state.
     */
    public static final IlObj2IntHashMap Tag2StateMap = new IlObj2IntHashMap(5);
    static {
	// Each tag maps to a distinct power of two, so the states can be combined as bit flags while
	// tags are nested.
	Tag2StateMap.put("cplData", PROCESSING);
	Tag2StateMap.put("classes", PROCESSING_CLASSES);
	Tag2StateMap.put("addObject", PROCESSING_ADDOBJECT);
	Tag2StateMap.put("updateObject", PROCESSING_UPDATEOBJECT);
	Tag2StateMap.put("removeObject", PROCESSING_REMOVEOBJECT);
	Tag2StateMap.put("batch", PROCESSING_BATCH);
    }

    /**
     * The mutable data source to be updated.
     */
    protected IlpMutableDataSource dataSource;
    /**
     * Non-null only when the data source implements IlvBatchable; otherwise batch tags change the
     * state but start no batch.
     */
    protected IlvBatchable         batchable;
    /**
     * The class handler used to parse the class declarations.
     */
    protected IlpSAXClassHandler classHandler;
    /**
     * The object handler used to process the added, updated or removed objects.
     */
    protected IlpSAXObjectHandler objectHandler;

    /**
     * The XMLReader used to parse the document.
     */
    protected XMLReader parser;

    /**
     * The locator that indicates the position in the XML input stream.
     */
    protected Locator locator;

    /**
     * The id of the current object being processed by the objectHandler.
     */
    protected String currentId;

    /**
     * Current class being processed to build the current object.
     */
    protected IlpClass currentClass;

    /**
     * The factory for identifiers used when adding an object.
     */
    protected IlpIdentifierFactory identifierFactory;
    /**
     * A filter to select which objects to process from the input file
     */
    protected IlpFilter filter;
    /**
     * The parent id to assign to the objects that do not have any parent specified in the input file
     */
    protected Object parentIdOfRootObjects;
    /**
     * Should we update the given data source directly or first store the updates locally before calling the commit method of the data source ?
     */
    protected boolean buffering;
 
    /**
     * The logger used to report messages.
     */
    protected Logger logger;

    /**
     * Builds an IlpSAXDataHandler.
     * 
     * @param dataSource
     *            The data source in which the data are read.
     * @param parser
     *            The XMLReader used for parsing the document.
     */
    public IlpSAXDataHandler(IlpMutableDataSource dataSource, XMLReader parser, IlpIdentifierFactory identifierFactory, IlpFilter filter, Object parentIdOfRootObjects, boolean buffering, Logger logger){
	this.dataSource = dataSource;
	if(dataSource instanceof IlvBatchable){
	    this.batchable = (IlvBatchable) dataSource;
	}
	this.parser = parser;
	// Registers this handler for parser errors, so they are reported through it rather than the
	// reader's default.
	parser.setErrorHandler(this);
	this.identifierFactory = identifierFactory;
	this.filter = filter;
	this.parentIdOfRootObjects = parentIdOfRootObjects;
	this.buffering = buffering;
	this.logger = logger;
    }


    /**
     * SAX supplies the locator before startDocument; it is kept so that later messages can give
     * the position in the input.
     */
    public void setDocumentLocator(Locator locator) {
	this.locator = locator;
    }

    public void startDocument() throws SAXException {
	setState(PROCESSING);
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	// Lookup is by local name, so a namespace prefix on a tag does not change the state it maps
	// to.
	int state = Tag2StateMap.get(localName);
	setState(state);
	clearContent();
	// Each batch opened here is closed by the matching batch end tag in endElement, so nested
	// batch tags nest startBatch and endBatch calls.
	if(state == PROCESSING_BATCH && batchable != null){
	    batchable.startBatch();
	}
	if (state == PROCESSING_CLASSES) {
	    // Creates the class handler used for reading the class definitions
	    if (classHandler == null) {
		IlpMutableClassManager classManager = dataSource.getContext().getClassManager();
		classHandler = new IlpSAXClassHandler(dataSource.getContext(), classManager, dataSource
		        .getContext().getTypeConverter());
	    }
	    // classHandler becomes the content handler of SAX
	    classHandler.startElement(uri, localName, qName, atts);
	    // Reads the class definitions. When finished, the classHandler removes itself and resets this as SAX contentHandler
	    classHandler.readClasses(parser, this);
	    // Nothing else is done for the classes tag here, since the class handler has already read
	    // the whole section by now.
	    return;
	}
	else if (state == PROCESSING_ADDOBJECT || state == PROCESSING_UPDATEOBJECT
	        || state == PROCESSING_REMOVEOBJECT) {
	    // Creates the object handler used for reading the add, update or remove objects
	    if (objectHandler == null) {
		// Created on first use and reused for every add, update and remove section;
		// createObjectHandler is the hook for a custom handler.
		objectHandler = createObjectHandler(dataSource, identifierFactory, filter, parentIdOfRootObjects, buffering);
	    }
	    // objectHandler becomes the content handler of SAX
	    objectHandler.readObject(this);
	    // Forwarded only after readObject has installed the object handler, so that handler also
	    // receives the opening tag it must parse.
	    objectHandler.startElement(uri, localName, qName, atts);
	}
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
	int state = Tag2StateMap.get(localName);
	removeState(state);
	// Closes the batch opened by the matching start tag.
	if(state == PROCESSING_BATCH && batchable != null){
	    batchable.endBatch();
	}
	// Closing the main data tag flushes whatever the object handler still holds, so no update
	// stays pending once the document ends.
	if((state == PROCESSING) && (objectHandler != null)){
	    objectHandler.flushAllBuffers();
	}
    }

    public Logger getLogger() {
        return logger;
    }

    public Locator getLocator() {
	return locator;
    }

    public XMLReader getXMLReader(){
	return parser;
    }

    /**
     * Creates an IlpSAXObjectHandler
     * Overload that method to use your own, specialized IlpSAXObjectHandler.
     * @param dataSource The data source to update
     * @param identifierFactory The factory used to create identifiers for new objects
     * @param filter A filter to select which objects to process in the input file (null means that all are processed)
     * @param parentId The default parent to assign to the objects that do not have any parent specified in the input file (null means no default parent)
     * @param buffering Should we update the given data source directly or first store the updates locally before calling the commit method of the data source ?
     * @return the created IlpSAXObjectHandler
     */
    public IlpSAXObjectHandler createObjectHandler(IlpMutableDataSource dataSource, IlpIdentifierFactory identifierFactory, IlpFilter filter, Object parentId, boolean buffering){
	return new IlpSAXObjectHandler(dataSource, identifierFactory, filter, parentId, buffering);
    }
}
