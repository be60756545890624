/*
 * Base checked exception for the dispatcher. NotificationOverloadException passes an error code
 * through the two-argument constructor, so callers can branch on getErrorCode while the message
 * stays readable text.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

/**
 * Base exception of the notification dispatcher, optionally carrying an error code
 *
 */
public class NotificationDispatcherException extends Exception {

	static final long serialVersionUID = -1;
	
	private String errorCode;
	
	/**
	 * Null unless the (errorCode, message) constructor was used, since the other three
	 * constructors never set it.
	 */
	public String getErrorCode() {
		return errorCode;
	}
	
	public NotificationDispatcherException(String message) {
		super(message);
	}

	public NotificationDispatcherException(String errorCode, String message) {
		super(message);
		this.errorCode=errorCode;
	}

	public NotificationDispatcherException(String message, Throwable cause) {
		super(message, cause);
	}

	public NotificationDispatcherException(Throwable cause) {
		super(cause);
	}

}
