package com.nokia.oss.interfaces.icf.notificationdispatcher;

/**
 * Thrown by NotificationRegistrationInterface when a consumer's registrations cannot be added,
 * removed or read.
 */
public class NotificationRegistrationException extends NotificationDispatcherException {

	private static final long serialVersionUID = 1L;

	public NotificationRegistrationException(String errorCode, String message) {
		super(errorCode, message);
	}

	public NotificationRegistrationException(String message, Throwable cause) {
		super(message, cause);
	}
}
