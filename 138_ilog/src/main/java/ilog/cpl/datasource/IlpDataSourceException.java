package ilog.cpl.datasource;

import java.util.Collection;

/**
 * An exception during data source operations. This exception is thrown if the data source debug mask includes the EXCEPTION_MASK.
 * 
 * @see IlpDataSourceDebugMask
 *
 */
public class IlpDataSourceException extends RuntimeException {
	
	/**
	 * The set of identifiers behind the exception throw.
	 */
	private Collection<Object> identifiers;

	/**
	 * Create an IlpDataSourceException with a description (message) related to the issue and an collection that provides some information about concerned objects.
	 * @param message A description of the issue, where the exception can be displayed.
	 * @param identifiers A collection of the identifiers concerned by the issue.
	 */
	public IlpDataSourceException(String message, Collection<Object> identifiers) {
		super(message);
		// The collection is stored as passed, not copied, and may be null.
		this.identifiers = identifiers;
	}
	
	/**
	 * Returns the collection given to the constructor, or null if none was given.
	 */
	public Collection<Object> getIdentifiers() {
		return identifiers;
	}
}
