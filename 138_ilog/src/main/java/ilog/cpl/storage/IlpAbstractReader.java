package ilog.cpl.storage;

import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.internal.IlpAbstractElementReader;
import ilog.cpl.storage.internal.IlpLoggerErrorHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Abstract base class for implementing CPL storage readers. Common methods for reading XML files
 * are defined in this class and can be overridden by specific implementations.
 * <p>
 *
 */
public abstract class IlpAbstractReader extends IlpAbstractElementReader {

    /**
     * Storage adapter for reading.
     */
    private IlpStorageAdapter adapter;

    /**
     * The document created after reading the file.
     */
    private Document document;

    /**
     * Use validation
     */
    private boolean validating = true;

    /**
     * Creates a storage reader without a context.
     */
    protected IlpAbstractReader() {
        // No context is passed to the element reader. Subclasses using this constructor must
        // supply what createDocument needs from the context.
        super(null);
    }

    /**
     * Creates a storage reader for reading a file.
     * <p>
     *
     * @param context The context to be used to load objects.
     *
     */
    protected IlpAbstractReader(IlpContext context) {
        super(context);
    }

    /**
     * Creates a storage reader for reading a file.
     * <p>
     *
     * @param context The context to be used to load objects.
     * @param validating Use validation
     *
     */
    protected IlpAbstractReader(IlpContext context, boolean validating) {
        this(context);
        // Validation is on by default and only this constructor can turn it off.
        this.validating = validating;
    }

    /**
     * Sets the adapter corresponding to the file to be read.
     * This adapter is used to get the input that points to the data, that is parsed by the
     * DocumentBuilder.
     * The current implementation of createDocument() method supports adapters that return
     * a File, an InputStream, a Reader or a URL for the data. Other implementations are allowed,
     * but createDocument() must be overwritten.
     * <p>
     */
    public void setAdapter(IlpStorageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the storage adapter
     * <p>
     */
    public IlpStorageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the document created when parsing an XML schema/data file
     * <p>
     */
    public Document getDocument() {
        return document;
    }

    /**
     * Sets the document to be used by the reader.
     * This method can be used instead of setAdapter().
     *
     * @param document The document used for document-based reading.
     */
    protected void setDocument(Document document) {
        this.document = document;
    }

    /**
     * Returns whether validation is used during reading.
     */
    public boolean getValidation() {
        return validating;
    }

    /**
     * Creates a document from the file pointed by the adapter.
     * The implementation of this method can be overwritten in subclasses.
     * <p>
     *
     * @throws IOException when if can not read the file
     */
    protected Document createDocument() throws IOException {
        Document doc = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // JAXP only drops ignorable whitespace when the parser validates against a grammar, so
            // this has no effect when validating is false.
            factory.setIgnoringElementContentWhitespace(true);
            factory.setNamespaceAware(true);
            factory.setValidating(validating);
            // External entities and external DTD loading are switched off before the builder is
            // created, so every builder made by this factory inherits the settings.
            disableExternalEntities(factory);
            if (validating) {
                try {
                    // Makes the validating parser check against XML Schema rather than a DTD. A
                    // parser that rejects the attribute only logs a warning, and parsing goes on
                    // without it.
                    factory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage", //$NON-NLS-1$
                                         "http://www.w3.org/2001/XMLSchema");//$NON-NLS-1$
                } catch (IllegalArgumentException iae) {
                    IlpStorageLoggers.ilog_cpl_storage.log(Level.WARNING, "Validation could not be enabled due to {0}", iae);//$NON-NLS-1$
                }
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Any entity reference that is still resolved goes through the context's URL access
            // service.
            builder.setEntityResolver(new IlpEntityResolver(context.getURLAccessService()));
            // Parse errors go to the storage logger rather than to the default error handler.
            builder.setErrorHandler(new IlpLoggerErrorHandler(IlpStorageLoggers.ilog_cpl_storage));
            Object in = null;
            // The adapter is given the context locale when there is a context, and null otherwise.
            if (context != null && adapter != null) {
                in = adapter.getInputSource(context.getLocale());
            } else if (adapter != null ) {
                in = adapter.getInputSource(null);
            }
            // Only File, InputStream, Reader and URL inputs are parsed. A null or other input is
            // logged at FINE and the method returns null rather than throwing.
            if (in != null) {
                if (in instanceof File) {
                    doc = builder.parse((File) in);
                } else if (in instanceof InputStream) {
                    doc = builder.parse((InputStream) in);
                } else if (in instanceof Reader) {
                    doc = builder.parse(new InputSource((Reader) in));
                } else if (in instanceof URL) {
                    // The URL is passed as a system id string, so relative references are resolved
                    // against it.
                    doc = builder.parse(((URL) in).toExternalForm());
                } else {
                    IlpStorageLoggers.ilog_cpl_storage.log(Level.FINE, "Unknown input source {0}", in); //$NON-NLS-1$
                }
            } else {
                IlpStorageLoggers.ilog_cpl_storage.log(Level.FINE, "Unknown input source"); //$NON-NLS-1$
            }
            return doc;
        } catch (SAXException se) {
            IOException ioe = new IOException(se.getMessage());
            ioe.initCause(se);
            throw ioe;
        } catch (ParserConfigurationException pce) {
            IOException ioe = new IOException(pce.getMessage());
            ioe.initCause(pce);
            throw ioe;
        }
    }

    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        String[] features = {
            "http://xml.org/sax/features/external-general-entities", //$NON-NLS-1$
            "http://xml.org/sax/features/external-parameter-entities", //$NON-NLS-1$
            "http://apache.org/xml/features/nonvalidating/load-external-dtd" //$NON-NLS-1$
        };
        // Each feature is set on its own, so a parser that rejects one still gets the others. A
        // rejected feature is skipped silently.
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (ParserConfigurationException e) {
            }
        }
    }
}
