package com.nokia.oss.ods.odsrep;

/**
 * An exception thrown if there is a failure related to the language resource in use for 
 * localization.
 */
public class LanguageResourceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param message Exception message.
     */
    public LanguageResourceException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * @param throwable Throwable causing this exception.
     */
    public LanguageResourceException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructor.
     * @param message Exception message.
     * @param throwable Throwable causing this exception.
     */
    public LanguageResourceException(String message, Throwable throwable) {
        super(message, throwable);
    }


}
