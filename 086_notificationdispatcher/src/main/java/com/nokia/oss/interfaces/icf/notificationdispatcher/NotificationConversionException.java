package com.nokia.oss.interfaces.icf.notificationdispatcher;

/**
 * Notification Conversion Exception
 * 
 *	MAF: This exception is thrown by NotificationConversionInterface when an error has occurred during operation <br></br>
 *
 */
public class NotificationConversionException extends NotificationDispatcherException

{
	/**
	 * No constructor here takes an error code, so getErrorCode() on this exception always returns
	 * null.
	 */
	private static final long serialVersionUID = 1L;

    public NotificationConversionException(String message) {
        super(message);
    }

    public NotificationConversionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotificationConversionException(Throwable cause) {
        super(cause);
    }

}
