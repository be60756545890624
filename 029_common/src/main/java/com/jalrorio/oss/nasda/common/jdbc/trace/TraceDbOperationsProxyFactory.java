package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.jdbc.DbOperations;
import com.jalrorio.oss.nasda.common.tracing.TraceInvocationHandler;

import java.lang.reflect.Method;
import java.util.logging.Level;

/**
 * Factory to create a proxy for DbOperations which
 * traces its calls.
 *
 */
public class TraceDbOperationsProxyFactory {

    /**
     * Create a proxy to trace call on a DbOperations. Tracing is done via Tracer.
     * @param tracer the Tracer to perform the tracing
     * @param dbOp an object to work with
     * @param logLevel the logging level of the tracing messages
     * @return new proxy object
     */
    public static DbOperations getProxy(com.jalrorio.oss.nasda.common.tracing.Tracer tracer, DbOperations dbOp,
            Level logLevel) {
        // A new handler is created on every call, so each proxy traces its own DbOperations with
        // its own level.
        return DbOperationsProxyFactory.getProxy(new InvocationHandlerImpl(tracer, dbOp, logLevel));
    }
    
    private static final class InvocationHandlerImpl extends TraceInvocationHandler {

        public InvocationHandlerImpl(com.jalrorio.oss.nasda.common.tracing.Tracer tracer, DbOperations dbOp,
                Level level) {
            super(tracer, dbOp, DbOperations.class, level);
        }
        
        @Override
        public Object invoke(Object object, Method m, Object[] args) throws Throwable {
            // Arguments pass through wrapArguments first, so the superclass traces and forwards
            // them only after that step.
            DbOperationsProxyFactory.wrapArguments(this, m, args);
            return super.invoke(object, m, args);
        }
    }
}
