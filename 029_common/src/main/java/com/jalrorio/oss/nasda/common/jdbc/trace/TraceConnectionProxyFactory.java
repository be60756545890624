/*
 * Wraps a JDBC Connection in a dynamic proxy that writes one trace line per selected call to a
 * Tracer. Each call goes through JDBCHandler.invoke, which forwards it to the real object. Any
 * Statement, ResultSet, metadata or Connection it returns is wrapped in the same way, so tracing
 * follows the whole object graph. Every proxy made from one getConnectionProxy call shares a
 * single TraceInfo. That TraceInfo holds one text buffer and one start time, so a traced call is
 * formatted in place from startMethod through endMethod.
 */
package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

/**
 * This is a factory to create a proxy for Connection
 * which emits debug tracing to a specified
 * {@link com.jalrorio.oss.nasda.common.jdbc.trace.Tracer}.
 */
public final class TraceConnectionProxyFactory {

    /**
     * Constructor.
     *
     * @param tracer a way to write tracing messages
     * @param categories default methods categories, categories are listed as value bitmasks in 
     * {@link JDBCTrace}
     */
    public TraceConnectionProxyFactory(Tracer tracer, int categories) {
        ValidateArgument.notNull(tracer);
        myTracer = tracer;
        myCategories = categories;
    }

    /**
     * Returns trace settings.
     *
     * @return bit mask of the trace settings consisting of {@link JDBCTrace}
     * values.
     */
    public int getTraceSettings() {
        return myCategories;
    }

