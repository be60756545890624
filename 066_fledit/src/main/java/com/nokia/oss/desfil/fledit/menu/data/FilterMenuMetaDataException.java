/*
 * Unchecked exception the repository throws when the metadata XML fails to unmarshal; it keeps the
 * cause.
 */
package com.nokia.oss.desfil.fledit.menu.data;

public class FilterMenuMetaDataException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;

	public FilterMenuMetaDataException(String message, Exception e) {
		super(message, e);
	}

}
