/*
 * A checked exception for alarm enrichment cache failures, built from a message alone or from a
 * message with its cause.
 */
package com.jalrorio.oss.fm.alarmenrichment.exceptions;

public class AlarmEnrichmentCacheException extends Exception {

    private static final long serialVersionUID = 1L;

    public AlarmEnrichmentCacheException(String message) {
        super(message);
    }

    public AlarmEnrichmentCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
