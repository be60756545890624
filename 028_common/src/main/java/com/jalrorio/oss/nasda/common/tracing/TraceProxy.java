package com.jalrorio.oss.nasda.common.tracing;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.logging.TraceLogger;

import java.lang.reflect.Proxy;
import java.util.logging.Level;

/**
 * Class that provides static factory methods that return proxies that trace
 * all method invocations on a target object.
 *
 * @see TraceInvocationHandler
 */
public final class TraceProxy {

    // **************************************** STATIC METHODS ****************************************

    /**
     * Returns a trace proxy for a target object.  If tracing at
     * <code>logLevel</code> is disabled, the returned proxy will be the given
     * target object.
     *
     * @param logger the logger that will be used for all logging.
     * @param target the target object.
     * @param targetInterface the interface that <code>target</code> implements.
     * @param targetClass the class or interface that <code>target</code>
     *   implements.
     * @param targetId the identification string for the target.  This string
     *   is included in every traced record.
     * @param logLevel the log level in which to trace.
     *
     * @return a trace proxy for the given target.
     */
    static public <T> T getProxy(final TraceLogger logger, final T target,
                                 final Class<T> targetInterface,
                                 final Class<?> targetClass,
                                 final String targetId,
                                 final Level logLevel) {
        // The level is checked only here. If it is disabled now, the bare target is returned and
        // its calls stay untraced even if the level is lowered later.
        if (!logger.isLoggable(logLevel)) {
            return target;
        }

        // The new Tracer uses the default maximum value length. The handler still checks the level
        // again on each call.
        return getProxy(new Tracer(logger.getLogger()),
                        target, targetInterface, targetClass, targetId,
                        logLevel);
    }

    /**
     * Returns a trace proxy for a target object.  If tracing at
     * <code>logLevel</code> is disabled, the returned proxy will be the given
     * target object.
     *
     * @param logger the logger that will be used for all logging.
     * @param target the target object.
     * @param targetInterface the interface that <code>target</code> implements.
     * @param logLevel the log level in which to trace.
     *
     * @return a trace proxy for the given target.
     */
    static public <T> T getProxy(final TraceLogger logger, final T target,
                                 final Class<T> targetInterface,
                                 final Level logLevel) {
        // The interface doubles as the source class, so records name the interface, and no target
        // id is written.
        return getProxy(logger, target, targetInterface, targetInterface,
                        null, logLevel);
    }

    /**
     * Returns a trace proxy for a target object.  If tracing at
     * <code>LogLevel.DEBUG</code> is disabled, the returned proxy
     * will be the given target object.
     *
     * @param logger the logger that will be used for all logging.
     * @param target the target object.
     * @param targetInterface the interface that <code>target</code> implements.
     *
     * @return a trace proxy for the given target.
     */
    static public <T> T getProxy(final TraceLogger logger, final T target,
                                 final Class<T> targetInterface) {
        return getProxy(logger, target, targetInterface, LogLevel.DEBUG);
    }


    /**
     * Returns a trace proxy for a target object.
     *
     * @param tracer the tracer that will be used for all logging.
     * @param target the target object.
     * @param targetInterface the interface that <code>target</code> implements.
     * @param targetClass the class or interface that <code>target</code>
     *   implements.
     * @param targetId the identification string for the target.  This string
     *   is included in every traced record.
     * @param logLevel the log level in which to trace.
     *
     * @return a trace proxy for the given target.
     */
    static public <T> T getProxy(final Tracer tracer, final T target,
                                 final Class<T> targetInterface,
                                 final Class<?> targetClass,
                                 final String targetId,
                                 final Level logLevel) {
        // Unlike the TraceLogger overloads, this one never checks the level and always builds a
        // proxy. targetId and logLevel may be null.
        ValidateArgument.notNull(tracer);
        ValidateArgument.notNull(target);
        ValidateArgument.notNull(targetInterface);
        ValidateArgument.notNull(targetClass);

        // The proxy implements only targetInterface, so the cast to T holds.
        // Proxy.newProxyInstance throws IllegalArgumentException if targetInterface is not an
        // interface. Methods of other interfaces that the target implements are not reachable
        // through the proxy.
        return (T) Proxy.newProxyInstance(
            targetInterface.getClassLoader(),
            new Class[] { targetInterface },
            new TraceInvocationHandler(tracer, target, targetClass, targetId,
                                       logLevel));
    }

    /**
     * Returns a trace proxy for a target object.
     *
     * @param tracer the tracer that will be used for all logging.
     * @param target the target object.
     * @param targetInterface the interface that <code>target</code> implements.
     * @param targetClass the class or interface that <code>target</code>
     *   implements.
     * @param logLevel the log level in which to trace.
     *
     * @return a trace proxy for the given target.
     */
    static public <T> T getProxy(final Tracer tracer, final T target,
                                 final Class<T> targetInterface,
                                 final Class<?> targetClass,
                                 final Level logLevel) {
        // Same as the full overload, with no target id.
        return getProxy(tracer, target, targetInterface, targetClass, null,
                        logLevel);
    }

    /**
     * Returns a trace proxy for a target object.
     *
     * @param tracer the tracer that will be used for all logging.
     * @param target the target object.
     * @param targetInterface the interface that <code>target</code> implements.
     * @param logLevel the log level in which to trace.
     *
     * @return a trace proxy for the given target.
     */
    static public <T> T getProxy(final Tracer tracer, final T target,
                                 final Class<T> targetInterface,
                                 final Level logLevel) {
        // The interface serves as the source class, and no target id is written.
        return getProxy(tracer, target, targetInterface, targetInterface, null,
                        logLevel);
    }


}
