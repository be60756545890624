package com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions;

/**
 * Checked, unlike the other exceptions in this package, so every caller must catch or declare it.
 */
public class XmlFileParsingFailedException extends Exception {


	/**
	 * 
	 * @see {@link java.io.Serializable}
	 */
	private static final long serialVersionUID = -352486791530105709L;

	/**
	 * Constructs a new XmlFileParsingFailedException, with null as its detail message.
	 */
	public XmlFileParsingFailedException(){
		super();
	}
	
	/**
	 * Constructs a new XmlFileParsingFailedException with the specified detail message.
	 * @param message as the detail message.
	 */
	public XmlFileParsingFailedException(final String message){
		super(message);
	}
	
	/**
	 * Constructs a new XmlFileParsingFailedException with the specified cause.
	 * @param cause as the cause.
	 */
	public XmlFileParsingFailedException(final Throwable cause){
		// The message becomes cause.toString(), or null for a null cause.
		super(cause);
	}
	
	/**
	 * Constructs a new XmlFileParsingFailedException with the specified detail message and cause.
	 * @param message as the detail message.
	 * @param cause as the the cause.
	 */
	public XmlFileParsingFailedException(final String message,final Throwable cause){
		super(message, cause);
	}
}
