package ilog.cpl.storage;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.model.IlpObject;
import ilog.cpl.storage.internal.IlpSAXHierarchyWriter;
import ilog.cpl.storage.internal.IlpSAXObjectWriter;
import ilog.cpl.util.IlpFilter;
import ilog.cpl.xml.output.ContentHandlerOutput;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes objects in a data source as a CPL data XML document.
 * <p>
 *
 */
public class IlpDataSourceOutput {

	private Writer writer;
	private ContentHandler contentHandler;
	private IlpDataSource dataSource;
	private IlpIdentifierFactory identifierFactory;
	/**
	 * Pretty printing is on by default. Because the handler is cached, it only matters if set
	 * before the first output call.
	 */
	private boolean prettyPrint = true;

	/**
	 * Creates a data source serializer. The objects in the data source are not written
	 * until one of the output methods is called.
	 * @param dataSource The data source that is serialized.
	 * @param writer The writer to which the elements are written.
	 */
	public IlpDataSourceOutput(IlpDataSource dataSource, Writer writer) {
		this.dataSource = dataSource;
		this.writer = writer;
	}

	/**
	 * Creates a data source serializer. The objects in the data source are not written
	 * until one of the output methods is called.
	 * @param dataSource The data source that is serialized.
	 * @param contentHandler The content handler to which SAX events are sent.
	 */
	public IlpDataSourceOutput(IlpDataSource dataSource, ContentHandler contentHandler) {
		this.dataSource = dataSource;
		this.contentHandler = contentHandler;
	}

    /**
     * Gets the SAX content handler that processes output events.
     */
    public synchronized ContentHandler getContentHandler() {
		// Built once from the writer and cached. When the constructor was given a content handler,
		// the writer is null and this is never reached.
		if (contentHandler == null) {
			int flags = 0;
			// Bit 2 is set for OutputStreamWriter and bit 1 for pretty printing. A pretty-printed
			// OutputStreamWriter gives flags 3; a plain Writer without pretty printing gives 0.
			if (writer instanceof OutputStreamWriter)
				flags |= 2;
			if (prettyPrint)
				flags |= 1;
			contentHandler = new ContentHandlerOutput(writer, flags, '"');
		}
		return contentHandler;
	}

	/**
	 * Sets the identifier factory to be used to assign an identifier to the objects that are serialized.
	 * @param identifierFactory The identifier factory.
	 */
	public void setIdentifierFactory(IlpIdentifierFactory identifierFactory) {
		this.identifierFactory = identifierFactory;
	}

	/**
	 * Returns the identifier factory used to assign identifiers to objects that are serialized.
	 * @return The identifier factory.
	 */
	public IlpIdentifierFactory getIdentifierFactory() {
		return identifierFactory;
	}

	/**
	 * Sets whether the XML data file is pretty printed or not.
	 * <p>
	 * @param prettyPrint A boolean flag that determines whether the XML file is pretty
	 * printed (<code>true</code>) or not (<code>false</code>).
	 */
	public void setPrettyPrint(boolean prettyPrint) {
		this.prettyPrint = prettyPrint;
	}

	/**
	 * Returns whether the XML data file is pretty printed or not.
	 * <p>
	 * @return A boolean flag that determines whether the XML data file is pretty
	 * printed (<code>true</code>) or not (<code>false</code>).
	 */
	public boolean getPrettyPrint() {
		return prettyPrint;
	}
	

	/**
	 * Serializes the data source, including all objects of the data source.
	 * @throws org.xml.sax.SAXException If an exception is encountered during the operation.
	 */
	public void outputDataSource() throws SAXException {
		outputDataSource(null);
	}

	/**
	 * Serializes the objects of the data source selected by a filter.
	 * @param filter The filter for selecting objects.
	 * @throws SAXException If an exception is encountered during the operation.
	 */
	public void outputDataSource(IlpFilter filter) throws SAXException {
		writeDocumentStart();
    // Identifiers already written are collected here and shared across hierarchies, so an object
    // that was output inside an earlier hierarchy is not written again as a root.
    Set<Object> outputenIds = new HashSet<Object>();
    // The data source is locked for the whole traversal so its object set stays stable during
    // iteration. The document start and end are written outside the lock.
    synchronized (dataSource) {
	    IlpSAXHierarchyWriter writer = new IlpSAXHierarchyWriter(dataSource, identifierFactory);
	    for (IlpObject object : dataSource.getObjects()) {
				if (!outputenIds.contains(object.getIdentifier()))
	        writer.outputHierarchy(object, getContentHandler(), outputenIds, filter);
			}
		}
		writeDocumentEnd();
	}

	/**
	 * Serializes the hierarchy rooted at an object.
	 * @param rootObject The object whose hierarchy is serialized.
	 * @throws SAXException If an exception is encountered during the operation.
	 */
	public void outputHierarchy(IlpObject rootObject) throws SAXException {
		outputHierarchy(rootObject, null);
	}

	/**
	 * Serializes the hierarchy rooted at an object.
	 * @param rootObject The object whose hierarchy is serialized.
	 * @param filter The filter for selecting objects.
	 * @throws SAXException If an exception is encountered during the operation.
	 */
	public void outputHierarchy(IlpObject rootObject, IlpFilter filter) throws SAXException {
		writeDocumentStart();
    // The lock covers only the hierarchy traversal, not the root element start and end.
    synchronized (dataSource) {
			IlpSAXHierarchyWriter writer = new IlpSAXHierarchyWriter(dataSource, identifierFactory);
			writer.outputHierarchy(rootObject, getContentHandler(), filter);
		}
		writeDocumentEnd();
	}

	/**
	 * Serializes an object.
	 * @param object The object that is serialized.
	 * @throws SAXException If an exception is encountered during the operation.
	 */
	public void outputObject(IlpObject object) throws SAXException {
		writeDocumentStart();
    // Even a single object is wrapped in a complete cplData document.
    synchronized (dataSource) {
			IlpSAXObjectWriter writer = new IlpSAXObjectWriter(dataSource, identifierFactory);
			writer.outputAddObject(object, getContentHandler());
		}
		writeDocumentEnd();
	}

	private void writeDocumentStart() throws SAXException {
		final String NO_NAMESPACE = "";
		AttributesImpl attributes = new AttributesImpl();
		// The xsi namespace declaration is passed as an ordinary attribute, so it appears on the
		// root element in the output.
		attributes.addAttribute("xmlns", "xsi", "xmlns:xsi", "CDATA", "http://www.w3.org/2001/XMLSchema-instance");
		// Points the document at the data schema without a target namespace, which is why elements
		// use an empty namespace URI.
		attributes.addAttribute("xsi", "noNamespaceSchemaLocation", "xsi:noNamespaceSchemaLocation", "CDATA", "ilog/cpl/schema/data.xsd");
		getContentHandler().startDocument();
		getContentHandler().startElement(NO_NAMESPACE, "cplData", "cplData", attributes);
	}

	private void writeDocumentEnd() throws SAXException {
		final String NO_NAMESPACE = "";
		// Closes the root element opened by writeDocumentStart. Every output method calls both, so
		// each one produces a complete document.
		getContentHandler().endElement(NO_NAMESPACE, "cplData", "cplData");
		getContentHandler().endDocument();
	}
}
