package com.jalrorio.oss.nasda.common.tracing;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * InvocationHandler implementation that traces all method invocations on the
 * given target object.
 * <p>
 * This class must be used as the InvocationHandler for a <code>Proxy</code>.
 * For example, instead of calling:
 * <p>
 * <code>
 *     final Object target = new Target()
 *     final Runnable r = (Runnable) target;
 * </code>
 * <p>
 * create your Proxy like this:
 * <p>
 * <code>
 *     final TraceLogger tl = ...
 *     final Object target = new Target()
 *     final Runnable r = (Runnable) TraceProxy.getProxy(tl, target, Runnable.class,
 *                                                       Target.class, null, LogLevel.DEBUG)
 * </code>
 *
 * @see TraceProxy
 */
public class TraceInvocationHandler implements InvocationHandler {

    // **************************************** FIELDS ****************************************

    /**
     * The tracer that will be used for all logging.
     */
    protected final Tracer myTracer;

    /**
     * The target object.
     */
    protected final Object myTarget;

    /**
     * The class of the target object.  This may or may not be the same as
     * <code>myTarget.getClass()</code>: this class can be any interface
     * or superclass of the target object.
     */
    protected final Class<?> myTargetClass;

    /**
     * The identification string for the target.
     */
    protected final String myTargetId;

    /**
     * The log level in which to trace.
     */
    private Level myLogLevel;

    // **************************************** CONSTRUCTORS ****************************************

    /**
     * Creates a new <code>TraceInvocationHandler</code> instance.
     *
     * @param tracer the tracer that will be used for all logging.
     * @param target the target object.
     * @param targetClass the class or interface that <code>target</code>
     *   implements.
     * @param targetId the identification string for the target.
     * @param logLevel the log level in which to trace.
     */
    public TraceInvocationHandler(final Tracer tracer, final Object target,
                                  final Class<?> targetClass,
                                  final String targetId,
                                  final Level logLevel) {
        // targetId and logLevel are not checked; a null targetId only means that no TARGET ID line
        // is written.
        ValidateArgument.notNull(tracer);
        ValidateArgument.notNull(target);
        ValidateArgument.notNull(targetClass);

        myTracer = tracer;
        myTarget = target;
        myTargetClass = targetClass;
        myTargetId = targetId;
        myLogLevel = logLevel;
    }

    /**
     * Creates a new <code>TraceInvocationHandler</code> instance.
     *
     * @param tracer the tracer that will be used for all logging.
     * @param target the target object.
     * @param targetClass the class or interface that <code>target</code>
     *   implements.
     * @param logLevel the log level in which to trace.
     */
    public TraceInvocationHandler(final Tracer tracer, final Object target,
                                  final Class<?> targetClass,
                                  final Level logLevel) {
        this(tracer, target, targetClass, null, logLevel);
    }


    // **************************************** IMPLEMENTATION ****************************************

    /**
     * Traces the invocation of a target method.
     *
     * @param proxy the reference object on which this method was called.
     * @param method the method that was invoked.
     * @param args the arguments to the method.
     *
     * @return the method's return value.
     *
     * @throws Throwable whatever the invoked target method throws.
     */
    public Object invoke(final Object proxy, final Method method,
                         Object[] args) throws Throwable {
        // The target is looked up on every call so that a subclass can send different proxies to
        // different targets.
        final Object target = getTarget(proxy);

        // The level is checked once per call, so the entry record and the result record are either
        // both written or both skipped, even if the logger level changes during the call.
        final boolean isLoggable = myTracer.isLoggable(myLogLevel);
        LogRecord lr = null;
        long startTime = 0;

        if (isLoggable) {
            final TextBuffer msg = new TextBuffer(1000);

            final String targetIdentity = getTargetIdentity(target);
            if (targetIdentity != null) {
                msg.append("TARGET ID: ");
                msg.append(targetIdentity);
                msg.newLine();
            }

            msg.append("ENTRY");
            // A proxy receives null args for a method with no parameters, so the message is then
            // just "ENTRY".
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    // The first argument follows a colon and later ones follow commas, e.g.
                    // "ENTRY: a, b".
                    msg.append(i == 0 ? ':' : ',');
                    msg.appendSpace();
                    msg.append(getTraceValue(args[i]));
                }
            }

            // This record is reused by traceResult for the RETURN or Throws message, so both
            // messages share the source class, source method and the record's creation time.
            lr = new LogRecord(myLogLevel, msg.toString());
            // The configured class is used, not target.getClass(), so the record names the chosen
            // class or interface.
            lr.setSourceClassName(myTargetClass.getName());
            lr.setSourceMethodName(method.getName());

            myTracer.log(lr);

