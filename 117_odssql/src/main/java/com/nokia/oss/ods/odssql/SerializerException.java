package com.nokia.oss.ods.odssql;

/**
 * Thrown by a result set serializer that cannot make or fill a managed entity value.
 */
public class SerializerException extends Exception {

    private static final long serialVersionUID = 1L;

    public SerializerException(String message) {
        super(message);
    }
}
