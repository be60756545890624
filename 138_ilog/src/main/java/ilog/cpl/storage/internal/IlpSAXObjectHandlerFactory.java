package ilog.cpl.storage.internal;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.util.IlpFilter;

/**
 * This is an abstract factory to create {@link IlpSAXObjectHandler} instances.
 *
 * @see IlpSAXObjectHandler
 */
public interface IlpSAXObjectHandlerFactory {

	/**
	 * creates an {@link IlpSAXObjectHandler} to be used to load objects.
	 *
	 * see {@link IlpSAXObjectHandler} for a description of the parameters.
	 *
	 * @return a new {@link IlpSAXObjectHandler}.
	 */
	IlpSAXObjectHandler createObjectHandler(IlpMutableDataSource dataSource,
	                                        IlpIdentifierFactory idFactory,
	                                        IlpFilter filter,
	                                        Object parentIdOfRootObjects,
	                                        boolean buffering);
}