    /**
     * Returns a Connection proxy that traces its JDBC functions.
     *
     * @param conn a connection
     * @return the proxy
     */
    public Connection getConnectionProxy(Connection conn) {
        // A fresh TraceInfo per connection keeps buffers and timers of separate connections apart;
        // the proxies derived from this connection reuse it.
        TraceInfo traceInfo = new TraceInfo(myTracer, myCategories);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class[] { Connection.class }, new ConnectionHandler(conn, traceInfo));
    }

    private final Tracer myTracer;
    private final int myCategories;

    private static final class TraceInfo {

        // length of the "java.sql." prefix stripped from the declaring class name
        private static final int ALIGN_OFFSET = 9;

        TraceInfo(Tracer tracer, int categories) {
            myTracer = tracer;
            myCategories = categories;
            myBuf = new TextBuffer(1000);
        }

        /**
         * A method is traced when its own category bit is set in the mask, or when bit 1 is set
         * and the method is in the default set. Example: with a mask of 8, only ResultSet calls
         * pass.
         */
        boolean isTraceEnabled(int category, Method method) {
            // bit 1 enables tracing of the default methods
            return (myCategories & category) != 0 ||
                   (myCategories & 1) != 0
                    && JDBCTrace.DEFAULT_METHODS.contains(method);
        }

        void startMethod(Method method, Object[] args) {
            myStartTime = System.currentTimeMillis();
        }

        void endMethod(Method method, Object[] args, Object retVal) {
            long elapsedTime = System.currentTimeMillis() - myStartTime;
            // A non-void method that returned null still prints " -> " with the stringified null,
            // while a void method prints no arrow.
            boolean hasRetVal = (retVal != null || method.getReturnType()
                    != void.class);
            // Durations under 1 ms print four blanks instead of "nnn " so that method names stay
            // in one column.
            if (elapsedTime > 0) {
                printElapsedTime(elapsedTime, 3);
                myBuf.append(' ');
            } else {
                myBuf.append("    ");
            }
            printMethod(method, args);
            if(hasRetVal) {
                myBuf.append(" -> ");
                myBuf.appendObject(Stringifier.valueOf(retVal));
            }
            myTracer.trace(myBuf.toString());
            // A zero start time marks that no traced call is in progress, which traceDriver
            // checks.
            myStartTime = 0;
            myBuf.reset();
        }

        /**
         * Driver output is kept only while a traced call is open; it goes into the same buffer and
         * is emitted with that call's line.
         */
        void traceDriver(String s) {
            if (myStartTime == 0) {
                return;
            }
            long t = System.currentTimeMillis();
            // A time header is written only when the clock has moved since the previous driver
            // line, so messages in the same millisecond share one header.
            if (t != myPrevTime) {
                myBuf.decrIndent();
                printElapsedTime(t - myPrevTime, 3);
                myBuf.append(" ms");
                myBuf.newLine();
                myBuf.incrIndent();
                myPrevTime = t;
            }
            myBuf.append(s);
            myBuf.newLine();
        }

        private final Tracer myTracer;
        private final int myCategories;
        private TextBuffer myBuf;
        private long myStartTime;
        private long myPrevTime;

        private void printMethod(Method method, Object[] args) {
            // Skipping the first nine characters turns "java.sql.Statement" into "Statement".
            myBuf.append(method.getDeclaringClass().getName().substring(
                ALIGN_OFFSET));
            myBuf.append('.');
            myBuf.append(method.getName());
            Stringifier s = new Stringifier();
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    s.add(args[i]);
                }
            }
            s.appendTo(myBuf);
        }

        /**
         * Left-pads the number with blanks to at least len characters. For example, 7 with len 3
         * gives "  7", while 1234 is printed unpadded.
         */
        private void printElapsedTime(long time, int len) {
            String t = Long.toString(time);
            for (int i = t.length(); i < len; i++) {
                myBuf.append(' ');
            }
            myBuf.append(time);
        }
    }

    /**
     * It is a default proxy object for Connection and other java.sql.* interfaces.
     */
    private static class JDBCHandler implements InvocationHandler {

        @Override
        public Object invoke(Object target, Method method, Object[] args)
                throws Throwable {
            // The proxy argument is ignored; the call always goes to myTarget.
            boolean isTraceEnabled = myTraceInfo.isTraceEnabled(myCategory, 
                    method);
            if (isTraceEnabled) {
                myTraceInfo.startMethod(method, args);
            }
            Object ret = null;
            try {
                ret = method.invoke(myTarget, args);
                if (ret != null) {
                    Class<?> retClass = method.getReturnType();
                    // The declared return type, not the runtime class, picks the wrapper, and the
                    // first match in JDBC_CLASSES wins. The returned proxy object bypasses the
                    // return below, but the finally block still traces the unwrapped result.
                    for (int i = 0; i < JDBC_CLASSES.length; i++) {
                        Class<?> jdbcClass = JDBC_CLASSES[i];
                        if(jdbcClass.isAssignableFrom(retClass)) {
                            return getProxy(ret, jdbcClass,
                                JDBC_CLASS_CATEGORY[i], myTraceInfo);
                        }
                     }
                }
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the driver's own exception, such
                // as SQLException.
                throw e.getTargetException();
            } finally {
                // Runs on success and failure alike, so a traced call always flushes and resets
                // the shared buffer.
                if (isTraceEnabled) {
                    myTraceInfo.endMethod(method, args, ret);
                }
            }
            return ret;
        }

        static Object getProxy(Object target, Class<?> jdbcClass, int category,
                TraceInfo traceInfo) {
            return Proxy.newProxyInstance(jdbcClass.getClassLoader(),
                new Class[] { jdbcClass },
                new JDBCHandler(target, category, traceInfo));
        }

        /**
         * Subtypes must come before their supertypes. Otherwise prepareCall would match Statement
         * and return a proxy that cannot be cast to CallableStatement.
         */
        private static final Class<?>[] JDBC_CLASSES = {
            CallableStatement.class,
            PreparedStatement.class,
            Statement.class,
            ResultSet.class,
            Connection.class,
            DatabaseMetaData.class,
            ResultSetMetaData.class,

        };

        /**
         * These entries line up index by index with JDBC_CLASSES and give the category bit that
         * gates tracing of the wrapped object.
         */
        private static final int[] JDBC_CLASS_CATEGORY = {
            4,  //CallableStatement
            4,  //PreparedStatement
            4,  //Statement
            8,  //ResultSet
            2,  //Connection
            16, //DatabaseMetaData
            16  //ResultSetMetaData
        };

        private final Object myTarget;
        private final int myCategory;
        protected final TraceInfo myTraceInfo;

        private JDBCHandler(Object target, int category, TraceInfo traceInfo) {
            myTarget = target;
            myCategory = category;
            myTraceInfo  = traceInfo;
        }
   }

    /**
     * It is a proxy object for Connection.
     */
    private static final class ConnectionHandler extends JDBCHandler {

        @Override
        public Object invoke(Object target, Method method, Object[] args)
                throws Throwable {
            return super.invoke(target, method, args);
        }

        ConnectionHandler(Connection conn, TraceInfo traceInfo) {
            // Category 2 is the same Connection bit that JDBC_CLASS_CATEGORY uses for connections
            // returned from calls.
            super(conn, 2, traceInfo);
        }
    }

}
