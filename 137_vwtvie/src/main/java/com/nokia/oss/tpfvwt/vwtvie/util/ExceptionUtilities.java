package com.nokia.oss.tpfvwt.vwtvie.util;

/**
 * <br>Purpose  : Helper for obtaining a displayable message from a throwable.
 * </br>
 */
public class ExceptionUtilities {

    public ExceptionUtilities() {
        super();
    }

    /**
     * Falls back to toString(), which always includes the class name, when the throwable has no
     * localized message.
     */
    public static String getMessage(Throwable t) {
        String message;

        message = t.getLocalizedMessage();
        if (message == null) {
            message = t.toString();
        }

        return message;
    }

}
