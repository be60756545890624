package com.nokia.oss.desexp.explor;

/**
 * An ObjectNotFoundException is thrown when a particular object is
 * requested and is not currently loaded.
 * 
 */
public class ObjectNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

	/**
	 * nameId is passed unchanged as the exception message.
	 */
	public ObjectNotFoundException(String nameId) {
        super(nameId);
    }
}
