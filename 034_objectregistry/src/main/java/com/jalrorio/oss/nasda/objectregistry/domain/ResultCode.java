package com.jalrorio.oss.nasda.objectregistry.domain;

import java.io.Serializable;

/**
 * Result codes returned by the object registry service.
 */
public enum ResultCode implements Serializable {

	/**
	 * Enum constants are serialized by name, so renaming one breaks previously exchanged values.
	 */
	SUCCESS,
	USED_BY_OTHER_CLIENT,
	NOT_FOUND,
	REGISTRATION_NOT_FOUND,
	/** Instance already registered. */
	INSTANCE_EXISTS,
	DUPLICATE_INSTANCE,
	/** Illegal parameters for the service. */
	ILLEGAL_ARGUMENT,
	/** Any other, undefined error. */
	OTHER

}
