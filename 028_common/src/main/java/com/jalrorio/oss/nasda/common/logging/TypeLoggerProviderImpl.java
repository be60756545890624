/*
 * Supplies an error, an audit and a trace logger, all obtained from one logger factory by a shared
 * init routine. Only the factory is serialized. The loggers are transient, so init runs both from
 * the constructor and after deserialization to refill them from the restored factory.
 */
package com.jalrorio.oss.nasda.common.logging;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Concrete implementation of {@link TypeLoggerProvider} interface.
 *
 */
public class TypeLoggerProviderImpl implements TypeLoggerProvider, Serializable {

    /**
     * Serialization writes this field, so the factory instance actually passed in must itself be
     * serializable, or writing the provider fails.
     */
    private final LoggerFactory myLoggerFactory;
    private transient ErrorLogger myErrorLogger;
    private transient AuditLogger myAuditLogger;
    private transient TraceLogger myTraceLogger;
    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    @Override
    public ErrorLogger getErrorLogger() {
        return myErrorLogger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AuditLogger getAuditLogger() {
        return myAuditLogger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TraceLogger getTraceLogger() {
        return myTraceLogger;
    }

    /**
     * Creates new instance of {@code TypeLoggerProviderImpl}.
     *
     * @param loggerFactory Logger factory
     */
    public TypeLoggerProviderImpl(LoggerFactory loggerFactory) {
        myLoggerFactory = loggerFactory;
        init();
    }

    private void init() {
        myErrorLogger = ErrorLogger.getLogger(myLoggerFactory);
        myAuditLogger = AuditLogger.getLogger(myLoggerFactory);
        myTraceLogger = TraceLogger.getLogger(myLoggerFactory);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the factory before init() reads it; reversing the order would build the loggers
        // from a null factory.
        in.defaultReadObject();
        init();
    }
}
