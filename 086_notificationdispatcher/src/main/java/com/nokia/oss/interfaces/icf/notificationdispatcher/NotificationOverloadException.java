package com.nokia.oss.interfaces.icf.notificationdispatcher;

/**
 * The Notification Dispatcher defines an exception to cover
 * the exception handling cases in case a notification cannot be sent due to overload.
 * This exception can have one of the following reasons:
 * OVERLOAD_HAS_JUST_BEEN_DETECTED_ERR: Overload has just been detected, notification cannot be sent
 * ND_ALREADY_IN_OVERLOAD_STATE_ERR: ND already in overload state, notification cannot be sent
 * 
 * In addition to the textual reason,this exception can provide an error code associated
 * to the failure.
 */
public class NotificationOverloadException extends NotificationDispatcherException {
	private static final long serialVersionUID = 2190673158065697042L;

	/**
	 * These are texts for the message argument, not error codes; they name the two overload
	 * reasons a caller can report.
	 */
	public static final String OVERLOAD_HAS_JUST_BEEN_DETECTED_ERR    = "Overload has just been detected, notification cannot be sent";
	public static final String ND_ALREADY_IN_OVERLOAD_STATE_ERR       = "ND already in overload state, notification cannot be sent";


    /**
     * The base class has no constructor taking an error code and a cause, so the cause is attached
     * afterwards; initCause works here because super(errorCode, message) sets no cause.
     */
    public NotificationOverloadException(String errorCode, String message, Throwable cause) {
        super(errorCode,message);
        initCause(cause);
    }

    public NotificationOverloadException(String errorCode, String message) {
        super(errorCode,message);
    }

    /**
     * This form carries no error code, so getErrorCode() returns null.
     */
    public NotificationOverloadException(String message, Throwable cause) {
        super(message, cause);
    }

}
