/*
 * Model exception with no message and no cause.
 */
package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.CommonModelException;

public class IncompatibleMetadataException extends CommonModelException {
	/**
	 * Constructor. Default.
	 */
	public IncompatibleMetadataException() {
		// The cast picks the String constructor, since a bare null would also match the
		// constructor taking a cause.
		super((String)null);
	}

	/**
	 * Serial version ID.
	 */
	private static final long serialVersionUID = 1L;
}
