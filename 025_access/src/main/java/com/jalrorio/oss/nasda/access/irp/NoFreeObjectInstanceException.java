/*
 * A ManagedObjectException subclass that carries an MOLite and a cause, with no extra state or
 * behaviour.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;

public class NoFreeObjectInstanceException extends ManagedObjectException
{

	private static final long serialVersionUID = 1L;

	public NoFreeObjectInstanceException(MOLite m, Throwable cause) {
		super(m, cause);
	}

}
