package com.nokia.oss.mpfwsc.wscwrp.um.session;

import com.jalrorio.oss.um.sessionmanagement.SessionTrackerLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This class logs the messages of the session tracker
 * </p>
 */
public class NetActSessionTrackerLogger implements SessionTrackerLogger {

    /**
     * Logger named after this class, so its level and handlers can be configured separately by
     * that name.
     */
    private static final Logger LOGGER = Logger.getLogger(NetActSessionTrackerLogger.class.getName());

    /**
     * <p>
     * This method logs the message to fine level
     * </p>
     * 
     * @param message The String value
     */
    public void fine(String message) {
        // Passed straight through; whether it appears depends on the logger's configured level.
        LOGGER.fine(message);
    }

    /**
     * <p>
     * This method logs the info message to fine level
     * </p>
     * 
     * @param message The String value
     */
    public void info(String message) {
        LOGGER.fine(message);
    }

    /**
     * <p>
     * This method logs the message to warning level
     * </p>
     * 
     * @param message The String value
     */
    public void warning(String message) {
        LOGGER.warning(message);
    }

    /**
     * <p>
     * This method logs the message to warning level
     * </p>
     * 
     * @param message The String value
     * @param thrown Throwable value
     */
    public void warning(String message, Throwable thrown) {
        // The throwable goes as its own argument, so handlers record its stack trace instead of
        // only the message.
        LOGGER.log(Level.WARNING, message, thrown);
    }

    /**
     * <p>
     * This method logs the message to SEVERE level
     * </p>
     * 
     * @param message The String value
     */
    public void severe(String message) {
        // Same effect as LOGGER.severe(message).
        LOGGER.log(Level.SEVERE, message);
    }

    /**
     * <p>
     * This method logs the message to SEVERE level
     * </p>
     * 
     * @param message The String value
     * @param thrown Throwable value
     */
    public void severe(String message, Throwable thrown) {
        LOGGER.log(Level.SEVERE, message, thrown);
    }
}
