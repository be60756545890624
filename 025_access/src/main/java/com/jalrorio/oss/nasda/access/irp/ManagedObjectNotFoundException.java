/*
 * A ManagedObjectException variant that MOWriter.updateManagedObject declares when the object is
 * not in the mib.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;

public class ManagedObjectNotFoundException extends ManagedObjectException
{

	private static final long serialVersionUID = 1L;

	public ManagedObjectNotFoundException(MOLite m, Throwable cause) {
		super(m, cause);
	}

}
