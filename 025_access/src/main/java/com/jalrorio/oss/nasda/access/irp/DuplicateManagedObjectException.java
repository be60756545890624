/*
 * A ManagedObjectException variant that MOWriter declares when a managed object with the same key
 * already exists.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;

public class DuplicateManagedObjectException extends ManagedObjectException
{

	private static final long serialVersionUID = 1L;

	public DuplicateManagedObjectException(MOLite m, Throwable cause) {
		super(m, cause);
	}

}
