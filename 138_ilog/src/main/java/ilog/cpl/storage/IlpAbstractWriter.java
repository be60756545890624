package ilog.cpl.storage;

import ilog.cpl.service.IlpContext;

import org.w3c.dom.Document;

/**
 * Abstract base class for implementing CPL storage writers.
 * <p>
 *
 */
public abstract class IlpAbstractWriter {

    /**
     * Storage adapter for writing.
     */
    private IlpStorageAdapter adapter;

    /**
     * The context.
     */
    private IlpContext context;

    /**
     * The document to serialize.
     */
    private Document document;

    /**
     * Creates a storage writer without a context.
     */
    protected IlpAbstractWriter() {
    }

    /**
     * Creates a storage writer for writing a file.
     * <p>
     *
     * @param context The context to be used to load objects.
     *
     */
    protected IlpAbstractWriter(IlpContext context) {
        // The no-argument constructor leaves the context null, so getContext returns null for such
        // writers.
        this.context = context;
    }

    /**
     * Sets the adapter corresponding to the file to write the document to.
     * This adapter is used to get an OutputStream/Writer that points to the data, that is used to
     * instantiate the writer output.
     * <p>
     */
    public void setAdapter(IlpStorageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the storage adapter.
     * <p>
     */
    public IlpStorageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the document to serialize.
     * <p>
     */
    public void setDocument(Document document) {
        this.document = document;
    }

    /**
     * Returns the document to serialize.
     * <p>
     */
    public Document getDocument() {
        return document;
    }

    /**
     * Returns the context.
     */
    public IlpContext getContext() {
        return context;
    }
}
