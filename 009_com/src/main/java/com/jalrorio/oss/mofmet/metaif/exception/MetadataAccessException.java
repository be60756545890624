package com.jalrorio.oss.mofmet.metaif.exception;

/**
 * Exception thrown in case of all metadata access errors.
 *
 */
public class MetadataAccessException extends Exception {

    /**
     * Fixed, so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 5035794714490955936L;

    public MetadataAccessException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public MetadataAccessException(String message) {
        super(message);
    }
}
