/*
 * Checked exception signalling an invalid image, created with or without a message.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

public class InvalidImageException extends Exception {

	
	public InvalidImageException()
	{
		//Do nothing
	}
	
	public InvalidImageException(String msg)
	{
		super(msg);
	}

}
