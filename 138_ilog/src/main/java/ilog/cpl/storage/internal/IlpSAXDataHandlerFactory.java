package ilog.cpl.storage.internal;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.util.IlpFilter;

import java.util.logging.Logger;

import org.xml.sax.XMLReader;

/**
 * A factory interface that creates an IlpSAXDataHandler given the different parameters required.
 * 
 */
public interface IlpSAXDataHandlerFactory {
    /**
     * Creates an IlpSAXDataHandler 
     * @param dataSource The data source to update
     * @param parser The xmlReader used to read the file
     * @param identifierFactory The factory used to create identifiers for new objects
     * @param filter A filter to select which objects to process in the input file (null means that all are processed)
     * @param parentId The default parent to assign to the objects that do not have any parent specified in the input file (null means no default parent)
     * @param buffering Should we update the given data source directly or first store the updates locally before calling the commit method of the data source ?
     * @param logger The logger to use to report warnings
     * @return the created IlpSAXDataHandler
     */
    IlpSAXDataHandler createDataHandler(IlpMutableDataSource dataSource, XMLReader parser, IlpIdentifierFactory identifierFactory, IlpFilter filter, Object parentId, boolean buffering, Logger logger);
}
