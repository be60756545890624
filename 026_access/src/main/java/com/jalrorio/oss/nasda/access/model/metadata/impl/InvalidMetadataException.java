/*
 * Signals that metadata is invalid, carrying either a message, a list of causes, or both; the
 * causes-only constructor supplies the fixed message "invalid metadata".
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.CommonModelException;

import java.util.List;

public class InvalidMetadataException extends CommonModelException {
    private static final long serialVersionUID = 1L;

    public InvalidMetadataException(final String msg) {
        super(msg);
    }

    public InvalidMetadataException(final String msg, final List<? extends Throwable> causes) {
        super(msg, causes);
    }

    public InvalidMetadataException(final List<? extends Throwable> causes) {
        super("invalid metadata", causes);
    }
}
