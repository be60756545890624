package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.ErrorLogger;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.logging.Tier2Log;
import com.jalrorio.oss.nasda.common.logging.TraceLogger;
import com.jalrorio.oss.nasda.common.logging.TypeLoggerProvider;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.util.logging.Level;

import javax.ejb.CreateException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * Base class for JMS MessageDrivenBeans.
 * <pre>
 * {@code
 *
 *  Example:
 *
 *     @MessageDriven(mappedName = "jms/notification", activationConfig = {
 *         @ActivationConfigProperty(propertyName = "destination", propertyValue = "jms/notification"),
 *         @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
 *         @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue") })
 *     @TransactionManagement(TransactionManagementType.CONTAINER)
 *     @TransactionAttribute(TransactionAttributeType.REQUIRED)
 *     public class NotificationMDB extends MessageDrivenBeanBase<DomainType>
 *     {
 *         protected NotificationMDB()
 *         {
 *             super(theTranslator, theLoggerProvider);
 *         }
 *
 *     ...
 *
 * }
 * </pre>
 * When an EJB container activates an instance of MessageDrivenBeanBase, performance
 * metrics will be maintained if the {@link MessageDrivenBeanBase#PERFORMANCE_TRACE}
 * system property is set to true.
 * <p> Translated messages that are received by the bean will be traced at the configured
 * trace level (by default {@link LogLevel#FINE}) to the trace logger of the logger provider.
 * <p> The currently active MessageDrivenContext can be obtained by calling
 * {@link #getMessageDrivenContext()}.
 *
 * @param <T> type of domain information in a message that is of interest for
 *        application logic implementation.
 */
public abstract class MessageDrivenBeanBase<T> implements MessageDrivenBean, MessageListener {
    /**
     * Name of property used to turn on performance tracing.
     */
    public static final String PERFORMANCE_TRACE = "com.jalrorio.oss.nasda.ejb.impl.performance";

    @Override
    public void setMessageDrivenContext(MessageDrivenContext ctx) {
        myMessageDrivenCtx = ctx;
    }

    @Override
    public void ejbRemove() {
    }

    @Override
    public final void onMessage(Message msg) {
        T objMsg;

        try {
            objMsg = myMsgTranslator.getObject(msg);
        } catch (Exception e) {
            // Log the exception but do not throw it. If we throw it, the container will redeliver
            // the message repeatedly, which doesn't do anyone any good.
            Tier2Log.error.minor("Message: " + msg, e);
            return;
        }

        TraceLogger traceLogger = getTraceLogger();

        if (traceLogger.isLoggable(myTraceLevel)) {
            traceLogger.getLogger().logp(myTraceLevel, getClass().getName(), "onMessage", "Message: " + objMsg);
        }

        if (Boolean.getBoolean(PERFORMANCE_TRACE)) {
            PerformanceReport perfReport = PerformanceReport.newPerformanceReport("MDB", getClass());

            long startTime = System.currentTimeMillis();

            processMessage(objMsg);

            long elapsedTime = System.currentTimeMillis() - startTime;

            perfReport.record("onMessage", elapsedTime);
        } else {
            processMessage(objMsg);
        }
    }

    public void ejbCreate() throws CreateException {
        ejbCreate(Tier2ComponentProviderFactory.getComponentProvider());
    }

    public final void ejbCreate(ComponentProvider cp) throws CreateException {
        myCP = cp;

        try {
            onEjbCreate(cp);
        } catch (CreateException e) {
            logSystemException(e);

            throw e;
        } catch (RuntimeException e) {
            logSystemException(e);

            throw e;
        }

        TraceLogger traceLogger = getTraceLogger();

        if (traceLogger.isLoggable(TRACE_MDB_CREATE)) {
            traceLogger.debug("Created " + getClass().getName());
        }
    }

    /**
     * Constructor for {@link MessageDrivenBeanBase}.
     *
     * @param msgTranslator message to domain object translator.
     * @param loggerProvider type logger provider.
     * @param traceLevel trace level for received messages.
     * @throws IllegalArgumentException if {@code msgTranslator}, {@code loggerProvider} or {@code traceLevel} is null.
     */
    protected MessageDrivenBeanBase(MessageTranslator<T> msgTranslator, TypeLoggerProvider loggerProvider, Level traceLevel) {
        ValidateArgument.notNull(msgTranslator);
        ValidateArgument.notNull(loggerProvider);
        ValidateArgument.notNull(traceLevel);

        myMsgTranslator = msgTranslator;
        myLoggerProvider = loggerProvider;
        myTraceLevel = traceLevel;
    }

    /**
     * Constructor for {@link MessageDrivenBeanBase}.
     *
     * @param msgTranslator message to domain object translator.
     * @param loggerProvider type logger provider.
     * @throws IllegalArgumentException if {@code msgTranslator} or {@code loggerProvider} is null.
     */
    protected MessageDrivenBeanBase(MessageTranslator<T> msgTranslator, TypeLoggerProvider loggerProvider) {
        this(msgTranslator, loggerProvider, LogLevel.FINE);
    }

    /**
     * Gets the current MessageDrivenContext.
     *
     * @return current MessageDrivenContext.
     */
    protected MessageDrivenContext getMessageDrivenContext() {
        return myMessageDrivenCtx;
    }

    /**
     * Called by {@link #ejbCreate(ComponentProvider)}. The default implementation does nothing.
     *
     * @param cp component provider.
     * @throws CreateException if couldn't create instance.
     */
    protected void onEjbCreate(ComponentProvider cp) throws CreateException {
    }

    /**
     * Called to process a message that has been received.
     *
     * @param message message to be processed.
     * @throws Exception if a problem occurs. Exeception will be logged
     *         but will not be propagated to caller, i.e., messages will not be re-delivered.
     */
    protected abstract void onMessage(T message) throws Exception;

    /**
     * Gets the component provider that was used to instantiate this class.
     *
     * @return component provider set by {@link #ejbCreate(ComponentProvider)}.
     */
    protected ComponentProvider getComponentProvider() {
        return myCP;
    }

    /**
     * Gets a component.
     *
     * @param cf component factory that can produce an instance of component class C.
     * @return component.
     */
    protected final <C> C getComponent(ComponentFactory<C> cf) {
        return myCP.getComponent(cf);
    }

    /**
     * Logs a system exception to the error logger
     * with a message "System exception".
     * <pre>
     * {@code
     *
     * Example:
     *
     *     protected void onMessage(StatusChangeAssociationEvent eventMsg)
     *     {
     *         try
     *         {
     *             myEventManager.onEvent(eventMsg);
     *         }
     *         catch (SystemException e)
     *         {
     *             // non-recoverable error which suggests NaSDA|WINS misconfiguration.
     *             // Don't rethrow exception in order not stop delivery of messages.
     *             logSystemException(e);
     *         }
     *     }
     *
     * }
     * </pre>
     *
     * @param cause of the problem which caused a system exception, can be null.
     */
    protected void logSystemException(Throwable cause) {
        logSystemException(getCallerLocation(new Throwable().getStackTrace()), "System exception", cause);
    }

    /**
     * Logs a system exception and an explanatory message to the
     * error logger.
     *
     * @param message describing the problem which caused a system exception, can be null.
     * @param cause of the problem which caused a system exception, can be null.
     */
    protected void logSystemException(String message, Throwable cause) {
        logSystemException(getCallerLocation(new Throwable().getStackTrace()), message, cause);
    }

    /**
     * Gets the trace logger. The object should not be cached since the trace level can change.
     *
     * @return trace logger.
     */
    protected final TraceLogger getTraceLogger() {
        return myLoggerProvider.getTraceLogger();
    }

    /**
     * Gets the error logger.
     *
     * @return error logger.
     */
    protected final ErrorLogger getErrorLogger() {
        return myLoggerProvider.getErrorLogger();
    }

    /**
     * Processes a message. Log an exception if message processing fails but do not propagate
     * the exception, i.e., messages will not be re-delivered.
     *
     * @param msg domain object.
     */
    private void processMessage(T msg) {
        try {
            onMessage(msg);
        } catch (Exception e) {
            // Log the exception but do not throw it. If we throw it, the container will redeliver
            // the message repeatedly, which doesn't do anyone any good.
            Tier2Log.error.minor("Message: " + msg, e);
        }
    }

    /**
     * Logs a system exception and an explanatory message to the
     * error logger.
     *
     * @param caller source location of caller of logSystemException.
     * @param message describing the problem which caused a system exception, can be null.
     * @param cause of the problem which caused a system exception, can be null.
     */
    private void logSystemException(SourceLocation caller, String message, Throwable cause) {
        getErrorLogger().minor(caller.className, caller.methodName, (message == null) ? "System exception" : message,
            cause);
    }

    /**
     * Gets the source location of the caller of logSystemException.
     *
     * @param stack stack trace.
     * @return source location of the caller of logSystemException.
     */
    private static SourceLocation getCallerLocation(StackTraceElement[] stack) {
        SourceLocation location = new SourceLocation();
        
        if (stack.length > 1) {
            StackTraceElement frame = stack[1];
            location.className = frame.getClassName();
            location.methodName = frame.getMethodName();
        }

        return location;
    }

    /**
     * Used to indicate source location (fields in log records).
     */
    private static final class SourceLocation {
        String className;

        String methodName;
    }

    /**
     * ejbCreate trace level.
     */
    private static final Level TRACE_MDB_CREATE = LogLevel.FINE;

    /**
     * Object/message translator.
     */
    private final MessageTranslator<T> myMsgTranslator;

    /**
     * Logger provider.
     */
    private final TypeLoggerProvider myLoggerProvider;

    /**
     * Trace level for onMessage.
     */
    private final Level myTraceLevel;

    /**
     * MessageDrivenContext set by EJB container.
     */
    private MessageDrivenContext myMessageDrivenCtx;

    /**
     * ComponentProvider that instantiated this object.
     */
    private ComponentProvider myCP;

    private static final long serialVersionUID = 1L;
}