            // The clock starts after the entry record is logged, so the cost of logging the entry
            // is not counted in the duration.
            startTime = System.currentTimeMillis();
        }

        // When tracing is off, startTime stays 0 and elapsedTime is meaningless, but it is then
        // never used.
        long elapsedTime = 0;
        Object ret;
        try {
            // The inner finally measures the time however doInvoke ends. Only
            // InvocationTargetException is caught below; any other Throwable propagates with no
            // result record.
            try {
                ret = doInvoke(target, method, args);
            } finally {
                elapsedTime = System.currentTimeMillis() - startTime;
            }
        } catch (InvocationTargetException e) {
            // Unwrap the exception thrown by the target method.
            final Throwable t = e.getCause();

            if (isLoggable) {
                final String traceValue =
                    getThrowableString(target, method, args, t);
                traceResult(lr, "Throws", traceValue, elapsedTime);
            }

            // The target's own exception is rethrown, so the caller sees what a direct call on the
            // target would have thrown.
            throw t;
        }

        if (isLoggable) {
            final String traceValue =
                getReturnValueString(target, method, args, ret);
            traceResult(lr, "RETURN", traceValue, elapsedTime);
        }

        return ret;
    }


    // **************************************** PROTECTED ****************************************

    /**
     * Returns the target object corresponding to the given proxy object.  The
     * default implementation returns the same target object for every proxy
     * object.  Subclasses may override this method if they wish to invoke
     * multiple methods on different target objects while they're using a
     * <code>TraceInvocationHandler</code> for one of the target objects.
     * <p>
     * The default implementation returns <code>myTarget</code>.
     *
     * @param proxy the proxy object for which to find the corresponding target
     *   object.
     *
     * @return the target object for <code>proxy</code>.
     */
    protected Object getTarget(final Object proxy) {
        return myTarget;
    }

    /**
     * Invokes the given method on the target object using reflection.
     * Subclasses may override this method if they wish to supply other
     * dynamic invocation logic.
     * <p>
     * The default implementation just calls:
     * <p>
     * <code>
     *     return method.invoke(target, args);
     * </code>
     *
     * @param target the target object (i.e., explicit-receiver object) on
     *   which to call <code>method</code>.
     * @param method the method that was invoked.
     * @param args the arguments to the method.
     *
     * @return the method's return value.
     *
     * @throws Throwable this method may throw any exception or error, but most
     *   commonly it will throw an <code>InvocationTargetException</code>.
     */
    protected Object doInvoke(final Object target, final Method method,
                              final Object[] args) throws Throwable {
        // The method comes from the proxy interface, so the target must be an instance of its
        // declaring type or Method.invoke throws IllegalArgumentException. Exceptions from the
        // target arrive wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }


    /**
     * Returns the identity for the given target object.  This identity will be
     * included in every traced record.  The default implementation returns
     * <code>myTargetId</code>.
     *
     * @param target the target object.
     *
     * @return the identity for <code>target</code>.
     */
    protected String getTargetIdentity(final Object target) {
        return myTargetId;
    }


    /**
     * Returns a String describing an invocation's return value for tracing
     * purposes.  Returns null if the return value should not be traced.
     * <p>
     * The default implementation returns null for void methods and the
     * tracer's string value of <code>returnValue</code> otherwise.
     *
     * @param target the target object (i.e., explicit-receiver object) on
     *   which <code>method</code> was called.
     * @param method the method that was invoked.
     * @param args the arguments to the method.
     * @param returnValue the <code>method</code> invocation's return value.
     *
     * @return a String description of the return value, or null if the return
     *   value should not be traced.
     */
    protected String getReturnValueString(final Object target,
                                          final Method method,
                                          final Object[] args,
                                          final Object returnValue) {
        // For void methods, invoke yields null. Returning null here makes the record read just
        // "RETURN" instead of "RETURN: null".
        return (method.getReturnType() == void.class ?
                null : getTraceValue(returnValue));
    }


    /**
     * Returns a String describing the exception thrown by an invocation for
     * tracing purposes.  Returns null if the thrown exception should not be
     * traced.
     * <p>
     * The default implementation returns <code>throwable.toString()</code>.
     *
     * @param target the target object (i.e., explicit-receiver object) on
     *   which <code>method</code> was called.
     * @param method the method that was invoked.
     * @param args the arguments to the method.
     * @param throwable the exception thrown by the <code>method</code>
     *   invocation.
     *
     * @return a String description of the thrown exception, or null if it
     *   should not be traced.
     */
    protected String getThrowableString(final Object target,
                                        final Method method,
                                        final Object[] args,
                                        final Throwable throwable) {
        // toString gives the class name and message only, with no stack trace.
        return throwable.toString();
    }


    /**
     * Traces the invocation result.
     *
     * @param lr the log record that represents the method invocation.
     * @param desc high-level description of the invocation.
     * @param value additional information about the invocation.
     * @param elapsedTime the invocation's elapsed time.
     */
    protected void traceResult(final LogRecord lr, final String desc,
                               final String value, final long elapsedTime) {
        final TextBuffer msg = new TextBuffer(1000);

        msg.append(desc);
        if (value != null) {
            msg.append(": ");
            msg.append(value);
        }

        // A call that finishes within the same millisecond measures 0, and the Duration line is
        // then left out.
        if (elapsedTime > 0) {
            msg.newLine();
            msg.append("Duration: ");
            msg.append(elapsedTime);
            msg.append(" ms");
        }

        // This replaces the ENTRY text in the same record that was logged before.
        lr.setMessage(msg.toString());

        myTracer.log(lr);
    }

    /**
     * Stringifying a very large argument or result may run out of memory. Only that error is
     * caught, so tracing does not abort the traced call; every other failure of valueOf propagates
     * to the caller.
     */
    private String getTraceValue(final Object value) {
        try {
            return myTracer.valueOf(value);
        } catch (final OutOfMemoryError e) {
            return "<OutOfMemoryError>";
        }
    }
}
