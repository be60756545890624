package ilog.tgo.storage;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.storage.internal.IlpSAXDataHandler;
import ilog.cpl.storage.internal.IlpSAXObjectHandler;
import ilog.cpl.util.IlpFilter;

import java.util.logging.Logger;

import org.xml.sax.XMLReader;

/**
 * This class overrides the {@link ilog.cpl.storage.internal.IlpSAXDataHandler} to create an {@link IltSAXObjectHandler}
 *
 */
public class IltSAXDataHandler extends IlpSAXDataHandler {

	/**
	 * Constructor
	 * 
	 * @param dataSource the mutable datasource that gets filled, not null
	 * @param reader the XML reader, not null
	 * @param idFactory the identifier factory to determine ids for the read objects, or null
	 * @param filter  a filter for the read objects, or null
	 * @param context  a context for the filter and the type converter, or null
	 * @param chainedException true if chained exceptions while parsing, false to continue
	 * @param logger The Logger to log non fatal problems encountered while parsing not null.
	 */
	public IltSAXDataHandler(IlpMutableDataSource dataSource, XMLReader reader, IlpIdentifierFactory idFactory, IlpFilter filter,
			Object context, boolean chainedException, Logger logger) {
		// All arguments are passed through unchanged. The logger is kept only by the superclass
		// and is not forwarded to the object handlers created below.
		super(dataSource, reader, idFactory, filter, context, chainedException, logger);
	}

	/**
	 * Override from  {@link ilog.cpl.storage.internal.IlpSAXDataHandler}
	 * 
	 * Method returns a new IltSAXObjectHandler with the given parameters.
	 * 
	 * @return a new IltSAXObjectHandler, not null
	 * 
	 * @see ilog.cpl.storage.internal.IlpSAXDataHandler#createObjectHandler(ilog.cpl.datasource.IlpMutableDataSource, ilog.cpl.datasource.IlpIdentifierFactory, ilog.cpl.util.IlpFilter, java.lang.Object, boolean)
	 */
	@Override
	public IlpSAXObjectHandler createObjectHandler(IlpMutableDataSource dataSource, IlpIdentifierFactory idFactory, IlpFilter filter, Object context, boolean chainedException) {
		// This hook makes every object element go through IltSAXObjectHandler, so updateState tags
		// are understood. The handler gets the same data source, id factory, filter, context and
		// exception setting as this handler.
		return new IltSAXObjectHandler(dataSource, idFactory, filter, context, chainedException);
	}

}
