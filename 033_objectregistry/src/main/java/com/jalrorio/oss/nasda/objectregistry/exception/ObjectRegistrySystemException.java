package com.jalrorio.oss.nasda.objectregistry.exception;

/**
 * 
 * Object registry system exception class to indicator unexpected error or
 * internally unrecoverable error.
 * 
 */
public class ObjectRegistrySystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ObjectRegistrySystemException(String msg) {
		super(msg);
	}

	/**
	 * Message becomes the cause's toString, or null when the cause is null.
	 */
	public ObjectRegistrySystemException(Throwable e) {
		super(e);
	}

	public ObjectRegistrySystemException(String msg, Throwable t) {
		super(msg, t);
	}
}
